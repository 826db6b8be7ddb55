/*
 * Sets up the task-special screen: onCreate inflates its layout, then runs the intent-parameter,
 * view and value setup hooks in that order, whose bodies do nothing, and createPresenter supplies
 * no presenter.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;

public class TaskSpecialActivity extends BaseMvpActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_special);

        // The hooks run after setContentView so that view lookups in them would find the inflated
        // layout.
        initIntentParams();
        initView();
        initValue();
    }

    private void initValue() {
    }

    private void initView() {
    }

    private void initIntentParams() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
