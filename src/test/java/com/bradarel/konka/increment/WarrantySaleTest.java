/*
 * Walks the screens before the sale form one at a time: AddBuyPersonActiviy hands the purchaser to
 * FiltrateProductActivity, which hands series, price and buy date to ProductBuyActivity.
 * ProductBuyActivity opens the form that each product's kind needs, or SelectContractActivity when
 * started with pos 1, and that screen leads back to AddBuyPersonActiviy. ProductDitaisActivity
 * shows descriptions. Each test starts one screen with hand-built extras and checks the Intent it
 * starts, so the purchaser extras are asserted at each hop.
 */
package com.bradarel.konka.increment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.activity.AddBuyPersonActiviy;
import com.bradarel.konka.increment.activity.CommitBuyInfo2Activity;
import com.bradarel.konka.increment.activity.CommitBuyInfoActivity;
import com.bradarel.konka.increment.activity.FiltrateProductActivity;
import com.bradarel.konka.increment.activity.ProductBuyActivity;
import com.bradarel.konka.increment.activity.ProductDitaisActivity;
import com.bradarel.konka.increment.activity.SelectContractActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The steps before the sale form: purchaser, filter, products, descriptions, contract numbers. */
public class WarrantySaleTest extends ScreenTest {

    /** The purchaser typed in (region from the picker) goes on to the filter. */
    @Test
    public void entersThePurchaser() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("type", 0);
        AddBuyPersonActiviy screen = start(AddBuyPersonActiviy.class, extras);
        ((EditText) screen.findViewById(R.id.et_person)).setText("林女士");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("1391234");
        ((EditText) screen.findViewById(R.id.et_address)).setText("桃园路8号");
        // The region comes from the picker's default choice and is shown with no separators.
        click(screen.findViewById(R.id.tv_select));
        submitPicker();
        assertEquals("北京市北京市东城区", text(screen, R.id.tv_select));
        // A seven-digit phone is refused with a toast and nothing is started, so started() below
        // sees only the second commit.
        click(screen.findViewById(R.id.tv_commit));
        assertEquals("请输入正确的手机号！", toast());
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13912340000");
        click(screen.findViewById(R.id.tv_commit));
        Intent next = started(screen);
        assertEquals(FiltrateProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("林女士", next.getStringExtra("purchaserName"));
        // appAddress joins the three region parts and the street with commas and appends "APP".
        assertEquals("北京市,北京市,东城区,桃园路8号,APP", next.getStringExtra("appAddress"));
    }

    /** A series from the lookup list, the price and the buy date filter the products. */
    @Test
    public void filtersBySeriesPriceAndDate() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("pos", 0);
        extras.putString("purchaserName", "林女士");
        FiltrateProductActivity screen = start(FiltrateProductActivity.class, extras);
        GridView grid = (GridView) screen.findViewById(R.id.gridView);
        // The series grid has four entries from the lookup list; item 2 sends the fridge series
        // name and sku KICE.
        assertEquals(4, grid.getAdapter().getCount());
        click(grid.getAdapter().getView(2, null, grid));
        // Confirming with no price is refused before the date is ever checked.
        click(screen.findViewById(R.id.tv_confirm));
        assertEquals("请输入价格！", toast());
        ((EditText) screen.findViewById(R.id.et_price)).setText("2999");
        click(screen.findViewById(R.id.ll_selectDate));
        submitPicker();
        click(screen.findViewById(R.id.tv_confirm));
        Intent next = started(screen);
        assertEquals(ProductBuyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("示例冰箱", next.getStringExtra("series_name"));
        assertEquals("KICE", next.getStringExtra("sku_code"));
        // The date picker's default is today, compared in the unpadded yyyy-M-d form the screen
        // sends.
        assertEquals(new SimpleDateFormat("yyyy-M-d").format(new Date()), next.getStringExtra("buyDate"));
        assertEquals("林女士", next.getStringExtra("purchaserName"));
    }

