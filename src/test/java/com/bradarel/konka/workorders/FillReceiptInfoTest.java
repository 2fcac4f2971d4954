/*
 * Drives the receipt screen of a repair order through two paths and checks the stored order
 * afterwards. On order 153 a submit is confirmed and then finishes the screen and the order. On
 * order 152 the fault record is incomplete, so the same submit is refused and the order can only
 * be saved as a draft.
 */
package com.bradarel.konka.workorders;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.FillReceiptInfoActivity;
import com.bradarel.konka.workorders.activity.SettlementInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The receipt (回单) of repair order 153, whose fault and settlement records are complete. */
public class FillReceiptInfoTest extends ProcessTestBase {

    @Test
    public void submitsTheReceipt() throws Exception {
        // The order id goes in as the "fixId" extra, and both status rows must already read as
        // complete before a commit is allowed.
        FillReceiptInfoActivity screen = start(FillReceiptInfoActivity.class, "fixId", 153);
        assertEquals("已完善", text(screen, R.id.tv_fault_info));
        assertEquals("已完善", text(screen, R.id.tv_settlement_info));
        click(screen, R.id.tv_settlement_info);
        // Tapping the settlement row must open SettlementInfoActivity; answer hands back a result
        // with isPaySuccess false and yields the intent that was started, whose target class is
        // checked here.
        assertEquals(SettlementInfoActivity.class.getName(), answer(screen, "isPaySuccess", Boolean.FALSE).getComponent().getClassName());

        click(screen, R.id.tv_commit);
        // The commit asks for confirmation first, so nothing is sent until confirm() accepts the
        // dialog.
        confirm();
        assertEquals("回单成功", toast());
        assertFinished(screen);
        // After the receipt the order is FINISHED but still unpaid ("F"), and the chosen fix mode
        // name is kept in the service part of the order.
        JsonObject doc = fix(153, "fixAutoDocumentVOApp");
        assertEquals("FINISHED", str(doc, "statusLookupCode"));
        assertEquals("F", str(doc, "paidFlag"));
        assertEquals("更换屏体", str(fix(153, "fixServiceInfoVOApp"), "fixModeLookupName"));
        JsonObject order = record("fixOrders", "fixId", 153);
        // Module and payment lines come from the stored order record, not the screen; position
        // "U1" and payment "P01" are the first entries of their lists.
        assertEquals("U1", str(order.getAsJsonArray("moduleAppList").get(0).getAsJsonObject(), "mddulePosition"));
        assertEquals("P01", str(order.getAsJsonArray("paymentAppList").get(0).getAsJsonObject(), "paymentId"));
    }

    @Test
    public void keepsADraftAndWantsTheFaultFirst() throws Exception {
        FillReceiptInfoActivity screen = start(FillReceiptInfoActivity.class, "fixId", 152);
        assertEquals("待完善", text(screen, R.id.tv_fault_info));
        // With the fault row still "待完善", commit is refused with a toast and the screen stays
        // open.
        click(screen, R.id.tv_commit);
        assertEquals("请先完善故障信息", toast());

        click(screen, R.id.iv_title_left);
        // Leaving by the title's back button offers a choice, and picking the draft option saves
        // without finishing the order.
        pick("保存草稿");
        assertEquals("保存成功", toast());
        assertEquals("ACCEPED", str(fix(152, "fixAutoDocumentVOApp"), "statusLookupCode"));
    }
}
