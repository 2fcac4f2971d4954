/*
 * Tests the pickers that hand one choice back to a receipt or settlement screen. These are
 * contract number, parts, job number, model search, outbound material, material position and
 * charge rules. Each picker is started, a row is tapped or a field typed, and the result is read
 * back through picked. That helper requires the screen to have finished with RESULT_OK before it
 * returns the result intent. Rows are addressed by adapter position through tapRow, or as child
 * views of the RecyclerView when a row holds a field.
 */
package com.bradarel.konka.workorders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.ChargeRuleActivity;
import com.bradarel.konka.workorders.activity.ChooseMaterialActivity;
import com.bradarel.konka.workorders.activity.ContractNumberActivity;
import com.bradarel.konka.workorders.activity.JobNumberActivity;
import com.bradarel.konka.workorders.activity.MaterialNumberActivity;
import com.bradarel.konka.workorders.activity.SelectPartsActivity;
import com.bradarel.konka.workorders.activity.TypeInfoSearchActivity;
import com.bradarel.konka.workorders.bean.ContractNumberBean;
import com.bradarel.konka.workorders.bean.JobNumberBean;
import com.bradarel.konka.workorders.bean.SelectPartsBean;
import com.bradarel.konka.workorders.bean.TypeInfoBean;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that pick one thing for a receipt or settlement and hand it back. */
public class PickersTest extends ProcessTestBase {

