/*
 * Bottom-sheet popup with three wheels holding fixed, repeated labels: 31 copies of "一级", 24 of
 * "二级" and 60 of "三级". The constructor shows the window at once and records each wheel's current
 * item in a single-element array that its listener updates. Confirm joins the first and middle
 * picks with a dash, passes the result to onSelectLiveTIme and dismisses. With the current items
 * the result is always "一级-二级". Tapping the outer area or cancel closes the window without
 * reporting.
 */
package com.bradarel.konka.other.widget;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class Custom1PopupWindow extends WPopupWindow {

    /**
     * Must be set before the user taps confirm, since the confirm handler calls it with no null
     * check.
     */
    private onSelectLiveTIme onSelectLiveTIme;

    public void setOnSelectLiveTIme(Custom1PopupWindow.onSelectLiveTIme onSelectLiveTIme) {
        this.onSelectLiveTIme = onSelectLiveTIme;
    }

    /**
     * Shows the popup at once at the bottom of parent's window, so the listener is set on an
     * already visible window.
     */
    public Custom1PopupWindow(final Context mContext, final View parent) {
        super(mContext);

        View view = View.inflate(mContext, R.layout.select_type1_start, null);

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
        final WheelView wv_minus = (WheelView) view.findViewById(R.id.wv_minus);
        addSetting(wv_data);
        addSetting(wv_hour);
        addSetting(wv_minus);

        List<String> list_data = new ArrayList<>();
        // The loop runs for i from 2 to 32, so the first wheel gets 31 identical items; the index
        // is not part of the label.
        for(int i=2;i<33;i++){
            list_data.add("一级");
        }

        wv_data.setItems(list_data);

        List<String> list_hour = new ArrayList<>();
        // i runs from 0 to 23, giving the middle wheel 24 identical items.
        for(int i=0;i<24;i++){
            list_hour.add("二级");
        }

        wv_hour.setItems(list_hour);

        List<String> list_minus = new ArrayList<>();
        // i runs from 0 to 59, giving the last wheel 60 identical items.
        for(int i=0;i<60;i++){
            list_minus.add("三级");
        }

        wv_minus.setItems(list_minus);

        // These are seeded to match setSelectedItem, because the listeners are attached only
        // afterwards and would miss the initial pick.
        final String[]dateValue = {"一级"};
        final String[]hourValue = {"二级"};
        final String[]minusValue = {"三级"};

        wv_data.setSelectedItem("一级");
        wv_hour.setSelectedItem("二级");
        wv_minus.setSelectedItem("三级");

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

        view.findViewById(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the first and middle picks with a dash, for example "一级-二级"; the last
                // wheel's pick is not included.
                String value =TextUtils.concat(dateValue[0],"-",hourValue[0]).toString();
                    onSelectLiveTIme.selectLive(value);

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
     * Gives the three wheels the same size-14 text, one color for the text and the divider lines,
     * and offset 2.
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
