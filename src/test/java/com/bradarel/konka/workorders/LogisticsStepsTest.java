/*
 * Walks logistics (WL) orders through the steps that need no form, plus the courier form and the
 * creation of a logistics order from a fix order. Each test logs in as the outlet account "wd01"
 * and then drives the screens. The test reads the in-memory records ("wlOrders", the fix document)
 * to see each status change. Screens started by a click are built by hand from the intent the
 * click started, because Robolectric does not launch them itself. The last test also listens on
 * the default EventBus for the message the sheet posts.
 */
package com.bradarel.konka.workorders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bradarel.konka.MainActivity;
import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.ConfirmSelectActivity;
import com.bradarel.konka.workorders.activity.CreateLogisticsSheetActivity;
import com.bradarel.konka.workorders.activity.FillLogisticsInfoActivity;
import com.bradarel.konka.workorders.activity.WorkOrderDetailActivity;
import com.bradarel.konka.workorders.event.MyEvents;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The logistics steps without a form, repair confirmation, ship with a courier, create a logistics order. */
public class LogisticsStepsTest extends WorkOrdersTestBase {

    @Test
    public void outletDragsBackConfirmsItsOwnRepairAndReturnsTheSet() throws Exception {
        login("wd01");
        MainActivity main = start(MainActivity.class);
        // The list shown is that of the stage tab "待确认", which holds both orders used below;
        // waitText blocks until the first row is loaded.
        RecyclerView list = stage(main, "待确认", 3);
        waitText(list, "WL2406000204");
        // The row's right-hand button opens a choice; picking "自修" confirms at once and stores
        // status DRAG_BACKED with fix code "ZX".
        click(row(list, "WL2406000204").findViewById(R.id.tv_order_right));
        pick("自修");
        assertEquals("确认成功！", toast());
        assertEquals("DRAG_BACKED", str(record("wlOrders", "wlId", 204), "wlStatusLookupCode"));
        assertEquals("ZX", str(record("wlOrders", "wlId", 204), "wlFixLookupCode"));
        // The row is redrawn with its next action "自修确认", so the list reloads after the
        // confirmation.
        waitFor(() -> findText(row(list, "WL2406000204"), "自修确认") != null);

        click(row(list, "WL2406000205").findViewById(R.id.tv_order_right));
        // Clicking order 205's button starts ConfirmSelectActivity, which is built here from the
        // started intent and brought through its lifecycle by setup().
        ConfirmSelectActivity confirm = Robolectric.buildActivity(ConfirmSelectActivity.class, started(ConfirmSelectActivity.class)).setup().get();
        settle();
        RecyclerView results = confirm.findViewById(R.id.recy_02);
        waitText(results, "未修好转送修");
        // The result list offers three outcomes, and "未修好转送修" is one of them.
        assertEquals(3, rows(results).size());
        // Confirming with nothing picked is refused and the screen stays open.
        click(confirm.findViewById(R.id.tv_confirm));
        assertEquals("请选择维修结果！", toast());
        // Choosing "已修好" stores result "A" and moves the order to SENDING_PUR, and the row's
        // button becomes "送回用户".
        click(row(results, "已修好"));
        click(confirm.findViewById(R.id.tv_confirm));
        waitFor(confirm::isFinishing);
        JsonObject wl = record("wlOrders", "wlId", 205);
        assertEquals("SENDING_PUR", str(wl, "wlStatusLookupCode"));
        assertEquals("A", str(wl, "wlFixResult"));
        waitFor(() -> findText(row(list, "WL2406000205"), "送回用户") != null);

        // Pressing the same button again moves the order to SENT_PUR, and the order leaves this
        // stage's list.
        click(row(list, "WL2406000205").findViewById(R.id.tv_order_right));
        assertEquals("SENT_PUR", str(record("wlOrders", "wlId", 205), "wlStatusLookupCode"));
        waitFor(() -> findText(list, "WL2406000205") == null);
    }

