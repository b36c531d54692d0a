/*
 * Static helpers shared by the screens: money and distance formatting (numbers or numeric strings
 * from the server), date strings in the server's "yyyy-MM-dd HH:mm:ss" style and shorter display
 * forms, dp to px and screen size, QR code bitmaps (zxing), file bytes and their MD5, real file
 * paths for picker Uris, the city code of an AMap adcode, permission and activity state checks,
 * and the mainland resident ID number check.
 */
package cn.pk.mylibrary.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

public class Utils {

    /** 金额：保留两位小数，如 12.5 → "12.50"；不是数字时为 "0.00"。 */
    public static String Decimal(Object value) {
        return money(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 金额：最多两位小数并去掉末尾的 0，如 30 → "30"、25.50 → "25.5"；不是数字时为 "0"。 */
    public static String Decimal1(Object value) {
        BigDecimal v = money(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return v.signum() == 0 ? "0" : v.toPlainString();
    }

    /** 地图标记与列表上的金豆数，规则同 Decimal1。 */
    public static String Decimal3(Object value) {
        return Decimal1(value);
    }

    /** 支付弹窗里的价格与余额，规则同 Decimal1（也接受 Decimal 的结果）。 */
    public static String Decimal4(Object value) {
        return Decimal1(value);
    }

    /** a + b，按 scale 位小数四舍五入；空或不是数字的一方按 0 计。 */
    public static String add(String a, String b, int scale) {
        return money(a).add(money(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal money(Object value) {
        if (value == null) return BigDecimal.ZERO;
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 生成二维码图片。errorCorrection 为 "L"/"M"/"Q"/"H"，margin 为空白边的模块数；内容为空或编码失败时返回 null。
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String charset,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            if (!TextUtils.isEmpty(charset)) hints.put(EncodeHintType.CHARACTER_SET, charset);
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
            }
            if (!TextUtils.isEmpty(margin)) hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** 当前时间 "yyyy-MM-dd HH:mm:ss"（支付、提现成功页）。 */
    public static String currentTimeMillistoDate() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** 当前月份 "yyyy-MM"（签到月份查询）。 */
    public static String getCurrentMonth() {
        return format("yyyy-MM", new Date());
    }

    /** 今天 "yyyy-MM-dd"。 */
    public static String getCurrentTime() {
        return format("yyyy-MM-dd", new Date());
    }

    /** 当前时间到分钟 "yyyy-MM-dd HH:mm"（聚会默认开始时间）。 */
    public static String getCurrentTime2() {
        return format("yyyy-MM-dd HH:mm", new Date());
    }

    /** 毫秒时间戳 → "yyyy-MM-dd HH:mm"。 */
    public static String getDate1(long millis) {
        return format("yyyy-MM-dd HH:mm", new Date(millis));
    }

    /** 选择的日期时间 → "yyyy-MM-dd HH:mm"（时间选择器不含秒）。 */
    public static String getTime1(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    /** 日期 → "yyyy年MM月dd日"（会员到期日）。 */
    public static String getTime2(Date date) {
        return format("yyyy年MM月dd日", date);
    }

    /** "yyyy-MM-dd HH:mm:ss" → "MM-dd HH:mm"。 */
    public static String getTime3(String time) {
        return reformat(time, "MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm:ss" → "yyyy-MM-dd"。 */
    public static String getTime4(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm:ss" → "HH:mm"。 */
    public static String getTime5(String time) {
        return reformat(time, "HH:mm");
    }

    /** 解析不了的时间原样返回，null 返回 ""。 */
    private static String reformat(String time, String pattern) {
        if (time == null) return "";
        try {
            return format(pattern, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /** 服务端给出的距离（米）→ 公里，两位小数，如 "1234" → "1.23"；空或不是数字时为 "0"。 */
    public static String getDistance(Object meters) {
        BigDecimal m = money(meters);
        if (m.signum() == 0) return "0";
        return m.divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 高德区县 adcode → 所在城市的代码（前四位 + "00"），如 "110105" → "110100"。 */
    public static String getCode(String adCode) {
        if (adCode == null) return "";
        if (adCode.length() != 6) return adCode;
        return adCode.substring(0, 4) + "00";
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 读出整个文件；读不了时返回 null。 */
    public static byte[] getBytesByFile(String path) {
        if (TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return bytes;
        } catch (Exception e) {
            return null;
        }
    }

    /** 小写十六进制 MD5；bytes 为 null 时返回 ""。 */
    public static String getMD5String(byte[] bytes) {
        if (bytes == null) return "";
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 选图返回的 Uri → 文件路径：file 与无 scheme 的直接取路径；content 先查 MediaStore 的 DATA 列，
     * 查不到时把内容复制到缓存目录并返回副本路径。
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) return "";
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && !TextUtils.isEmpty(cursor.getString(data)) && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) name = cursor.getString(display);
                if (name != null) name = new File(name).getName();
                if (".".equals(name) || "..".equals(name)) name = null;
            }
        } catch (Exception ignored) {
        }
        File copy = new File(context.getCacheDir(), TextUtils.isEmpty(name) ? "pick_" + System.currentTimeMillis() : name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return uri.toString();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return uri.toString();
        }
    }

    /** 所有权限都已授予时为 true。 */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 页面已关闭或正在关闭（此时不再加载图片）。 */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** 是否已允许显示悬浮窗（消息通知弹窗需要）。 */
    public static boolean isSystemAlertWindowPermissionGranted(Context context) {
        return context != null && Settings.canDrawOverlays(context);
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** 18 位居民身份证号：前 17 位数字、出生日期有效且不晚于今天、末位校验码正确（x 大小写均可）。 */
    public static boolean isValidIDCard(String id) {
        if (id == null) return false;
        id = id.trim().toUpperCase(Locale.ROOT);
        if (!id.matches("\\d{17}[\\dX]")) return false;
        SimpleDateFormat birth = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        birth.setLenient(false);
        try {
            Date date = birth.parse(id.substring(6, 14));
            Calendar earliest = Calendar.getInstance();
            earliest.set(1900, Calendar.JANUARY, 1);
            if (date == null || date.after(new Date()) || date.before(earliest.getTime())) return false;
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        return id.charAt(17) == ID_CHECKS[sum % 11];
    }
}
