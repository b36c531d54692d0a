/*
 * A consent popup that scales in from the centre, built from dialog_lead. Its body text, filled by
 * setcount, includes the app name and two tappable document titles. onViewCreated caches the
 * title, body and two buttons and forwards taps to the OnSure listener in onSure. Taps on the two
 * titles reach the same listener through ClickableSpans. setcount and settitle depend on the views
 * cached in onViewCreated, so they must run after inflation.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class LeadPopup extends BasePopupWindow {
    private Context context;
    TextView tvCancel;
    TextView tvTitle;
    TextView tvSave;
    public LeadPopup(Context context, String title) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        settitle(title);
    }
    public LeadPopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        // Only this constructor stops outside taps from closing the popup.
        setOutSideDismiss(false);
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.dialog_lead);
        return view;
    }

    TextView tv_count;

    @Override
    public void onViewCreated(View contentView) {
        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSave = findViewById(R.id.tv_save);
        tv_count = findViewById(R.id.tv_count);
        // Cancel dismisses the popup with its animation and then calls edit. Nothing happens while
        // no OnSure is set.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnSure() != null) {
                    dismiss(true);
                    getOnSure().edit();
                }
            }
        });
        // Confirm calls sure without dismissing, so the listener decides whether the popup closes.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnSure() != null) {
                    getOnSure().sure();
                }
            }
        });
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

    public void setcount() {
        // The span offsets count from the fixed prefix, so inserting the app name later in the
        // text does not shift them.
        String source = "你可以阅读《用户隐私政策》和《用户服务协议》了解"+context.getResources().getString(R.string.app_name)+"详细信息。如你同意,请点击同意开始接受我们的服务。";
        SpannableString spannableString = new SpannableString(source);
        ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(context, cn.pk.mylibrary.R.color._AC6EFF));
        // Indices 5 to 13 cover the first bracketed title, right after the five-character lead-in.
        // Indices 14 to 22 cover the second title, after the one-character joiner. Both titles get
        // the _AC6EFF colour.
        spannableString.setSpan(what, 5, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        what = new ForegroundColorSpan(ContextCompat.getColor(context, cn.pk.mylibrary.R.color._AC6EFF));
        spannableString.setSpan(what, 14, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //使用ClickableSpan
        ClickableSpan cs = new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                if (getOnSure() != null) {
                    getOnSure().fw();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding this without calling super drops the underline and also skips the
                // default link colour, so the foreground colour spans stay visible.
                ds.setUnderlineText(false);
            }
        };
        // Tapping the first title calls fw, and tapping the second calls ys.
        spannableString.setSpan(cs, 5, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //使用ClickableSpan
        cs = new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                if (getOnSure() != null) {
                    getOnSure().ys();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(cs, 14, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans. The transparent highlight
        // hides the press background.
        tv_count.setHighlightColor(Color.TRANSPARENT);
        tv_count.setMovementMethod(LinkMovementMethod.getInstance());
        tv_count.setText(spannableString);
    }

    public void settitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * fw and ys answer the two title links, sure answers the confirm button, and edit answers the
     * cancel button.
     */
    public interface  OnSure{
        void fw();
        void ys();
        void sure();
        void edit();
    }

    public OnSure onSure;

    public OnSure getOnSure() {
        return onSure;
    }

    public void setOnSure(OnSure onSure) {
        this.onSure = onSure;
    }
}
