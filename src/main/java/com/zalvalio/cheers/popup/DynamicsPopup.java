/*
 * Bottom-sliding popup with a text box whose length is shown live out of 300 and a three-column
 * grid of media tiles built from PicBean items. The host installs the list through setAdapter and
 * reacts through Sel: addpice when the add tile is tapped, and sure with the typed text on
 * confirm. Each tile's state picks its look and tap action: 1 is the add tile, 2 is a video with a
 * play icon that opens VideoPlayerAct, and 0 is an image that opens PreViewAct over all images.
 * Delete buttons remove items straight from the adapter's list.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pk.mylibrary.adapter.CommonAdapter;
import cn.pk.mylibrary.adapter.ViewHolder;
import cn.pk.mylibrary.util.GlideUtils;
import cn.pk.mylibrary.util.Utils;
import cn.pk.mylibrary.widget.GridSpacingItemDecoration;

import com.pk.im.act.PreViewAct;
import com.pk.im.act.VideoPlayerAct;
import com.zalvalio.cheers.R;
import com.zalvalio.cheers.entity.PicBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class DynamicsPopup extends BasePopupWindow {
    private Context context;
    private RecyclerView recyclerview;
    private CommonAdapter<PicBean> adapter;
    public Sel sel;
    private TextView tv_size;
    private EditText ed_content;

    public DynamicsPopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());

    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_dynamics);
    }

    @Override
    public void onViewCreated(View contentView) {

        recyclerview = (RecyclerView) contentView.findViewById(R.id.pic_recyclerview);
        tv_size = (TextView) contentView.findViewById(R.id.tv_size);
        ed_content = (EditText) contentView.findViewById(R.id.ed_content);

        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length, so 12 characters gives "12/300"; empty or null text
                // shows "0/300".
                if (TextUtils.isEmpty(charSequence)) {
                    tv_size.setText(("0/300"));
                } else {
                    tv_size.setText(charSequence.length() + ("/300"));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // image_code only closes the popup; the typed text and the grid are not cleared here.
        contentView.findViewById(R.id.image_code).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        contentView.findViewById(R.id.image_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Without a Sel set, confirming does nothing and the popup stays open; with one,
                // whether to close is up to the listener.
                if (null != getSel()) {
                    String editable = ed_content.getText().toString();
                    getSel().sure(editable);
                }

            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    /**
     * Must run after onViewCreated has found recyclerview, which is null before then; datas is
     * handed to CommonAdapter, and deletions go through adapter.remove.
     */
    public void setAdapter(ArrayList<PicBean> datas) {
        adapter = new CommonAdapter<PicBean>(context, R.layout.item_pic2, datas) {
            @Override
            public void convert(ViewHolder holder, 
                                final PicBean t) {
                ImageView img = (ImageView) holder.getView(R.id.img);
                ImageView iv_play = (ImageView) holder.getView(R.id.iv_play);
                LinearLayout lin_del = (LinearLayout) holder.getView(R.id.lin_del);
                ImageView img_add = (ImageView) holder.getView(R.id.img_add);

                // Both the media image and the add tile are forced to Utils.dpToPx(70) tall,
                // whatever the item layout sets.
                ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                layoutParams.height = Utils.dpToPx(70);
                img.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = img_add.getLayoutParams();
                layoutParams1.height = Utils.dpToPx(70);
                img_add.setLayoutParams(layoutParams1);
                // The play icon is reset to hidden on every bind, since a recycled holder may come
                // from a video tile; only the state-2 branch shows it again.
                iv_play.setVisibility(View.GONE);

                // Any state other than 1 or 2 falls through to the image branch and loads getPath;
                // video tiles load getContVideoImg through loadVideo instead.
                if (t.getState() == 1) {
                    img_add.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                    lin_del.setVisibility(View.GONE);

                } else if (t.getState() == 2) {
                    GlideUtils.loadVideo(mContext, t.getContVideoImg(), img);
                    iv_play.setVisibility(View.VISIBLE);
                    img_add.setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                    lin_del.setVisibility(View.VISIBLE);
                } else {
                    GlideUtils.load(mContext, t.getPath(), img);
                    img_add.setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                    lin_del.setVisibility(View.VISIBLE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tap handling has no branch for states outside 0, 1 and 2, so such tiles
                        // show an image but ignore taps.
                        if (t.getState() == 1) {
                            if (null != getSel()) {
                                getSel().addpice();
                            }
                        } else if (t.getState() == 0) {
                            // Collects only state-0 paths in list order, so the preview pages
                            // through images and leaves out the add tile and any video tiles.
                            final ArrayList<String> listPic = new ArrayList<>();
                            int picIndex = 0;
                            for (PicBean picBean : getDatas()) {
                                if (picBean.getState() == 0) {
                                    if (picBean == t) {
                                        picIndex = listPic.size();
                                    }
                                    listPic.add(picBean.getPath());
                                }
                            }
                            Intent intent = new Intent(mContext, PreViewAct.class);
                            intent.putStringArrayListExtra("preview_pic", listPic);
                            // Passes the tile's index among the images only, skipping the add
                            // tile and any video tiles before it.
                            intent.putExtra("position", picIndex);
                            intent.putExtra("columnNum", "");
                            mContext.startActivity(intent);

                        } else if (t.getState() == 2) {
                            Bundle bundle = new Bundle();
                            // The video plays from getPath, while the grid thumbnail was loaded
                            // from getContVideoImg.
                            bundle.putString("url", t.getPath());
                            Intent intent = new Intent(mContext, VideoPlayerAct.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }

                });

                lin_del.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Reads the position at click time, so it still points at this item after
                        // earlier removals; notifyDataSetChanged then rebinds every tile.
                        adapter.remove(holder.getAbsoluteAdapterPosition());
                        adapter.notifyDataSetChanged();
                    }
                });
            }

        };

        // Three columns with 10dp spacing between tiles.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dpToPx(10), false));
        recyclerview.setAdapter(adapter);


    }
    /**
     * Returns null until setAdapter has run.
     */
    public CommonAdapter<PicBean> getAdapter(){
        return adapter;
    }

    /**
     * Both methods run on the main thread from click listeners, and the popup does not dismiss
     * itself after either one.
     */
    public interface Sel {
        void addpice();

        void sure(String s);

    }
}
