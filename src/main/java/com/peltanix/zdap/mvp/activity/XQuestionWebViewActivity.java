/*
 * Shows the question web-view layout only, and createPresenter returns null, so this screen has no
 * presenter.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;

public class XQuestionWebViewActivity  extends BaseMvpActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_question_webview);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
