/*
 * Asks for runtime permissions through RxPermissions and turns the single combined answer into one
 * of two listener callbacks. getInstance lazily creates one shared instance without
 * synchronization. Each requestRxPermissions call builds a new RxPermissions for the given
 * activity.
 */
package com.bradarel.konka.other.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class RxPermissionsUtils {
    private static RxPermissionsUtils mRxPermissionsUtils;
    public static RxPermissionsUtils getInstance() {
        if (mRxPermissionsUtils == null) {
            mRxPermissionsUtils = new RxPermissionsUtils();
        }
        return mRxPermissionsUtils;
    }
    /**
     * The Disposable returned by subscribe is not kept, which is what the CheckResult suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    public void requestRxPermissions(Activity mActivity,final setPermissionsListener setPermissionsListener, String... permission) {
        final RxPermissions rxPermissions = new RxPermissions(mActivity);
        // request emits one Boolean that is true only when every listed permission is granted, so
        // a single denial leads to onGetPermissionsFail.
        rxPermissions.request(permission
        ).subscribe(new Consumer<Boolean>() {
            @Override public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            DebugUtils.printlnLog("已获取权限");
                            setPermissionsListener.onGetPermissionsSuccess();
                        } else {
                            DebugUtils.printlnLog("已拒绝一个或以上权限");
                         setPermissionsListener.onGetPermissionsFail();
                        }
                    }
                });
    }

    public interface setPermissionsListener {
        void onGetPermissionsSuccess();
        void onGetPermissionsFail();
    }
}
