/*
 * Drives the receipt screen of logistics order 251 as engineer wx01, set up by ProcessTestBase,
 * and checks what the backend then stores. The test first sees the commit refused while no repair
 * fee is chosen. It then picks a repair item and a material, types both prices and commits. The
 * screen must close, and the logistics order and its settlement record must hold the typed and
 * picked values.
 */
package com.bradarel.konka.workorders;

import android.view.View;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.ReceiptInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The receipt of out-of-warranty logistics order 251, back at the user. */
public class ReceiptInfoTest extends ProcessTestBase {

    @Test
    public void settlesAndFinishesTheLogisticsOrder() throws Exception {
        ReceiptInfoActivity screen = start(ReceiptInfoActivity.class, "fixId", 251);
        assertEquals("保外工单", text(screen, R.id.tv_phenomenon));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_outer).getVisibility());
        assertTrue(text(screen, R.id.tv_outer_remark).endsWith("元"));
        // Committing before any fee is picked must only toast and leave the screen open, so the
        // later commit is the one that settles the order.
        click(screen, R.id.tv_commit);
        assertEquals("请选择维修费！", toast());

        click(screen, R.id.tv_repair_price);
        pick("主板维修");
        type(screen, R.id.et_repair_price, "90");
        click(screen, R.id.tv_material_price);
        pick("主板");
        type(screen, R.id.et_material_price, "40");
        click(screen, R.id.tv_commit);

        assertEquals("回单成功！", toast());
        assertFinished(screen);
        JsonObject wl = record("wlOrders", "wlId", 251);
        assertEquals("FINISHED", str(wl, "wlStatusLookupCode"));
        // The typed 90 is stored as a double's text, 90.0, so a check against "90" would fail.
        assertEquals("90.0", str(wl, "fixFee"));
        JsonObject item1 = record("settlements", "xfId", 251).getAsJsonObject("item1");
        assertEquals("7", str(item1, "maintenance"));
        // The stored names carry a size range that the picked labels lack, so the stored record is
        // checked, not the picker's text.
        assertEquals("主板维修（32-55尺寸）", str(item1, "weixuName"));
        assertEquals("主板（32-55尺寸）", str(item1, "modulefeename"));
    }
}
