/*
 * Sets the main layout and then starts LoginActivity directly from onCreate. It supplies a
 * LoginPresenter to the base MVP activity. The empty, error and loading callbacks do nothing, and
 * getContext hands back the activity itself.
 */
package com.peltanix.zdap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.mvp.presenter.LoginPresenter;

public class MainActivity extends BaseMvpActivity implements IBaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onEmpty(Object requestCode) {

    }

    @Override
    public void onError(Object requestCode, String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
