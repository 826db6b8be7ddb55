/*
 * Replacement for RxPermissions2 0.10.x (com.tbruyelle.rxpermissions2.RxPermissions), written from the
 * app's calls: request() asks Android for the permissions through a headless fragment
 * (Fragment.requestPermissions) and emits true when all of them are granted, false otherwise;
 * permissions that are already granted emit at once.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /** Asks for the permissions when subscribed; emits whether all of them are granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                // An empty permission list emits true in this stub, while the library's request
                // throws IllegalArgumentException when no permission is given.
                if (allGranted(permissions)) {
                    return Observable.just(true);
                }
                FragmentManager fm = mFragment != null ? mFragment.getChildFragmentManager()
                        : mActivity.getSupportFragmentManager();
                PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new PermissionsFragment();
                    fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
                }
                return fragment.ask(permissions);
            }
        });
    }

    private boolean allGranted(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        Context context = mFragment != null ? mFragment.requireContext() : mActivity;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Headless fragment that makes the system request and receives its result. */
    public static class PermissionsFragment extends Fragment {
        private final android.util.SparseArray<PublishSubject<Boolean>> pending = new android.util.SparseArray<>();
        private int nextCode = 42;

        Observable<Boolean> ask(String[] permissions) {
            PublishSubject<Boolean> subject = PublishSubject.create();
            // Each request gets its own code, counting up from 42 and kept in 0 to 255; the
            // library always asks with code 42.
            int code = nextCode++ & 0xFF;
            pending.put(code, subject);
            requestPermissions(permissions, code);
            return subject;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PublishSubject<Boolean> subject = pending.get(requestCode);
            if (subject == null) {
                return;
            }
            pending.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
