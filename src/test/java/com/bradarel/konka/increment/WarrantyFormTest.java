/*
 * Drives the warranty sale form (CommitBuyInfoActivity), the pending-order details screen
 * (CommitBuyInfo2Activity) and the supplementary record form (RecordActivity) through the
 * ScreenTest helpers, then reads the saved rows back from the backend store. Each form starts with
 * the extras from product. fillProduct picks a brand, clears the model and types a serial, so the
 * model field is filled only by the serial check, and waitForModel waits for that before anything
 * is saved. Rows are found in "warranties" by serial or wId: status "1" follows a save, and "2"
 * follows a commit or a supplementary record.
 */
package com.bradarel.konka.increment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.activity.CommitBuyInfo2Activity;
import com.bradarel.konka.increment.activity.CommitBuyInfoActivity;
import com.bradarel.konka.increment.activity.RecordActivity;
import com.bradarel.konka.increment.activity.SelectWorkOrderActivity;
import com.bradarel.konka.workorders.activity.PaymentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sale form (one product), the details of an order, and the supplementary record. */
public class WarrantyFormTest extends ScreenTest {

    /**
     * Builds the launch extras every form here expects; only ybType varies, and every test passes
     * "XJB". The ybid and WARRANTY_SERVICE_NAME reappear in the saved record's "warrantyinfo", and
     * costtime is the buy date that RecordActivity writes into "str".
     */
    private Bundle product(String ybType) {
        Bundle extras = new Bundle();
        extras.putString("purchaserName", "林女士");
        extras.putString("purchaserMobile", "13912340000");
        extras.putString("address", "广东省深圳市南山区桃园路8号");
        // appAddress is the comma-joined region, street and "APP" tag; the sale stores this form,
        // not address, under "addr".
        extras.putString("appAddress", "广东省,深圳市,南山区,桃园路8号,APP");
        extras.putString("seriesName", "康佳电视");
        extras.putString("sku_code", "KTV");
        extras.putString("costprice", "3999");
        extras.putString("costtime", "2026-12-1");
        extras.putString("pid", "KTV");
        extras.putString("ybid", "YB001");
        extras.putString("WARRANTY_SERVICE_NAME", "示例电视延保1年");
        extras.putString("RETAIL_PRICE", "199");
        extras.putString("ybType", ybType);
        extras.putString("warrantyCode", "SP01");
        return extras;
    }

    /** Picks the brand, types the serial and waits for its check; the photos count as uploaded. */
    private void fillProduct(Activity form, int brand, String serial) throws Exception {
        // Opens the brand list and clicks the item at index brand. Index 0 is checked as a TV
        // serial, while index 2 saves the fridge series name with no check.
        click(form.findViewById(R.id.tv_banner));
        alert().getListView().performItemClick(null, brand, brand);
        // Lets the brand choice apply before the model is cleared, so the next serial is checked
        // against the chosen brand.
        settle();
        ((EditText) form.findViewById(R.id.et_typeNumber)).setText("");
        ((EditText) form.findViewById(R.id.et_number)).setText(serial);
        // Setting tag_url stands in for a finished upload; the form reads this tag, since the
        // invoice URL later shows up in the saved "str".
        form.findViewById(R.id.img_invoicew).setTag(R.id.tag_url, "http://127.0.0.1/upload/invoice.jpg");
        form.findViewById(R.id.img_number).setTag(R.id.tag_url, "http://127.0.0.1/upload/plate.jpg");
    }

    /**
     * Because fillProduct empties et_typeNumber, the field equals model only after the serial
     * check has returned that model.
     */
    private void waitForModel(final Activity form, final String model) throws Exception {
        waitFor(() -> model.equals(text(form, R.id.et_typeNumber)));
    }

