package com.bradarel.konka.workorders;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bradarel.konka.R;

import com.bradarel.konka.TestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the work-order processing tests: the backend stand-in with the engineer wx03 of
 * outlet 2003 logged in, starting a screen with its caller's extras, and acting on what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ProcessTestBase {

    protected Backend backend;

    @Before
    public void startBackend() {
        backend = TestSupport.startBackend();
        TestSupport.login(backend, "wx03");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts a screen with the extras its caller gives ("key", value, ...) and lets its requests answer. */
    protected <T extends Activity> T start(Class<T> screen, Object... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtras(bundle(extras));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    protected static Bundle bundle(Object... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Double) bundle.putDouble(key, (Double) value);
            else if (value instanceof String) bundle.putString(key, (String) value);
            else bundle.putSerializable(key, (Serializable) value);
        }
        return bundle;
    }

    /** Lets the stand-in answer and the main looper run the replies. */
    protected void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void type(Activity activity, int id, String text) throws Exception {
        ((TextView) activity.findViewById(id)).setText(text);
        settle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks an entry of the latest list dialog (a lookup, a fee item). */
    protected void pick(String entry) throws Exception {
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        CharSequence[] items = dialog.getItems();
        for (int i = 0; i < items.length; i++) {
            if (entry.equals(items[i].toString())) {
                dialog.clickOnItem(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** Presses the confirming button of the latest dialog (确认). */
    protected void confirm() throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The row of a list at a position (laid out on a tall screen), as the user taps it. */
    protected void tapRow(RecyclerView list, int position) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.getChildAt(position).performClick();
        settle();
    }

    /** Taps a tile of the screen's photo grid (the one after the photos adds photos). */
    protected void tapTile(Activity activity, int position) throws Exception {
        GridView grid = (GridView) activity.findViewById(R.id.public_gv_images);
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.iv_edit_public).performClick();
        settle();
    }

    /** Answers the screen the activity started last for a result, as that screen would (extras). */
    protected Intent answer(Activity activity, Object... extras) throws Exception {
        return answerWith(activity, Activity.RESULT_OK, extras);
    }

    protected Intent answerWith(Activity activity, int resultCode, Object... extras) throws Exception {
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(sent.intent, resultCode, new Intent().putExtras(bundle(extras)));
        settle();
        return sent.intent;
    }

    protected JsonObject fix(int fixId, String part) {
        return backend.store().find("fixOrders", "fixId", "" + fixId).getAsJsonObject(part);
    }

    protected JsonObject record(String key, String field, Object value) {
        return backend.store().find(key, field, "" + value);
    }

    protected static String str(JsonObject o, String field) {
        return Store.str(o, field);
    }

    protected static void assertFinished(Activity activity) {
        assertEquals(true, activity.isFinishing());
    }
}
