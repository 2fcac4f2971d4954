/*
 * Runs the spare-part bill of a repair order as engineer wx01. The first test shows adding refused
 * while no bill exists. It then creates the bill through SPMPresenter, reopens the screen and
 * walks the add path: the set's configuration screen, then the parts screen opened from its screen
 * material, where a pick is made, dropped by a new search, and made again. The second test deletes
 * one request on order 101's bill and applies for the rest. Each step checks toasts, started
 * intents and the records in the backend's spmOrders.
 */
package com.bradarel.konka.workorders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.AddMaterielActivity;
import com.bradarel.konka.workorders.activity.ConfigInfoDetailSpmActivity;
import com.bradarel.konka.workorders.activity.CreateSPMActivity;
import com.bradarel.konka.workorders.presenter.SPMPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The spare-part (SPM) bill of a repair order: open it, add a part of the set, apply, delete. */
public class SpareBillTest extends ProcessTestBase {

    private CreateSPMActivity bill(int fixId) throws Exception {
        // Every bill opens with the same series, device number and balance flag; only the repair
        // order changes.
        return start(CreateSPMActivity.class, "fixId", fixId, "seriesId", "11", "emeiNum", "KKTV55X8A00000000011", "balanceFlag", "B");
    }

    /** Lays the list out and taps its data row (the list counts one header row first). */
    private ListView rows(Activity screen, int tapped) throws Exception {
        ListView list = (ListView) screen.findViewById(R.id.lv_create_spm);
        // The list is laid out on a tall area so that its rows exist as children, which getChildAt
        // needs.
        layOut(list, 4000);
        // A position of 0 only lays the list out, since position 0 is the header row; any larger
        // position is tapped as a data row.
        if (tapped > 0) {
            list.performItemClick(list.getChildAt(tapped), tapped, list.getItemIdAtPosition(tapped));
            settle();
        }
        return list;
    }

    @Test
    public void opensTheBillAndAddsAPartOfTheSet() throws Exception {
        CreateSPMActivity screen = bill(152);
        // With no bill yet, the add button only toasts and starts nothing.
        click(screen, R.id.tv_title_right);
        assertEquals("没有物料信息，不能添加物料", toast());
        // The presenter is called directly to create the bill. Success must toast and mark the
        // order's createSpmFlag as T.
        new SPMPresenter(screen).getCreateSPMData("152");
        settle();
        assertEquals("创建SPM单成功", toast());
        assertEquals("T", str(fix(152, "fixAutoDocumentVOApp"), "createSpmFlag"));

        // A fresh screen is started so it loads the bill that now exists.
        screen = bill(152);
        // A count of 2 is the header plus one request row.
        assertEquals(2, rows(screen, 0).getCount());
        click(screen, R.id.tv_title_right);
        Intent set = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfigInfoDetailSpmActivity.class.getName(), set.getComponent().getClassName());
        // The set screen gets the bill's bindid from the stored SPM order as its bindId extra.
        assertEquals(str(record("spmOrders", "fixId", 152), "bindid"), set.getStringExtra("bindId"));
        // a device with no configuration: its screen material opens nothing
        ConfigInfoDetailSpmActivity unknown = Robolectric.buildActivity(ConfigInfoDetailSpmActivity.class,
                new Intent(set).putExtra("emeiNum", "KKTV00000000000000000")).setup().get();
        settle();
        click(unknown, R.id.tv_screen);
        assertNull(shadowOf(unknown).getNextStartedActivity());
        // the set's screen shows the device's configuration; its screen material (ppMatnr) opens the parts
        ConfigInfoDetailSpmActivity setScreen = Robolectric.buildActivity(ConfigInfoDetailSpmActivity.class, set).setup().get();
        settle();
        // The set screen fills tv_screen from the device's configuration, and that material number
        // is what the click passes on.
        assertEquals("34007123", text(setScreen, R.id.tv_screen));
        click(setScreen, R.id.tv_screen);
        Intent partsIntent = shadowOf(setScreen).getNextStartedActivity();
        // The parts screen gets the screen material number in the emeiNum extra, not the device
        // number.
        assertEquals("34007123", partsIntent.getStringExtra("emeiNum"));
        AddMaterielActivity parts = Robolectric.buildActivity(AddMaterielActivity.class, partsIntent).setup().get();
        settle();
        tapRow((RecyclerView) parts.findViewById(R.id.rv_add_material), 0);
        ((TextView) parts.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        click(parts, R.id.tv_title_right); // a new search drops the pick
        assertEquals("请选择物料", toast());
        tapRow((RecyclerView) parts.findViewById(R.id.rv_add_material), 0);
        click(parts, R.id.tv_title_right);
        assertFinished(parts);
        // After the add, order 152 has two SPM records: the earlier one and the new part.
        assertEquals(2, backend.store().where("spmOrders", "fixId", "152").size());
        // The newly added part's request is stored with a pending-application status.
        assertEquals("待申请", str(record("spmOrders", "sqwuliaobm", "34007123"), "status"));
    }

    @Test
    public void deletesOneRequestAndAppliesForAnother() throws Exception {
        CreateSPMActivity screen = bill(101);
        // Taps the first data row and returns the list, whose row 1 then holds the delete action.
        ListView list = rows(screen, 1);
        findText(list.getChildAt(1), "删除").performClick();
        settle();
        // The request with id 1 must be gone from the backend store.
        assertEquals(null, record("spmOrders", "id", 1));
        list = rows(screen, 1);
        // The relaid list still counts 2 after the delete: the header and the one request left.
        assertEquals(2, list.getCount());
        // tv_create applies for every request still listed, which leaves only the request with id
        // 2.
        click(screen, R.id.tv_create);
        assertEquals("提交成功", toast());
        assertFinished(screen);
        // The remaining request moves from pending application to pending approval.
        assertEquals("待审批", str(record("spmOrders", "id", 2), "status"));
    }
}
