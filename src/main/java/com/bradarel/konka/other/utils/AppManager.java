/*
 * Keeps a static list of open activities so other code can finish groups of them or ask whether an
 * activity of a given class is still live. Entries are added only through activityCreated and
 * removed through activityDestroyed, finishActivity and finishActivityclass, and quitApp empties
 * the list. quitApp finishes every entry. quit, quitExceptMain and quitJustLogin finish everything
 * except MainActivity instances but leave the list unchanged. The is... queries scan for a
 * non-null, not-finishing instance of one class. The list is shared mutable state with no
 * synchronization.
 */
package com.bradarel.konka.other.utils;

import android.app.Activity;

import com.bradarel.konka.MainActivity;
import com.bradarel.konka.increment.activity.ProductBuyActivity;
import com.bradarel.konka.more.activity.LocationActivity;
import com.bradarel.konka.workorders.activity.ConfigInfoDetailSpmActivity;
import com.bradarel.konka.workorders.activity.ReceiptInfoConfirmActivity;
import com.bradarel.konka.workorders.activity.WorkOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    /**
     * Kept in insertion order; nothing stops duplicates or nulls, which is why every loop checks
     * for null.
     */
    public static List<Activity> activitys = new ArrayList<Activity>();

    /**
     * add Activity
     */
    public static void activityCreated(Activity ac) {
        // There is no check for an existing entry, so adding the same activity twice stores it
        // twice, and one activityDestroyed call removes only the first copy.
        activitys.add(ac);
    }

    /**
     * remove Activity
     */
    public static void activityDestroyed(Activity ac) {
        activitys.remove(ac);
    }

    /**
     * close Activity
     */
    public static void quitApp() {
        if (activitys.size() != 0) {
            for (Activity activity : activitys) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        // finish() only requests destruction, so clearing here empties the list at once; later
        // activityDestroyed calls then find nothing to remove.
        activitys.clear();
    }

    /**
     * close Activity
     */
    public static void quit() {
        if (activitys.size() != 0) {
            for (Activity activity : activitys) {
                if (activity != null && !activity.isFinishing()) {
                    // MainActivity instances stay open, and finished entries stay in the list
                    // until activityDestroyed removes them.
                    if(!(activity instanceof MainActivity))
                    activity.finish();
                }
            }
        }
    }
    /**
     * close Activity
     */
    public static void quitExceptMain() {
        if (activitys.size() != 0) {
            for (Activity activity : activitys) {
                if (activity != null&&!activity.isFinishing()) {
                    if(!(activity instanceof MainActivity))
                        activity.finish();
                }
            }
        }
    }

    public static void quitJustLogin() {
        if (activitys.size() != 0) {
            for (Activity activity : activitys) {
                if (activity != null&&!activity.isFinishing()) {
                    if(!(activity instanceof MainActivity)&&!(activity instanceof MainActivity))
                        activity.finish();
                }
            }
        }
    }

    /**
     * Returns true on the first live ProductBuyActivity; one that is already finishing counts as
     * absent.
     */
    public static boolean isProductBuyActivity() {
        if (activitys.size() != 0) {
            for (Activity activity : activitys) {
                if (activity != null&&!activity.isFinishing()) {
                    if(activity instanceof ProductBuyActivity){
                       return  true;
                    }
                }
            }
        }
        return  false;
    }
    /**
     * Matches by exact class with equals, so subclasses of cls are not matched, and only the first
     * match is finished.
     */
    public static void finishActivityclass(Class<?> cls) {
        if (activitys != null) {
            for (Activity activity : activitys) {
                if (activity.getClass().equals(cls)) {
                    activitys.remove(activity);
                    finishActivity(activity);
                    // The loop must stop here because the list was just changed; continuing a
                    // for-each over it would throw ConcurrentModificationException.
                    break;
                }

            }
        }
    }
    /**
     * Also works for activities that are not in the list; remove then changes nothing.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activitys.remove(activity);
            activity.finish();
        }
    }

    /**
     * Uses the same scan as isProductBuyActivity, as do the three queries below, each for its own
     * activity class.
     */
    public static boolean isWorkOrderDetailActivity() {
        if (activitys.size() != 0) {
            for (Activity activity : activitys) {
                if (activity != null&&!activity.isFinishing()) {
                    if(activity instanceof WorkOrderDetailActivity){
                        return  true;
                    }
                }
            }
        }
        return  false;
    }

    public static boolean isReceiptInfoConfirmActivity() {
        if (activitys.size() != 0) {
            for (Activity activity : activitys) {
                if (activity != null&&!activity.isFinishing()) {
                    if(activity instanceof ReceiptInfoConfirmActivity){
                        return  true;
                    }
                }
            }
        }
        return  false;
    }

    public static boolean isLocationActivity() {
        if (activitys.size() != 0) {
            for (Activity activity : activitys) {
                if (activity != null&&!activity.isFinishing()) {
                    if(activity instanceof LocationActivity){
                        return  true;
                    }
                }
            }
        }
        return  false;
    }

    public static boolean isConfigInfoDetailSpmActivity() {
        if (activitys.size() != 0) {
            for (Activity activity : activitys) {
                if (activity != null&&!activity.isFinishing()) {
                    if(activity instanceof ConfigInfoDetailSpmActivity){
                        return  true;
                    }
                }
            }
        }
        return  false;
    }
}
