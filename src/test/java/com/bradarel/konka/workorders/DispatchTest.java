/*
 * Tests the two-step dispatch screens. SelectAssignActivity lists network points, and choosing one
 * starts SelectAssign1Activity, where a staff member is picked and the choice committed. Each test
 * starts a screen with the extras a list would pass, including the order's lastUpdatedDateString,
 * which the backend compares to refuse stale changes. Results are checked in the store and in the
 * workInfo and push outboxes.
 */
package com.bradarel.konka.workorders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.SelectAssign1Activity;
import com.bradarel.konka.workorders.activity.SelectAssignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Dispatch to a network point and its staff, an outlet gives an order to its engineer, the notices after it. */
public class DispatchTest extends WorkOrdersTestBase {

    @Test
    public void branchDispatchesToAStaffMemberOfANetworkPoint() throws Exception {
        login("fgs01");
        // Extras are given as alternating key and value. The token is read fresh from the store so
        // the commit is not refused as stale.
        SelectAssignActivity points = start(SelectAssignActivity.class, "serviceLookupCode", "WX", "seriesId", "11",
                "fixId", "102", "fixNum", "FX2406000102", "mobile", "075526001002",
                "lastUpdatedDateString", str(fixDoc(102), "lastUpdatedDateString"), "workOrderType", 1, "batchList", new ArrayList<>());
        RecyclerView list = points.findViewById(R.id.rv_select_assign);
        waitText(list, "南山示例特约维修站");
        assertEquals(3, rows(list).size());
        click(row(list, "南山示例特约维修站"));

        // Picking a point from the branch starts the staff screen with type 1, while the outlet
        // test below starts it directly with type 2.
        Intent next = started(SelectAssign1Activity.class);
        assertEquals("1", next.getStringExtra("type"));
        SelectAssign1Activity staff = Robolectric.buildActivity(SelectAssign1Activity.class, next).setup().get();
        RecyclerView members = staff.findViewById(R.id.rv_select_assign);
        waitText(members, "张师傅");
        click(row(members, "张师傅"));
        click(staff.findViewById(R.id.tv_commit));
        waitFor(staff::isFinishing);
        // Assigning 张师傅 at that point sets ASSIGNED, customerId 2001 and aclId 20002. It also
        // queues worker info for account wx01 and a push notice of one new order.
        assertEquals("ASSIGNED", str(fixDoc(102), "statusLookupCode"));
        assertEquals("2001", str(fixDoc(102), "customerId"));
        assertEquals("20002", str(fixDoc(102), "aclId"));
        assertEquals("wx01", str(outbox("workInfo").get(0), "account"));
        assertEquals("您有1条新工单，请及时接单", str(outbox("push").get(0), "msg"));
    }

    @Test
    public void moduleOrderGoesToTheNetworkPointPicked() throws Exception {
        login("fgs01");
        // A module order (workOrderType 3) is dispatched to the point itself: its mzOrders record
        // gets netId 2002 and status DISPATCHED.
        SelectAssignActivity points = start(SelectAssignActivity.class, "serviceLookupCode", "", "seriesId", "11",
                "fixId", "301", "fixNum", "MZ2406000301", "mobile", "",
                "lastUpdatedDateString", str(record("mzOrders", "mzId", 301), "lastUpdatedDateString"), "workOrderType", 3, "batchList", new ArrayList<>());
        RecyclerView list = points.findViewById(R.id.rv_select_assign);
        waitText(list, "福田示例服务网点");
        click(row(list, "福田示例服务网点"));
        SelectAssign1Activity staff = Robolectric.buildActivity(SelectAssign1Activity.class, started(SelectAssign1Activity.class)).setup().get();
        RecyclerView members = staff.findViewById(R.id.rv_select_assign);
        // waitText returns the found text view, whose text is passed back to row to locate that
        // row.
        click(row(members, waitText(members, "陈站长").getText().toString()));
        click(staff.findViewById(R.id.tv_commit));
        waitFor(staff::isFinishing);
        assertEquals("DISPATCHED", str(record("mzOrders", "mzId", 301), "statusLookupCode"));
        assertEquals("2002", str(record("mzOrders", "mzId", 301), "netId"));
    }

    @Test
    public void outletDispatcherGivesAnAcceptedOrderToAnEngineerWithTheLatestToken() throws Exception {
        login("wd01");
        // The current token is kept so it can replace the old one after the stale attempt.
        String token = str(fixDoc(106), "lastUpdatedDateString");
        // In this flat key-value array, index 13 holds the lastUpdatedDateString value. It starts
        // as an old timestamp so the first commit is refused.
        Object[] extras = {"customerCode", "", "customerId", "2001", "customerName", "", "fixId", "106",
                "fixNum", "FX2406000106", "mobile", "075526001002", "lastUpdatedDateString", "2024-01-01 00:00:00",
                "workOrderType", 1, "type", "2", "batchList", new ArrayList<>()};
        SelectAssign1Activity stale = start(SelectAssign1Activity.class, extras);
        RecyclerView members = stale.findViewById(R.id.rv_select_assign);
        click(row(members, waitText(members, "张师傅").getText().toString()));
        click(stale.findViewById(R.id.tv_commit));
        // With the stale token the commit is refused: the screen stays open and aclId stays 0.
        assertEquals("FX2406000106已被修改，请刷新后重试", toast());
        assertFalse(stale.isFinishing());
        assertEquals("0", str(fixDoc(106), "aclId"));

        extras[13] = token;
        SelectAssign1Activity assign = start(SelectAssign1Activity.class, extras);
        members = assign.findViewById(R.id.rv_select_assign);
        click(row(members, waitText(members, "张师傅").getText().toString()));
        click(assign.findViewById(R.id.tv_commit));
        waitFor(assign::isFinishing);
        // With the fresh token engineer 20002 is assigned and the token changes, so a screen still
        // holding the old token would be refused. This path starts no network-point screen.
        assertEquals("20002", str(fixDoc(106), "aclId"));
        assertTrue(!token.equals(str(fixDoc(106), "lastUpdatedDateString")));
        assertNull(started(SelectAssignActivity.class));
    }
}
