// Stand-in for the Umeng share/login service (com.umeng.socialize), written from the app's calls:
// no Umeng service and no WeChat app are reachable here, so a sign-in makes no request: it reports
// onStart, then onError with a Throwable saying the service is not available, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The action passed to UMAuthListener for getPlatformInfo (fetching the user's profile). */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Results of the platform apps' screens; none are started here, so there is nothing to route. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        main.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_PROFILE,
                    new UnsupportedOperationException("第三方登录服务不可用（本环境未接入友盟/微信）"));
        });
    }
}
