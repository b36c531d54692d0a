/*
 * Static-only holder of two message methods; the private constructor blocks instantiation.
 */
package com.zalvalio.cheers.jpush;

import android.content.Context;

public class ToastHelper {

    private ToastHelper() {
    }

    public static void showOk(Context ctx, String msg) {

    }

    public static void showOther(Context ctx, String msg) {

    }
}
