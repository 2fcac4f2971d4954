package com.bradarel.konka.workorders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.ScreenTestBase;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the work-order processing tests: the engineer wx01 of outlet 2001 logged in,
 * typing, tapping rows and photo tiles, and answering the screens a screen starts for a result.
 */
public abstract class ProcessTestBase extends ScreenTestBase {

    protected ProcessTestBase() {
        super("wx01");
    }

    /** Types the text into the screen's field with that id. */
    protected void type(Activity activity, int id, String text) throws Exception {
        ((TextView) activity.findViewById(id)).setText(text);
        settle();
    }

    /** The row of a list at a position (laid out on a tall screen), as the user taps it. */
    protected void tapRow(RecyclerView list, int position) throws Exception {
        click(rows(list).get(position));
    }

    /** Taps a tile of the screen's photo grid (the one after the photos adds photos). */
    protected void tapTile(Activity activity, int position) throws Exception {
        GridView grid = (GridView) activity.findViewById(R.id.public_gv_images);
        click(grid.getAdapter().getView(position, null, grid).findViewById(R.id.iv_edit_public));
    }

    /** Answers the screen the activity started last for a result, as that screen would (extras). */
    protected Intent answer(Activity activity, Object... extras) throws Exception {
        return answerWith(activity, Activity.RESULT_OK, extras);
    }

    /** Answers the screen the activity started last for a result with that result code (extras). */
    protected Intent answerWith(Activity activity, int resultCode, Object... extras) throws Exception {
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(sent.intent, resultCode, new Intent().putExtras(bundle(extras)));
        settle();
        return sent.intent;
    }

    /** A part of a repair order (fixAutoDocumentVOApp, fixUserInfoVOApp, ...). */
    protected JsonObject fix(int fixId, String part) {
        return record("fixOrders", "fixId", fixId).getAsJsonObject(part);
    }

    /** Checks that the screen has closed itself. */
    protected static void assertFinished(Activity activity) {
        assertEquals(true, activity.isFinishing());
    }
}
