/*
 * A popup that scales in from the centre for a guessing round. It shows a player's avatar, name, a
 * description, a dice image and a six-second countdown. Three entry points reset one shared
 * CountDownTimer and set the type field, which decides what happens when the countdown runs out.
 * start runs a round waiting for the user, a tap on iv_start runs the user's own start, and
 * startType1 runs a view that closes itself. Each entry point cancels any running timer first,
 * because initCountdown only builds a timer when the field is null.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pk.mylibrary.util.GlideUtils;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class GuessFistPopup extends BasePopupWindow {
    private Context context;
    private static final long INTERVAL = 1000L;
    private CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds, read when the timer is built. Every path sets it to 6000
     * or keeps it there.
     */
    private long TOTAL_TIME = 6000L;
    /**
     * Selects the expiry action in onTick: 1 after the user taps start, 3 from startType1, and 0
     * otherwise.
     */
    private int type = 0;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image_head;
    public TextView tvName;
    public TextView tv_des;
    public ImageView tv_close;
    public ImageView iv_start;
    public TextView tv_time;

    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_guessfist);
        return view;
    }

    public GuessFistPopup(Context context) {
        super(context);
        this.context = context;
        // Touching outside does not close this popup. Only the close icon, the type 3 expiry or a
        // caller's dismiss do.
        setOutSideDismiss(false);
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    @Override
    public void onViewCreated(View contentView) {
        tv_close = contentView.findViewById(R.id.tv_close);
        tvName = contentView.findViewById(R.id.tv_name);
        image1 = contentView.findViewById(R.id.image1);
        image2 = contentView.findViewById(R.id.image2);
        image3 = contentView.findViewById(R.id.image3);
        iv_start = contentView.findViewById(R.id.iv_start);
        image_head = contentView.findViewById(R.id.image_head);
        tv_time = contentView.findViewById(R.id.tv_time);
        tv_des = contentView.findViewById(R.id.tv_des);
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping start hides the countdown text, restarts the timer in type 1 and tells
                // the Sel listener.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                tv_time.setVisibility(View.GONE);
                TOTAL_TIME = 6000L;
                type = 1;
                initCountdown();
                countDownTimer.start();
                if(getSel()!=null)getSel().start();
            }
        });

        setDiceNum("1");

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Restarts the countdown in type 0 with the start button and the time text visible. When it
     * expires, the OncountDownTimer listener's cancel is called.
     */
    public void start() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        iv_start.setVisibility(View.VISIBLE);
        Log.i("test22", "start");

        tv_time.setVisibility(View.VISIBLE);
        type = 0;
        initCountdown();
        countDownTimer.start();
    }

    public void setDes(String des){
        tv_des.setText(des);
    }

    /**
     * Hides the start button and runs a type 3 countdown that dismisses the popup when it ends.
     */
    public void startType1() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        iv_start.setVisibility(View.INVISIBLE);
        Log.i("test22", "start");

        tv_time.setVisibility(View.VISIBLE);
        TOTAL_TIME = 6000L;
        type = 3;
        initCountdown();
        countDownTimer.start();
    }

    private void initCountdown() {
        Log.i("test22", "initCountdown");
        if (countDownTimer == null) {
            Log.i("test22", "initCountdown1");
            countDownTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Remaining whole seconds, truncated: 5999 ms shows 5, and anything under 1000
                    // ms shows 0. At 0 the expiry action runs; onFinish runs it too when no zero
                    // tick came.
                    long secondsLeft = millisUntilFinished / 1000;
                    tv_time.setText(String.format("%ds后自动关闭", secondsLeft));
                    if (secondsLeft <= 0) {
                        // The timer is cancelled and nulled first so that the next initCountdown
                        // builds a fresh one.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        if (type == 1) {
                            tv_time.setVisibility(View.VISIBLE);
                            TOTAL_TIME = 6000L;
                            type = 2;
                            // In type 1, expiry starts a second countdown. initCountdown builds a
                            // timer, then start cancels it, builds another and resets type to 0.
                            // This second run therefore ends by notifying the OncountDownTimer
                            // listener.
                            initCountdown();
                            start();
                        } else if (type == 3) {
                            dismiss();
                        } else {
                            if(getmOncountDownTimer()!=null)getmOncountDownTimer().cancel();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    onTick(0);
                }
            };
        }
    }

    @Override
    public void dismiss() {
        // The timer is stopped before the window closes, so no later tick touches the dismissed
        // views or dismisses the popup again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        getPopupWindow().dismiss();
    }

    public void setHead(String url){
        GlideUtils.loadCircle(context,url,image_head);
    }

    public void setName(String url){
        tvName.setText(url);
    }

    public void setDiceNum(String num){
        // Unparseable input falls back to 1. image1 shows for any count above zero, so "0" hides
        // it, while image2 and image3 are always hidden.
        int num1 = 1;
        try {
            num1 = Integer.parseInt(num);
        }catch (Exception e){

        }

        image1.setVisibility(num1>0?View.VISIBLE:View.GONE);
        image2.setVisibility(View.GONE);
        image3.setVisibility(View.GONE);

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

    public interface Sel {
        void start();
    }

    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    public interface OncountDownTimer {
        void cancel();
    }

    public OncountDownTimer mOncountDownTimer;

    public OncountDownTimer getmOncountDownTimer() {
        return mOncountDownTimer;
    }

    public void setmOncountDownTimer(OncountDownTimer mOncountDownTimer) {
        this.mOncountDownTimer = mOncountDownTimer;
    }
}
