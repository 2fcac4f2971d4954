/*
 * Opens WorkOrderDetailActivity for a fix order (kind 1), a logistics order (kind 2) and a module
 * order (kind 3). Each test checks what the detail shows once its data has loaded. The detail
 * helper builds the common extras, and the first test also follows the remark link and the buyer's
 * phone number to the dial intent. Every test waits for the order number or some other loaded text
 * before reading fields, because the detail fills in after its data arrives.
 */
package com.bradarel.konka.workorders;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.AddRemarkActivity;
import com.bradarel.konka.workorders.activity.WorkOrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The detail of fix, logistics and module orders with their progress, call the buyer. */
public class OrderDetailTest extends WorkOrdersTestBase {

    /**
     * Starts the detail with kind "workOrderType", stage "type" and "fixId", with empty strings
     * for the other fields. Any extra name and value pairs from more are appended after those 16
     * entries. For example, detail(1, 4, 108, "isOver", true) passes 18 entries, so more must hold
     * whole name and value pairs.
     */
    private WorkOrderDetailActivity detail(int kind, int stage, int id, Object... more) throws Exception {
        Object[] extras = {"workOrderType", kind, "type", stage, "fixId", id, "fixNum", "", "serviceLookupCode", "",
                "seriesId", "11", "mobile", "", "lastUpdatedDateString", ""};
        Object[] all = new Object[extras.length + more.length];
        System.arraycopy(extras, 0, all, 0, extras.length);
        System.arraycopy(more, 0, all, extras.length, more.length);
        return start(WorkOrderDetailActivity.class, all);
    }

    @Test
    public void fixOrderShowsItsInformationRemarkProgressAndCallsTheBuyer() throws Exception {
        login("wd01");
        // Fix order 105 at stage 2 shows "申请弃单" and "确认预约" as its middle and right actions.
        WorkOrderDetailActivity screen = detail(1, 2, 105);
        View root = screen.getWindow().getDecorView();
        waitText(root, "FX2406000105");
        assertEquals("刘先生", text(root, R.id.tv_purchaser_name));
        assertEquals("用户要求下午上门", text(root, R.id.tv_remark_content));
        assertEquals("是", text(root, R.id.tv_eng_flag));
        assertEquals("申请弃单", text(root, R.id.tv_service_mid));
        assertEquals("确认预约", text(root, R.id.tv_service_right));
        RecyclerView progress = root.findViewById(R.id.rc_content);
        // The progress list has three entries once loaded, and its first row is "已接单".
        waitText(progress, "已派工");
        assertEquals(3, rows(progress).size());
        assertNotNull(findText(rows(progress).get(0), "已接单"));

        click(findText(root, "+备注"));
        // "+备注" starts AddRemarkActivity with this order's id.
        assertEquals(105, started(AddRemarkActivity.class).getIntExtra("fixId", 0));

        // A dialer activity with an ACTION_DIAL filter for the "tel" scheme is added to the test
        // package manager, so the dial intent the screen sends can be resolved.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dialer");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dial);
        click(root.findViewById(R.id.tv_purchaser_phone));
        // Tapping the phone number first asks for confirmation, and only after confirm() is the
        // dial intent started.
        confirm();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13912345601", call.getDataString());
    }

    @Test
    public void readOnlyDetailHidesTheActions() throws Exception {
        login("wd01");
        // With isOver set, the detail is read-only and its right-hand action is GONE.
        View root = detail(1, 4, 108, "isOver", true).getWindow().getDecorView();
        waitText(root, "FX2406000108");
        assertEquals(View.GONE, root.findViewById(R.id.tv_service_right).getVisibility());
    }

    @Test
    public void logisticsOrderShowsItsStepRemarkAndProgress() throws Exception {
        login("wd01");
        View root = detail(2, 3, 204).getWindow().getDecorView();
        waitText(root, "WL2406000204");
        assertEquals("已接单", text(root, R.id.tv_wlstatus));
        // Logistics order 204 shows its status, the "拖回确认" action and its remark in the
        // "edt_number" field.
        assertEquals("拖回确认", text(root, R.id.tv_Logistics_right));
        assertEquals("整机需拖回检测", text(root, R.id.edt_number));
        waitText(root.findViewById(R.id.recy_content), "已接单");
    }

    @Test
    public void moduleOrderShowsItsPartsAndAcceptanceSteps() throws Exception {
        login("fgs01");
        // Module order 304 is opened by the branch account, which sees the acceptance actions "验收"
        // and "验收结束".
        View root = detail(3, 4, 304).getWindow().getDecorView();
        waitText(root, "ST5461D07");
        assertEquals("华星光电", text(root, R.id.tv_module_vender));
        assertEquals("验收", text(root, R.id.tv_module_mid));
        assertEquals("验收结束", text(root, R.id.tv_module_right));
    }
}
