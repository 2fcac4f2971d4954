/*
 * Settles out-of-warranty repair order 152 on its settlement screen as engineer wx01. First it
 * checks what the screen fills in by itself: the warranty flag and a digits-only mileage fee. It
 * also checks what the fee-rule screen is started with. Then it picks a repair item and a
 * material, and types their fees, including a lone "." that the delayed range check must survive.
 * The job number stays required until a picked job comes back through answer(). The final commit
 * needs a confirm, and the settlement's item1 must hold every fee and a total built from them.
 */
package com.bradarel.konka.workorders;

import android.content.Intent;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.ChargeRuleActivity;
import com.bradarel.konka.workorders.activity.SettlementInfoActivity;
import com.bradarel.konka.workorders.bean.JobNumberBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settlement of out-of-warranty repair order 152 (mileage, repair and material fees, job number). */
public class SettlementInfoTest extends ProcessTestBase {

    @Test
    public void settlesTheFees() throws Exception {
        SettlementInfoActivity screen = start(SettlementInfoActivity.class, "fixId", 152);
        assertEquals("保外", text(screen, R.id.tv_balance_flag));
        String mileage = text(screen, R.id.edt_mileage_fee);
        // The mileage fee is kept as typed text because the stored mileage and the total are both
        // checked against it at the end.
        assertTrue(mileage, mileage.matches("\\d+"));
        click(screen, R.id.tv_title_right);
        Intent rules = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChargeRuleActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("2", rules.getStringExtra("balanceFlag"));
        assertEquals("4", rules.getStringExtra("fixType"));

        click(screen, R.id.tv_repair_price);
        pick("主板维修");
        // Picking the repair item sets the fee field's hint to that item's allowed range, here
        // 80.0 to 150.0.
        assertEquals("请输入80.0-150.0", ((android.widget.EditText) screen.findViewById(R.id.edt_repair_price)).getHint().toString());
        type(screen, R.id.edt_repair_price, ".");
        Thread.sleep(1200); // the range check runs a second after typing; a lone "." is no number yet
        settle();
        type(screen, R.id.edt_repair_price, "100");
        click(screen, R.id.tv_material_price);
        pick("主板");
        type(screen, R.id.edt_material_price, "60");
        click(screen, R.id.tv_commit);
        // Both fees are filled, yet the commit is still refused until a job number is chosen.
        assertEquals("请选择作业编号", toast());
        click(screen, R.id.tv_job_number);
        // answer() takes the intent the job-number click started and feeds this bean back as the
        // "jobInfo" extra. Its attribute8 of 50 is what the job price line shows next.
        answer(screen, "jobInfo", new Gson().fromJson("{attribute1:'ZY001',attribute3:'P01',attribute7:'彩电上门维修',attribute8:'50',attribute9:'HTZY2024'}",
                JobNumberBean.DataBean.class));
        assertEquals("50元", text(screen, R.id.tv_job_price));
        click(screen, R.id.tv_commit);
        // The commit opens a confirm dialog, and nothing is stored until it is confirmed.
        confirm();

        assertEquals("提交成功", toast());
        assertFinished(screen);
        JsonObject item1 = record("settlements", "xfId", 152).getAsJsonObject("item1");
        assertEquals("100.0", str(item1, "maintenancemoney"));
        assertEquals("60.0", str(item1, "materialexpensemoney"));
        assertEquals(mileage + ".0", str(item1, "mileagefeemoney"));
        assertEquals("2", str(item1, "worktype"));
        assertTrue(str(item1, "paymentappliststr").contains("\"paymentId\":\"P01\""));
        // The total is the mileage plus the repair 100 and material 60; the job price of 50 is not
        // part of it. With a mileage of 30, the total is 190.0.
        assertEquals(Double.parseDouble(mileage) + 160, Double.parseDouble(str(item1, "totalmoney")), 0.001);
    }
}