    /**
     * The purchaser picked from a work order replaces the given one; the serial is checked
     * against the brand (the model comes back); the sale is saved pending.
     */
    @Test
    public void savesASaleOnceTheSerialChecks() throws Exception {
        CommitBuyInfoActivity form = start(CommitBuyInfoActivity.class, product("XJB"));
        // Opening ll_person and delivering request code 1010 from SelectWorkOrderActivity replaces
        // the purchaser from product; "buy" and "addr" assert the picked values.
        click(form.findViewById(R.id.ll_person));
        Intent picked = new Intent().putExtra("purchaserName", "周先生").putExtra("purchaserMobile", "13912345606")
                .putExtra("address", "广东省广州市天河区天河路1号").putExtra("appAddress", "广东省,广州市,天河区,天河路1号,APP");
        shadowOf(form).receiveResult(new Intent(form, SelectWorkOrderActivity.class), 1010, picked);
        // This 20-character serial fails the check, so saving is refused.
        fillProduct(form, 0, "KKTV55X8A00000000099");
        waitFor(() -> "串号不存在".equals(toast()));
        click(form.findViewById(R.id.tv_save));
        assertEquals("填写串号有误！", toast());
        // This 24-character serial checks and returns model 75A9.
        fillProduct(form, 0, "KKTV75A9A000000000000031");
        waitForModel(form, "75A9");
        // a checked serial edited to another length is no longer taken as checked
        ((EditText) form.findViewById(R.id.et_number)).setText("KKTV75A9A0000000000000");
        click(form.findViewById(R.id.tv_save));
        assertEquals("填写串号有误！", toast());
        // The serial is typed again so the check runs once more and the form counts it as checked.
        fillProduct(form, 0, "KKTV75A9A000000000000031");
        waitForModel(form, "75A9");
        // img_select is the only extra step before the save that succeeds; the record then has
        // "invoice" set to "true".
        click(form.findViewById(R.id.img_select));
        click(form.findViewById(R.id.tv_save));
        JsonObject sale = record("warranties", "serial", "KKTV75A9A000000000000031");
        assertEquals("1", str(sale, "status"));
        assertEquals("周先生", str(sale, "buy"));
        assertEquals("广东省,广州市,天河区,天河路1号,APP", str(sale, "addr"));
        assertEquals("true", str(sale, "invoice"));
        assertEquals("1", str(sale, "fixType"));
        // "str" holds quoted, comma-separated fields: the serial, the returned model, then the
        // invoice photo's tag URL.
        assertTrue(str(sale, "str").contains("'KKTV75A9A000000000000031','75A9','http://127.0.0.1/upload/invoice.jpg'"));
        assertTrue(str(sale, "warrantyinfo").contains("示例电视延保1年"));
        assertTrue(form.isFinishing());
    }

    /** A brand picked other than the product's series: a fridge's serial is not checked as a TV's. */
    @Test
    public void savesAnotherBrandWithoutTheTvCheck() throws Exception {
        CommitBuyInfoActivity form = start(CommitBuyInfoActivity.class, product("XJB"));
        // With brand index 2 no model comes back, so it is typed by hand and saved as typed.
        fillProduct(form, 2, "KICE0000000000000041");
        ((EditText) form.findViewById(R.id.et_typeNumber)).setText("BCD-200");
        settle();
        click(form.findViewById(R.id.tv_save));
        assertTrue(str(record("warranties", "serial", "KICE0000000000000041"), "str")
                .contains("'示例冰箱','KICE0000000000000041','BCD-200'"));
    }

