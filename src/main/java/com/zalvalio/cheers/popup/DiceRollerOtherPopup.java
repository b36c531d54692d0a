/*
 * Scale-animated popup showing one die image, a head image, a description and a six-second
 * countdown label that closes the popup when it runs out. The caller sets the content through
 * setDes, setDiceNum and setHead. It then runs the timer with start, which always builds a fresh
 * CountDownTimer, or with startcountDown, which reuses one if present. Both close paths, the
 * tv_close button and the timer's onFinish, go through the overridden dismiss, which stops the
 * timer first. Outside taps do not close it.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pk.mylibrary.util.GlideUtils;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 对方的筛子
 */
public class DiceRollerOtherPopup extends BasePopupWindow {
    private Context context;
    public ImageView iv_start;
    public Sel sel;

    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image_head;
    public TextView tvName;
    public TextView tv_des;

    public TextView tv_time;
    private CountDownTimer countDownTimer;
    /**
     * Read only when a timer is built; integer division in onTick turns a first tick at 5998 ms
     * left into a label of 5.
     */
    private static final long TOTAL_TIME = 6000; // 6秒
    private static final long INTERVAL = 1000; // 1秒



    public DiceRollerOtherPopup(Context context) {
        super(context);
        this.context = context;
        setOutSideDismiss(false);

        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_dice_roller_other);
    }

    @Override
    public void onViewCreated(View contentView) {

        image1  = (ImageView) contentView.findViewById(R.id.image1);
        image2  = (ImageView) contentView.findViewById(R.id.image2);
        image3  = (ImageView) contentView.findViewById(R.id.image3);
        image_head  = (ImageView) contentView.findViewById(R.id.image_head);
        iv_start  = (ImageView) contentView.findViewById(R.id.iv_start);
        tvName  = (TextView) contentView.findViewById(R.id.tv_name);
        tv_des  = (TextView) contentView.findViewById(R.id.tv_des);
        tv_time  = (TextView) contentView.findViewById(R.id.tv_time);
        // The start button stays hidden unless a caller shows it; its click forwards to Sel only
        // when one is set.
        iv_start.setVisibility(View.GONE);
        iv_start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (null != getSel()){
                    getSel().start();
                }
            }
        });
        contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();

            }
        });


    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
    }

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    public interface Sel{
        void start();
    }

    public void start() {
        // Cancelling and nulling first makes initCountdown build a new timer, so repeated calls
        // restart the full six seconds instead of leaving two timers running.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        initCountdown();
        countDownTimer.start();
    }


    private void initCountdown() {
        // Builds only when the field is null; start nulls it beforehand, while startcountDown and
        // dismiss leave it, so those paths reuse the same timer object.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long seconds = millisUntilFinished / 1000;
                    tv_time.setText(String.format("%ds后自动关闭",seconds));
                }

                @Override
                public void onFinish() {
                   // Ending the count goes through the overridden dismiss, so the same cleanup
                   // runs as for the close button.
                   dismiss();
                }
            };

        }

    }
/**
 * Clears the countdown label; a running timer writes it again on its next tick.
 */
public void setTime(){
    tv_time.setText("");
}

    public void setDes(String s){
        tv_des.setText(s);
    }

    public void  setDiceNum(String s){
        // Defaults to 1, so unparsable or null text still shows the die; "0" or a negative number
        // hides it, and "2" shows image1 alone because image2 and image3 are always hidden.
        int num = 1;
        try {
            num = Integer.parseInt(s);
        } catch (Exception e) {
        }
        image1.setVisibility(num>0?View.VISIBLE:View.GONE);
        image2.setVisibility(View.GONE);
        image3.setVisibility(View.GONE);

    }
    public void setHead(String url) {
        GlideUtils.loadCircle(context, url, image_head);
    }


    public void startcountDown() {

        // CountDownTimer.start restarts a reused timer from its full six seconds.
        initCountdown();
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        // Cancels without clearing the field, so the timer object survives for a later
        // startcountDown; getPopupWindow().dismiss() closes the underlying window directly.
        if (null != countDownTimer) {
            countDownTimer.cancel();

        }
        getPopupWindow().dismiss();
    }
    // 销毁时停止计时器，防止内存泄漏
    @Override
    public void onDestroy() {

        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }
}
