/*
 * Drives the visit confirmation screen for repair order 151: saving a draft, confirming the visit
 * at a fixed location, submitting, and checking the serial. The location comes from the
 * konka.location system property, which is set before each test and cleared after it so it cannot
 * reach other test classes. fix reads one named sub-object of the stored order for the checks.
 */
package com.bradarel.konka.workorders;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.FillConfirmInfoActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The engineer confirms a repair visit (待确认) of order 151. */
public class FillConfirmInfoTest extends ProcessTestBase {

    private static final String HERE = "广东省深圳市南山区南海大道3688号";

    @Before
    public void atTheUser() {
        // The value is comma-separated: latitude, longitude, province, city, district, then the
        // full address shown on the screen.
        System.setProperty("konka.location", "22.5330,113.9360,广东省,深圳市,南山区," + HERE);
    }

    @After
    public void nowhere() {
        System.clearProperty("konka.location");
    }

    private FillConfirmInfoActivity open() throws Exception {
        return start(FillConfirmInfoActivity.class, "fixId", 151, "seriesId", 11);
    }

    @Test
    public void savesTheDraft() throws Exception {
        FillConfirmInfoActivity screen = open();
        assertEquals("FX2406000151", text(screen, R.id.tv_fix_num));
        click(screen, R.id.tv_buy_address1);
        pick("京东渠道");
        click(screen, R.id.tv_title_right);

        assertEquals("保存成功", toast());
        assertFinished(screen);
        assertEquals("京东渠道", str(fix(151, "fixProductAutoMaterialVOApp"), "buyAddress"));
        // A draft save leaves readyFlag at F; only the later submit turns it to T.
        assertEquals("F", str(fix(151, "fixAutoDocumentVOApp"), "readyFlag"));
    }

    @Test
    public void confirmsTheVisitThenSubmitsForReceipt() throws Exception {
        FillConfirmInfoActivity screen = open();
        assertEquals(HERE, text(screen, R.id.tv_location_address));
        click(screen, R.id.tv_visit_confirm);
        assertEquals("请选择上门时间", toast());

        type(screen, R.id.tv_visiting_time, "2024-06-10 09:30:00");
        click(screen, R.id.tv_result);
        pick("已修好");
        click(screen, R.id.tv_visit_confirm);
        assertEquals("上门确认成功", toast());
        JsonObject service = fix(151, "fixServiceInfoVOApp");
        assertEquals("T", str(service, "fixerArriveUserhomeFlag"));
        assertEquals(HERE, str(service, "fixerArriveUserhomeAdr"));
        // The coordinates are stored longitude first and without trailing zeros, so
        // 22.5330,113.9360 becomes 113.936,22.533.
        assertEquals("113.936,22.533", str(service, "fixerArriveUserhomeXy"));
        assertEquals("已修好", str(service, "repeatCheckLookupCodeName"));

        // Submitting is done on a newly started screen, which loads the confirmed visit from the
        // store.
        screen = open();
        click(screen, R.id.tv_commit_order);
        confirm();
        assertEquals("提交成功", toast());
        assertEquals("T", str(fix(151, "fixAutoDocumentVOApp"), "readyFlag"));
        assertEquals("T", str(fix(151, "fixServiceInfoVOApp"), "fixerLeaveUserhomeFlag"));
    }

    @Test
    public void checksTheSerialAndTakesItsModel() throws Exception {
        FillConfirmInfoActivity screen = open();
        type(screen, R.id.edt_number, "KKTV00000000000000099");
        type(screen, R.id.edt_number, "KKTV0000000000000099");
        // Only the toast after the second serial is checked.
        assertEquals("串号不存在", toast());

        type(screen, R.id.edt_number, "KKTV65G5A000000000000152");
        // A known serial fills the model 65G5. The title-right save then stores the serial as
        // emeiNum and the model as productName, and the screen is not destroyed.
        assertEquals("65G5", text(screen, R.id.tv_series_num));
        click(screen, R.id.tv_title_right);
        JsonObject product = fix(151, "fixProductAutoMaterialVOApp");
        assertEquals("KKTV65G5A000000000000152", str(product, "emeiNum"));
        assertEquals("65G5", str(product, "productName"));
        assertFalse(screen.isDestroyed());
    }
}
