/*
 * Activity that sets no layout and has no presenter; onCreate only defers to the base class and
 * createPresenter returns null.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;

import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;

public class DownLoadingActivity extends BaseMvpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


}
