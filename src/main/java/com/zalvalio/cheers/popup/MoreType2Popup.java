/*
 * Bottom-sheet menu from popup_more_type2 that combines five fixed rows with a four-column grid of
 * SelectEntity items, all reporting taps through one Sel listener and then dismissing.
 * onViewCreated binds the fixed rows and keeps tv_t1 and the RecyclerView. setAdapter relies on
 * those fields already being set; it fills the grid and maps each item's code string to a Sel
 * method. Several fixed rows and grid codes lead to the same callback, so Sel's numbering is not
 * tied to any one row or code.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pk.mylibrary.adapter.CommonAdapter;
import cn.pk.mylibrary.adapter.ViewHolder;
import cn.pk.mylibrary.util.Utils;
import cn.pk.mylibrary.widget.GridSpacingItemDecoration;

import com.zalvalio.cheers.R;
import com.zalvalio.cheers.entity.SelectEntity;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class MoreType2Popup extends BasePopupWindow {

    private Context context;
    CommonAdapter<SelectEntity> adapter;
    private TextView tv_t1;
    private RecyclerView recyclerview;

    public MoreType2Popup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_more_type2);
    }

    @Override
    public void onViewCreated(View contentView) {
        tv_t1 = contentView.findViewById(R.id.tv_t1);
        recyclerview = contentView.findViewById(R.id.recyclerview);
        contentView.findViewById(R.id.image_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Fixed rows pair with callbacks as lin_1 to click1, lin_2 to click2, lin_3 to click4,
        // lin_4 to click3 and lin_face to click5; each calls Sel only when it is set and always
        // dismisses.
        contentView.findViewById(R.id.lin_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click1();
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.lin_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click2();
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.lin_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click4();
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.lin_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click3();
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.lin_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click5();
                }
                dismiss();
            }
        });

    }

    /**
     * tv_t1 is set in onViewCreated, so this must not be called before the content view is
     * created.
     */
    public void setTvT1(String v) {
        tv_t1.setText(v);

    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    /**
     * Builds a new adapter over selectEntities and attaches it with a four-column grid. Calling it
     * again replaces the adapter and layout manager, while the spacing decoration is added only on
     * the first call.
     */
    public void setAdapter(ArrayList<SelectEntity> selectEntities) {
        adapter = new CommonAdapter<SelectEntity>(context, R.layout.item_app, selectEntities) {
            @Override
            public void convert(ViewHolder holder, SelectEntity selectEntity) {
                holder.setImageResource(R.id.image, selectEntity.getResid());
                holder.setText(R.id.tv_title, selectEntity.getTitle());
                // Code "8" draws its icon at nine tenths of normal scale. Every other code sets
                // the scale back to 1, so a recycled cell that last showed code "8" does not keep
                // the smaller icon.
                if ("8".equals(selectEntity.getCode())) {
                    ((ImageView) holder.getView(R.id.image)).setScaleX(0.9f);
                    ((ImageView) holder.getView(R.id.image)).setScaleY(0.9f);
                } else {
                    ((ImageView) holder.getView(R.id.image)).setScaleX(1f);
                    ((ImageView) holder.getView(R.id.image)).setScaleY(1f);
                }
                // The listener captures this cell's entity and a new one is set on every bind, so
                // a recycled cell always reports the entity it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Codes map to callbacks as 1 to click3, 2 to click2, 3 to click5, 4 to
                        // click1, 5 to click4, and 6, 7, 8 to click6, click7, click8; for example,
                        // an entity with code "3" calls click5. A code outside "1" to "8" matches
                        // no case, so the tap neither calls Sel nor dismisses.
                        switch (selectEntity.getCode()) {
                            case "1":
                                if (getSel() != null) {
                                    getSel().click3();
                                }
                                dismiss();
                                break;
                            case "2":
                                if (getSel() != null) {
                                    getSel().click2();
                                }
                                dismiss();
                                break;
                            case "3":
                                if (getSel() != null) {
                                    getSel().click5();
                                }
                                dismiss();
                                break;
                            case "4":
                                if (getSel() != null) {
                                    getSel().click1();
                                }
                                dismiss();
                                break;
                            case "5":
                                if (getSel() != null) {
                                    getSel().click4();
                                }
                                dismiss();
                                break;
                            case "6":
                                if (getSel() != null) {
                                    getSel().click6();
                                }
                                dismiss();
                                break;
                            case "7":
                                if (getSel() != null) {
                                    getSel().click7();
                                }
                                dismiss();
                                break;
                            case "8":
                                if (getSel() != null) {
                                    getSel().click8();
                                }
                                dismiss();
                                break;
                        }


                    }
                });

            }
        };
        // With four spans, 10 items fill two full rows and two cells of a third.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 4));
        // The count check keeps repeated setAdapter calls from stacking decorations, which would
        // add the 10 dp spacing once more on each call.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new GridSpacingItemDecoration(4, Utils.dpToPx(10f), false));
        }
        recyclerview.setAdapter(adapter);

    }

    @Override

    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    /**
     * Optional listener shared by the fixed rows and the grid cells; each handler reads it at tap
     * time, so setting it after setAdapter still works.
     */
    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    /**
     * Eight argument-free callbacks; click6 to click8 can be reached only from grid codes 6 to 8,
     * not from the fixed rows.
     */
    public interface Sel {
        void click1();

        void click2();

        void click3();

        void click4();

        void click5();

        void click6();

        void click7();

        void click8();
    }
}
