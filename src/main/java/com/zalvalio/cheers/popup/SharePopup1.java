/*
 * Shows the popup_share1 share sheet and binds its image, header image, name text and code image.
 * lin_wx taps go to a Sel supplied by the caller. The constructor stops outside taps from closing
 * the sheet, so only tv_cancel does, and a lin_wx tap leaves it open. Every view field is null
 * until onViewCreated runs, so setImage and any use of the public view fields must come after it.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pk.mylibrary.util.GlideUtils;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;

public class SharePopup1 extends BasePopupWindow {
    private Context context;
    private ImageView image;
    public SharePopup1(Context context) {
        super(context);
        this.context=context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        setOutSideDismiss(false);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share1);
    }


    @Override
    public   void onViewCreated(View contentView){
        fl_image=contentView.findViewById(R.id.fl_image);
        image=contentView.findViewById(R.id.image);
        image_head=contentView.findViewById(R.id.image_head);
        tv_name=contentView.findViewById(R.id.tv_name);
        img_code=contentView.findViewById(R.id.img_code);
        contentView.findViewById(R.id.tv_cancel) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.lin_wx) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getSel()!=null){
                    getSel().wx();
                }
            }
        });
    }
    /**
     * Loads url into the bound image view through GlideUtils. A call before onViewCreated would
     * pass a null target view.
     */
    public void setImage(String url){
        GlideUtils.load(context,url,image);

    }

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    public SharePopup1.Sel sel;
    /**
     * These views are public so the caller can fill or capture them directly, once onViewCreated
     * has bound them.
     */
    public FrameLayout fl_image;
    public ImageView image_head;
    public TextView tv_name;
    public ImageView img_code;
    public interface Sel{
        void sure();
        void wx();
    }
}
