/*
 * Tests NextDetailActivity in two modes. Mode 1 ("detailType" 1) is a phenomenon list walked level
 * by level, and mode 3 is a flat fix type list filtered by a fault reason. Each mode ends by
 * setting RESULT_OK with the picked text and code as extras. The QR code test only waits until the
 * order's image view shows an image loaded by Glide.
 */
package com.bradarel.konka.workorders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bradarel.konka.R;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bradarel.konka.workorders.activity.NextDetailActivity;
import com.bradarel.konka.workorders.activity.WorkOrderQRCodeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The fault option picker (drill-down and flat), the order's QR code. */
public class PickerAndQrCodeTest extends WorkOrdersTestBase {

    @Test
    public void faultPhenomenonIsPickedLevelByLevelAndFixTypeByReason() throws Exception {
        login("wd01");
        NextDetailActivity picker = start(NextDetailActivity.class, "detailType", 1, "rootSeriesId", 11);
        RecyclerView options = picker.findViewById(R.id.rv_next_detail);
        waitText(options, "不开机");
        // The top level of series 11 has three phenomena.
        assertEquals(3, rows(options).size());
        click(row(options, "图像故障"));
        // waitText returns the option's view once the next level has loaded, and its text is then
        // used to find and tap the row, so each tap waits for its level.
        click(row(options, waitText(options, "无图像").getText().toString()));
        click(row(options, waitText(options, "黑屏").getText().toString()));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("黑屏", shadowOf(picker).getResultIntent().getStringExtra("mTvPhenomenon"));
        // Picking the leaf "黑屏" sets the result at once, with fault type id "4".
        assertEquals("4", shadowOf(picker).getResultIntent().getStringExtra("mFaultTypeId"));

        // With fault reason "32" the fix type list is flat and holds two options, and one tap on
        // "调试" returns it with code "55".
        picker = start(NextDetailActivity.class, "detailType", 3, "rootSeriesId", 11, "faultReasonId", "32");
        options = picker.findViewById(R.id.rv_next_detail);
        waitText(options, "更换主板");
        assertEquals(2, rows(options).size());
        click(row(options, "调试"));
        assertEquals("调试", shadowOf(picker).getResultIntent().getStringExtra("mTvStyle"));
        assertEquals("55", shadowOf(picker).getResultIntent().getStringExtra("mFixModeLookupCode"));
    }

    @Test
    public void orderQrCodeIsShown() throws Exception {
        login("wd01");
        WorkOrderQRCodeActivity screen = start(WorkOrderQRCodeActivity.class, "fixId", 108, "type", "FIX");
        final ImageView code = screen.findViewById(R.id.iv_qcode);
        // the picture of the stand-in's QR image for the order's ticket replaces the placeholder
        waitFor(() -> code.getDrawable() instanceof GlideDrawable);
    }
}
