/*
 * Books visits for outlet wd01 from the 待预约 stage. It checks the stored reservation date and flag,
 * and the SMS queued for the buyer. book drives the wheel pickers of the appointment popup the app
 * opened most recently, so it must be called right after the tap that shows that popup.
 */
package com.bradarel.konka.workorders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.bradarel.konka.MainActivity;
import com.bradarel.konka.R;

import cn.qqtheme.framework.widget.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Book the visit (one order, then the ticked engineering orders), the SMS to the buyer. */
public class AppointmentTest extends WorkOrdersTestBase {

    /** Picks tomorrow and the slot in the appointment popup and confirms. */
    private void book(String slot) throws Exception {
        // The popup is found through the application shadow as its latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = popup.getContentView();
        ((WheelView) view.findViewById(R.id.wv_date)).setSelectedItem("明天");
        ((WheelView) view.findViewById(R.id.wv_hour)).setSelectedItem(slot);
        click(view.findViewById(R.id.iv_choose));
    }

    @Test
    public void outletBooksAVisitAndTheBuyerIsTold() throws Exception {
        login("wd01");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = stage(main, "待预约", 2);
        waitText(list, "FX2406000106");
        click(row(list, "FX2406000106").findViewById(R.id.tv_order_right));
        book("09:00-09:30");
        // The expected date is now plus 86400000 ms (one day), formatted as yyyy-MM-dd. The store
        // keeps the slot's start time with seconds, so 09:00-09:30 becomes 09:00:00.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(tomorrow + " 09:00:00", str(fixDoc(106), "fixReservationOperDate"));
        assertEquals("T", str(fixDoc(106), "fixReservationOperFlag"));
        // The goConfirm outbox holds the SMS requests, and its first entry goes to the buyer's
        // phone.
        assertEquals("13912345602", str(outbox("goConfirm").get(0), "phone"));
        waitFor(() -> findText(list, "FX2406000106") == null);

        // only engineering orders are booked together
        click(row(list, "FX2406000105").findViewById(R.id.cb_order));
        // The ticked order is booked through the page-level tv_right action and the same popup.
        click(onPage(list, R.id.tv_right));
        book("10:00-10:30");
        assertEquals(tomorrow + " 10:00:00", str(fixDoc(105), "fixReservationOperDate"));
    }

    @Test
    public void batchBookingRefusesOrdersThatAreNotEngineeringOrders() throws Exception {
        login("wd01");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = stage(main, "待预约", 2);
        waitText(list, "FX2406000106");
        // Ticking every row takes in at least one order that is not an engineering order. The
        // whole batch is then refused, and order 105 keeps reservation flag F.
        click(onPage(list, R.id.cb_all));
        click(onPage(list, R.id.tv_right));
        assertEquals("只有工程机才能批量预约", toast());
        assertEquals("F", str(fixDoc(105), "fixReservationOperFlag"));
    }
}
