/*
 * Exercises the quality feedback list and the screen that sends a new report, both against the
 * backend store. The list test adds a record and posts the refresh event, then checks that the
 * list reloads newest first. The send test fills the form and checks that the serial is looked up
 * before a commit is accepted, then reads the sent record back. Two helpers work the brand dialog
 * and the multi-level fault picker, whose pick is handed back through onActivityResult.
 */
package com.bradarel.konka.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.MyQualityFeedbackActivity;
import com.bradarel.konka.more.activity.QualityFeedbackActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import de.greenrobot.event.EventBus;

import static backend.Store.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's quality feedback: newest first, reloaded when a new one is sent; sending one. */
public class QualityFeedbackTest extends ScreenTest {

    @Test
    public void theUsersFeedbackIsListedAndReloadedAfterANewOne() throws Exception {
        final QualityFeedbackActivity a = start(QualityFeedbackActivity.class);
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.recy_list);
        // The user has two seeded reports, and they load after the screen starts.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<View> rows = rows(list);
        // The row's visible TextView texts, in view order, each followed by a bar.
        assertEquals("LED43F2|张师傅|IMEI：KK43F2A00067890|故障现象：遥控失灵|", texts(rows.get(0)));

        // Submitter 20002 is this user's aclid, so the new report belongs to this list.
        backend.store().add("malfunctions", set(new JsonObject(), "submitter", "20002", "type", "LED65G9", "imei", "KK65G9A00000001",
                "faultmessage", "花屏"), "id");
        EventBus.getDefault().post("RefreshQuality"); // as the new feedback screen does after sending
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The added report comes first, so the list is ordered newest first.
        assertTrue(texts(rows(list).get(0)).startsWith("LED65G9|"));

        click(a.findViewById(R.id.tv_feedback));
        assertEquals("com.bradarel.konka.more.activity.MyQualityFeedbackActivity", nextName(a));
    }

    @Test
    public void newFeedbackNeedsAValidSerialOfTheBrandAndIsSent() throws Exception {
        final MyQualityFeedbackActivity a = start(MyQualityFeedbackActivity.class);
        ((EditText) a.findViewById(R.id.et_number)).setText("KKTV55X8A00000000099");
        pickBrand(a, "彩电");
        pickFault(a, R.id.et_malfunction, 2, "图像故障", "无图像");
        pickFault(a, R.id.et_cause, 3, "主板故障");
        ((EditText) a.findViewById(R.id.et_place)).setText("U101");
        ((EditText) a.findViewById(R.id.et_platform)).setText("MSD6A938");
        ((EditText) a.findViewById(R.id.et_type)).setText("LED55X8");
        click(a.findViewById(R.id.tv_commit));
        assertEquals("输入的串号有误！", toast()); // no such serial

        ((EditText) a.findViewById(R.id.et_type)).setText("");
        ((EditText) a.findViewById(R.id.et_number)).setText("KKTV55X8A00000000011");
        // Picking the brand again with a known serial makes the screen look up the model and fill
        // et_type. That is why et_type was cleared first.
        pickBrand(a, "彩电");
        waitFor(() -> "LED55X8".equals(text(a, R.id.et_type)));
        ((EditText) a.findViewById(R.id.et_number)).setText("KK123"); // too short to check: not taken
        click(a.findViewById(R.id.tv_commit));
        // settle lets pending work run; a short serial must not let the commit finish the screen.
        settle();
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_type)).setText("");
        ((EditText) a.findViewById(R.id.et_number)).setText("KKTV55X8A00000000011");
        // Re-entering the known serial fills the model again without another brand pick.
        waitFor(() -> "LED55X8".equals(text(a, R.id.et_type)));
        click(a.findViewById(R.id.tv_commit));
        waitFor(a::isFinishing);
        JsonObject sent = data("malfunctions").get(data("malfunctions").size() - 1);
        assertEquals("20002", str(sent, "submitter"));
        assertEquals("KKTV55X8A00000000011|LED55X8|无图像|主板故障|U101|MSD6A938",
                str(sent, "imei") + "|" + str(sent, "type") + "|" + str(sent, "faultmessage") + "|" + str(sent, "faultcause")
                        + "|" + str(sent, "failure") + "|" + str(sent, "platform"));
    }

    /** Opens the screen's fault picker, taps the options level by level and hands the pick back. */
    private void pickFault(Activity a, int field, int requestCode, String... options) throws Exception {
        click(a.findViewById(field));
        Activity picker = next(a);
        final RecyclerView list = (RecyclerView) picker.findViewById(R.id.rv_next_detail);
        for (final String option : options) {
            // Each level's options load only after the previous tap, so every option is waited
            // for.
            waitFor(() -> findText(list, option) != null);
            click(row(list, option));
        }
        // The picker's recorded result code and intent go back to the form under that field's
        // request code: 2 for the malfunction, 3 for the cause.
        result(a, requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Opens the brand dialog and taps each entry equal to brand, then idles so the choice takes
     * effect. A brand that is not listed taps nothing.
     */
    private static void pickBrand(Activity a, String brand) throws Exception {
        click(a.findViewById(R.id.tv_banner));
        AlertDialog dialog = alert();
        ListView brands = dialog.getListView();
        for (int i = 0; i < brands.getAdapter().getCount(); i++) {
            if (brand.equals(brands.getAdapter().getItem(i))) shadowOf(dialog).clickOnItem(i);
        }
        idle();
    }
}
