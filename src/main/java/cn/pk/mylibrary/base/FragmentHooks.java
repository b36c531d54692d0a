/*
 * The hooks that every tab and chat fragment implements. They are declared in Java so that the Kotlin
 * fragments may take their parameters as nullable or not, as they do.
 */
package cn.pk.mylibrary.base;

import android.os.Bundle;
import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class FragmentHooks extends SupportFragment {
    public abstract void initParms(Bundle parms);

    public abstract void widgetClick(View v);

    public abstract void initData();
}
