/*
 * Acts as outlet account wd01 on the main screen and checks the 待接单 stage. Orders there are
 * accepted singly, as a ticked module batch or from the detail screen, and one is rejected with a
 * reason. Each action is checked in the backend store and then by waiting until the order number
 * leaves the list, which reloads asynchronously.
 */
package com.bradarel.konka.workorders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bradarel.konka.MainActivity;
import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.RejectReasonActivity;
import com.bradarel.konka.workorders.activity.WorkOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accept orders (one, the ticked module orders), reject an order back to the branch. */
public class AcceptRejectTest extends WorkOrdersTestBase {

    @Test
    public void outletAcceptsAnOrderAndTheTickedModuleOrders() throws Exception {
        login("wd01");
        MainActivity main = start(MainActivity.class);
        // Stage 待接单 is tab index 1 of the list. waitText blocks until FX2406000103 has loaded,
        // because rows arrive asynchronously.
        RecyclerView list = stage(main, "待接单", 1);
        waitText(list, "FX2406000103");
        assertEquals(5, rows(list).size());

        click(row(list, "FX2406000103").findViewById(R.id.tv_order_right));
        assertEquals("ACCEPED", str(fixDoc(103), "statusLookupCode"));
        assertEquals("接单成功", shadowOf(alert()).getMessage().toString());
        // Confirming the success alert leads to the order's detail screen, opened with fixId 103
        // and type 2.
        confirm();
        Intent detail = started(WorkOrderDetailActivity.class);
        assertEquals(103, detail.getIntExtra("fixId", 0));
        assertEquals(2, detail.getIntExtra("type", 0));
        waitFor(() -> findText(list, "FX2406000103") == null);

        // Module orders are accepted by ticking their checkbox and pressing the page-level
        // tv_right action, not a per-row button.
        click(row(list, "MZ2406000302").findViewById(R.id.cb_order));
        click(onPage(list, R.id.tv_right));
        assertEquals("ACCEPTED", str(record("mzOrders", "mzId", 302), "statusLookupCode"));
        waitFor(() -> findText(list, "MZ2406000302") == null);

        // a logistics order is accepted from its detail
        click(row(list, "WL2406000203"));
        // The detail screen is built from the extras of the intent the row click started, and its
        // decor view is searched as one tree.
        View wl = start(WorkOrderDetailActivity.class, started(WorkOrderDetailActivity.class).getExtras()).getWindow().getDecorView();
        waitText(wl, "WL2406000203");
        assertEquals("接单", text(wl, R.id.tv_Logistics_right));
        click(wl.findViewById(R.id.tv_Logistics_right));
        assertEquals("ACCEPTED", str(record("wlOrders", "wlId", 203), "wlStatusLookupCode"));
    }

    @Test
    public void outletRejectsAnOrderWithAReason() throws Exception {
        login("wd01");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = stage(main, "待接单", 1);
        waitText(list, "FX2406000104");
        // tv_order_mid starts the reject screen, which has to be built by hand from the intent it
        // recorded.
        click(row(list, "FX2406000104").findViewById(R.id.tv_order_mid));
        RejectReasonActivity reject = Robolectric.buildActivity(RejectReasonActivity.class, started(RejectReasonActivity.class)).setup().get();
        click(reject.findViewById(R.id.tv_commit));
        // Committing before a reason is chosen is refused with a toast.
        assertEquals("请选择驳回原因", toast());

        click(reject.findViewById(R.id.rb_one));
        ((EditText) reject.findViewById(R.id.edt_content)).setText("地址不在服务区");
        click(reject.findViewById(R.id.tv_commit));
        waitFor(reject::isFinishing);
        // A rejected order goes back as BACK_SUBMIT and its customerId is reset to 0.
        assertEquals("BACK_SUBMIT", str(fixDoc(104), "statusLookupCode"));
        assertEquals("0", str(fixDoc(104), "customerId"));
        // The workflow memo joins the text of the chosen reason and the typed note with a plus
        // sign, giving 超出服务范围+地址不在服务区, and exactly one such workflow must exist.
        assertTrue(backend.store().filter("workflows", o -> "超出服务范围+地址不在服务区".equals(str(o, "fixWorkflowMemo"))).size() == 1);
        // the list hears of it and reloads without the order
        waitFor(() -> findText(list, "FX2406000104") == null);
    }
}
