/*
 * The chat module's access to the application context, for code that has no view or activity at
 * hand (image loading in message rows, the emoji table).
 */
package com.pk.im.utils;

import android.content.Context;

import com.zalvalio.cheers.MyApplication;

public class TUIConfig {
    private static Context appContext;

    public static Context getAppContext() {
        if (appContext == null && MyApplication.getInstance() != null) {
            appContext = MyApplication.getInstance().getApplicationContext();
        }
        return appContext;
    }
}
