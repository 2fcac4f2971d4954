/*
 * Stand-in for AndroidPicker's DateTimePicker (cn.qqtheme.framework.picker), written from the app's
 * callers: the DatePicker's year, month and day wheels followed by hour (00-23) and minute wheels,
 * starting at now. The second constructor argument is the caller's display mode; every mode shows
 * the five wheels the listener reports.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import cn.qqtheme.framework.widget.WheelView;

import java.util.Calendar;
import java.util.List;

public class DateTimePicker extends DatePicker {
    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private int hour, minute;
    private OnYearMonthDayTimePickListener listener;

    /**
     * The mode argument is ignored in this stub, which always shows year, month, day, hour (00-23)
     * and minute wheels; the library's DateTimePicker uses its mode to choose the wheels it shows.
     */
    public DateTimePicker(Activity activity, int mode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
    }

    public void setDateRangeStart(int year, int month, int day) {
        setRangeStart(year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        setRangeEnd(year, month, day);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<WheelView> makeWheels() {
        List<WheelView> wheels = super.makeWheels();
        WheelView hourWheel = newWheel();
        hourWheel.setItems(numbers(0, 23));
        hourWheel.setSelectedItem(pad(hour));
        hourWheel.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                hour = Integer.parseInt(item);
            }
        });
        WheelView minuteWheel = newWheel();
        minuteWheel.setItems(numbers(0, 59));
        minuteWheel.setSelectedItem(pad(minute));
        minuteWheel.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                minute = Integer.parseInt(item);
            }
        });
        wheels.add(hourWheel);
        wheels.add(minuteWheel);
        return wheels;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDateTimePicked(pad(year), pad(month), pad(day), pad(hour), pad(minute));
        }
    }
}
