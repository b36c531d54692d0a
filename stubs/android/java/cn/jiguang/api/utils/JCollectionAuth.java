/*
 * Stand-in for cn.jiguang.api.utils.JCollectionAuth (JPush/JCore SDK, not served; push is an
 * outside service): records whether the user allowed the push SDK to run. JPushInterface reads it
 * from the same preferences file.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).edit().putBoolean("auth", auth).apply();
    }
}