    @Test
    public void sendRepairSetGoesToTheBranchByCourierFromTheDetail() throws Exception {
        login("wd01");
        // The detail is opened for logistics order 206 (kind 2) in state DRAG_BACKED, which makes
        // its "寄分公司" action available.
        WorkOrderDetailActivity detail = start(WorkOrderDetailActivity.class, "workOrderType", 2, "type", 3, "fixId", 206,
                "fixNum", "WL2406000206", "serviceLookupCode", "DRAG_BACKED", "seriesId", "11", "mobile", "", "lastUpdatedDateString", "");
        View root = detail.getWindow().getDecorView();
        click(waitText(root, "寄分公司"));
        FillLogisticsInfoActivity courier = Robolectric.buildActivity(FillLogisticsInfoActivity.class, started(FillLogisticsInfoActivity.class)).setup().get();
        ((EditText) courier.findViewById(R.id.et_logisticsName)).setText("顺丰速运");
        // Only the company name is filled in, so confirming is refused until a tracking number is
        // typed.
        click(courier.findViewById(R.id.tv_confirm));
        assertEquals("请填写快递单号", toast());
        ((EditText) courier.findViewById(R.id.et_logisticsNum)).setText("SF1234567890");
        ((EditText) courier.findViewById(R.id.et_logisticsPrice)).setText("25");
        // The stored flag is overwritten to "B" just before the send; the later check for "A"
        // shows that the value sent comes from the detail screen, not from the stored record.
        record("wlOrders", "wlId", 206).addProperty("balanceFlag", "B");
        click(courier.findViewById(R.id.tv_confirm));
        waitFor(courier::isFinishing);
        assertEquals("寄出成功！", toast());
        JsonObject wl = record("wlOrders", "wlId", 206);
        // The send stores status SENT_COMP with the typed number and the fee kept as the string
        // "25".
        assertEquals("SENT_COMP", str(wl, "wlStatusLookupCode"));
        assertEquals("SF1234567890", str(wl, "transTocompNum"));
        assertEquals("25", str(wl, "transTocompFee"));
        // the settlement flag the detail handed on is sent with the courier
        assertEquals("A", str(wl, "balanceFlag"));
    }

    /**
     * Collects the messages of MyEvents seen while this test is registered on the bus, in the
     * order they arrive.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * The handler receives each posted MyEvents and keeps only its message text.
     */
    @Subscribe
    public void onEventMainThread(MyEvents event) {
        events.add(event.getMyMsg());
    }

    @Test
    public void fixOrderGetsALogisticsOrderForTheOutletToDragBack() throws Exception {
        login("wd01");
        WorkOrderDetailActivity detail = start(WorkOrderDetailActivity.class, "workOrderType", 1, "type", 3, "fixId", 107,
                "fixNum", "FX2406000107", "serviceLookupCode", "WX", "seriesId", "11", "mobile", "", "lastUpdatedDateString", "");
        View root = detail.getWindow().getDecorView();
        click(waitText(root, "创建物流单"));
        CreateLogisticsSheetActivity sheet = Robolectric.buildActivity(CreateLogisticsSheetActivity.class, started(CreateLogisticsSheetActivity.class)).setup().get();
        assertEquals("FX2406000107", text(sheet.getWindow().getDecorView(), R.id.tv_fixId));
        // Registration covers only the commit. The finally block unregisters even when waiting
        // fails, so this test object does not stay subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            // The free option ("rb_free") is chosen before the commit; the stored logistics order
            // then has isDragBackSelf "T" and starts as ACCEPTED.
            click(sheet.findViewById(R.id.rb_free));
            click(sheet.findViewById(R.id.tv_commit));
            waitFor(sheet::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("创建物流单成功！", toast());
        // The first event collected during the commit carries "待确认成功".
        assertEquals("待确认成功", events.get(0));
        assertEquals("T", str(fixDoc(107), "wlFlag"));
        // The new logistics order is found by its number, which is "WL" followed by the fix order
        // number.
        JsonObject wl = record("wlOrders", "wlNum", "WLFX2406000107");
        assertNotNull(wl);
        assertEquals("T", str(wl, "isDragBackSelf"));
        assertEquals("ACCEPTED", str(wl, "wlStatusLookupCode"));
    }
}
