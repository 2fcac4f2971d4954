/*
 * Covers the module order (MZ) screens. One test confirms and then fills the receipt of accepted
 * order 351. The other creates a new module order from logistics order 252. In the first, the
 * confirm screen hands its extras, including the fault reason id, to the input screen, which is
 * started from those extras. Both tests end by reading the stored "mzOrders" record and the
 * attachment store.
 */
package com.bradarel.konka.workorders;

import android.content.Intent;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.CreateModuleWorkOrderActivity;
import com.bradarel.konka.workorders.activity.ReceiptInfoConfirmActivity;
import com.bradarel.konka.workorders.activity.ReceiptInfoInputActivity;
import com.bradarel.konka.workorders.bean.JobNumberBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Module (MZ) orders: the receipt of accepted order 351, a new one from logistics order 252. */
public class ModuleOrderTest extends ProcessTestBase {

    @Test
    public void confirmsThenFinishesTheModuleOrder() throws Exception {
        ReceiptInfoConfirmActivity check = start(ReceiptInfoConfirmActivity.class, "fixId", 351, "seriesId", 11);
        // The confirm screen starts with the module number already on the order, and the number is
        // then replaced with the one found on the set.
        assertEquals("MZ55A000303", text(check, R.id.edt_mzemei_num));
        // the module on the set is another one than the order says
        type(check, R.id.edt_mzemei_num, "MZ55A000404");
        click(check, R.id.tv_module_vender);
        pick("友达光电");
        // Next does not save. It starts ReceiptInfoInputActivity and passes fault reason 31 along
        // as "faultReasonId".
        click(check, R.id.tv_next);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(ReceiptInfoInputActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("faultReasonId", 0));

        // The input screen gets exactly the extras the confirm screen sent, so what was changed
        // there reaches the receipt.
        ReceiptInfoInputActivity input = start(ReceiptInfoInputActivity.class, next.getExtras());
        type(input, R.id.tv_repair_date, "2024-06-12 09:00:00");
        click(input, R.id.tv_repair_result);
        pick("已修好");
        click(input, R.id.tv_repair_style);
        pick("更换屏体");
        type(input, R.id.tv_repair_finish_date, "2024-06-12 17:00:00");
        type(input, R.id.tv_test_start_date, "2024-06-12 17:30:00");
        type(input, R.id.tv_test_end_date, "2024-06-12 20:30:00");
        click(input, R.id.tv_material_number);
        // Tapping the material row opens a picker, whose answer returns position "Q101".
        answer(input, "mddulePosition", "Q101");
        click(input, R.id.tv_commit);
        // Every other field is set, so this refusal shows that the job number is required before a
        // commit.
        assertEquals("请选择作业编号", toast());
        click(input, R.id.tv_job_number);
        // Gson reads this relaxed JSON (unquoted names, single quotes) and fills a
        // JobNumberBean.DataBean as the job picker would return it.
        answer(input, "jobInfo", new Gson().fromJson("{attribute1:'ZY101',attribute3:'P11',attribute7:'模组返修',attribute8:'120',attribute9:'HTMZ2024'}",
                JobNumberBean.DataBean.class));
        click(input, R.id.tv_commit);

        assertEquals("回单成功", toast());
        assertFinished(input);
        JsonObject mz = record("mzOrders", "mzId", 351);
        assertEquals("FINISHED", str(mz, "statusLookupCode"));
        // Picking "已修好" is stored as "OK", and the fix style "更换屏体" as code "51".
        assertEquals("OK", str(mz, "fixResultCode"));
        assertEquals("51", str(mz, "fixWayCode"));
        assertEquals("Q101", str(mz.getAsJsonArray("moduleAppList").get(0).getAsJsonObject(), "mddulePosition"));
        assertEquals("MZ55A000404", str(mz, "mzEmeiNum"));
        // The vendor picked on the confirm screen is saved as factory code "03" together with the
        // changed module number.
        assertEquals("03", str(mz, "mzFactoryCode"));
        assertEquals("01", str(mz, "pcbiFactoryCode")); // not picked again: the order keeps its own
    }

    @Test
    public void createsAModuleOrderFromTheLogisticsOrder() throws Exception {
        CreateModuleWorkOrderActivity screen = start(CreateModuleWorkOrderActivity.class, "fixId", 252, "seriesId", 11);
        // The new order shows the number of the logistics order it is created from, and that
        // number is copied into the stored record as wlNum.
        assertEquals("WL2406000252", text(screen, R.id.tv_Logistics_num));
        type(screen, R.id.edt_screen_size, "55");
        click(screen, R.id.tv_material_attribute);
        pick("模组");
        click(screen, R.id.tv_fault_appearance);
        pick("外观完好");
        click(screen, R.id.tv_fault_phenomenon);
        // The phenomenon and reason pickers answer with their text and id pairs; the reason id
        // "31" ends up in the stored order.
        answer(screen, "mTvPhenomenon", "黑屏", "mFaultTypeId", "4");
        click(screen, R.id.tv_reason);
        answer(screen, "mTvReason", "屏体损坏", "mFaultReasonId", "31");
        click(screen, R.id.tv_fault_parts);
        pick("屏体");
        type(screen, R.id.edt_mzemei_num, "MZ55A000999");
        type(screen, R.id.edt_mz_model, "ST5461D07");
        type(screen, R.id.edt_mz_material_code, "34007123");
        click(screen, R.id.tv_module_type);
        pick("保内维修");
        click(screen, R.id.tv_module_vender);
        pick("华星光电");
        type(screen, R.id.tv_module_date, "2023-01-15");
        click(screen, R.id.tv_commit);
        // With every field filled but no picture, the commit is refused.
        assertEquals("请至少上传一张图片", toast());

        // Both picture files are written into the app's cache folder, so the paths handed back by
        // the picker point to files that exist and are not empty.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "label.png");
        File plate = new File(photo.getParent(), "plate.png");
        for (File file : new File[]{photo, plate}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            }
        }
        // Tile 0 opens the picture picker, and answerWith returns request code 2 with the "result"
        // list of paths.
        tapTile(screen, 0);
        answerWith(screen, 2, "result", new ArrayList<>(Collections.singletonList(photo.getPath())));
        tapTile(screen, 1); // picking again returns the whole selection: each photo is stored once
        answerWith(screen, 2, "result", new ArrayList<>(Arrays.asList(photo.getPath(), plate.getPath())));
        click(screen, R.id.tv_commit);

        // The second commit goes through and finishes the screen, storing the order as
        // DISPATCHING.
        assertFinished(screen);
        JsonObject mz = record("mzOrders", "mzEmeiNum", "MZ55A000999");
        assertEquals("WL2406000252", str(mz, "wlNum"));
        assertEquals("DISPATCHING", str(mz, "statusLookupCode"));
        assertEquals("31", str(mz, "faultReasonId"));
        // Two pickers returned three paths in all (one, then two), but the photo repeats, so only
        // two attachments of type WL_BILL are stored.
        assertEquals(2, backend.store().where("attachments", "billType", "WL_BILL").size());
    }
}
