/*
 * Shows the popup_share3 share sheet with one image and sends lin_wx and lin_pyq taps to a Sel
 * supplied by the caller. The constructor turns off outside-tap dismissal. tv_cancel always closes
 * the sheet, but the two share taps close it only after a Sel has handled them. setImage depends
 * on onViewCreated having bound the image view.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pk.mylibrary.util.GlideUtils;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;

public class SharePopup3 extends BasePopupWindow {
    private Context context;
    private ImageView image;
    public SharePopup3(Context context) {
        super(context);
        this.context=context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        setOutSideDismiss(false);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share3);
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
                // The dismiss call sits inside the null check. With no Sel set, a tap neither
                // calls back nor closes the sheet. With a Sel set, the callback finishes before
                // the dismissal starts.
                if(getSel()!=null){
                    getSel().wx();
                    dismiss();
                }


            }
        });
        contentView.findViewById(R.id.lin_pyq) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(getSel()!=null){
                    getSel().pyq();
                    dismiss();
                }
            }
        });
    }
    /**
     * Loads url into the image view through GlideUtils. It must run after onViewCreated.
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

    public SharePopup3.Sel sel;
    public interface Sel{
        void sure();
        void wx();
        void pyq();
    }
}
