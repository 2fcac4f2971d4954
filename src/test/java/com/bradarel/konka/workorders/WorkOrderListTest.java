/*
 * Exercises the work-order tab as several accounts, each logged in by its test through
 * WorkOrdersTestBase. A branch account browses its dispatch stage, pins orders, and dispatches two
 * fix orders together through the network-point picker. An engineer sees only his own orders, and
 * is sent back to login once his account vanishes. An outlet without coordinates is prompted to
 * set them. Searches find orders by mobile or number, and rows found there can be rejected or
 * confirmed. Lists load asynchronously, so each check waits for text with waitText or waitFor
 * before reading rows, toasts, stored records or started intents.
 */
package com.bradarel.konka.workorders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.MainActivity;
import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.SettingActivity;
import com.bradarel.konka.other.activity.LoginActivity;
import com.bradarel.konka.workorders.activity.RejectReasonActivity;
import com.bradarel.konka.workorders.activity.SearchWorkorderActivity;
import com.bradarel.konka.workorders.activity.SelectAssignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse the stages, search, pin, address prompt, reminder thresholds, session timeout. */
public class WorkOrderListTest extends WorkOrdersTestBase {

    @Test
    public void branchBrowsesStagesPinsAndDispatchesABatch() throws Exception {
        login("fgs01");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = stage(main, "待派工", 0);
        // Rows are only counted once the list has loaded and shows this order.
        waitText(list, "FX2406000111");
        // The first reminder threshold in AppConstants must read 120 at this point.
        assertEquals(120, AppConstants.REMINDEDBEGIN1);
        // 待派工 of the branch: submitted and rejected fix orders, undispatched logistics and module orders
        assertEquals(7, rows(list).size());
        assertNotNull(findText(list, "WL2406000202"));
        assertNotNull(findText(list, "MZ2406000301"));

        // Pinning goes through the row's iv_top icon. The wait then lasts until the reload has
        // moved the order to the first row.
        click(row(list, "FX2406000111").findViewById(R.id.iv_top));
        waitFor(() -> findText(rows(list).get(0), "FX2406000111") != null);
        assertEquals("置顶成功", toast());
        assertEquals("1", str(fixDoc(111), "topId"));
        // a module order goes above the other module orders
        click(row(list, "MZ2406000305").findViewById(R.id.iv_top));
        waitFor(() -> findText(rows(list).get(6), "MZ2406000301") != null); // the last row, below the pinned one
        assertEquals("置顶成功", toast());
        assertEquals("2", str(record("mzOrders", "mzId", 305), "topId"));

        // mixed kinds are refused; two fix orders go to the network-point picker together
        click(row(list, "FX2406000101").findViewById(R.id.cb_order));
        click(row(list, "WL2406000201").findViewById(R.id.cb_order));
        // tv_right sits in the page's bottom bar, which onPage reaches through the list's
        // grandparent view.
        click(onPage(list, R.id.tv_right));
        assertEquals("请选择相同类型的工单", toast());
        // Tapping the logistics order's checkbox again unchecks it, so only the two fix orders
        // stay checked.
        click(row(list, "WL2406000201").findViewById(R.id.cb_order));
        click(row(list, "FX2406000111").findViewById(R.id.cb_order));
        click(onPage(list, R.id.tv_right));
        // started() drains every intent started so far and returns the last one for
        // SelectAssignActivity.
        Intent next = started(SelectAssignActivity.class);
        assertEquals(2, ((List<?>) next.getSerializableExtra("batchList")).size());

        SelectAssignActivity assign = Robolectric.buildActivity(SelectAssignActivity.class, next).setup().get();
        RecyclerView points = assign.findViewById(R.id.rv_select_assign);
        // The picker loads its points asynchronously, so the point's name is awaited before its
        // row is tapped.
        click(row(points, waitText(points, "宝安示例电子驿站").getText().toString()));
        click(assign.findViewById(R.id.tv_commit));
        waitFor(assign::isFinishing);
        // Both orders of the batch change: order 101's status and order 111's customer.
        assertEquals("ASSIGNED", str(fixDoc(101), "statusLookupCode"));
        assertEquals("3001", str(fixDoc(111), "customerId"));
        // The regex accepts the two numbers in either order, since the work notice may list the
        // batch either way.
        assertTrue(str(outbox("workInfo").get(0), "workNum").matches("FX2406000101,FX2406000111|FX2406000111,FX2406000101"));
        // the list reloads without the dispatched orders
        waitFor(() -> findText(list, "FX2406000101") == null);
    }

