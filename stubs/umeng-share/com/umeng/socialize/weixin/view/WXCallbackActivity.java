// Stand-in for the Umeng share/login service (com.umeng.socialize), written from the app's calls:
// the base of the app's wxapi.WXEntryActivity, the screen WeChat returns to after a sign-in or
// share. With no Umeng service to hand results to, a response just closes the screen; requests
// from WeChat are ignored.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
