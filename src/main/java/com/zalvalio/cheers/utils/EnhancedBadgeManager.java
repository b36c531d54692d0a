/*
 * Pushes an app icon badge count through several independent channels, since no single one is
 * assumed to work on every launcher. setBadge saves the count to SharedPreferences, then calls
 * setNotificationBadge, ShortcutBadger, setManufacturerBadge and sendBadgeBroadcast in that fixed
 * order, and ends by logging how many of the four reported success. Each step catches its own
 * exceptions, so one failing channel does not stop the ones after it. The notification paths share
 * the channel id "badge_channel", the notification id 9999 and the group "badge_group", so a later
 * post replaces an earlier one instead of stacking. The remaining private helpers hold further
 * attempts through provider calls, broadcasts, reflection and grouped notifications, using the
 * component name from getLauncherClassName and the icon from the icon helpers.
 */
package com.zalvalio.cheers.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zalvalio.cheers.activity.MainAct;

import java.lang.reflect.Field;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 应用角标管理器
 */
public class EnhancedBadgeManager {
    private static final String TAG = "EnhancedBadge";
    /**
     * Key in the "badge_prefs" file under which saveBadgeCount keeps the last requested count.
     */
    private static final String PREF_BADGE_COUNT = "badge_count";

    /**
     * 设置角标
     *
     * @param context
     * @param count   角标数字
     */
    public static void setBadge(Context context, int count) {

        // With a null context nothing is saved and no channel is tried, because every later step
        // needs the context.
        if (context == null) {
            return;
        }
        Log.i(TAG, "设置角标: " + count);


        // 1. 保存角标数
        saveBadgeCount(context, count);

        // 2. 尝试系统通知栏角标（新方法）
        boolean success1 = setNotificationBadge(context, count);

        // 3.尝试第三方库
        boolean success2 = false;
        // The try keeps a runtime exception from the library from aborting the manufacturer and
        // broadcast steps that follow.
        try {
            success2 = ShortcutBadger.applyCount(context, count);
            Log.d(TAG, "ShortcutBadger 调用结果: " + success2);
        } catch (Exception e) {
            Log.w(TAG,"ShortcutBadger 失败: " + e.getMessage());
        }


        // 4. 尝试厂商特定方法
        boolean success3 = setManufacturerBadge(context, count);


        // 5. 发送广播（全面覆盖）
        boolean success4 = sendBadgeBroadcast(context, count);

        // 统计成功率
        logSuccessRate(success1, success2, success3, success4);
    }


    /**
     * 方法1：使用Android系统通知栏角标（Android 6.0+）
     */
    private static boolean setNotificationBadge(Context context, int count) {
        try {
            NotificationManager notificationManager = null;
            // getSystemService(Class) exists only from API 23. Below that the manager stays null
            // and the method returns false without touching notifications.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notificationManager = context.getSystemService(NotificationManager.class);
            }

            if (notificationManager == null) {
                return false;
            }

            // 创建通知渠道（Android 8.0+）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is built only when missing. An existing channel keeps the settings
                // it was created with, so editing the values below does not change them on devices
                // that already have "badge_channel".
                if (notificationManager.getNotificationChannel("badge_channel") == null) {
                    NotificationChannel channel = new NotificationChannel(
                            "badge_channel",
                            "角标通知",
                            NotificationManager.IMPORTANCE_LOW
                    );
                    // setShowBadge(true) lets launchers that derive badges from notifications show
                    // one for this channel's notification.
                    channel.setShowBadge(true);
                    channel.setDescription("显示应用角标");
                    channel.enableLights(false);
                    channel.enableVibration(false);
                    channel.setSound(null, null);
                    channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                    notificationManager.createNotificationChannel(channel);
                }
            }

