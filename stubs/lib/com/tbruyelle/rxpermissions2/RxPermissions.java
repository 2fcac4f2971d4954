/*
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), written from the app's callers.
 * request(...) emits one Boolean, true when every permission is granted. It answers from the
 * platform's permission state; permissions not granted yet are asked for through a small headless
 * fragment, and its answer is emitted when the user has replied.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Observable.just(missing.isEmpty());
        }
        Asker asker = new Asker();
        asker.permissions = missing.toArray(new String[0]);
        activity.getFragmentManager().beginTransaction().add(asker, null).commitAllowingStateLoss();
        return asker.answer;
    }

    /** Asks the user once and emits whether all were granted, then removes itself. */
    public static class Asker extends Fragment {
        final PublishSubject<Boolean> answer = PublishSubject.create();
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 42);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            answer.onNext(granted);
            answer.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
