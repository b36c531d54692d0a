/*
 * The chat text field. Emoji codes such as "[aini]" are edited as whole faces by the face panel's
 * listeners and shown as images through FaceManager.
 */
package com.pk.im.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class IMMentionEditText extends AppCompatEditText {

    public IMMentionEditText(Context context) {
        super(context);
    }

    public IMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMMentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
