/*
 * Date and time helpers built on SimpleDateFormat that format the current time, shift and compare
 * "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" strings, turn a past timestamp into a short Chinese
 * relative label, and map dates to Chinese weekday names. Every call creates its own
 * SimpleDateFormat, so no formatter instance is shared between calls or threads. Parse failures
 * are handled per method: some return "", 0 or null, while getStringToDate and getStringToDate1
 * fall back to the current time. timeIsInRange combines getnowtimeHHmmss, getnexttime,
 * getDayDiffer1 and getStringToDate to classify the present moment against a shift window as 0, 1
 * or 2.
 */
package cn.pk.mylibrary.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtils {

    /**
     * 日期格式（yyyy-MM-dd）
     */
    public static final String DF_YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * 日期时间格式（yyyy-MM-dd HH:mm:ss）
     */
    public static final String DF_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Millisecond spans used only by formatFriendly: 86400000 ms is one day, 3600000 one hour and
     * 60000 one minute.
     */
    private static final long day = 86400000L;
    private static final long hour = 3600000L;
    private static final long minute = 60000L;
    /**
     * month is a fixed 31 days (2678400000 / 86400000) and year is twelve such months, 372 days,
     * not real calendar lengths.
     */
    private static final long month = 2678400000L;
    private static final long year = 32140800000L;

    public static String getnowtime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String getnowHHmm() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    /**
     * Adds one calendar day with month and year rollover. parse ignores text after the date, so a
     * full "yyyy-MM-dd HH:mm:ss" string also works and only the next date is returned; unparseable
     * or null input returns "".
     */
    public static String getnexttime(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(time));
            calendar.add(Calendar.DATE, 1);
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Supplies the "now" string that timeIsInRange both compares against and feeds to
     * getDayDiffer1.
     */
    public static String getnowtimeHHmmss() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static String formatFriendly(String CreateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date formatDate = null;
        try {
            formatDate = sdf.parse(CreateTime);
        } catch (ParseException e) {

        }

        // An unparseable string yields null rather than a label.
        if (formatDate == null) return null;

        // dv is now minus the parsed time, checked from the largest threshold down. Both the year
        // and month branches print the date, as do more than 3 whole days. Example: 216000000 ms
        // (2.5 days) gives days = 2 and "2天", 5 hours gives "5个小时", and anything up to one minute,
        // including a future time with negative dv, gives "刚刚".
        long dv = new Date().getTime() - formatDate.getTime();
        if (dv > year) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(formatDate);
        } else if (dv > month) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(formatDate);
        } else if (dv > day) {
            long days = dv / day;
            if (days > 3) {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(formatDate);
            }

            return (days + "天");
        } else if (dv > hour) {
            return ((dv / hour) + "个小时");
        } else if (dv > minute) {
            return ((dv / minute) + "分钟");
        } else {
            return "刚刚";
        }
    }

    /**
     * Compares tTime with the value Utils.getTime4 derives from tTime1, which getDaysBetweenDates
     * must be able to parse as yyyy-MM-dd. A difference of 0 or less returns time5 alone, 1
     * prefixes "昨天", 2 prefixes "前天", and larger gaps return time4. Any exception, including a
     * parse failure, yields "".
     */
    public static String formatFriendly1(String tTime, String tTime1) {
        try {
            String time4 = Utils.getTime4(tTime1);
            long differentDays = getDaysBetweenDates(tTime, time4, "yyyy-MM-dd");
            String time5 = Utils.getTime5(tTime1);
            Log.i("test66", "daysDifference=" + differentDays);
            if (differentDays <= 0) {
                return time5;
            } else if (differentDays <= 1) {
                return "昨天" + time5;
            } else if (differentDays <= 2) {
                return "前天" + time5;
            } else {
                return time4;
            }
        } catch (Exception e) {
            Log.i("test66", "e=" + e.getMessage());
            return "";
        }
    }

    /**
     * Returns date1 minus date2 in whole days. TimeUnit.convert truncates toward zero, so +36
     * hours gives 1 and -36 hours gives -1. ParseException propagates to the caller.
     */
    public static long getDaysBetweenDates(String date1, String date2, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());

        Date startDate = format.parse(date1);
        Date endDate = format.parse(date2);

        long difference = startDate.getTime() - endDate.getTime();
        return TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
    }

    /**
     * An empty string means today. An unparseable date is only logged and the calendar keeps the
     * current time, so it also reports today. The result follows Calendar.DAY_OF_WEEK, where 1 is
     * Sunday and 7 is Saturday.
     */
    public static int getDayofWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        if (date.equals("")) {
            Date currentDate = new Date(System.currentTimeMillis());
            calendar.setTime(currentDate);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date formatDate = null;
            try {
                formatDate = sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (formatDate != null) {
                Date currentDate = new Date(formatDate.getTime());
                calendar.setTime(currentDate);
            }
        }
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static String Week(String date) {
        String week = "";
        // Cases follow Calendar numbering, so 1 maps to Sunday and 2 to Monday.
        switch (getDayofWeek(date)) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
        }
        return week;
    }

    /**
     * Returns epoch milliseconds. now is created before parsing so that a parse failure returns
     * the current time instead of throwing.
     */
    public static long getStringToDate(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 定义格式，不显示毫秒
        Date now = new Date();
        try {
            now = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now.getTime();
    }

    /**
     * Normalises a string to yyyy-MM-dd, dropping any trailing time; an unparseable input returns
     * today's date.
     */
    public static String getStringToDate1(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); // 定义格式，不显示毫秒
        Date now = new Date();
        try {
            now = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter.format(now.getTime());
    }

    public static int getDayDiffer(String last_date, String current_date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Date one_date = sdf.parse(current_date);
            Date two_date = sdf.parse(last_date);

            Long time1 = 0L;

            // Takes the absolute difference, so argument order does not matter, and truncates to
            // whole days; for example, 47 hours apart gives 1. Any failure, null included, returns
            // 0, the same result as two moments on one day.
            time1 = one_date.getTime() > two_date.getTime() ? (one_date.getTime() - two_date.getTime()) : (two_date.getTime() - one_date.getTime());
            Long day = time1 / (24 * 60 * 60 * 1000);//天数差

            return day.intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getDayDiffer1(String last_date, String current_date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {

            // Only the leading yyyy-MM-dd part is parsed, so times are ignored and two dates one
            // calendar day apart give exactly 1.
            Date one_date = sdf.parse(current_date);
            Date two_date = sdf.parse(last_date);

            Long time1 = 0L;

            time1 = one_date.getTime() > two_date.getTime() ? (one_date.getTime() - two_date.getTime()) : (two_date.getTime() - one_date.getTime());
            Long day = time1 / (24 * 60 * 60 * 1000);//天数差

            return day.intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns 0 before the shift window, 1 inside it (both bounds inclusive) and 2 after it or
     * when it is too late to clock in. beginTime and endTime must be longer than 11 characters,
     * because substring(11) keeps the time after "yyyy-MM-dd ". current_date supplies the date in
     * its first 10 characters.
     */
    public static int timeIsInRange(String beginTime, String endTime, int beginNextDay, int endNextDay, String current_date) {
        String beginTime_t = beginTime.substring(11, beginTime.length());//8:00
        String endTime_t = endTime.substring(11, endTime.length());//17:00
        String currentTimeStr = TimeUtils.getnowtimeHHmmss();
        currentTimeStr.substring(11, currentTimeStr.length());
        String yyyyMMdd = current_date.substring(0, 10); // 年月日
        String yyyyMMdd_beginTime = yyyyMMdd + " " + beginTime_t;
        String yyyyMMdd_endTime = yyyyMMdd + " " + endTime_t;
        String yyyyMMdd_beginTime_next = TimeUtils.getnexttime(current_date) + " " + beginTime_t;
        String yyyyMMdd_endTime_next = TimeUtils.getnexttime(current_date) + " " + endTime_t;
        // A flag of 1 moves that bound to the day after current_date through getnexttime.
        if (beginNextDay == 1 && endNextDay == 1) {
            // getDayDiffer1 compares only the date parts of now and current_date as an absolute
            // gap, so a gap of two or more days returns 2 before any window is checked.
            if (getDayDiffer1(currentTimeStr, current_date) >= 2) {
                Log.i("test13", "无法打卡");//超过两天班次无法再打卡
                return 2;
            }
            //班次开始和结束都在次日
            long beginTime1 = TimeUtils.getStringToDate(yyyyMMdd_beginTime_next);
            long endTime1 = TimeUtils.getStringToDate(yyyyMMdd_endTime_next);
            long currentTimeStr1 = TimeUtils.getStringToDate(currentTimeStr);
            Log.i("test13", "yyyyMMdd_beginTime_next=" + yyyyMMdd_beginTime_next);
            Log.i("test13", "yyyyMMdd_endTime_next=" + yyyyMMdd_endTime_next);
            Log.i("test13", "currentTimeStr=" + currentTimeStr);
            if (currentTimeStr1 < beginTime1) {
                Log.i("test13", "未到打卡时间");//未到打卡时间
                return 0;
            } else if (currentTimeStr1 > endTime1) {
                Log.i("test13", "超过打卡时间");//超过打卡时间，不可以再打卡
                return 2;
            } else if ((currentTimeStr1 >= beginTime1) && (currentTimeStr1 <= endTime1)) {
                Log.i("test13", "在打卡时间之内");//在打卡时间之内
                return 1;
            } else {
                return 2;
            }
        } else if (beginNextDay == 0 && endNextDay == 1) {
            if (getDayDiffer1(currentTimeStr, current_date) >= 2) {
                Log.i("test13", "无法打卡");//超过两天班次无法再打卡
                return 2;
            }
            //班次当天开始，次日结束
            long beginTime1 = TimeUtils.getStringToDate(yyyyMMdd_beginTime);
            long endTime1 = TimeUtils.getStringToDate(yyyyMMdd_endTime_next);
            long currentTimeStr1 = TimeUtils.getStringToDate(currentTimeStr);
            Log.i("test13", "yyyyMMdd_beginTime=" + yyyyMMdd_beginTime);
            Log.i("test13", "yyyyMMdd_endTime_next=" + yyyyMMdd_endTime_next);
            Log.i("test13", "currentTimeStr=" + currentTimeStr);
            if (currentTimeStr1 < beginTime1) {
                Log.i("test13", "未到打卡时间");//未到打卡时间
                return 0;
            } else if (currentTimeStr1 > endTime1) {
                Log.i("test13", "超过打卡时间");//超过打卡时间，不可以再打卡
                return 2;
            } else if ((currentTimeStr1 >= beginTime1) && (currentTimeStr1 <= endTime1)) {
                Log.i("test13", "在打卡时间之内");//在打卡时间之内
                return 1;
            } else {
                return 2;
            }
        } else if (beginNextDay == 0 && endNextDay == 0) {
            if (getDayDiffer1(currentTimeStr, current_date) >= 2) {
                Log.i("test13", "无法打卡");//超过两天班次无法再打卡
                return 2;
            }
            //班次当天开始，当天结束
            long beginTime1 = TimeUtils.getStringToDate(yyyyMMdd_beginTime);
            long endTime1 = TimeUtils.getStringToDate(yyyyMMdd_endTime);
            long currentTimeStr1 = TimeUtils.getStringToDate(currentTimeStr);
            Log.i("test13", "yyyyMMdd_beginTime=" + yyyyMMdd_beginTime);
            Log.i("test13", "yyyyMMdd_endTime=" + yyyyMMdd_endTime);
            Log.i("test13", "currentTimeStr=" + currentTimeStr);
            if (currentTimeStr1 < beginTime1) {
                Log.i("test13", "未到打卡时间");//未到打卡时间
                return 0;
            } else if (currentTimeStr1 > endTime1) {
                Log.i("test13", "超过打卡时间");//超过打卡时间，不可以再打卡
                return 2;
            } else if ((currentTimeStr1 >= beginTime1) && (currentTimeStr1 <= endTime1)) {
                Log.i("test13", "在打卡时间之内");//在打卡时间之内
                return 1;
            } else {
                return 2;
            }
        } else {
            // Any flag combination other than the three handled, including begin on the next day
            // with end on the same day, returns 2.
            return 2;
        }
    }

}
