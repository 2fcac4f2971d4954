/*
 * Covers three note screens of an order, all as the outlet account "wd01". The tests apply to
 * abandon fix order 106, add an uncompleted tracking record to order 107, and add remarks to fix
 * order 105 and logistics order 204. Each commit is checked against the in-memory store. The
 * abandon test also reads the "discarded" outbox, and it shows that a second application for the
 * same order is refused without sending another message.
 */
package com.bradarel.konka.workorders;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.AbandonOrderReasonActivity;
import com.bradarel.konka.workorders.activity.AddRemarkActivity;
import com.bradarel.konka.workorders.activity.UncompletedTrackingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Apply to abandon an order, uncompleted tracking, remarks of fix and logistics orders. */
public class OrderNotesTest extends WorkOrdersTestBase {

    @Test
    public void outletAppliesToAbandonAnOrderOnce() throws Exception {
        login("wd01");
        AbandonOrderReasonActivity abandon = start(AbandonOrderReasonActivity.class, "fixId", 106, "billType", "MAINTAIN");
        waitText(abandon.findViewById(R.id.tv_fix_num).getRootView(), "FX2406000106");
        // The commit button is disabled until a reason is picked.
        assertFalse(abandon.findViewById(R.id.tv_commit).isEnabled());
        click(abandon.findViewById(R.id.rl_reason));
        pick("用户取消维修");
        ((EditText) abandon.findViewById(R.id.edt_reason)).setText("用户已自行修好");
        click(abandon.findViewById(R.id.tv_commit));
        waitFor(abandon::isFinishing);
        // An accepted application stores close status "A" and the picked reason as code "01".
        assertEquals("A", str(fixDoc(106), "exCloseStatus"));
        assertEquals("01", str(fixDoc(106), "exCloseReasonCode"));
        // One message goes to the "discarded" outbox, addressed to the order's buyer and carrying
        // the reason text.
        assertEquals("13912345602", str(outbox("discarded").get(0), "phone"));
        assertEquals("用户取消维修", str(outbox("discarded").get(0), "msg"));

        abandon = start(AbandonOrderReasonActivity.class, "fixId", 106, "billType", "MAINTAIN");
        click(abandon.findViewById(R.id.rl_reason));
        pick("无法联系顾客");
        ((EditText) abandon.findViewById(R.id.edt_reason)).setText("再次申请");
        click(abandon.findViewById(R.id.tv_commit));
        // The second application for the same order is refused with a toast; the outbox still
        // holds one message, so nothing was sent again.
        assertEquals("该工单已申请弃单，请等待审核", toast());
        assertEquals(1, outbox("discarded").size());
    }

    @Test
    public void outletRecordsWhyAnOrderIsNotFinished() throws Exception {
        login("wd01");
        UncompletedTrackingActivity track = start(UncompletedTrackingActivity.class, "fixId", 107);
        RecyclerView records = track.findViewById(R.id.rv_uncompleted_record);
        // The existing tracking record ("等待主板到货") is listed before a new one is added.
        waitText(records, "等待主板到货");
        click(track.findViewById(R.id.tv_uncompleted_reason));
        pick("用户不在家");
        ((EditText) track.findViewById(R.id.edt_content)).setText("约好明天再上门");
        click(track.findViewById(R.id.tv_commit));
        waitFor(track::isFinishing);
        assertEquals("提交成功", toast());
        // The order now has two tracking records, the existing one and the new one. The new one is
        // second and stores reason "用户不在家" as code "02".
        assertEquals(2, backend.store().where("overtimeTracks", "fixId", "107").size());
        assertEquals("02", str(backend.store().where("overtimeTracks", "fixId", "107").get(1), "notFinishedReasonCode"));
    }

    @Test
    public void remarksOfFixAndLogisticsOrdersAreListedAndAdded() throws Exception {
        login("wd01");
        AddRemarkActivity remarks = start(AddRemarkActivity.class, "fixId", 105);
        RecyclerView list = remarks.findViewById(R.id.rv_remark);
        waitText(list, "用户要求下午上门");
        ((EditText) remarks.findViewById(R.id.edt_content)).setText("已电话确认地址");
        click(remarks.findViewById(R.id.tv_commit));
        assertEquals("添加备注成功", toast());
        // The list reloads to two remarks, and the new one comes first.
        waitFor(() -> rows(list).size() == 2);
        assertTrue(findText(rows(list).get(0), "已电话确认地址") != null);

        // With "workOrderType" 2 the same screen works on logistics order 204 and writes into its
        // wlRemarkInfoAppList, which grows from one entry to two.
        remarks = start(AddRemarkActivity.class, "fixId", 204, "workOrderType", 2);
        RecyclerView wlList = remarks.findViewById(R.id.rv_remark);
        waitText(wlList, "整机需拖回检测");
        ((EditText) remarks.findViewById(R.id.edt_content)).setText("已约物流");
        click(remarks.findViewById(R.id.tv_commit));
        waitText(wlList, "已约物流");
        assertEquals(2, record("wlOrders", "wlId", 204).getAsJsonArray("wlRemarkInfoAppList").size());
    }
}
