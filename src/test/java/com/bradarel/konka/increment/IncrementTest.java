/*
 * Tests the value-added tab and the sale flow that starts from a repair order, as the seeded
 * outlet dispatcher. Each test opens the tab through a fresh main screen, acts on list rows,
 * dialogs and popups, and then checks the backend's warranties and smsCodes records together with
 * the screens that were started. The sale test passes each started intent's extras into the next
 * start, so the picker, filter, product list and form run in the same order a user would see them.
 * Row numbers count from the top of the seeded list.
 */
package com.bradarel.konka.increment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.activity.CommitBuyInfoActivity;
import com.bradarel.konka.increment.activity.FiltrateProductActivity;
import com.bradarel.konka.increment.activity.ProductBuyActivity;
import com.bradarel.konka.increment.activity.SelectWorkOrderActivity;
import com.bradarel.konka.increment.activity.WebActivity;
import com.bradarel.konka.workorders.activity.PaymentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The value-added tab: my warranty orders, their filter and row actions, the banner; the work-order pick. */
public class IncrementTest extends ScreenTest {

    /**
     * Set by open(), which each test calls first; nothing resets them between tests.
     */
    private IncrementFragment fragment;
    private RecyclerView list;

    /**
     * tab(3) starts a new main screen and switches its pager to the value-added fragment, whose
     * list is kept here.
     */
    private void open() throws Exception {
        fragment = tab(3);
        list = (RecyclerView) fragment.getView().findViewById(R.id.recy_content);
    }

