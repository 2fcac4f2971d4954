/*
 * Runs a single capture-and-decode round. onCreate reserves a MediaStore image uri and starts the
 * camera. onActivityResult loads the picture, tries to decode it upright and then turned 90
 * degrees, removes the reserved image and finishes with the result. mOutput is the only state,
 * carried through recreation by onSaveInstanceState so the returning picture can still be found.
 */
package com.bradarel.konka.workorders.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Barcode/QR scanner. The camera is the device's: the picture is taken through the platform's capture
 * intent, then decoded with zxing. The text goes back to the caller as the extra "scanNumber"
 * (RESULT_OK); nothing found or no picture taken gives RESULT_CANCELED without data.
 */
public class ScanningActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private Uri mOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the camera has already been started, so only the uri is restored and no
        // second capture begins; the pending result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            mOutput = savedInstanceState.getParcelable("output");
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // An empty image row gives the camera a place for the full-size picture; if it cannot
            // be made, the capture runs without EXTRA_OUTPUT and only the returned thumbnail or
            // uri is used.
            mOutput = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } catch (RuntimeException e) {
            mOutput = null;
        }
        if (mOutput != null) {
            capture.putExtra(MediaStore.EXTRA_OUTPUT, mOutput);
        }
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            // Finishes without setResult, so the caller sees RESULT_CANCELED.
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("output", mOutput);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String text = null;
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            Bitmap bitmap = readPicture(data);
            if (bitmap != null) {
                text = decode(bitmap);
                if (text == null) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    // The second try decodes a copy rotated 90 degrees, for a code whose bars run
                    // the other way in the photo.
                    text = decode(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false));
                }
            }
            if (text == null) {
                Toast.makeText(this, "未识别到条码", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs on every outcome, cancel included, so the reserved image row is removed; a failed
        // delete is ignored.
        if (mOutput != null) {
            try {
                getContentResolver().delete(mOutput, null, null);
            } catch (RuntimeException ignored) {
            }
        }
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("scanNumber", text));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * The full picture when the camera wrote it to the output, else the thumbnail or the returned uri.
     */
    private Bitmap readPicture(Intent data) {
        Bitmap bitmap = load(mOutput);
        if (bitmap == null && data != null) {
            // The camera's small bitmap comes under the data extra; without it, the uri returned
            // in the intent is loaded instead.
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            bitmap = thumbnail instanceof Bitmap ? (Bitmap) thumbnail : load(data.getData());
        }
        return bitmap;
    }

    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            // Two passes: the first reads only the size, the second decodes with a power-of-two
            // sample that brings the longest side to 2000 pixels or less. Example: 4000×3000 gives
            // sample 2 and a 2000×1500 bitmap; 4032×3024 gives sample 4 and 1008×756.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2000) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            // Decodes from a reopened stream, because the bounds pass consumed the first one.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            // Any failure, such as an unreadable uri, gives null so readPicture can try the next
            // source.
            return null;
        }
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            // No code found gives null, which onActivityResult takes as the cue to retry rotated
            // or give up.
            return null;
        }
    }
}
