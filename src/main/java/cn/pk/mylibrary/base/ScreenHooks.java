/*
 * The three hooks that every screen implements. They are declared in Java so that the Kotlin screens
 * may take their parameters as nullable or not, as they do.
 */
package cn.pk.mylibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class ScreenHooks extends SupportActivity {
    public abstract void initParms(Bundle parms);

    public abstract void widgetClick(View v);

    public abstract void doBusiness(Context mContext);
}
