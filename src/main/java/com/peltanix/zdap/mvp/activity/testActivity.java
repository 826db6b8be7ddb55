/*
 * Binds testContract's view to a new testPresenter and makes every callback a no-op; getMapInfo
 * returns null, so no request parameters are supplied.
 */
package com.peltanix.zdap.mvp.activity;

import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.mvp.contract.testContract;
import com.peltanix.zdap.mvp.presenter.testPresenter;

import java.util.Map;

public class testActivity extends BaseMvpActivity<testPresenter> implements testContract.testView {
    @Override
    public void Error(String message, int code) {

    }

    @Override
    public void Success(String json) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    @Override
    public testPresenter createPresenter() {
        return new testPresenter();
    }
}