    /** Committing needs the buyer's SMS code; the sale then waits for payment. A serial sells once. */
    @Test
    public void commitsASaleWithTheBuyersCode() throws Exception {
        CommitBuyInfoActivity form = start(CommitBuyInfoActivity.class, product("XJB"));
        fillProduct(form, 0, "KKTV55X8A00000000022");
        waitForModel(form, "LED55X8");
        // Commit opens a dialog. Requesting a code adds an smsCodes row for the phone from
        // product, since no purchaser was picked here.
        click(form.findViewById(R.id.tv_commit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_dialog_get_code));
        List<JsonObject> codes = backend.store().where("smsCodes", "phone", "13912340000");
        ((EditText) dialog.findViewById(R.id.et_dialog_code)).setText(str(codes.get(0), "code"));
        click(dialog.findViewById(R.id.tv_dialog_commit));
        JsonObject sale = record("warranties", "serial", "KKTV55X8A00000000022");
        // Status "2" and a PaymentActivity start whose fixId is the sale's wId mark a committed
        // sale.
        assertEquals("2", str(sale, "status"));
        Intent pay = started(form);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(str(sale, "wId"), pay.getStringExtra("fixId"));
        // A second form with the same serial passes the check but is refused on save with the
        // already-bought toast.
        CommitBuyInfoActivity again = start(CommitBuyInfoActivity.class, product("XJB"));
        fillProduct(again, 0, "KKTV55X8A00000000022");
        waitForModel(again, "LED55X8");
        click(again.findViewById(R.id.tv_save));
        assertEquals("该串号已购买延保", toast());
    }

    /** An order opened from the list shows its product; a pending one is updated, keeping what was not sent. */
    @Test
    public void editsAPendingOrder() throws Exception {
        IncrementFragment tab = tab(3);
        click(row((RecyclerView) tab.getView().findViewById(R.id.recy_content), 0));
        // The intent started by the list row is not run by itself, so its extras are used to start
        // the details screen directly.
        CommitBuyInfo2Activity details = start(CommitBuyInfo2Activity.class, started(tab.getActivity()).getExtras());
        assertEquals("刘先生", text(details, R.id.tv_name));
        assertEquals("KKTV55X8A00000000011", text(details, R.id.et_number));
        assertEquals("LED55X8", text(details, R.id.et_typeNumber));
        ((EditText) details.findViewById(R.id.et_typeNumber)).setText("");
        ((EditText) details.findViewById(R.id.et_number)).setText("KKTV55X8A00000000011");
        // The model is cleared and the serial retyped so the check runs again before the save.
        waitForModel(details, "LED55X8");
        ((EditText) details.findViewById(R.id.et_remark)).setText("客户要求上门安装");
        click(details.findViewById(R.id.tv_save));
        JsonObject order = record("warranties", "wId", "1");
        assertEquals("客户要求上门安装", str(order, "remark"));
        assertEquals("1", str(order, "status"));
        assertEquals("1", str(order, "fixType"));
        // The total is pinned at 6, so a save that added a row instead of updating wId 1 would
        // fail here.
        assertEquals(6, backend.store().all("warranties").size());
    }

    /** A supplementary record uses a free contract number, with no SMS step. */
    @Test
    public void recordsASupplementaryWarranty() throws Exception {
        Bundle extras = product("XJB");
        // contractnum travels in the extras; after commit the record carries it and the contract
        // is marked used "T".
        extras.putString("contractnum", "HT2024060005");
        RecordActivity form = start(RecordActivity.class, extras);
        ((EditText) form.findViewById(R.id.et_price)).setText("3599");
        fillProduct(form, 0, "KKTV55X8A00000000022");
        waitForModel(form, "LED55X8");
        // Commit here saves directly with no SMS dialog and opens PaymentActivity.
        click(form.findViewById(R.id.tv_commit));
        JsonObject order = record("warranties", "serial", "KKTV55X8A00000000022");
        assertEquals("MAKEUP", str(order, "type"));
        assertEquals("2", str(order, "status"));
        assertEquals("HT2024060005", str(order, "contractnum"));
        assertEquals("T", str(record("ybContracts", "contractNo", "HT2024060005"), "used"));
        // "str" starts with the typed price (3599, not costprice 3999), the buy date from
        // costtime, the category name, then the serial.
        assertTrue(str(order, "str").startsWith("'3599','2026-12-1','彩电','KKTV55X8A00000000022'"));
        assertEquals(PaymentActivity.class.getName(), started(form).getComponent().getClassName());
    }
}
