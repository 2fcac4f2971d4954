/*
 * Logs in wd01 and checks the service order history against the store's records for outlet 2001.
 * It covers the combined list of three order kinds, narrowing by kind through a popup filter,
 * opening an order, and narrowing by month. Expected counts come from the store rather than fixed
 * numbers.
 */
package com.bradarel.konka.more;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.ServiceOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service order history: the outlet's orders of every kind, filtered by kind and by month. */
public class ServiceOrderTest extends ScreenTest {

    /** Opens a filter of the bar and picks its entry. */
    private static void pick(ServiceOrderActivity a, int filter, int entry) throws Exception {
        // The filter opens a popup whose content is a RecyclerView, and entry is an index into its
        // rows.
        click(a.findViewById(filter));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(rows((RecyclerView) popup.getContentView()).get(entry));
    }

    @Test
    public void ordersOfEveryKindAreListedAndFilteredByKindAndMonth() throws Exception {
        login("wd01");
        final ServiceOrderActivity a = start(ServiceOrderActivity.class);
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.xry_order);
        // the outlet's orders, page 1 of each kind (10 a page)
        final int fix = Math.min(10, backend.store().filter("fixOrders", o -> "2001".equals(str(o.getAsJsonObject("fixAutoDocumentVOApp"), "customerId"))).size());
        final int wl = Math.min(10, backend.store().where("wlOrders", "netId", "2001").size());
        final int mz = Math.min(10, backend.store().where("mzOrders", "netId", "2001").size());
        waitFor(() -> list.getAdapter().getItemCount() == fix + wl + mz);
        List<View> rows = rows(list);
        // Rows are grouped by kind: service orders first, then logistics orders, then module
        // orders.
        assertTrue(texts(rows.get(0)).contains("|服务工单|"));
        assertTrue(texts(rows.get(fix)).contains("|物流工单|"));
        assertTrue(texts(rows.get(fix + wl)).contains("|模组工单|"));

        // Entry 2 of the kind filter selects logistics orders.
        pick(a, R.id.ll_orderStatus, 2);
        waitFor(() -> list.getAdapter().getItemCount() == wl);
        for (View row : rows(list)) assertTrue(texts(row).contains("|物流工单|"));
        assertEquals("物流工单", text(a, R.id.tv_status));
        click(rows(list).get(0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("com.bradarel.konka.workorders.activity.WorkOrderDetailActivity", detail.getComponent().getClassName());
        // A logistics order opens the detail screen with type 2 and marked as finished.
        assertEquals(2, detail.getIntExtra("workOrderType", 0));
        assertTrue(detail.getBooleanExtra("isOver", false));

        pick(a, R.id.ll_orderTime, 1); // this month: the seeded orders are older
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }
}
