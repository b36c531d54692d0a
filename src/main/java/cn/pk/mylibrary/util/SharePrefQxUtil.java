/*
 * Remembers which permissions the app has already asked for ("PermissionLOCATION",
 * "PermissioncameraWriteReadRecord"...) in its own preferences file, so that logging out, which
 * clears SharePrefUtil, does not forget them.
 */
package cn.pk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefQxUtil {
    private static final String NAME = "cheers_qx";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
