/*
 * Scale-animated dice popup driven by a six-second CountDownTimer whose action at zero depends on
 * the type field. start shows the start button and counts in mode 0, startType1 hides it and
 * counts in mode 3, and tapping iv_start restarts the count in mode 1 and then notifies Sel. When
 * a tick reports zero seconds, the timer is torn down and the mode decides: 1 chains into start, 3
 * dismisses, and anything else notifies OncountDownTimer. The close button dismisses and then
 * notifies OnmyClose, and outside taps are ignored.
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

public class DiceRollerPopup extends BasePopupWindow {
    private Context context;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image_head;
    public TextView tv_des;
    public TextView tvName;
    public ImageView tv_close;
    public ImageView iv_start;
    public Sel sel;
    public OnmyClose onmyClose;
    public TextView tv_time;
    private CountDownTimer countDownTimer;
    private static final long INTERVAL = 1000; // 1秒
    /**
     * Instance field because each restart path resets it to 6000 before initCountdown, which reads
     * it only when constructing a new timer.
     */
    private   long TOTAL_TIME = 6000; // 6秒
    /**
     * Mode read at the zero tick: 0 after start, 1 after an iv_start tap, 3 after startType1; 2 is
     * set just before start overwrites it with 0.
     */
    public  int type = 0;
    public OncountDownTimer mOncountDownTimer;


    public DiceRollerPopup(Context context) {
        super(context);
        this.context = context;
        setOutSideDismiss(false);

        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_dice_roller);
    }

    @Override
    public void onViewCreated(View contentView) {
        tv_des = (TextView) contentView.findViewById(R.id.tv_des);
        tv_close = (ImageView) contentView.findViewById(R.id.tv_close);
        tvName = (TextView) contentView.findViewById(R.id.tv_name);
        image1 = (ImageView) contentView.findViewById(R.id.image1);
        image2 = (ImageView) contentView.findViewById(R.id.image2);
        image3 = (ImageView) contentView.findViewById(R.id.image3);
        iv_start = (ImageView) contentView.findViewById(R.id.iv_start);
        image_head = (ImageView) contentView.findViewById(R.id.image_head);
        tv_time = (TextView) contentView.findViewById(R.id.tv_time);
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nulling is required because initCountdown builds only when the field is null;
                // without it the old cancelled timer would be restarted instead of a fresh one.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // The label stays hidden during this mode-1 count; start shows it again when the
                // count chains over.
                tv_time.setVisibility(View.GONE);
                TOTAL_TIME = 6000;
                type = 1;
                initCountdown();
                countDownTimer.start();
                if (null != getSel()) {
                    getSel().start();
                }

            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Dismiss runs before OnmyClose, so the listener sees the timer already stopped
                // and cleared.
                dismiss();
                if (null != getOnmyClose()) {
                    getOnmyClose().close();
                }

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

    @Override
    public void dismiss() {
        // Cancelling stops any pending zero-tick action after close, and nulling lets a later
        // start or startType1 build a new timer.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;

        }
        getPopupWindow().dismiss();
    }

    public OncountDownTimer getmOncountDownTimer() {
        return mOncountDownTimer;
    }

    public void setmOncountDownTimer(OncountDownTimer mOncountDownTimer) {
        this.mOncountDownTimer = mOncountDownTimer;
    }

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }
    public OnmyClose getOnmyClose() {
        return onmyClose;
    }



    public void setOnmyClose(OnmyClose onmyClose) {
        this.onmyClose = onmyClose;
    }

    public interface Sel {
        void start();
    }

    public void start() {
        if (null != countDownTimer) {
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



    /**
     * Called at the zero tick in modes 0 and 2, not on dismiss or close.
     */
    public interface OncountDownTimer{ void cancel();}
public void setDes(String s){
        tv_des.setText(s);
}
    public void startType1() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
        iv_start.setVisibility(View.INVISIBLE);
        Log.i("test22", "start");
        tv_time.setVisibility(View.VISIBLE);
        TOTAL_TIME = 6000;
        type = 3;
        initCountdown();
        countDownTimer.start();
    }

    private void initCountdown() {
        Log.i("test22", "initCountdown");
        // Builds only when null, so every caller that wants a fresh count cancels and nulls the
        // field first.
        if (countDownTimer == null) {
            Log.i("test22", "initCountdown1");
            countDownTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {

                @Override
                public void onTick(long millisUntilFinished) {

                    // Integer division: 5999 ms left gives 5 and 999 ms gives 0, so the zero
                    // branch runs on a tick with under one second remaining.
                    long seconds = millisUntilFinished / 1000;
                    Log.i("test22", "seconds=" + seconds);
                    // The label updates only for positive counts, so it keeps its last value when
                    // the zero branch runs.
                    if (seconds > 0){
                        tv_time.setText(String.format("%ds后自动关闭", seconds));
                    }
                    if (seconds <= 0) {
                        // Cancelling from inside onTick stops further ticks, and nulling lets the
                        // chained initCountdown build a new timer.
                        if (null != countDownTimer) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }

                        // Trace for mode 1: type becomes 2 and initCountdown builds a timer, then
                        // start cancels that one, sets type 0, shows iv_start and the label, and
                        // runs a new six-second count.
                        if (type == 1) {
                            tv_time.setVisibility(View.VISIBLE);
                            TOTAL_TIME = 6000;
                            type = 2;
                            initCountdown();
                            start();
                        } else if (type == 3) {

                            dismiss();
                        }else{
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

    public void setHead(String url) {
        GlideUtils.loadCircle(context, url, image_head);
    }

    public interface OnmyClose {
        void close();
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setDiceNum(String s) {
        // Same parsing as the other dice popup: unparsable or null text leaves 1 and shows image1,
        // "0" or below hides it, and image2 and image3 are always hidden.
        int num = 1;
        try {
            num = Integer.parseInt(s);
        } catch (Exception e) {
        }
        image1.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        image2.setVisibility(View.GONE);
        image3.setVisibility(View.GONE);

    }

}
