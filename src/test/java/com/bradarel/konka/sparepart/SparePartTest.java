/*
 * Drives the spare-part tab and the stock search screen under Robolectric, then checks both what
 * the screens show and what the backend store holds afterwards. Each test on the order list first
 * calls open, which puts the fragment and its order RecyclerView into the shared fields. Tests
 * then tap rows, confirm dialogs and read an order's stored status through status. The details
 * test chains screens: each next activity is built from the extras of the intent the previous one
 * started, so its clicks must come in the order shown.
 */
package com.bradarel.konka.sparepart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.ScreenTest;
import com.bradarel.konka.other.widget.MyNodeProgress;
import com.bradarel.konka.sparepart.activity.DetailsInfoActivity;
import com.bradarel.konka.sparepart.activity.LogisticsActivity;
import com.bradarel.konka.sparepart.activity.MemoActivity;
import com.bradarel.konka.sparepart.activity.SpareSearchActivity;
import com.bradarel.konka.workorders.activity.ScanningActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The spare-part tab: my spare-part orders and their steps, details, tracking, memo; the stock search. */
public class SparePartTest extends ScreenTest {

    /**
     * Both fields stay null until open runs, so a test that uses them must call open first.
     */
    private SparePartFragment fragment;
    private RecyclerView list;

    /**
     * The spare-part fragment is the tab at index 2, and recy_part is its order list.
     */
    private void open() throws Exception {
        fragment = tab(2);
        list = (RecyclerView) fragment.getView().findViewById(R.id.recy_part);
    }

    /**
     * Reads the status field of the spmOrders record whose id equals the given id, so a test can
     * check the store and not only the list row.
     */
    private String status(String id) {
        return str(record("spmOrders", "id", id), "status");
    }

