/*
 * Shows the popup_share2 share sheet with an image, header image, name text and code image. It
 * sends three taps, lin_wx, lin_pyq and lin_save, to the matching Sel method. The constructor
 * turns off outside-tap dismissal, so only tv_cancel closes the sheet. None of the three Sel taps
 * dismisses it, so the caller must call dismiss once it has finished. All view fields stay null
 * until onViewCreated runs.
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

public class SharePopup2 extends BasePopupWindow {
    private Context context;
    private ImageView image;
    public SharePopup2(Context context) {
        super(context);
        this.context=context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        setOutSideDismiss(false);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share2);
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
                // Each forwarding listener looks up the Sel at tap time. A Sel set after the sheet
                // is already showing still gets taps, and with no Sel set the tap is ignored.
                if(getSel()!=null){
                    getSel().wx();
                }
            }
        });
        contentView.findViewById(R.id.lin_pyq) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getSel()!=null){
                    getSel().pyq();
                }
            }
        });
        contentView.findViewById(R.id.lin_save) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getSel()!=null){
                    getSel().save();
                }
            }
        });
    }
    /**
     * Loads url into the image view through GlideUtils, so it depends on onViewCreated having
     * bound that view.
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

    public SharePopup2.Sel sel;
    /**
     * Public so the caller can fill these views or read their contents itself after onViewCreated
     * has bound them.
     */
    public FrameLayout fl_image;
    public ImageView image_head;
    public TextView tv_name;
    public ImageView img_code;
    public interface Sel{
        void sure();
        void wx();
        void pyq();
        void save();
    }
}
