/*
 * Bottom-sheet popup that lets the user pick an appointment day and a half-hour slot on two
 * wheels, then reports the pick as one string. The constructor builds the window, shows it at once
 * and fills both wheels. Single-element arrays hold the current picks: the wheel listeners update
 * them and the confirm handler reads them. A caller constructs the popup and then sets an
 * onSelectLiveTIme listener; with no listener, confirm just closes the window. For today, a slot
 * that starts in the current hour or earlier is refused with a toast, and the window stays open.
 */
package com.bradarel.konka.other.widget;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.qqtheme.framework.widget.WheelView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppointmentTimePopupWindow extends WPopupWindow {

    /**
     * Receives the confirmed time string; it may stay null, and then confirm skips the hour check
     * and only dismisses.
     */
    private onSelectLiveTIme onSelectLiveTIme;

    public void setOnSelectLiveTIme(AppointmentTimePopupWindow.onSelectLiveTIme onSelectLiveTIme) {
        this.onSelectLiveTIme = onSelectLiveTIme;
    }

    /**
     * Shows the popup at once at the bottom of parent's window, so the object the caller gets back
     * is already visible.
     */
    public AppointmentTimePopupWindow(final Context mContext, final View parent) {
        super(mContext);

        View view = View.inflate(mContext, R.layout.select_appointment_time, null);

        final LinearLayout layout = (LinearLayout) view
                .findViewById(R.id.ll_popup);

        // Tapping the outer area of the layout closes the popup without reporting a choice.
        view.findViewById(R.id.rl_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setAnimationStyle(R.style.ButtomInOutAnim);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        this.update();

        String[] countrys = {TimeUtils.getDateWithTime(System.currentTimeMillis()).toString()};
        final WheelView wv_data = (WheelView) view.findViewById(R.id.wv_date);
        final WheelView wv_hour = (WheelView) view.findViewById(R.id.wv_hour);
        addSetting(wv_data);
        addSetting(wv_hour);

        // The day list has 33 entries: the labels for today and tomorrow, then one entry for each
        // i from 2 to 32, formatted by TimeUtils from now plus i times 86,400,000 ms. For example,
        // i = 2 gives the date two days ahead.
        List<String> list_data = new ArrayList<>();
        list_data.add("今天");
        list_data.add("明天");
        long dayInmillis = 86400000;//每天的毫秒数
        for(int i=2;i<33;i++){
            list_data.add(TimeUtils.getAllDate2(System.currentTimeMillis() + dayInmillis*i).toString());
        }

        wv_data.setItems(list_data);

        // Forty-eight half-hour slots cover the whole day; confirm reads only the part before the
        // dash, and its first two characters as the hour, so the HH:MM-HH:MM text shape matters.
        List<String> list_hour = new ArrayList<>();
        list_hour.add("00:00-00:30");
        list_hour.add("00:30-01:00");
        list_hour.add("01:00-01:30");
        list_hour.add("01:30-02:00");
        list_hour.add("02:00-02:30");
        list_hour.add("02:30-03:00");
        list_hour.add("03:00-03:30");
        list_hour.add("03:30-04:00");
        list_hour.add("04:00-04:30");
        list_hour.add("04:30-05:00");
        list_hour.add("05:00-05:30");
        list_hour.add("05:30-06:00");
        list_hour.add("06:00-06:30");
        list_hour.add("06:30-07:00");
        list_hour.add("07:00-07:30");
        list_hour.add("07:30-08:00");
        list_hour.add("08:00-08:30");
        list_hour.add("08:30-09:00");
        list_hour.add("09:00-09:30");
        list_hour.add("09:30-10:00");
        list_hour.add("10:00-10:30");
        list_hour.add("10:30-11:00");
        list_hour.add("11:00-11:30");
        list_hour.add("11:30-12:00");
        list_hour.add("12:00-12:30");
        list_hour.add("12:30-13:00");
        list_hour.add("13:00-13:30");
        list_hour.add("13:30-14:00");
        list_hour.add("14:00-14:30");
        list_hour.add("14:30-15:00");
        list_hour.add("15:00-15:30");
        list_hour.add("15:30-16:00");
        list_hour.add("16:00-16:30");
        list_hour.add("16:30-17:00");
        list_hour.add("17:00-17:30");
        list_hour.add("17:30-18:00");
        list_hour.add("18:00-18:30");
        list_hour.add("18:30-19:00");
        list_hour.add("19:00-19:30");
        list_hour.add("19:30-20:00");
        list_hour.add("20:00-20:30");
        list_hour.add("20:30-21:00");
        list_hour.add("21:00-21:30");
        list_hour.add("21:30-22:00");
        list_hour.add("22:00-22:30");
        list_hour.add("22:30-23:00");
        list_hour.add("23:00-23:30");
        list_hour.add("23:30-24:00");

        wv_hour.setItems(list_hour);

        // Single-element arrays let the anonymous listeners change the picks. They are seeded to
        // match setSelectedItem because the listeners are attached only afterwards, so a wheel the
        // user never scrolls keeps its seed.
        final String[]dateValue = {"今天"};
        final String[]hourValue = {"00:00-00:30"};

        wv_data.setSelectedItem("今天");
        wv_hour.setSelectedItem("00:00-00:30");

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

        view.findViewById(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the day, a space and the slot start with seconds added; for example,
                // tomorrow with 14:30-15:00 gives "明天 14:30:00".
                String value =TextUtils.concat(dateValue[0]," ",hourValue[0].split("-")[0]+":00").toString();
                if (onSelectLiveTIme != null) {
                    // The slot's first two digits are its hour. A slot starting at or before the
                    // current hour is refused: at 14:20, the 14:00 and 14:30 slots are rejected
                    // and 15:00 is the earliest allowed.
                    if ("今天".equals(dateValue[0])) {     //判断当前时分
                        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                        if(Integer.parseInt(hourValue[0].substring(0, 2))<=hour){
                            Toast.makeText(mContext,"请选择合理的预约时间",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    onSelectLiveTIme.selectLive(value);
                }

                // The early return above skips this dismiss, so the user can pick again.
                dismiss();
            }
        });

        view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    /**
     * Gives each wheel the same size-14 text, one color for the text and the divider line, and
     * offset 2; editing this restyles both wheels.
     */
    private void addSetting(WheelView wv) {
        wv.setTextSize(14);
        wv.setTextColor(0xff414d58);
        WheelView.LineConfig lineConfig = new WheelView.LineConfig();
        lineConfig.setColor(0xff414d58);
        wv.setLineConfig(lineConfig);
        wv.setOffset(2);
    }

    /**
     * Callback that receives the confirmed value string.
     */
    public interface onSelectLiveTIme{
        void selectLive(String strBitrate);
    }
}