    /** The orders I sold, newest first, then only those waiting for payment. */
    @Test
    public void listsMyOrdersAndFiltersThemByStatus() throws Exception {
        open();
        // The seed gives wd01 four orders; row 0 is the newest, bought by 刘先生.
        assertEquals(4, count(list));
        assertEquals("刘先生", text(row(list, 0), R.id.tv_buy));
        click(fragment.getView().findViewById(R.id.ll_orderStatus));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 2 of the status popup is the "待缴费" filter; the list then holds two orders, each
        // showing pay and hiding verify.
        click(row((RecyclerView) popup.getContentView(), 2));
        assertEquals("待缴费", text(fragment.getView(), R.id.tv_status));
        assertEquals(2, count(list));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_verify).getVisibility());
    }

    /** The buyer's SMS code verifies a pending order, which then waits for payment. */
    @Test
    public void verifiesAPendingOrderWithTheBuyersCode() throws Exception {
        open();
        // Row 0 is a pending order, so it shows the verify button; its dialog is prefilled with
        // the buyer's phone.
        click(row(list, 0).findViewById(R.id.tv_verify));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13912345601", ((EditText) dialog.findViewById(R.id.et_dialog_phone)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_dialog_code)).setText("000000");
        // "000000" is expected not to match, so the commit only toasts.
        click(dialog.findViewById(R.id.tv_dialog_commit));
        assertEquals("验证码错误", toast());
        click(dialog.findViewById(R.id.tv_dialog_get_code));
        // Asking for a code makes the backend store an smsCodes record for the phone; its product
        // and code are read back, and that code is typed in to pass.
        List<JsonObject> codes = backend.store().where("smsCodes", "phone", "13912345601");
        assertEquals("示例电视延保1年", str(codes.get(0), "product"));
        ((EditText) dialog.findViewById(R.id.et_dialog_code)).setText(str(codes.get(0), "code"));
        click(dialog.findViewById(R.id.tv_dialog_commit));
        // After verification warranty 1 has status "2" and the payment screen is started for fixId
        // "1".
        assertEquals("2", str(record("warranties", "wId", "1"), "status"));
        Intent pay = started(fragment.getActivity());
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("fixId"));
        assertEquals("待缴费", text(row(list, 0), R.id.tv_status));
    }

    /** A pending order is cancelled after confirmation and leaves the list. */
    @Test
    public void cancelsAPendingOrder() throws Exception {
        open();
        // Cancelling needs the confirm dialog; warranty 1 gets isdelete "1" and the list drops
        // from 4 to 3, leaving 陈女士 at the top.
        click(row(list, 0).findViewById(R.id.tv_cancel));
        confirm();
        assertEquals("1", str(record("warranties", "wId", "1"), "isdelete"));
        assertEquals(3, count(list));
        assertEquals("陈女士", text(row(list, 0), R.id.tv_buy));
    }

    /** The tab's banner shows the value-added pages; a tap opens one, through the server setting. */
    @Test
    public void opensABannerPage() throws Exception {
        open();
        // The banner's first child is its ViewPager; the adapter holds two pages.
        ViewPager pager = (ViewPager) ((ViewGroup) fragment.getView().findViewById(R.id.flybanner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        click(pager.getChildAt(0));
        Intent web = started(fragment.getActivity());
        assertEquals("https://www.service.example/yb/intro.html", web.getStringExtra("url"));
        WebActivity page = start(WebActivity.class, web.getExtras());
        WebView view = find(page.getWindow().getDecorView(), WebView.class);
        assertEquals(backend.url() + "/yb/intro.html", shadowOf(view).getLastLoadedUrl());
    }

    /** A repair order being worked on supplies the purchaser and the device for a sale. */
    @Test
    public void picksTheWorkOrderToSellOn() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("pos", 0);
        // pos 0 is passed as the caller passes it; the same bundle is reused later with commit
        // added.
        SelectWorkOrderActivity screen = start(SelectWorkOrderActivity.class, extras);
        RecyclerView orders = (RecyclerView) screen.findViewById(R.id.recy_content);
        click(row(orders, R.id.tv_number, "FX2406000108"));
        // The chosen order FX2406000108 supplies fixId "108", the purchaser and the APP-tagged
        // address to the filter screen.
        Intent next = started(screen);
        assertEquals(FiltrateProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("108", next.getStringExtra("fixId"));
        assertEquals("吴女士", next.getStringExtra("purchaserName"));
        assertEquals("广东省,深圳市,宝安区,新安六路9号,APP", next.getStringExtra("appAddress"));
        // on through the filter and the products to the form, which shows the order's device
        FiltrateProductActivity filter = start(FiltrateProductActivity.class, next.getExtras());
        GridView series = (GridView) filter.findViewById(R.id.gridView);
        // Taps the first series cell; the price is typed, and the date picker is submitted with
        // its current choice before confirming.
        click(series.getAdapter().getView(0, null, series));
        ((EditText) filter.findViewById(R.id.et_price)).setText("3999");
        click(filter.findViewById(R.id.ll_selectDate));
        submitPicker();
        click(filter.findViewById(R.id.tv_confirm));
        ProductBuyActivity products = start(ProductBuyActivity.class, started(filter).getExtras());
        click(row((RecyclerView) products.findViewById(R.id.recy_content), 1).findViewById(R.id.tv_buy));
        final CommitBuyInfoActivity form = start(CommitBuyInfoActivity.class, started(products).getExtras());
        // The form shows order 108's device as category, serial and model, joined here with "|".
        assertEquals("彩电|KKTV55X8A00000000108|LED55X8", text(form, R.id.tv_banner) + "|" + text(form, R.id.et_number)
                + "|" + text(form, R.id.et_typeNumber));
        // Image URLs go straight into tag_url, so the form has its photos without picking or
        // uploading any.
        form.findViewById(R.id.img_invoicew).setTag(R.id.tag_url, "http://127.0.0.1/upload/invoice.jpg");
        form.findViewById(R.id.img_number).setTag(R.id.tag_url, "http://127.0.0.1/upload/plate.jpg");
        // Save is tapped again on each poll, because taps made before the form's serial check
        // answers do not store a warranty.
        waitFor(() -> { // saved once the form's own check of the serial has answered
            click(form.findViewById(R.id.tv_save));
            return record("warranties", "serial", "KKTV55X8A00000000108") != null;
        });
        assertEquals("广东省,深圳市,宝安区,新安六路9号,APP", str(record("warranties", "serial", "KKTV55X8A00000000108"), "addr"));
        // With commit=1 the picker returns result 1010 carrying fix_num instead of starting the
        // filter screen.
        extras.putInt("commit", 1);
        screen = start(SelectWorkOrderActivity.class, extras);
        click(row((RecyclerView) screen.findViewById(R.id.recy_content), R.id.tv_number, "FX2406000108"));
        assertEquals(1010, shadowOf(screen).getResultCode());
        assertEquals("FX2406000108", shadowOf(screen).getResultIntent().getStringExtra("fix_num"));
    }
}
