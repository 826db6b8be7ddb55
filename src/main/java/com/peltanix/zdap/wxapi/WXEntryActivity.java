/*
 * Receives WeChat callbacks: onCreate creates the API with the app id and has it dispatch the
 * launching intent to this activity. onResp forwards every response to the superclass, then reads
 * the login code from auth responses.
 */
package com.peltanix.zdap.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
        // Only an auth response carries a login code; any other response just goes to the
        // superclass.
        if (resp instanceof SendAuth.Resp) {

            String   code          = ((SendAuth.Resp) resp).code;
        }
    }
}
