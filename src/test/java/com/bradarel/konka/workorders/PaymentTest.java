/*
 * Pays what the user owes through PaymentActivity. One test uses out-of-warranty fix order 154
 * with a cost breakdown, and the other uses warranty orders 2 and 3 with "type" 1. Pressing pay
 * only creates a prepay record in "wxPayments" with state NOTPAY, and the order's paid total stays
 * zero. The screen finishes and opens PaymentFinishActivity only after the record is set to
 * SUCCESS and a PayEvent is posted on the default EventBus.
 */
package com.bradarel.konka.workorders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.CostDetailActivity;
import com.bradarel.konka.workorders.activity.PaymentActivity;
import com.bradarel.konka.workorders.activity.PaymentFinishActivity;
import com.bradarel.konka.workorders.pay.PayEvent;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying what the user owes for finished out-of-warranty order 154 and for verified warranty
 * order 2. There is no WeChat app here, so the prepay order the stand-in makes stays unpaid; the test
 * itself plays the paid answer.
 */
public class PaymentTest extends ProcessTestBase {

    @Test
    public void paysWhatTheRepairOrderOwes() throws Exception {
        // The order id is passed as a string here, not as an int as on the other screens.
        PaymentActivity screen = start(PaymentActivity.class, "fixId", "154");
        assertEquals("245.00", text(screen, R.id.tv_total_money));
        assertEquals("245.00", text(screen, R.id.tv_pay_money));
        click(screen, R.id.tv_price_detail);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        CostDetailActivity costs = Robolectric.buildActivity(CostDetailActivity.class, detail).setup().get();
        settle();
        // The breakdown lists three cost lines, with an added-service total of 35.00 within the
        // 245.00 to pay.
        assertEquals(3, ((RecyclerView) costs.findViewById(R.id.rv_cost_detail)).getAdapter().getItemCount());
        assertEquals("￥35.00", text(costs, R.id.tv_increment_total_money));
        assertEquals("￥245.00", text(costs, R.id.tv_all_pay_money1));

        click(screen, R.id.tv_pay);
        JsonObject prepay = record("wxPayments", "out_trade_no", 154);
        assertEquals("NOTPAY", str(prepay, "state"));
        assertEquals("245.00", str(prepay, "total_fee"));
        // Creating the prepay order does not count as paid: paidTotalFee stays "0" and the screen
        // stays open.
        assertEquals("0", str(fix(154, "fixAutoDocumentVOApp"), "paidTotalFee"));
        assertFalse(screen.isFinishing());

        // The record is set to SUCCESS before PayEvent(1) is posted, so it already reads as paid
        // when the screen reacts to the event.
        prepay.addProperty("state", "SUCCESS");
        EventBus.getDefault().post(new PayEvent(1));
        settle();
        assertFinished(screen);
        PaymentFinishActivity done = Robolectric.buildActivity(PaymentFinishActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The finish screen formats the same amount with one decimal ("￥245.0"), while the payment
        // screen uses two.
        assertEquals("￥245.0", text(done, R.id.tv_pay_money));
    }

    @Test
    public void paysAVerifiedWarrantyOnly() throws Exception {
        PaymentActivity screen = start(PaymentActivity.class, "fixId", "2", "type", 1);
        // With "type" 1 the warranty amount shows with one decimal, while the prepay record stores
        // it with two ("299.00").
        assertEquals("299.0", text(screen, R.id.tv_pay_money));
        click(screen, R.id.tv_pay);
        assertEquals("299.00", str(record("wxPayments", "out_trade_no", 2), "total_fee"));

        // Order 3 is already paid, so the screen shows a toast and finishes as it opens.
        screen = start(PaymentActivity.class, "fixId", "3", "type", 1);
        assertEquals("该订单已支付", toast());
        assertFinished(screen);
    }
}
