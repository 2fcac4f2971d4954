/*
 * Builds a full-screen popup and shows it at the bottom of `parent` as soon as it is constructed.
 * It then fills three wheels: a day wheel (today, tomorrow and 31 later dates), an hour wheel and
 * a minute wheel. Each wheel's listener writes its pick into a one-element array. The confirm
 * button reads those arrays, builds a "day HH:mm:00" string and passes it to the registered
 * callback. For today, a time already past is refused.
 */
package com.bradarel.konka.other.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.qqtheme.framework.widget.WheelView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LiveTimePopupWindow extends WPopupWindow {
    /**
     * Callback for the confirmed time; while it is null, confirm skips the past-time check and
     * just dismisses.
     */
    private onSelectLiveTIme onSelectLiveTIme;

    public void setOnSelectLiveTIme(LiveTimePopupWindow.onSelectLiveTIme onSelectLiveTIme) {
        this.onSelectLiveTIme = onSelectLiveTIme;
    }

    public LiveTimePopupWindow(final Context mContext, View parent) {
        super(mContext);
        View view = View.inflate(mContext, R.layout.select_live_start, null);
        LinearLayout layout = view.findViewById(R.id.ll_popup);
        // Touching the `rl_popup` area closes the popup without picking a time.
        view.findViewById(R.id.rl_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setAnimationStyle(R.style.ButtomInOutAnim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background lets PopupWindow react to outside touches and back presses, which
        // `setOutsideTouchable` relies on.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The window is already on screen here; the wheels below are filled after it is shown.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();
        final String[] currentDate = {TimeUtils.getDateWithTime(System.currentTimeMillis()).toString()};
        WheelView wv_data = view.findViewById(R.id.wv_date);
        WheelView wv_hour = view.findViewById(R.id.wv_hour);
        WheelView wv_minus = view.findViewById(R.id.wv_minus);
        addSetting(wv_data);
        addSetting(wv_hour);
        addSetting(wv_minus);
        List<String> list_data = new ArrayList<>();
        list_data.add("今天");
        list_data.add("明天");
        // One day is 86,400,000 ms. `i * dayInmillis` is computed as a long, so later days cannot
        // overflow int.
        long dayInmillis = 24 * 60 * 60 * 1000;
        // The loop runs for i = 2..32, adding 31 formatted dates, so the wheel holds 33 entries in
        // all.
        for (int i = 2; i < 33; i++) {
            list_data.add(TimeUtils.getAllDate2(System.currentTimeMillis() + i * dayInmillis).toString());
        }
        wv_data.setItems(list_data);

        List<String> list_hour = new ArrayList<>();
        // Pads the hour to two digits, e.g. 7 becomes "07" and 15 stays "15". The minute list
        // below uses the same padding.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                list_hour.add("0" + i);
            } else {
                list_hour.add(i + "");
            }

        }
        wv_hour.setItems(list_hour);

        List<String> list_minus = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list_minus.add("0" + i);
            } else {
                list_minus.add(i + "");
            }

        }
        wv_minus.setItems(list_minus);
        // One-element arrays let the anonymous listeners change captured final locals. The
        // starting values match the preselected items, so each value is set even if its wheel is
        // never moved.
        final String[] dateValue = {"今天"};
        final String[] hourValue = {"00"};
        final String[] minusValue = {"00"};
        wv_data.setSelectedItem("今天");
        wv_hour.setSelectedItem("00");
        wv_minus.setSelectedItem("00");
        wv_data.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                dateValue[0] = item;
            }
        });
        wv_hour.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                hourValue[0] = item;
            }
        });
        wv_minus.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                minusValue[0] = item;
            }
        });
        view.findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The day part is the wheel label itself. For example, tomorrow, "09" and "05"
                // give "明天 09:05:00", while later days use the `getAllDate2` text.
                String value = TextUtils.concat(dateValue[0], " ", hourValue[0], ":", minusValue[0]).toString() + ":00";
                if (onSelectLiveTIme != null) {
                    // Only today is checked. At 14:30, hour 13 or 14:29 is refused; the toast
                    // shows, `return` keeps the popup open and no callback fires. 14:30 itself is
                    // accepted.
                    if ("今天".equals(dateValue[0])) {
                        //当前时间小时
                        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                        //当前时间分钟
                        int minus = Calendar.getInstance().get(Calendar.MINUTE);
                        if (Integer.parseInt(hourValue[0]) < hour) {
                            Toast.makeText(mContext, "请选择合理的时间", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (Integer.parseInt(hourValue[0]) == hour) {
                            if (Integer.parseInt(minusValue[0]) < minus) {
                                Toast.makeText(mContext, "请选择合理的时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    onSelectLiveTIme.selectLive(value);
                }

                // Reached after a successful callback, or straight away when no callback is set.
                dismiss();
            }
        });
        view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Gives all three wheels the same text size, colour, divider line colour and offset.
     */
    private void addSetting(WheelView wv) {
        wv.setTextSize(14);
        wv.setTextColor(0xFF414D58);
        WheelView.LineConfig lineConfig = new WheelView.LineConfig();
        lineConfig.setColor(0xFF414D58);
        wv.setLineConfig(lineConfig);
        wv.setOffset(2);
    }

    /**
     * Receives the confirmed start time in the "day HH:mm:00" form built in the confirm handler.
     */
    public interface onSelectLiveTIme {
        void selectLive(String value);
    }
}
