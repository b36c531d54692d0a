/*
 * Screen width in pixels, for screens that size their grid cells from it.
 */
package cn.pk.mylibrary.util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