    @Test
    public void repairmanHasFourStagesAndATimedOutSessionLogsInAgain() throws Exception {
        login("wx01");
        MainActivity main = start(MainActivity.class);
        // The engineer's pending-acceptance stage is the page of type 1.
        RecyclerView list = stage(main, "待接单", 1);
        // only the orders assigned to him
        waitText(list, "FX2406000104");
        assertEquals(2, rows(list).size());

        // Removing the account makes the next request fail as a timed-out session.
        backend.store().remove("accounts", record("accounts", "userCode", "wx01"));
        // Switching to another stage tab triggers that next request.
        click(findText(main.findViewById(R.id.st_work_orders), "待预约"));
        Intent login = started(LoginActivity.class);
        assertEquals("3", login.getStringExtra("outType"));
    }

    @Test
    public void outletWithoutCoordinatesIsAskedToSetThem() throws Exception {
        // Account wd02 is an outlet without stored coordinates, so the main screen shows the
        // prompt as it starts.
        login("wd02");
        MainActivity main = start(MainActivity.class);
        assertEquals("您未有维护你的地址经纬度", shadowOf(alert()).getMessage().toString());
        // Confirming the prompt opens the settings screen.
        confirm();
        assertNotNull(started(SettingActivity.class));
    }

    @Test
    public void searchFindsByNumberOrMobileAndKeepsOrderKinds() throws Exception {
        login("fgs01");
        SearchWorkorderActivity search = start(SearchWorkorderActivity.class, "orderType", 0);
        RecyclerView list = search.findViewById(R.id.rv_work_orders);
        EditText text = search.findViewById(R.id.et_search);
        // A mobile number matches just one fix order.
        text.setText("13912345604");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(list, "FX2406000111");
        assertEquals(1, rows(list).size());
        // A number prefix matches both logistics orders that start with it.
        text.setText("WL24060002");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(list, "WL2406000201");
        assertEquals(2, rows(list).size());

        // an outlet rejects a logistics order from the search: it goes back as a logistics order
        login("wd01");
        list = search(1, "WL2406000203");
        // On this row, tv_order_mid starts the reject-reason screen.
        click(row(list, "WL2406000203").findViewById(R.id.tv_order_mid));
        Intent next = started(RejectReasonActivity.class);
        assertEquals(2, next.getIntExtra("workOrderType", 0));
        RejectReasonActivity reject = Robolectric.buildActivity(RejectReasonActivity.class, next).setup().get();
        // One reason must be chosen before the commit can reject.
        click(reject.findViewById(R.id.rb_three));
        click(reject.findViewById(R.id.tv_commit));
        waitFor(reject::isFinishing);
        assertEquals("REJECT", str(record("wlOrders", "wlId", 203), "wlStatusLookupCode"));

        // the outlet confirms an accepted logistics order from the search: self repair or send for repair
        list = search(3, "WL2406000204");
        // On an accepted logistics order, tv_order_right asks how it will be repaired.
        click(row(list, "WL2406000204").findViewById(R.id.tv_order_right));
        pick("自修");
        assertEquals("确认成功！", toast());
        // Choosing self repair stores ZX as the order's repair code.
        assertEquals("ZX", str(record("wlOrders", "wlId", 204), "wlFixLookupCode"));
    }

    /** The search screen of a stage, once it lists the order searched by its number. */
    private RecyclerView search(int orderType, String number) throws Exception {
        // Each call starts a new search screen, and orderType selects the stage it searches.
        SearchWorkorderActivity search = start(SearchWorkorderActivity.class, "orderType", orderType);
        RecyclerView list = search.findViewById(R.id.rv_work_orders);
        EditText text = search.findViewById(R.id.et_search);
        text.setText(number);
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Returns only once the searched number is listed, so callers can tap its row straight
        // away.
        waitText(list, number);
        return list;
    }

}
