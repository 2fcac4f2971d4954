/*
 * Records the two acceptance checks of module (MZ) order 304 as the branch account "fgs01", then
 * finishes the acceptance from the order detail. Finishing is refused until the checks exist.
 * Check A is passed and check B fails with a reason. The stored checkRecords are then compared
 * with the picked day and hour, and a second detail screen finishes the order.
 */
package com.bradarel.konka.workorders;

import android.view.View;
import android.widget.EditText;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.CheckAcceptInfoActivity;
import com.bradarel.konka.workorders.activity.WorkOrderDetailActivity;
import com.google.gson.JsonObject;

import cn.qqtheme.framework.widget.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Record the two acceptance checks of a finished module order, finish the acceptance. */
public class ModuleAcceptanceTest extends WorkOrdersTestBase {

    /**
     * Fills one check date through its popup wheel picker: the day wheel is set to "明天" (tomorrow)
     * and the hour wheel to "10", then the finish icon closes the popup. The popup is found as the
     * latest popup window the application opened, so it must be called right after the click that
     * opens it.
     */
    private void checkDay(View dateField) throws Exception {
        click(dateField);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) popup.findViewById(R.id.wv_date)).setSelectedItem("明天");
        ((WheelView) popup.findViewById(R.id.wv_hour)).setSelectedItem("10");
        click(popup.findViewById(R.id.iv_finish));
    }

    @Test
    public void branchRecordsTheChecksAndThenFinishesTheAcceptance() throws Exception {
        login("fgs01");
        // The same extras are reused further down to reopen the detail after the checks are saved.
        Object[] detail = {"workOrderType", 3, "type", 4, "fixId", 304, "fixNum", "MZ2406000304", "serviceLookupCode", "FINISHED",
                "seriesId", 11, "mobile", "", "lastUpdatedDateString", ""};
        WorkOrderDetailActivity screen = start(WorkOrderDetailActivity.class, detail);
        // Finishing the acceptance before any check is recorded only shows a prompt and leaves the
        // detail open.
        click(waitText(screen.getWindow().getDecorView(), "验收结束"));
        assertEquals("请先填写验收信息", toast());
        assertFalse(screen.isFinishing());

        CheckAcceptInfoActivity check = start(CheckAcceptInfoActivity.class, "fixId", 304, "seriesId", 11);
        checkDay(check.findViewById(R.id.tv_check_dateA));
        click(check.findViewById(R.id.tv_check_resultA));
        pick("合格");
        checkDay(check.findViewById(R.id.tv_check_dateB));
        click(check.findViewById(R.id.tv_check_resultB));
        pick("不合格");
        // Picking "不合格" for check B reveals its reason row, which must then be filled before a
        // commit.
        assertEquals(View.VISIBLE, check.findViewById(R.id.rl_check_reasonB).getVisibility());
        click(check.findViewById(R.id.tv_commit));
        assertEquals("请选择不合格原因", toast());
        click(check.findViewById(R.id.tv_check_reasonB));
        pick("外观损伤");
        ((EditText) check.findViewById(R.id.edt_result_decB)).setText("边框有划痕");
        click(check.findViewById(R.id.tv_commit));
        waitFor(check::isFinishing);
        assertEquals("新增成功", toast());
        JsonObject checks = record("mzOrders", "mzId", 304).getAsJsonObject("checkRecords");
        // The expected day is one day later than now, since 86400000 ms = 24 h × 60 min × 60 s ×
        // 1000 ms, in the format the screen stores ("yyyy-MM-dd").
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        // The hour picked on the wheel is stored as a full time, so "10" becomes "10:00:00".
        assertEquals(tomorrow + " 10:00:00", str(checks.getAsJsonObject("A"), "checkDate"));
        // The checker is recorded as "10001" although no checker is entered on the screen.
        assertEquals("10001", str(checks.getAsJsonObject("A"), "checkMan"));
        assertEquals("F", str(checks.getAsJsonObject("B"), "checkResult"));
        // The failed check stores result "F" and the picked reason as code "01".
        assertEquals("01", str(checks.getAsJsonObject("B"), "checkFReason"));

        // A fresh detail with the saved checks now lets "验收结束" go through, which finishes the
        // screen and sets the order to CHECKED.
        screen = start(WorkOrderDetailActivity.class, detail);
        click(waitText(screen.getWindow().getDecorView(), "验收结束"));
        waitFor(screen::isFinishing);
        assertEquals("CHECKED", str(record("mzOrders", "mzId", 304), "statusLookupCode"));
    }
}
