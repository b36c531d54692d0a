/*
 * Shows a dice popup that counts down and then acts on its own. The outcome depends on how the
 * round began, which is recorded in type. start() runs a visible countdown with the start icon
 * (type 0). Tapping the start icon runs a hidden countdown and notifies Sel (type 1). startType1()
 * runs a countdown without the icon that ends by dismissing (type 3). All three share one
 * CountDownTimer: each first cancels and nulls it, so that initCountdown builds a new one. The
 * overridden dismiss also stops that timer.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pk.mylibrary.util.GlideUtils;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 骰子弹窗，倒计时结束后自动关闭
 */
public class PokerPopup extends BasePopupWindow {

    private Context context;
    public ImageView tv_close, iv_start, image1, image2, image3, image_head;
    public TextView tv_time, tvName;

    private CountDownTimer countDownTimer;
    /**
     * It is reset to 6000 ms before every new round, so each round lasts six seconds and ticks
     * once a second.
     */
    private long TOTAL_TIME = 6 * 1000;
    private static final long INTERVAL = 1000;
    /**
     * Round mode read at expiry: 0 for start(), 1 for a round started by the user, 2 set briefly
     * while chaining, 3 for startType1().
     */
    public int type=0;

    public PokerPopup(Context context) {
        super(context);
        this.context = context;
        // Touches outside the popup do not close it, so only the close icon or the countdown ends
        // it.
        setOutSideDismiss(false);
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_poker);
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
        // A user start hides the countdown text, restarts the timer in mode 1 and then tells the
        // listener.
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != countDownTimer) {
                    //重置
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                tv_time.setVisibility(View.GONE);
                TOTAL_TIME = 6 * 1000;
                type=1;
                initCountdown();
                countDownTimer.start();
                if (getSel()!=null){
                    getSel().start();
                }
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    public void start(){
        if (null != countDownTimer) {
            //重置
            countDownTimer.cancel();
            countDownTimer = null;
        }
        iv_start.setVisibility(View.VISIBLE);
        Log.i("test22","start");
        tv_time.setVisibility(View.VISIBLE);
        type=0;
        initCountdown();
        countDownTimer.start();
    }
    public void startType1(){
        if (null != countDownTimer) {
            //重置
            countDownTimer.cancel();
            countDownTimer = null;
        }
        iv_start.setVisibility(View.INVISIBLE);
        Log.i("test22","start");
        tv_time.setVisibility(View.VISIBLE);
        TOTAL_TIME = 6 * 1000;
        type=3;
        initCountdown();
        countDownTimer.start();
    }
    /**
     * Builds a timer only when the field is null, so callers must cancel and null the old one
     * first. Otherwise the running timer would be restarted instead of replaced.
     */
    private void initCountdown() {
        Log.i("test22","initCountdown");
        //总时长，倒计时
        if (countDownTimer == null) {
            Log.i("test22","initCountdown1");
            countDownTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division rounds down. For example, 5990 ms left shows "5s后自动关闭".
                    long time = millisUntilFinished / 1000;
                    String timeText = String.format("%ds后自动关闭", time);
                    tv_time.setText(timeText);
                    // Expiry is handled here, when a tick reports under one second left, and
                    // onFinish also comes here with zero left.
                    if (time<=0){
                        if (null != countDownTimer) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        // When a user-started round ends, start() is called, which resets to mode
                        // 0, shows the start icon again and runs another visible six-second
                        // countdown.
                        if (type==1){
                            tv_time.setVisibility(View.VISIBLE);
                            TOTAL_TIME = 6 * 1000;
                            type=2;
                            initCountdown();
                            start();
                        }else if (type==3){
                            dismiss();
                        }else {
                            // When a mode 0 round ends, the popup stays open and only the external
                            // OncountDownTimer is notified, if one is set.
                            if (null != getmOncountDownTimer()) {
                                getmOncountDownTimer().cancel();
                            }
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

    /**
     * Notified when a plain start() countdown runs out. It may be null.
     */
    public OncountDownTimer mOncountDownTimer;

    public interface OncountDownTimer {
        void cancel();
    }

    public OncountDownTimer getmOncountDownTimer() {
        return mOncountDownTimer;
    }

    public void setmOncountDownTimer(OncountDownTimer mOncountDownTimer) {
        this.mOncountDownTimer = mOncountDownTimer;
    }


    /**
     * Overrides dismiss so that every close, including the one at the end of the countdown,
     * cancels the timer. Otherwise a tick could fire after the popup has closed.
     */
    @Override
    public void dismiss() {
        // If image1 does not hold a GifDrawable, or holds nothing, the cast throws and the
        // exception is ignored.
        try {
            ((GifDrawable) image1.getDrawable()).start();
        } catch (Exception e) {

        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The underlying window is closed directly through getPopupWindow instead of through the
        // base class dismiss.
        getPopupWindow().dismiss();

    }

    public void setHead(String url) {
        GlideUtils.loadCircle(context, url, image_head);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    /**
     * Text that will not parse falls back to 1, so the first die shows. For example, "abc" shows
     * it and "0" hides it. The second and third dice are always hidden.
     */
    public void setDiceNum(String diceNum) {
        int diceNum2 = 1;
        try {
            diceNum2 = Integer.parseInt(diceNum);
        } catch (Exception e) {

        }
        if (diceNum2 > 0) {
            image1.setVisibility(View.VISIBLE);
        } else {
            image1.setVisibility(View.GONE);
        }
        image2.setVisibility(View.GONE);
        image3.setVisibility(View.GONE);
    }

    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    /**
     * Told when the user taps the start icon, after the new countdown has begun.
     */
    public interface Sel {
        void start();
    }
}
