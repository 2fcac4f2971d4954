/*
 * Fills the fault record of repair order 152 on FaultInfoActivity and checks the saved
 * faultRecords row. Choices made on picker screens are answered through answer, which sets the
 * named fields and returns the intent the screen sent. The module code comes from scanInto, which
 * runs the real ScanningActivity on a generated QR image so the decoding path runs end to end.
 */
package com.bradarel.konka.workorders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.bradarel.konka.R;
import com.bradarel.konka.workorders.activity.FaultInfoActivity;
import com.bradarel.konka.workorders.activity.ScanningActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The fault record of repair order 152, the module code scanned from its label. */
public class FaultInfoTest extends ProcessTestBase {

    @Test
    public void recordsTheFaultWithAScannedModuleCode() throws Exception {
        FaultInfoActivity screen = start(FaultInfoActivity.class, "rootSeriesId", 11, "fixId", 152);
        assertEquals("有声无图", text(screen, R.id.tv_phenomenon));
        assertEquals("屏体损坏", text(screen, R.id.tv_reason));
        // Committing before a repair method is chosen is refused with a toast.
        click(screen, R.id.tv_commit);
        assertEquals("请选择维修方式", toast());

        click(screen, R.id.tv_style);
        // The method picker was asked with faultReasonId 31. The answer sets the method text and
        // lookup code 51, which is later saved as manner.
        Intent asked = answer(screen, "mTvStyle", "更换屏体", "mFixModeLookupCode", "51");
        assertEquals("31", asked.getStringExtra("faultReasonId"));
        click(screen, R.id.tv_material);
        // The position answer U2 ends up in the record's number field.
        answer(screen, "mddulePosition", "U2");
        click(screen, R.id.iv_scan_module_code);
        scanInto(screen, "34007123");
        assertEquals("34007123", text(screen, R.id.edt_module_code));
        type(screen, R.id.edt_module_name, "屏 ST5461D07");
        click(screen, R.id.tv_commit);
        confirm();

        assertEquals("保存成功", toast());
        assertFinished(screen);
        JsonObject fault = record("faultRecords", "id", 152);
        assertEquals("51", str(fault, "manner"));
        // No step here chooses maintenance, so the screen itself supplies A.
        assertEquals("A", str(fault, "maintenance"));
        assertEquals("U2", str(fault, "number"));
        assertEquals("34007123", str(fault, "components"));
        assertEquals("屏 ST5461D07", str(fault, "changeModuleCode"));
    }

    /** The scanner the screen started: the camera takes a picture of a QR label, the text goes back. */
    private void scanInto(Activity caller, String label) throws Exception {
        // The scanner is the next activity the caller started for a result. It is built for real,
        // and it in turn asks the camera through ACTION_IMAGE_CAPTURE.
        ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(ScanningActivity.class.getName(), sent.intent.getComponent().getClassName());
        ScanningActivity scanner = Robolectric.buildActivity(ScanningActivity.class, sent.intent).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());

        // ZXing encodes the label as a 200x200 QR matrix. The matrix is copied pixel by pixel into
        // a bitmap as opaque black or white, and that bitmap is returned under the data extra, as
        // a camera thumbnail would be.
        BitMatrix bits = new QRCodeWriter().encode(label, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) picture.setPixel(x, y, bits.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        shadowOf(scanner).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertFinished(scanner);
        // Robolectric passes no results between activities, so the scanner's result code and
        // intent are handed to the caller by hand, and settle lets the caller apply them.
        shadowOf(caller).receiveResult(sent.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
    }
}