    /**
     * Asserts that the screen finished and set RESULT_OK, then returns the intent it set as its
     * result. It works only after the commit or tap that ends the picker.
     */
    private static Intent picked(Activity screen) {
        assertFinished(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    /**
     * Casts the view with the given id to RecyclerView, which every list used here is.
     */
    private static RecyclerView list(Activity screen, int id) {
        return (RecyclerView) screen.findViewById(id);
    }

    @Test
    public void contractNumberByRowOrByTypedId() throws Exception {
        ContractNumberActivity screen = start(ContractNumberActivity.class);
        // The contract in row 2 comes back whole, with price 119.0 (checked to within 0.001).
        tapRow(list(screen, R.id.rv_contract_number), 2);
        click(screen, R.id.tv_commit);
        ContractNumberBean.DataBean contract = (ContractNumberBean.DataBean) picked(screen).getSerializableExtra("contractInfo");
        assertEquals("HT2024060011", contract.getCONTRACT_ID());
        assertEquals(119.0, contract.getCONTRACT_PRICE(), 0.001);

        screen = start(ContractNumberActivity.class);
        RecyclerView rows = list(screen, R.id.rv_contract_number);
        // Row 0 holds a text field for typing a contract id. An id not in the list is refused with
        // "合同编号不存在", and a known id returns its contract, priced 359.0.
        tapRow(rows, 0);
        ((TextView) rows.getChildAt(0).findViewById(R.id.edt_contract_number)).setText("HT2024060099");
        click(screen, R.id.tv_commit);
        assertEquals("合同编号不存在", toast());
        ((TextView) rows.getChildAt(0).findViewById(R.id.edt_contract_number)).setText("HT2024060001");
        click(screen, R.id.tv_commit);
        contract = (ContractNumberBean.DataBean) picked(screen).getSerializableExtra("contractInfo");
        assertEquals(359.0, contract.getCONTRACT_PRICE(), 0.001);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void partsAreCheckedOff() throws Exception {
        SelectPartsActivity screen = start(SelectPartsActivity.class);
        RecyclerView rows = list(screen, R.id.rv_select_parts);
        // After the row tap and the checkboxes of rows 0 and 2, two parts come back, in row order.
        tapRow(rows, 0);
        rows.getChildAt(0).findViewById(R.id.cb_order).performClick();
        rows.getChildAt(2).findViewById(R.id.cb_order).performClick();
        click(screen, R.id.tv_commit);
        List<SelectPartsBean.DataBean> parts = (List<SelectPartsBean.DataBean>) picked(screen).getSerializableExtra("partInfoList");
        assertEquals(2, parts.size());
        assertEquals("遥控器", parts.get(0).getAccessoriesname());
        assertEquals("底座", parts.get(1).getAccessoriesname());
    }

    @Test
    public void jobNumberOfTheBillType() throws Exception {
        JobNumberActivity screen = start(JobNumberActivity.class, "fixId", 152, "type", 1);
        // Committing with no job chosen is refused before a row is picked.
        click(screen, R.id.tv_commit);
        assertEquals("请选择作业编号", toast());
        tapRow(list(screen, R.id.rv_job_number), 1);
        click(screen, R.id.tv_commit);
        assertEquals("ZY002", ((JobNumberBean.DataBean) picked(screen).getSerializableExtra("jobInfo")).getAttribute1());

        // "type" 2 lists the jobs for module order 351, and its first row is "ZY101", the job the
        // module receipt test uses.
        screen = start(JobNumberActivity.class, "fixId", 351, "type", 2);
        tapRow(list(screen, R.id.rv_job_number), 0);
        click(screen, R.id.tv_commit);
        assertEquals("ZY101", ((JobNumberBean.DataBean) picked(screen).getSerializableExtra("jobInfo")).getAttribute1());
    }

    @Test
    public void modelIsSearchedAndPicked() throws Exception {
        TypeInfoSearchActivity screen = start(TypeInfoSearchActivity.class, "seriesId", 11);
        // Series 11 lists four models before any search.
        assertEquals(4, list(screen, R.id.rv_type_info).getAdapter().getItemCount());
        TextView search = (TextView) screen.findViewById(R.id.edt_search);
        search.setText("g5");
        // The search runs on the IME search action, not on text change; "g5" in lower case still
        // matches "65G5" (series id 1102), leaving one row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView rows = list(screen, R.id.rv_type_info);
        assertEquals(1, rows.getAdapter().getItemCount());
        tapRow(rows, 0);
        TypeInfoBean.DataBean model = (TypeInfoBean.DataBean) picked(screen).getSerializableExtra("typeInfo");
        assertEquals("65G5", model.getSeriesName());
        assertEquals(1102, model.getSeriesId());
    }

    @Test
    public void outboundMaterialOfTheOrder() throws Exception {
        // Materials are looked up by order number, and two outbound materials are listed for this
        // order.
        ChooseMaterialActivity screen = start(ChooseMaterialActivity.class, "fixNum", "FX2406000103");
        RecyclerView rows = list(screen, R.id.rv_choose_material);
        assertEquals(2, rows.getAdapter().getItemCount());
        tapRow(rows, 0);
        // Here the choice is confirmed with the title's right button, and the result carries the
        // outbound number "spmNum" and "materialNum".
        click(screen, R.id.tv_title_right);
        Intent material = picked(screen);
        assertEquals("CK000005", material.getStringExtra("spmNum"));
        assertEquals("35021890", material.getStringExtra("materialNum"));
    }

    @Test
    public void materialPositionFromTheListOrTyped() throws Exception {
        MaterialNumberActivity screen = start(MaterialNumberActivity.class);
        // Row 2 gives position "U1", the position the receipt test finds on order 153.
        tapRow(list(screen, R.id.rv_material_number), 2);
        click(screen, R.id.tv_commit);
        assertEquals("U1", picked(screen).getStringExtra("mddulePosition"));

        screen = start(MaterialNumberActivity.class);
        RecyclerView rows = list(screen, R.id.rv_material_number);
        // Row 0 is the typed entry: its field's text, here "R201", is returned as the position.
        tapRow(rows, 0);
        ((TextView) rows.getChildAt(0).findViewById(R.id.edt_material_number)).setText("R201");
        click(screen, R.id.tv_commit);
        assertEquals("R201", picked(screen).getStringExtra("mddulePosition"));
    }

    @Test
    public void chargeRulesOfTheOrderKind() throws Exception {
        // Settlement flag "2" with fix type "4" shows the out-of-warranty charge rules text. The
        // rules text itself is the failure message if the heading is missing.
        ChargeRuleActivity screen = start(ChargeRuleActivity.class, "balanceFlag", "2", "fixType", "4");
        String rules = text(screen, R.id.tv_content);
        assertTrue(rules, rules.contains("保外维修收费规则"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_content).getVisibility());
    }
}
