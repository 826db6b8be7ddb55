/*
 * Shows the training list only after the membership check has answered. onCreate calls
 * presenter.IsVip, and then Success or Error calls showList. Success reads the boolean "Data"
 * field of the JSON reply and passes it on. Error always passes false, so a failed check shows the
 * list as for a non-member.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.fragment.MyTrainingFragment;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 学校模块"我的"里的岗位实训: 已开通的岗位实训列表(MyTrainingFragment).
 * 先查是否为会员(IsVip), 再按学校实训显示.
 */
public class MyTrainingActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View {

    /**
     * Set by the first showList call so that later calls return early. Without it, a repeated
     * callback would replace the fragment with a fresh instance.
     */
    private boolean added;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shixi);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("岗位实训");
        iv_back.setOnClickListener(v -> finish());
        presenter.IsVip();
    }

    private void showList(boolean isVip) {
        if (added) {
            return;
        }
        added = true;
        // commitAllowingStateLoss is used because the reply can arrive after the activity's state
        // has been saved, where a plain commit throws.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new MyTrainingFragment(true, isVip)).commitAllowingStateLoss();
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    @Override
    public void Success(String result) {
        // For example, {"Data":true} gives true. A missing field, or a reply that parses to null,
        // gives false.
        JSONObject json = JSON.parseObject(result);
        showList(json != null && json.getBooleanValue("Data"));
    }

    @Override
    public void Error(String msg, int code) {
        showList(false);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // The view supplies no request parameters, so an empty map is returned.
        return new HashMap<>();
    }
}
