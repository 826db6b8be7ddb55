/*
 * Shows a fixed layout with no presenter, and swaps in an empty layout on destroy before the base
 * class teardown runs.
 */
package com.peltanix.zdap.zyw.activity;

import android.os.Bundle;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;

public class TestActivity extends BaseMvpActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used, so the base class receives null.
        return null;
    }

    @Override
    protected void onDestroy() {
        setContentView(R.layout.emptity_activity);
        super.onDestroy();
    }
}