            // 创建PendingIntent（点击通知时启动应用）
            Intent intent = new Intent(context, MainAct.class);
            // NEW_TASK is required because the context may not be an Activity. CLEAR_TOP brings an
            // existing MainAct to the front instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 with FLAG_UPDATE_CURRENT means every notification path here shares,
            // and refreshes, the same PendingIntent for MainAct.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // 构建一个辅助角标
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "badge_channel")
                    .setSmallIcon(getNotificationIcon(context))
                    .setContentTitle(getAppName(context))
                    .setContentText(count > 0 ? "未读: " + count : "无未读")
                    .setNumber(count)
                    // 角标数量
                    .setAutoCancel(false)
                    .setOngoing(true)
                    // 不可删除
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    // 低优先级
                    .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                    // 锁屏隐藏
                    .setGroup("badge_group")
                    // 分组避免干扰
                    .setGroupSummary(true)
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                    .setContentIntent(pendingIntent);

            // Silent, so re-posting on each count change makes no sound or vibration.
            builder.setSilent(true);
            // A count of exactly 0 removes notification 9999 and with it the badge. Any other
            // value, negative included, posts or replaces it, with setNumber carrying the count.
            // For example, setBadge(ctx, 5) posts number 5, and a later setBadge(ctx, 0) cancels
            // it.
            if (count == 0) {
                notificationManager.cancel(9999);
            } else {
                notificationManager.notify(9999, builder.build());
            }

            Log.d(TAG, "通知栏角标设置成功: " + count);
            // True means notify or cancel returned without throwing. It does not show whether any
            // launcher displayed the count.
            return true;

        } catch (Exception e) {
            Log.e(TAG, "通知栏角标失败", e);
            return false;
        }
    }

    /**
     * 尝试使用ContentProvider（部分系统支持）
     */
    private static boolean setBadgeMethod1(Context context, int count) {
        // Sends one bundle to the same provider URI under three method names in turn. The first
        // call whose result bundle has "success" set to true ends the loop.
        try {
            // 尝试向ContentProvider发送角标
            Bundle bundle = new Bundle();
            bundle.putInt("app_badge_count", count);
            bundle.putString("app_badge_package_name", context.getPackageName());
            bundle.putString("app_badge_class_name", getLauncherClassName(context));

            // 尝试多个可能的调用方法
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse("content://com.android.badge/badge");
            String[] methods = {"setAppBadgeCount", "updateAppBadgeCount", "notifyBadge"};

            for (String method : methods) {
                try {
                    // ContentResolver.call throws IllegalArgumentException when no provider serves
                    // the URI. The inner catch turns that into a move to the next method name.
                    Bundle result = resolver.call(uri, method, null, bundle);
                    // A null result, or a missing or false "success" key, also falls through to
                    // the next name.
                    if (result != null && result.getBoolean("success", false)) {
                        Log.d(TAG, "方法1成功: " + method);
                        return true;
                    }
                } catch (Exception e) {
                    Log.d(TAG, "方法1尝试 " + method + " 失败: " + e.getMessage());
                    continue;
                }
            }
            // Reached only after all three method names failed.
            return false;

        } catch (Exception e) {
            Log.e(TAG, "方法1完全失败", e);
            return false;
        }
    }

    /**
     * 方法2：尝试使用广播（兼容新系统）
     */
    private static boolean setBadgeMethod2(Context context, int count) {
        // One Intent object is reused for all four actions. Only the action changes between
        // passes, because the extras are rewritten with the same values each time.
        try {
            Intent intent = new Intent();

            // 尝试多个广播Action
            String[] actions = {
                    "com.oppo.unsettledevent",
                    "com.heytap.unsettledevent",
                    "com.oneplus.unsettledevent",
                    "android.intent.action.BADGE_COUNT_UPDATE"
            };

            for (String action : actions) {
                try {
                    intent.setAction(action);
                    intent.putExtra("packageName", context.getPackageName());
                    intent.putExtra("className", getLauncherClassName(context));
                    intent.putExtra("badge_count", count);
                    intent.putExtra("number", count);
                    intent.putExtra("upgradeNumber", count);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On API 26 and above, every action is addressed to this one package, so
                        // receivers in other packages do not get any of the four broadcasts.
                        intent.setPackage("com.oneplus.launcher"); // OnePlus
                    }

                    context.sendBroadcast(intent);
                    Log.d(TAG, "广播发送成功: " + action);

                    // The 100 ms pause between sends makes the loop block its caller for about 400
                    // ms in total. An interruption is caught by the inner catch and the loop moves
                    // on.
                    Thread.sleep(100);

                } catch (Exception e) {
                    Log.d(TAG, "广播 " + action + " 失败: " + e.getMessage());
                    continue;
                }
            }
            // sendBroadcast gives no result for delivery, so there is nothing to test here beyond
            // the absence of an exception.
            return true; // 广播总是返回true

        } catch (Exception e) {
            Log.e(TAG, "方法2失败", e);
            return false;
        }
    }

    /**
     * 获取通知小图标，优先使用透明图标
     */
    private static int getNotificationIcon(Context context) {
        // 尝试 使用透明图标
        int smallIcon = context.getResources().getIdentifier(
                "ic_notification_transparent", "drawable",
                context.getPackageName()
        );

        // getIdentifier returns 0 when no drawable with that name exists in the package.
        if (smallIcon == 0) {
            // 使用应用默认图标
            smallIcon = context.getApplicationInfo().icon;
        }
        return smallIcon;
    }

    /**
     * 尝试厂商特定角标（当前仅调用华为方式，结果不计入成功率）
     */
    private static boolean setManufacturerBadge(Context context, int count) {
        Build.MANUFACTURER.toLowerCase();

        // 华为
        setBadgeHuaweiEnhanced(context, count);

        return false;
    }


    /**
     * OPPO 增强版
     */
    private static boolean setBadgeOppoEnhanced(Context context, int count) {
        Log.d("Badge", "尝试OPPO增强角标: " + count);

        // The provider call uses the keys "app_badge_package" and "app_badge_class", which differ
        // from the "_name" keys in setBadgeMethod1.
        try {
            // 方法1：新版ContentProvider
            Bundle bundle = new Bundle();
            bundle.putInt("app_badge_count", count);
            bundle.putString("app_badge_package", context.getPackageName());
            bundle.putString("app_badge_class", getLauncherClassName(context));

            Bundle result = context.getContentResolver().call(
                    Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount", null, bundle);

            if (result != null && result.getBoolean("success", false)) {
                Log.d("OPPOBadge", "方法1成功");
                return true;
            }
        } catch (Exception e) {
            Log.w("OPPOBadge", "方法1失败", e);
        }

        // Reached when the provider call threw, returned null or did not report success. Once the
        // broadcast is sent, it counts as success.
        try {
            // 方法2：广播方式（增强版）
            Intent intent = new Intent("com.oppo.unsettledevent");
            intent.putExtra("pakeageName", context.getPackageName());
            intent.putExtra("number", count);
            intent.putExtra("upgradeNumber", count);

            context.sendBroadcast(intent);
            Log.d("OPPOBadge", "方法2成功");
            return true;
        } catch (Exception e) {
            Log.w("OPPOBadge", "方法2失败", e);
        }

        return false;
    }

    /**
     * VIVO 增强版
     */
    private static boolean setBadgeVivoEnhanced(Context context, int count) {
        Log.d("Badge", "尝试VIVO增强角标: " + count);

        // Returns true as soon as the broadcast is sent. The notification fallback below runs only
        // if building or sending it threw.
        try {
            // 方法1：直接Intent
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("className", getLauncherClassName(context));
            intent.putExtra("notificationNum", count);
            context.sendBroadcast(intent);

            Log.d("VivoBadge", "VIVO角标设置成功");
            return true;
        } catch (Exception e) {
            Log.w("VivoBadge", "VIVO角标设置失败", e);
        }

        // 降级到通知方案
        return setBadgeNotification(context, count);
    }

    /**
     * Same channel, PendingIntent and notification setup as setNotificationBadge, but a count of 0
     * still posts notification 9999 with number 0 and "无未读" instead of cancelling it.
     */
    private static boolean setBadgeNotification(Context context, int count) {
        try {
            NotificationManager notificationManager = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notificationManager = context.getSystemService(NotificationManager.class);
            }

            if (notificationManager == null) {
                return false;
            }

            // 创建通知渠道（Android 8.0+）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (notificationManager.getNotificationChannel("badge_channel") == null) {
                    NotificationChannel channel = new NotificationChannel(
                            "badge_channel",
                            "角标通知",
                            NotificationManager.IMPORTANCE_LOW
                    );
                    channel.setShowBadge(true);
                    channel.setDescription("显示应用角标");
                    channel.enableLights(false);
                    channel.enableVibration(false);
                    channel.setSound(null, null);
                    channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                    notificationManager.createNotificationChannel(channel);
                }
            }

            // 创建PendingIntent（点击通知时启动应用）
            Intent intent = new Intent(context, MainAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // 构建通知
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "badge_channel")
                    .setSmallIcon(getNotificationIcon(context))
                    .setContentTitle(getAppName(context))
                    .setContentText(count > 0 ? "未读: " + count : "无未读")
                    .setNumber(count)
                    // 角标数量
                    .setAutoCancel(false)
                    .setOngoing(true)
                    // 不可删除
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    // 低优先级
                    .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                    // 锁屏隐藏
                    .setGroup("badge_group")
                    // 分组避免干扰
                    .setGroupSummary(true)
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                    .setContentIntent(pendingIntent);

            builder.setSilent(true);
            // Uses id 9999 like setNotificationBadge and setXiaomiMethod1, so it replaces whatever
            // notification those posted.
            notificationManager.notify(9999, builder.build());

            Log.d("UniversalBadge", "通用通知角标设置成功");
            return true;

        } catch (Exception e) {
            Log.e("UniversalBadge", "通用通知角标设置失败", e);
            return false;
        }
    }

    /**
     * 三星 增强版
     */
    private static boolean setBadgeSamsungEnhanced(Context context, int count) {
        Log.d("Badge", "尝试三星增强角标: " + count);

        // Success returns on send, so the provider insert below is tried only when this broadcast
        // throws.
        try {
            // 方法1：标准广播
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", getLauncherClassName(context));

            context.sendBroadcast(intent);
            Log.d("SamsungBadge", "方法1成功");
            return true;
        } catch (Exception e) {
            Log.w("SamsungBadge", "方法1失败", e);
        }

        try {
            // 方法2：ContentProvider
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse("content://com.sec.badge/apps");

            ContentValues values = new ContentValues();
            values.put("package", context.getPackageName());
            values.put("class", getLauncherClassName(context));
            values.put("badgecount", count);

            // The returned row URI is ignored. Success here only means insert did not throw.
            resolver.insert(uri, values);
            Log.d("SamsungBadge", "方法2成功");
            return true;
        } catch (Exception e) {
            Log.w("SamsungBadge", "方法2失败", e);
        }

        return false;
    }

    /**
     * 小米 增强版
     */
    private static boolean setBadgeXiaomiEnhanced(Context context, int count) {
        // Stops at the first method that returns true. setXiaomiMethod1 returns true whenever a
        // NotificationManager is available and notify does not throw, so the later methods run
        // only when it fails.
        Log.d("Badge", "尝试小米增强角标: " + count);

        // 小米支持多种方式
        if (setXiaomiMethod1(context, count)) return true;  // 通知栏角标
        if (setXiaomiMethod2(context, count)) return true;  // Intent广播
        if (setXiaomiMethod3(context, count)) return true;  // MiuiNotification
        return setXiaomiMethod4(context, count);           // 分组通知方案
    }

    /**
     * Repeats the setup from setNotificationBadge but always posts, so a count of 0 leaves
     * notification 9999 showing number 0.
     */
    private static boolean setXiaomiMethod1(Context context, int count) {
        try {
            // 通知栏角标设置
            NotificationManager notificationManager = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notificationManager = context.getSystemService(NotificationManager.class);
            }

            if (notificationManager == null) {
                return false;
            }

            // 创建通知渠道（Android 8.0+）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (notificationManager.getNotificationChannel("badge_channel") == null) {
                    NotificationChannel channel = new NotificationChannel(
                            "badge_channel",
                            "角标通知",
                            NotificationManager.IMPORTANCE_LOW
                    );
                    channel.setShowBadge(true);
                    channel.setDescription("显示应用角标");
                    channel.enableLights(false);
                    channel.enableVibration(false);
                    channel.setSound(null, null);
                    channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                    notificationManager.createNotificationChannel(channel);
                }
            }

            // 创建PendingIntent（点击通知时启动应用）
            Intent intent = new Intent(context, MainAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // 构建一个辅助角标
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "badge_channel")
                    .setSmallIcon(getNotificationIcon(context))
                    .setContentTitle(getAppName(context))
                    .setContentText(count > 0 ? "未读: " + count : "无未读")
                    .setNumber(count)
                    // 角标数量
                    .setAutoCancel(false)
                    .setOngoing(true)
                    // 不可删除
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    // 低优先级
                    .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                    // 锁屏隐藏
                    .setGroup("badge_group")
                    // 分组避免干扰
                    .setGroupSummary(true)
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                    .setContentIntent(pendingIntent);

            builder.setSilent(true);
            notificationManager.notify(9999, builder.build());

            Log.d("EnhancedBadge", "通知栏角标设置成功: " + count);
            return true;

        } catch (Exception e) {
            Log.w("XiaomiBadge", "方法1失败", e);
            return false;
        }
    }

    private static boolean setXiaomiMethod2(Context context, int count) {
        try {
            // 新版MIUI广播
            Intent intent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
            // The component is sent as one "package/class" string, built from
            // getLauncherClassName.
            intent.putExtra("android.intent.extra.update_application_component_name",
                    context.getPackageName() + "/" + getLauncherClassName(context));
            // A count of 0 becomes an empty string rather than "0". Any other count is sent as its
            // decimal text.
            intent.putExtra("android.intent.extra.update_application_message_text",
                    count == 0 ? "" : String.valueOf(count));
            context.sendBroadcast(intent);

            Log.d("XiaomiBadge", "方法2成功 - 广播发送: " + (count == 0 ? "" : String.valueOf(count)));
            return true;
        } catch (Exception e) {
            Log.w("XiaomiBadge", "方法2失败", e);
            return false;
        }
    }

    private static boolean setXiaomiMethod3(Context context, int count) {
        try {
            // MiuiNotification反射设置
            try {
                // ClassNotFoundException gets its own catch so it logs at debug level. Other
                // reflection failures, such as a missing field or an instantiation error, go to
                // the outer catch.
                Class<?> miuiNotificationClass = Class.forName("android.app.MiuiNotification");
                Object miuiNotification = miuiNotificationClass.newInstance();

                Field field = miuiNotificationClass.getDeclaredField("messageCount");
                field.setAccessible(true);
                // The ternary mixes a String and an Integer, so String.valueOf(Object) gives ""
                // for 0 and the digits otherwise, for example "7" for 7.
                field.set(miuiNotification, String.valueOf(count == 0 ? "" : count));

                Log.d("XiaomiBadge", "方法3成功 - 反射设置: " + (count == 0 ? "" : String.valueOf(count)));
                // True is returned once the field is written.
                return true;
            } catch (ClassNotFoundException e) {
                Log.d("XiaomiBadge", "方法3失败 - 不是MIUI系统");
                return false;
            }
        } catch (Exception e) {
            Log.w("XiaomiBadge", "方法3失败", e);
            return false;
        }

    }


    /**
     * Builds a group summary plus child notifications in the separate channel "miui_group_channel"
     * and group "miui_group".
     */
    private static boolean setXiaomiMethod4(Context context, int count) {
        try {
            NotificationManager notificationManager = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notificationManager = context.getSystemService(NotificationManager.class);
            }

            // 创建分组通知
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    "miui_group_channel")
                    .setSmallIcon(getXiaomiNotificationIcon(context))
                    .setContentTitle(getAppName(context))
                    .setContentText(count > 0 ? "有" + count + "条未读" : "无未读")
                    .setNumber(count)
                    .setGroup("miui_group")
                    .setGroupSummary(true)
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY);


            // 添加最多3条子通知
            for (int i = 0; i < Math.min(count, 3); i++) {
                // At most three children are posted, with ids 1000 upward. A count of 5 posts ids
                // 1000, 1001 and 1002, and a count of 0 or less posts none.
                NotificationCompat.Builder childBuilder = new NotificationCompat.Builder(context,
                        "miui_group_channel")
                        .setSmallIcon(getXiaomiNotificationIcon(context))
                        .setContentTitle("消息" + (i + 1))
                        .setContentText("这是第" + (i + 1) + "条消息")
                        .setGroup("miui_group");

                notificationManager.notify(1000 + i, childBuilder.build());
            }

            // The summary uses id 999, which differs from 9999, so it sits beside the notification
            // the other paths post rather than replacing it.
            notificationManager.notify(999, builder.build());
            Log.d("XiaomiBadge", "方法4成功 - 分组通知");
            return true;
        } catch (Exception e) {
            Log.w("XiaomiBadge", "方法4失败", e);
            return false;
        }
    }

    private static int getXiaomiNotificationIcon(Context context) {
        // 优先使用MIUI专用图标，其次透明图标，最后应用图标
        int icon = context.getResources().getIdentifier(
                "ic_notification_miui", "drawable", context.getPackageName());
        // Falls back from the first drawable name to the second, and then to the application icon
        // when neither exists.
        if (icon == 0) {
            icon = context.getResources().getIdentifier(
                    "ic_notification_transparent", "drawable", context.getPackageName());
        }
        return icon == 0 ? context.getApplicationInfo().icon : icon;
    }


    /**
     * 华为角标 - 增强版
     */
    private static boolean setBadgeHuaweiEnhanced(Context context, int count) {

        // ContentProvider方式
        try {
            // Keys "package", "class" and "badgenumber" are sent to the provider's "change_badge"
            // method.
            Bundle bundle = new Bundle();
            bundle.putString("package", context.getPackageName());
            bundle.putString("class", getLauncherClassName(context));
            bundle.putInt("badgenumber", count);

            Uri uri = Uri.parse("content://com.huawei.android.launcher.settings/badge/");

            // 尝试call方式
            Bundle result = context.getContentResolver().call(uri, "change_badge", null, bundle);
            // Any non-null bundle counts as success, whatever it contains. The provider calls in
            // setBadgeMethod1 and setBadgeOppoEnhanced instead require "success" to be true.
            if (result != null) {
                Log.d(TAG, "华为角标(Provider)成功");
                return true;
            }
        } catch (Exception e) {
            // Only a message is logged here, not the exception, so the cause does not appear in
            // the log.
            Log.w(TAG, "华为角标(Provider)失败");
        }
        return false;
    }


    /**
     * 使用系统广播刷新角标
     */
    private static boolean sendBadgeBroadcast(Context context, int count) {
        try {
            // 标准Android广播
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", getLauncherClassName(context));
            intent.putExtra("badge_count_visibility", true);

            context.sendBroadcast(intent);
            Log.d(TAG, "角标广播发送成功");
            return true;
        } catch (Exception e) {
            Log.w(TAG, "角标广播发送失败: " + e.getMessage());
            return false;
        }
    }

    private static void saveBadgeCount(Context context, int count) {
        // Runs before any channel is tried, so the count is stored even if every channel fails.
        // apply() writes to disk asynchronously, but the in-memory value is visible at once to
        // readers in this process.
        SharedPreferences prefs = context.getSharedPreferences("badge_prefs",
                Context.MODE_PRIVATE);
        prefs.edit().putInt(PREF_BADGE_COUNT, count).apply();
    }

    private static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // If the label lookup throws, the fixed fallback title below is used instead.
            CharSequence name = pm.getApplicationLabel(context.getApplicationInfo());
            return name.toString();
        } catch (Exception e) {
            return "应用";
        }
    }


    private static void logSuccessRate(boolean s1, boolean s2, boolean s3, boolean s4) {
        // Each true flag adds one. For example, true, false, false and true give 2, a rate of 50.0
        // and the log line "2/4 (50%)". setManufacturerBadge always returns false, so the highest
        // value reachable from setBadge is 3/4 (75%).
        int successCount = (s1 ? 1 : 0) + (s2 ? 1 : 0) + (s3 ? 1 : 0) + (s4 ? 1 : 0);
        double rate = successCount * 100.0 / 4;
        Log.i(TAG,
                String.format("角标设置成功率: %d/4 (%.0f%%)", successCount, rate));
    }

    private static String getLauncherClassName(Context context) {
        // Asks PackageManager for every MAIN/LAUNCHER activity and picks the first one whose
        // package matches this app, compared without regard to case. The query runs again on every
        // call.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.activityInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                return resolveInfo.activityInfo.name;
            }
        }

        // Fallback when no matching launcher activity is found. For the package
        // com.zalvalio.cheers it yields "com.zalvalio.cheers.activity.MainAct".
        String className = context.getPackageName() + ".activity.MainAct";
        Log.i("test88", "name=" + className);
        return className; // 默认返回作为备选
    }

}
