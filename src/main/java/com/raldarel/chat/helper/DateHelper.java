/*
 * Formats millisecond or second timestamps for display and turns durations into localized labels.
 * Most helpers accept either unit: getTimeInMS treats values below 10^10 as seconds, and
 * getTimeInS treats values above 9999999999 as milliseconds. getTimeToShow picks a relative phrase
 * from LanguageManager keys for recent times and falls back to the date formatters for older ones.
 * All formatting uses the default locale and the device's default time zone.
 */
package com.raldarel.chat.helper;

import com.raldarel.chatui.language.LanguageManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    /**
     * Unit ladder used by the relative-time and duration code below; each constant builds on the
     * one before it.
     */
    private static final long MILLISECONDS_IN_SECOND = 1000;
    private static final long MILLISECONDS_IN_MINUTE = 60 * MILLISECONDS_IN_SECOND;
    private static final long MILLISECONDS_IN_HOUR = 60 * MILLISECONDS_IN_MINUTE;
    private static final long MILLISECONDS_IN_DAY = 24 * MILLISECONDS_IN_HOUR;
    private static final long MILLISECONDS_IN_MOUTH = -1702967296L;

    /**
     *
     * @param timeInMS 服务器的消息事件搓，精确到毫秒
     * @return
     */
    private static Date getUtcDate(long timeInMS) {
        // Wraps the millisecond value unchanged; the formatter it is passed to applies the default
        // time zone.
        return new Date(timeInMS);
    }

    /**
     * A new SimpleDateFormat is made on each call, so nothing is shared between threads.
     */
    public static String getTime(long timeInMS) {
        String format = "yyyy-MM-dd HH:mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = getUtcDate(timeInMS);
        return dateFormat.format(date);
    }

    public static String geTimeYMD(long timeInMS) {
        String format = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = getUtcDate(timeInMS);
        return dateFormat.format(date);
    }

    public static String getTimeHM(long timeInMS) {
        String format = "HH:mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = getUtcDate(timeInMS);
        return dateFormat.format(date);
    }

    public static String getTimeHMS(long timeInMS) {
        String format = "HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = getUtcDate(timeInMS);
        return dateFormat.format(date);
    }

    public static String getTimeYMDHM(long timeInMS) {
        String format = "yyyy-MM-dd HH:mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = getDate(timeInMS);
        return dateFormat.format(date);
    }

    public static String getTimeYMDHMS(long timeInMS) {
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = getDate(timeInMS);
        return dateFormat.format(date);
    }

    public static String getTimeMDHM(long timeInMS) {
        String format = "MM-dd HH:mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = getDate(timeInMS);
        return dateFormat.format(date);
    }

    /**
     * Pattern "M/d hh:mm:ss" gives unpadded month and day with a 12-hour clock, and no AM/PM
     * marker.
     */
    public static String getUTCTime(long timeInMS) {
        String format = "M/d hh:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = getDate(timeInMS);
        return dateFormat.format(date);
    }

    public static String getTimeToShow(long time) {
        String str;
        // Accepts seconds or milliseconds; a second-based value is scaled up before comparing with
        // the clock.
        time = getTimeInMS(time);
        // The absolute difference makes a future timestamp display the same way as a past one of
        // the same distance.
        long t = Math.abs(System.currentTimeMillis() - time);
        if (t < MILLISECONDS_IN_MINUTE) {
            str = LanguageManager.getLangKey("AlriTraChat00065");
        } else if (t < MILLISECONDS_IN_HOUR) {

            // Whole minutes, rounded down. Example: 150000 ms gives 2.
            int minute = (int) (t / MILLISECONDS_IN_MINUTE);
            str = minute + LanguageManager.getLangKey("AlriTraChat00077");
        } else if (t < MILLISECONDS_IN_DAY) {

            int hour = (int) (t / MILLISECONDS_IN_HOUR);
            String hourStr = hour + "";
            str = LanguageManager.getLangKey("AlriTraChat00024", hourStr);
        } else if (t < 7 * MILLISECONDS_IN_DAY) {
            int day = (int) (t / MILLISECONDS_IN_DAY);
            String dayStr = day + "";
            str = LanguageManager.getLangKey("AlriTraChat00001", dayStr);
        } else if (t < 364 * MILLISECONDS_IN_DAY) {
            str = getTimeMDHM(time);
        } else {
            str = getTime(time);
        }
        return str;
    }

    public static String getUTCTimeToShow(long timeInMS) {
        return getUTCTime(timeInMS);
    }


    private static Date getDate(long timeInMS) {
        return new Date(timeInMS);
    }

    /**
     * 判断是否是上一年.
     *
     * @param time 时间戳
     * @return
     */
    public static boolean isLastYear(int time) {
        // 时间校验的时候毫秒时间为13位数，如果不为13位数即将时间戳*1000后进行校验
        Calendar calendar = Calendar.getInstance();
        // The year of both the timestamp and now is taken in the default time zone, so a time near
        // midnight on 31 December can count differently across zones.
        calendar.setTime(getDate(getTimeInMS(time)));
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(System.currentTimeMillis()));
        int currentYear = calendar.get(Calendar.YEAR);
        return year < currentYear;
    }

    /**
     * 时间是否不合法
     * @param timeInMS msecond
     * @return
     */
    public static boolean isInValidTime(long timeInMS) {
        // Converts to seconds and back, so a millisecond value loses its sub-second part before
        // the year check.
        int time = getTimeInS(timeInMS);
        return isInValidTime(time);
    }

    /**
     * 时间是否不合法
     * @param time second
     * @return
     */
    public static boolean isInValidTime(int time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate(getTimeInMS(time)));
        // Any timestamp before the year 2010, including 0 (1970), is treated as invalid.
        return calendar.get(Calendar.YEAR) < 2010;
    }

    /**
     *
     * @param timeInMS  时间戳
     * @return time
     */
    public static int getTimeInS(long timeInMS) {
        // Values above 9999999999 are taken as milliseconds and divided down; smaller ones are
        // assumed already in seconds and cast to int.
        if (timeInMS > 9999999999L) {
            double d = Math.floor(timeInMS / MILLISECONDS_IN_SECOND);
            return Double.valueOf(d).intValue();
        } else {
            return Long.valueOf(timeInMS).intValue();
        }
    }

    private static int getHourTime(int time) {
        // The comparison is strict, so exactly 3600 gives 0 hours; getMinTime likewise gives 0 for
        // exactly 60.
        return time > 3600 ? time / 3600 : 0;
    }

    private static int getMinTime(int time) {
        return time > 60 ? (time / 60) : 0;
    }

    /**
     * Builds "m:s" without zero padding. Example: 125 gives "2:5", and 60 gives "0:0" because only
     * values above 60 take the minute branch.
     */
    private static String getInHourTime(int time) {
        String tim = "";
        if (time > 60) {
            tim = getMinTime(time) + ":";
            tim += time % 60;
        } else {
            tim = "0:" + (time % 60);
        }
        return tim;
    }

    @SuppressWarnings("unused")
    private static String getInDayTime(int time) {
        String tim = "";
        if (time > 3600) {
            tim = getHourTime(time) + "";
            tim += ":" + getInHourTime(time % 3600);
        } else {
            tim = getInHourTime(time);
        }
        return tim;
    }

    public int getTimeOffset() {
        final Calendar c = Calendar.getInstance(Locale.getDefault());
        // Raw offset plus daylight-saving offset, in seconds east of UTC; for example UTC+8 with
        // no DST gives 28800.
        return (c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 1000;
    }

    // 获取当前时间：第几小时（24小时）
    public int getCurrentHour() {
        // Falls back to 0 if reading the calendar throws.
        int currentHour = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentHour;
    }


    public static String getMuteTimeOffer(long millInSecond) {
        long hourMills = MILLISECONDS_IN_HOUR;
        long minMills = MILLISECONDS_IN_MINUTE;
        // The argument is in milliseconds despite its name; whole days pick the branch, and the
        // remainder is used only in the sub-day case.
        int days = (int) (millInSecond / MILLISECONDS_IN_DAY);
        long leftHourMills = millInSecond % MILLISECONDS_IN_DAY;
        // Above 30 days the label shows days/30 as whole units, rounded down, so 45 days shows 1.
        if (days > 30) {
            return LanguageManager.getLangKey("AlriTraChat002345", "" + days / 30);
        } else if (days > 0) {
            return LanguageManager.getLangKey("AlriTraChat002346", "" + days);
        } else {
            int hour = (int) (leftHourMills / hourMills);
            long leftMinMills = leftHourMills % hourMills;
            int mins = (int) (leftMinMills / minMills);
            int sec = (int) ((leftMinMills % minMills) / MILLISECONDS_IN_SECOND);
            // Zero-padded "hh : mm : ss". Example: 3723000 ms gives "01 : 02 : 03".
            String timeStr = String.format("%02d", hour) + " : " + String.format("%02d", mins) + " : " + String.format("%02d", sec);
            return LanguageManager.getLangKey("AlriTraChat00198", timeStr);
        }

    }

    public static String getTimeOffer(long millInSecond) {
        long hourMills = MILLISECONDS_IN_HOUR;
        long mintMills = MILLISECONDS_IN_MINUTE;

        // Milliseconds are split into days, hours within the day, and minutes and seconds within
        // the hour.
        int days = (int) (millInSecond / MILLISECONDS_IN_DAY);
        int hour = (int) ((millInSecond % MILLISECONDS_IN_DAY) / hourMills);
        // The minutes-and-seconds remainder is taken modulo an hour, not modulo a day, which is
        // correct for any number of days.
        long leftHourMills = millInSecond % hourMills;

        int mins = (int) (leftHourMills / mintMills);
        int sec = (int) ((leftHourMills % mintMills) / MILLISECONDS_IN_SECOND);

        StringBuilder builder = new StringBuilder();
        // Leading zero units are left out, but once a larger unit appears every smaller one
        // follows. Example: 90061000 ms gives "1d1 : 1 : 1", and 5000 ms gives just "5".
        if (days > 0) {
            builder.append(String.format("%dd", days));
        }
        if (hour > 0 || days > 0) {
            builder.append(String.format("%d", hour));
            builder.append(" : ");
        }
        if (mins > 0 || hour > 0 || days > 0) {
            builder.append(String.format("%d", mins));
            builder.append(" : ");
        }
        builder.append(String.format("%d", sec));
        return builder.toString();
    }

    public static long getTimeInMS(long time) {
        //当前时间戳应该是13位，单位是毫秒，
        if (time < 10000000000L) {
            return time * MILLISECONDS_IN_SECOND;
        }
        return time;
    }
}
