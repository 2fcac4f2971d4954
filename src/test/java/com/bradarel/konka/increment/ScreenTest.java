package com.bradarel.konka.increment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bradarel.konka.MainActivity;
import com.bradarel.konka.R;
import com.bradarel.konka.ScreenTestBase;
import com.bradarel.konka.query.QueryFragment;
import com.bradarel.konka.sparepart.SparePartFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the value-added, query and spare-part tests: the outlet dispatcher (wd01) logged
 * in, the main screen's tabs, rows of lists by position, and the screens a screen started.
 */
public abstract class ScreenTest extends ScreenTestBase {

    protected ScreenTest() {
        super("wd01");
    }

    /** Starts the activity with the extras (may be null); what it started by itself is not counted as started. */
    @Override
    protected <T extends Activity> T start(Class<T> cls, Bundle extras) throws Exception {
        T activity = super.start(cls, extras);
        started(activity);
        return activity;
    }

    /** Opens tab pos of the main screen (1 query, 2 spare parts, 3 value-added) and returns its fragment. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T tab(int pos) throws Exception {
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(pos, false);
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == TABS[pos]) return (T) f;
        }
        throw new AssertionError("tab " + pos + " not shown");
    }

    private static final Class<?>[] TABS = {null, QueryFragment.class, SparePartFragment.class, IncrementFragment.class};

    /** Row pos of a list, laid out so that its views can be clicked. */
    protected static View row(RecyclerView list, int pos) {
        layOut(list, 8000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Scrolls a short list to its end, as a user asking for the next page does. */
    protected void loadMore(RecyclerView list) throws Exception {
        layOut(list, 200);
        list.scrollBy(0, 100000);
        settle();
    }

    /** Submits the wheel picker (date, region) shown last with its current choice. */
    protected void submitPicker() throws Exception {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(found.get(0));
    }

    /** The row of a list whose view id shows the text. */
    protected static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < count(list); i++) {
            if (text.equals(text(row(list, i), id))) return row(list, i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The number of rows the list's adapter holds (0 without one). */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first view of the class in the tree. */
    protected static <V extends View> V find(View root, Class<V> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen of this app that was started last (since the last call), or null. */
    protected static Intent started(Activity activity) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) last = next;
        }
        return last;
    }
}