    /**
     * Extras as FiltrateProductActivity would send them. buyDate is ten days back: 10 * 86400000
     * ms = 864,000,000 ms before now. With pos 0 buying opens a sale form; with pos 1 it opens
     * contract selection.
     */
    private Bundle filter(int pos) {
        Bundle extras = new Bundle();
        extras.putString("series_name", "康佳电视");
        extras.putString("sku_code", "KTV");
        extras.putString("price_lower_limit", "3999");
        extras.putString("buyDate", new SimpleDateFormat("yyyy-M-d").format(new Date(System.currentTimeMillis() - 10 * 86400000L)));
        extras.putInt("pos", pos);
        extras.putString("purchaserName", "林女士");
        return extras;
    }

    /** The products the device can get; buying opens the form its kind needs. */
    @Test
    public void listsTheProductsADeviceCanGet() throws Exception {
        ProductBuyActivity screen = start(ProductBuyActivity.class, filter(0));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recy_content);
        // Four products are offered. Row 1's buy button opens CommitBuyInfoActivity with ybid
        // YB002 and the purchaser carried over.
        assertEquals(4, count(list));
        assertEquals("示例电视延保2年", text(row(list, 1), R.id.tv_name));
        click(row(list, 1).findViewById(R.id.tv_buy));
        Intent form = started(screen);
        assertEquals(CommitBuyInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("YB002", form.getStringExtra("ybid"));
        assertEquals("林女士", form.getStringExtra("purchaserName"));
        // Row 3 is a different kind, so its buy button opens CommitBuyInfo2Activity instead.
        click(row(list, 3).findViewById(R.id.tv_buy));
        assertEquals(CommitBuyInfo2Activity.class.getName(), started(screen).getComponent().getClassName());
        // A tap on the row itself, not its buy button, opens the description screen.
        click(row(list, 0));
        assertEquals(ProductDitaisActivity.class.getName(), started(screen).getComponent().getClassName());
        ProductBuyActivity record = start(ProductBuyActivity.class, filter(1));
        // With pos 1 the buy button leads to contract selection, passing the product's provider
        // code.
        click(row((RecyclerView) record.findViewById(R.id.recy_content), 0).findViewById(R.id.tv_buy));
        Intent contract = started(record);
        assertEquals(SelectContractActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("SP01", contract.getStringExtra("SERVICE_PROVIDER_CODE"));
    }

    /** A warranty product's description, and the new-product introduction. */
    @Test
    public void showsProductDescriptions() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("type", 0);
        extras.putString("ybid", "YB002");
        extras.putString("WARRANTY_SERVICE_NAME", "示例电视延保2年");
        // With type 0 the text is looked up by ybid and includes the service years.
        assertTrue(text(start(ProductDitaisActivity.class, extras), R.id.tv_details).contains("服务年限：2年"));
        extras = new Bundle();
        extras.putInt("type", 1);
        // With type 1 the new-product introduction is shown with no ybid given.
        assertTrue(text(start(ProductDitaisActivity.class, extras), R.id.tv_details).contains("示例新品"));
    }

    /** A free contract number of the provider, page by page, goes on to the purchaser. */
    @Test
    public void picksAFreeContractNumber() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("SERVICE_PROVIDER_CODE", "SP01");
        extras.putString("ybid", "YB001");
        SelectContractActivity screen = start(SelectContractActivity.class, extras);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recy_content);
        // The first page holds ten contract numbers.
        assertEquals(10, count(list));
        // Confirming with nothing chosen is refused with a toast.
        click(screen.findViewById(R.id.tv_confirm));
        assertEquals("请选择合同编号！", toast());
        // One more page brings the list to 12 rows; row 0 is still the first free number.
        loadMore(list);
        assertEquals(12, count(list));
        assertEquals("HT2024060002", text(row(list, 0), R.id.tv_contractCode));
        click(row(list, 0).findViewById(R.id.ll_item));
        click(screen.findViewById(R.id.tv_confirm));
        Intent next = started(screen);
        assertEquals(AddBuyPersonActiviy.class.getName(), next.getComponent().getClassName());
        assertEquals("HT2024060002", next.getStringExtra("contractnum"));
        // type 3 tells AddBuyPersonActiviy it is in the contract flow; the contract number and
        // ybid travel with it.
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals("YB001", next.getStringExtra("ybid"));
    }
}