    /** The outlet's orders, newest first, ten a page; then only the shipped ones. */
    @Test
    public void listsTheOrdersAndFiltersThem() throws Exception {
        open();
        // The first page holds 10 orders and one load-more brings the count to 11, so the outlet
        // has 11 orders in all.
        assertEquals(10, count(list));
        assertEquals("待申请", text(row(list, 0), R.id.tv_status));
        loadMore(list);
        assertEquals(11, count(list));
        click(fragment.getView().findViewById(R.id.ll_orderStatus));
        // The status filter opens as a popup, taken from the application shadow as the latest one.
        // Its content is itself a RecyclerView of choices, and the test picks the third one (index
        // 2).
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row((RecyclerView) popup.getContentView(), 2));
        // Two rows pass the filter; the sign-for control is visible on the first row and gone on
        // the second.
        assertEquals(2, count(list));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_singFor).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_singFor).getVisibility());
    }

    /** A shipped part is signed for after confirmation; the list reloads. */
    @Test
    public void signsForAShippedPart() throws Exception {
        open();
        // Row index 4 holds order id 5. Signing for it needs a confirmation before anything is
        // stored.
        click(row(list, 4).findViewById(R.id.tv_singFor));
        confirm();
        // The store and the row at the same position must both read 已签收, which shows the list was
        // fetched again rather than left as it was.
        assertEquals("已签收", status("5"));
        assertEquals("已签收", text(row(list, 4), R.id.tv_status));
    }

    /** An order to be submitted is submitted for approval; the list refreshes. */
    @Test
    public void submitsAnOrder() throws Exception {
        open();
        // Unlike signing and deleting, submitting needs no confirmation. Row 1 holds order id 2.
        click(row(list, 1).findViewById(R.id.tv_confirm));
        assertEquals("待审批", status("2"));
        assertEquals("提交成功", toast());
        assertEquals("待审批", text(row(list, 1), R.id.tv_status));
    }

    /** An order still to be applied for is deleted after confirmation. */
    @Test
    public void deletesAnOrder() throws Exception {
        open();
        click(row(list, 0).findViewById(R.id.tv_delet));
        confirm();
        // Once order 1 is deleted, record finds nothing and returns null.
        assertEquals(null, record("spmOrders", "id", "1"));
        assertEquals("待提交", text(row(list, 0), R.id.tv_status));
        // The page still shows 10 rows because the 11th order moves up into the first page after
        // the deletion.
        assertEquals(10, count(list));
    }

    /** An order's details offer its steps; the tracking shows, the memo is saved. */
    @Test
    public void showsDetailsTrackingAndMemo() throws Exception {
        open();
        click(row(list, 4));
        // A row click only records an intent. The details activity is built here from that
        // intent's extras, which carry the order shown as spm number 5.
        DetailsInfoActivity details = start(DetailsInfoActivity.class, started(fragment.getActivity()).getExtras());
        assertEquals("5", text(details, R.id.tv_spmNumber));
        assertEquals("FX2406000103", text(details, R.id.tv_orderNumber));
        // For this shipped order the memo entry is visible and delete is hidden.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_memo).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tv_delet).getVisibility());
        click(details.findViewById(R.id.tv_Logistics));
        LogisticsActivity tracking = start(LogisticsActivity.class, started(details).getExtras());
        // Tracking data arrives asynchronously, so the test polls the private arrayListTraces
        // field of MyNodeProgress by reflection until it is non-empty, then expects three traces.
        waitFor(() -> !ReflectionHelpers.<List<?>>getField(tracking.findViewById(R.id.myNodeProgress), "arrayListTraces").isEmpty());
        List<?> traces = ReflectionHelpers.getField((MyNodeProgress) tracking.findViewById(R.id.myNodeProgress), "arrayListTraces");
        assertEquals(3, traces.size());
        assertEquals("SF1234567890", text(tracking, R.id.tv_number));
        // the screen draws the timeline, which sizes the view to its three nodes
        View screen = tracking.getWindow().getDecorView();
        // Drawing into an off-screen ARGB_8888 bitmap the size of the decor view runs layout and
        // drawing without a display, which lets the height check see a value above zero.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(tracking.findViewById(R.id.myNodeProgress).getLayoutParams().height > 0);
        click(details.findViewById(R.id.tv_memo));
        MemoActivity memo = start(MemoActivity.class, started(details).getExtras());
        // Committing with the memo box empty is refused with a toast.
        click(memo.findViewById(R.id.tv_commit));
        assertEquals("请输入备忘内容", toast());
        ((EditText) memo.findViewById(R.id.et_memo)).setText("外箱有压痕");
        click(memo.findViewById(R.id.tv_commit));
        // The memo text is stored in the order's beizhu field, and the memo screen finishes after
        // saving.
        assertEquals("外箱有压痕", str(record("spmOrders", "id", "5"), "beizhu"));
        assertTrue(memo.isFinishing());
    }

    /** The stock of the parts whose code contains the text typed or scanned. */
    @Test
    public void searchesTheStock() throws Exception {
        // The search screen is started on its own, so fragment and list are not used in this test.
        SpareSearchActivity screen = start(SpareSearchActivity.class);
        EditText search = (EditText) screen.findViewById(R.id.et_search);
        RecyclerView found = (RecyclerView) screen.findViewById(R.id.recy_partSearch);
        search.setText("3400");
        // The query is fired through the IME search action, as the keyboard's search key would
        // fire it; settle lets the pending work finish before the rows are counted.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The text 3400 matches four parts and the empty view stays hidden; ZZZ matches none, so a
        // toast appears and item_empty is shown.
        assertEquals(4, count(found));
        assertEquals(View.GONE, screen.findViewById(R.id.item_empty).getVisibility());
        search.setText("ZZZ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("没有找到该物料", toast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.item_empty).getVisibility());
        // The scan icon starts ScanningActivity. The test then delivers its result with a
        // scanNumber extra of KK-Y378, which the screen searches, finding one part.
        click(screen.findViewById(R.id.img_scan));
        Intent scan = started(screen);
        assertEquals(ScanningActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scanNumber", "KK-Y378"));
        settle();
        assertEquals(1, count(found));
        assertEquals("语音遥控器", text(row(found, 0), R.id.tv_name));
    }
}
