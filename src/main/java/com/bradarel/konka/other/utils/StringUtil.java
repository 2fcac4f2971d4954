package com.bradarel.konka.other.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers. Server times are "yyyy-MM-dd HH:mm:ss".
 */
public class StringUtil {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String text) {
        return !TextUtils.isEmpty(text) && MOBILE.matcher(text).matches();
    }

    /**
     * A fee typed or received as text; 0 when it can't be read.
     */
    public static double parseFee(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Server time text to milliseconds; 0 when it can't be read.
     */
    public static long getStringToDate(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Server time text in its full form ("2019-3-5 0:00:00" → "2019-03-05 00:00:00"); text that
     * can't be read comes back as it is.
     */
    public static String getStringToDate1(String time) {
        Date date = parse(time);
        return date == null ? time : format(date.getTime());
    }

    /**
     * Picker text "<day> HH:mm:ss" to server time: the day is "今天", "明天" or a label made by
     * TimeUtils.getAllDate2. Text of another form comes back as it is.
     */
    public static String getNewTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return time;
        }
        int space = time.lastIndexOf(' ');
        if (space < 0) {
            return time;
        }
        String day = time.substring(0, space);
        String date;
        if ("今天".equals(day) || "明天".equals(day)) {
            long offset = "今天".equals(day) ? 0 : 86400000L;
            date = TimeUtils.getDateWithTime(System.currentTimeMillis() + offset).toString();
        } else {
            date = TimeUtils.labelToDate(day);
        }
        return date == null ? time : date + time.substring(space);
    }

    /**
     * Milliseconds to server time text.
     */
    public static String getDToString(long time) {
        return format(time);
    }

    private static String format(long time) {
        return new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).format(new Date(time));
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String[] formats = {SERVER_FORMAT, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String f : formats) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(f, Locale.CHINA);
                format.setLenient(false);
                return format.parse(time.trim());
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }
}
