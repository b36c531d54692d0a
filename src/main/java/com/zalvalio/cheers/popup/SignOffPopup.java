/*
 * Shows a dialog from popup_signoff that scales in from the centre, with phone and yzm input
 * fields. It reports three taps to a TipsClick supplied by the caller. The sure and yzm taps read
 * the EditText contents at the moment of the tap and pass them on as plain strings, while cancel
 * passes nothing. No tap dismisses the dialog itself, so the TipsClick implementation decides when
 * it closes. All views are bound in onViewCreated, so setData and getTv_yzm are useful only after
 * that.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class SignOffPopup extends BasePopupWindow {
    private Context context;
    private String title;
    private String des;
    private String sure_title;
    public TipsClick tipsClick;
    /**
     * msure_title is kept here until setData copies it onto the tv_sure button.
     */
    public SignOffPopup(Context context,String mtitle,String mdes,String msure_title) {
        super(context);
        this.title=mtitle;
        this.des=mdes;
        this.sure_title=msure_title;
        this.context=context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_signoff);
    }
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }

    private TextView tv_cancel;
    private TextView tv_sure;
    private EditText ed_phone;
    private EditText ed_yzm;
    private TextView tv_yzm;
    @Override
    public   void onViewCreated(View contentView){
        tv_cancel=contentView.findViewById(R.id.tv_cancel) ;
        tv_sure=contentView.findViewById(R.id.tv_sure) ;
        tv_yzm=contentView.findViewById(R.id.tv_yzm) ;
        ed_phone=contentView.findViewById(R.id.ed_phone) ;
        ed_yzm=contentView.findViewById(R.id.ed_yzm) ;

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getTipsClick()!=null){
                    getTipsClick().cancel();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getTipsClick()!=null){
                    // The inputs are read fresh on every tap, and empty fields arrive as empty
                    // strings. Any checking of them is left to the callback.
                    getTipsClick().sure(ed_phone.getText().toString(),ed_yzm.getText().toString());
                }
            }
        });
        tv_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getTipsClick()!=null){
                    getTipsClick().yzm(ed_phone.getText().toString());
                }
            }
        });

    }

    /**
     * Must run after onViewCreated, because tv_sure is null before then.
     */
    public void setData(){
        tv_sure.setText(sure_title);
    }

    /**
     * Exposes the yzm button so the caller can change its text or enabled state while the dialog
     * is open.
     */
    public TextView getTv_yzm() {
        return tv_yzm;
    }

    public TipsClick getTipsClick() {
        return tipsClick;
    }

    public void setTipsClick(TipsClick tipsClick) {
        this.tipsClick = tipsClick;
    }

    public interface TipsClick{
        void sure(String phone,String code);
        void yzm(String phone);
        void cancel();
    }
}
