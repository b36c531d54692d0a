/*
 * Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, not served; push is an outside
 * service with no server here). init gives this install a registration id, kept in preferences,
 * once JCollectionAuth allowed it; no message is ever received. The badge goes to the served
 * ShortcutBadger.
 */
package cn.jpush.android.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

import me.leolin.shortcutbadger.ShortcutBadger;

public final class JPushInterface {
    private static final String PREFS = "jpush_standin";

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Registers this install once: the id stays the same until the app data is cleared. */
    public static void init(Context context) {
        SharedPreferences p = prefs(context);
        if (p.getBoolean("auth", false) && !p.contains("registration_id")) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            p.edit().putString("registration_id", id).apply();
        }
    }

    /** The id init gave this install, or "" before that or while collection is not allowed. */
    public static String getRegistrationID(Context context) {
        SharedPreferences p = prefs(context);
        return p.getBoolean("auth", false) ? p.getString("registration_id", "") : "";
    }

    public static void setBadgeNumber(Context context, int num) {
        ShortcutBadger.applyCount(context, num);
    }

    /** Asks for the notification permission that showing pushes needs (Android 13 and up). */
    public static void requestRequiredPermission(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < 33) return;
        if (activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0x4A50);
        }
    }
}
