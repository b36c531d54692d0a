/*
 * Shows a share sheet from popup_share that loads one image and passes lin_wx taps to a Sel
 * supplied by the caller. The constructor turns off dismissal by outside taps, so only tv_cancel
 * closes the sheet. A lin_wx tap leaves the sheet open, so the caller decides when to dismiss it.
 * setImage depends on onViewCreated having run first, because that is where the image view gets
 * bound.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pk.mylibrary.util.GlideUtils;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;

public class SharePopup extends BasePopupWindow {
    private Context context;
    private ImageView image;
    public SharePopup(Context context) {
        super(context);
        this.context=context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        setOutSideDismiss(false);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share);
    }


    @Override
    public   void onViewCreated(View contentView){
        image=contentView.findViewById(R.id.image);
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
     * Hands loading to GlideUtils. image stays null until onViewCreated has bound it, so call this
     * only after the content view exists.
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
    public SharePopup.Sel sel;

    public interface Sel{
        void sure();
        void wx();
    }
}
