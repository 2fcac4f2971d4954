/*
 * Drives the query tab's serial lookups and the service record search against seeded data. lookup
 * taps one of the tab's buttons, then starts the serial screen with the extras that tap sent.
 * search types a serial and returns the intent of the screen it started, or null when the screen
 * refuses with a toast. The service record test searches by order number and by phone, loads a
 * second page, and checks that rows open their own order.
 */
package com.bradarel.konka.query;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.ScreenTest;
import com.bradarel.konka.query.activity.ConfigInfoActvity;
import com.bradarel.konka.query.activity.ConfigInfoDetailActivity;
import com.bradarel.konka.query.activity.LifeCycleDetailActivity;
import com.bradarel.konka.query.activity.NetworkingActivationActivity;
import com.bradarel.konka.query.activity.ServiceRecordActivity;
import com.bradarel.konka.workorders.activity.WorkOrderDetailActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The query tab: a device's activation, configuration and life cycle by serial, and the service records. */
public class QueryTest extends ScreenTest {

    private ConfigInfoActvity lookup(int type) throws Exception {
        QueryFragment tab = tab(1);
        // Indexed by the type argument (1 activation, 2 configuration, 3 life cycle), with index 0
        // unused so that type equals index.
        int[] buttons = {0, R.id.tv_networking_activation, R.id.tv_config_info, R.id.tv_life_cycle};
        click(tab.getView().findViewById(buttons[type]));
        // The lookup kind travels in the extras of the intent the tab started.
        return start(ConfigInfoActvity.class, started(tab.getActivity()).getExtras());
    }

    private Intent search(ConfigInfoActvity screen, String serial) throws Exception {
        ((EditText) screen.findViewById(R.id.et_search)).setText(serial);
        click(screen.findViewById(R.id.tv_search));
        return started(screen);
    }

    /** The activation of a serial; searched serials are suggested next time. */
    @Test
    public void showsTheActivationAndKeepsTheSearches() throws Exception {
        ConfigInfoActvity screen = lookup(1);
        assertEquals(null, search(screen, "KK-12"));
        assertEquals("串号格式异常", toast());
        Intent found = search(screen, "KKTV55X8A00000000011");
        assertEquals(NetworkingActivationActivity.class.getName(), found.getComponent().getClassName());
        NetworkingActivationActivity result = start(NetworkingActivationActivity.class, found.getExtras());
        assertEquals("激活成功", text(result, R.id.tv_activation_result));
        assertEquals("2023-05-02", text(result, R.id.tv_firsttime));
        assertEquals("主程序软件", text(result, R.id.tv_type));
        // A second lookup of the same kind suggests earlier searches, and X8A matches the one
        // serial searched above.
        ConfigInfoActvity again = lookup(1);
        ((EditText) again.findViewById(R.id.et_search)).setText("X8A");
        RecyclerView suggestions = (RecyclerView) again.findViewById(R.id.rc_result);
        assertEquals(1, count(suggestions));
        // Tapping the suggestion fills the field and searches at once, starting the result screen.
        click(row(suggestions, 0));
        assertEquals("KKTV55X8A00000000011", text(again, R.id.et_search));
        assertEquals(NetworkingActivationActivity.class.getName(), started(again).getComponent().getClassName());
    }

    /** The configuration of a serial; an unknown one has none. */
    @Test
    public void showsTheConfiguration() throws Exception {
        ConfigInfoActvity screen = lookup(2);
        // A well-formed but unknown serial starts nothing and shows a no-data toast.
        assertEquals(null, search(screen, "KKTV55X8A00000000099"));
        assertEquals("没有数据", toast());
        ConfigInfoDetailActivity result = start(ConfigInfoDetailActivity.class, search(screen, "KKTV55X8A00000000011").getExtras());
        assertEquals("KKTV55X8A00000000011", text(result, R.id.tv_serial_number));
        assertEquals("35021456", text(result, R.id.tv_motherboard_number));
        assertEquals("屏线 41P 0.5", text(result, R.id.tv_screen_description2));
    }

    /** The life-cycle records of a serial, one row each. */
    @Test
    public void showsTheLifeCycle() throws Exception {
        ConfigInfoActvity screen = lookup(3);
        Intent found = search(screen, "KKTV55X8A00000000011");
        LifeCycleDetailActivity result = start(LifeCycleDetailActivity.class, found.getExtras());
        RecyclerView records = (RecyclerView) result.findViewById(R.id.rc_cycle);
        assertEquals(2, count(records));
        assertTrue(text(row(records, 0), R.id.tv_content).contains("销售日期：2023-05-01"));
        // The divider under the last of the two records is hidden.
        assertEquals(View.GONE, row(records, 1).findViewById(R.id.view_div).getVisibility());
    }

    /** The id of the seeded order shown under its number. */
    private int orderId(String number) {
        // Service orders are matched by fixNum inside fixAutoDocumentVOApp and give their fixId.
        // Otherwise the number must belong to a logistics order, whose wlId is returned.
        for (JsonObject o : backend.store().all("fixOrders")) {
            if (number.equals(str(o.getAsJsonObject("fixAutoDocumentVOApp"), "fixNum"))) return o.get("fixId").getAsInt();
        }
        return record("wlOrders", "wlNum", number).get("wlId").getAsInt();
    }

    /** The orders of an order number, page by page; a tap on any row opens its own order. */
    @Test
    public void findsServiceRecordsPageByPage() throws Exception {
        QueryFragment tab = tab(1);
        click(tab.getView().findViewById(R.id.tv_service_record));
        ServiceRecordActivity screen = start(ServiceRecordActivity.class);
        EditText search = (EditText) screen.findViewById(R.id.et_search);
        search.setText("FX24060001");
        // The search runs from the keyboard's search action rather than a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView records = (RecyclerView) screen.findViewById(R.id.rc_result);
        // A page holds 10 rows, and the empty view is hidden once results show.
        assertEquals(10, count(records));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_container).getVisibility());
        // After loading more, the last row lies on the second page, so paged rows are checked to
        // open their own order.
        loadMore(records);
        int last = count(records) - 1;
        assertTrue(last >= 10);
        String number = text(row(records, last), R.id.tv_code);
        click(row(records, last));
        Intent order = started(screen);
        assertEquals(WorkOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(orderId(number), order.getIntExtra("fixId", 0));
        assertEquals(1, order.getIntExtra("workOrderType", 0));
        // A phone number search lists orders of both kinds. Row WL2406000201 opens with type 2 and
        // its wlId 201 in the fixId extra.
        search.setText("13912345601");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        click(row(records, R.id.tv_code, "WL2406000201"));
        Intent logistics = started(screen);
        assertEquals(2, logistics.getIntExtra("workOrderType", 0));
        assertEquals(201, logistics.getIntExtra("fixId", 0));
    }
}
