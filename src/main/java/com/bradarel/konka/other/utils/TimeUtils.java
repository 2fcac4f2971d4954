package com.bradarel.konka.other.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtils {

    private static final String DAY_LABEL = "M月d日";

    /**
     * The last 12 months, this month first, as "2019年3月".
     */
    public static List<String> get12monthData() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            list.add(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
            calendar.add(Calendar.MONTH, -1);
        }
        return list;
    }

    /**
     * How long ago a moment was: "刚刚", "N分钟前", "N小时前" (under a day), else its date and time.
     */
    public static String converTime02(long time) {
        long ago = System.currentTimeMillis() - time;
        if (ago < 60000) {
            return "刚刚";
        } else if (ago < 3600000) {
            return ago / 60000 + "分钟前";
        } else if (ago < 86400000) {
            return ago / 3600000 + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * An elapsed time in milliseconds, in whole minutes.
     */
    public static long getTToString(long time) {
        return time / 60000;
    }

    public static CharSequence getCurrentTime() {
        return StringUtil.getDToString(System.currentTimeMillis());
    }

    /**
     * The date of a moment, "yyyy-MM-dd".
     */
    public static CharSequence getDateWithTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * A day label for the pickers, "3月5日"; StringUtil.getNewTime reads it back.
     */
    public static CharSequence getAllDate2(long time) {
        return new SimpleDateFormat(DAY_LABEL, Locale.CHINA).format(new Date(time));
    }

    /**
     * A getAllDate2 label back to "yyyy-MM-dd": the next such day from today on, as the pickers
     * only offer days ahead.
     */
    static String labelToDate(String label) {
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(new SimpleDateFormat(DAY_LABEL, Locale.CHINA).parse(label));
            Calendar today = Calendar.getInstance();
            day.set(Calendar.YEAR, today.get(Calendar.YEAR));
            if (day.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR)) {
                day.add(Calendar.YEAR, 1);
            }
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        } catch (ParseException e) {
            return null;
        }
    }
}
