/*
 * Shows a list of certificates and, when one is tapped, saves settings for it and reopens the home
 * screen with that certificate. onCreate builds the list and asks the presenter for certificates,
 * and SuccessZs fills the adapter from the JSON reply or shows a toast when the reply is empty. A
 * tap stores the row index, sets indexPostType to 3 and calls SaveSettings. Success acts only on
 * that kind of reply: it stores the chosen id, finishes the running home activity and starts a new
 * one carrying the chosen bean. getMapInfo and Success both read the stored row index.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XZSSeletedAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.XZSListBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class XZSSeletedActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {

    private ImageView xzs_seleted_del;
    private RecyclerView xzs_seleted_rv;
    private LinearLayoutManager layoutManager;
    private XZSSeletedAdapter xzsSeletedAdapter;
    /**
     * Index into the adapter data of the last tapped row, so getMapInfo and Success both refer to
     * the row tapped most recently.
     */
    private int seletedPosition = 0;

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xzz_seleted);
        initViews();
        initRv();
        // The certificate list reply arrives in SuccessZs, not in Success.
        presenter.GetCertificateList();
        initLsn();
    }

    private void initViews() {
        xzs_seleted_del = findViewById(R.id.xzs_seleted_del);
        xzs_seleted_rv = findViewById(R.id.xzs_seleted_rv);
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        xzs_seleted_rv.setLayoutManager(layoutManager);
        xzsSeletedAdapter = new XZSSeletedAdapter();
        xzs_seleted_rv.setAdapter(xzsSeletedAdapter);
    }

    private void initLsn() {
        xzs_seleted_del.setOnClickListener(view -> finish());
        xzsSeletedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both fields are set before SaveSettings is called so that getMapInfo and Success
                // see this row and this kind of request.
                seletedPosition = position;
                indexPostType = 3;
                presenter.SaveSettings();
            }
        });
    }

    @Override
    public void Success(String json) {
        // A reply arrives here with indexPostType 3 only after a row tap; any other value is
        // ignored.
        if (indexPostType == 3) {
            // Saves the chosen certificate id under "zsId" before the home screen restarts.
            ShareUtils.putLong(this, "zsId", xzsSeletedAdapter.getData().get(seletedPosition).getId());
            // The home activity is finished through the application object before a new one is
            // started with the chosen bean.
            YsxApplication.getApp().finishActivity(XHomeActivity.class);
            Intent intent = new Intent(this, XHomeActivity.class);
            // The cast throws ClassCastException unless the list item class implements
            // Serializable.
            intent.putExtra("XZSListBean", (Serializable) xzsSeletedAdapter.getData().get(seletedPosition));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void SuccessZs(String json) {
        XZSListBean xzsListBean = baseGson.fromJson(json, XZSListBean.class);
        // A null reply, a null list or an empty list leaves the adapter unchanged and shows a
        // toast instead.
        if (xzsListBean != null && xzsListBean.getData() != null && xzsListBean.getData().size() > 0) {
            xzsSeletedAdapter.setNewData(xzsListBean.getData());
        } else {
            ToastUtils.showToast("暂未获得证书资源，请稍后再试");
        }
    }

    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<String, String>();
        // The save request carries the id of the tapped row as decimal text, so an id of 42 is
        // sent as "42".
        map.put("id", xzsSeletedAdapter.getData().get(seletedPosition).getId() + "");
        return map;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        Map<String, Boolean> map = new HashMap<String, Boolean>();
        // The same two flags are sent whichever row was tapped.
        map.put("autoResources", true);
        map.put("isResources", true);
        return map;
    }

}
