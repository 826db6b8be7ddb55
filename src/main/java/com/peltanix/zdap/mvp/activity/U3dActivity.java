/*
 * Activity with no layout or presenter: onCreate only calls the base class, and createPresenter
 * returns null, so nothing is shown or loaded.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;

public class U3dActivity extends BaseMvpActivity {

    private LinearLayout u3d_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
