/*
 * Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker), written from the app's
 * callers: a bottom dialog with year, month and day wheels within a date range (by default 1970 to
 * 2050), starting at today. Submit hands the date to the listener as zero-padded strings
 * ("2018", "03", "07").
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker extends WheelDialog {
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    protected int year, month, day;
    private WheelView monthWheel, dayWheel;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    /** Years from startYear to endYear, whole years. */
    public void setRange(int startYear, int endYear) {
        setRangeStart(startYear, 1, 1);
        setRangeEnd(endYear, 12, 31);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    protected static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    protected static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(pad(i));
        }
        return list;
    }

    @Override
    protected List<WheelView> makeWheels() {
        long chosen = year * 10000L + month * 100 + day;
        if (chosen < startYear * 10000L + startMonth * 100 + startDay) {
            setSelectedItem(startYear, startMonth, startDay);
        } else if (chosen > endYear * 10000L + endMonth * 100 + endDay) {
            setSelectedItem(endYear, endMonth, endDay);
        }
        WheelView yearWheel = newWheel();
        monthWheel = newWheel();
        dayWheel = newWheel();
        yearWheel.setItems(numbers(startYear, endYear));
        yearWheel.setSelectedItem(pad(year));
        fillMonths();
        yearWheel.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                year = Integer.parseInt(item);
                fillMonths();
            }
        });
        monthWheel.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                month = Integer.parseInt(item);
                fillDays();
            }
        });
        dayWheel.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                day = Integer.parseInt(item);
            }
        });
        List<WheelView> wheels = new ArrayList<>();
        wheels.add(yearWheel);
        wheels.add(monthWheel);
        wheels.add(dayWheel);
        return wheels;
    }

    private void fillMonths() {
        int from = year == startYear ? startMonth : 1;
        int to = year == endYear ? endMonth : 12;
        month = Math.max(from, Math.min(to, month));
        monthWheel.setItems(numbers(from, to));
        monthWheel.setSelectedItem(pad(month));
        fillDays();
    }

    private void fillDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int from = year == startYear && month == startMonth ? startDay : 1;
        int to = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            to = Math.min(to, endDay);
        }
        day = Math.max(from, Math.min(to, day));
        dayWheel.setItems(numbers(from, to));
        dayWheel.setSelectedItem(pad(day));
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(pad(year), pad(month), pad(day));
        }
    }
}
