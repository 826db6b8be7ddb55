/*
 * Form screen that fills its fields from a CompInfBean event and sends a create request through
 * AcountCreatePresenter. onCreate reads the intent extras, binds the views and registers with
 * EventBus. Because onEvent is sticky, a CompInfBean posted before this screen opened is
 * delivered, on the main thread, right after registration. Tapping the create button calls
 * presenter.create, which takes the request body from getParam. Success then opens
 * TaskCalendaActivity, forwarding the stored extras with the returned value as "gradeId".
 * onDestroy unregisters from EventBus.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CompInfBean;
import com.peltanix.zdap.entity.ParamLongBean;
import com.peltanix.zdap.mvp.contract.AcountCreateContract;
import com.peltanix.zdap.mvp.presenter.AcountCreatePresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhangCreateActivity1 extends BaseMvpActivity<AcountCreatePresenter> implements View.OnClickListener, AcountCreateContract.View {
    /**
     * These ids and flags come from intent extras. A missing long extra reads as 0 and a missing
     * boolean as false.
     */
    private long examId;
    private boolean isPaid;
    private long monthTaskId;
    /**
     * Read from the intent, but Success forwards the server's returned value as "gradeId" instead
     * of this one.
     */
    private long gradeId;
    private long compId;
    private boolean isHomeCome;
    private TextView tv_8r;
    private TextView tv_1r;
    private TextView tv_2r;
    private TextView tv_3r;
    private TextView tv_4r;
    private TextView tv_5r;
    private TextView tv_6r;
    private TextView tv_7r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_create1);
        // The incoming "isEmptyTip" value is kept and passed on unchanged under the same key in
        // Success.
        isHomeCome = getIntent().getBooleanExtra("isEmptyTip", false);
        initView();
        initValue();
        // Registration comes last so the views are bound and the values read before a sticky event
        // is delivered on registering.
        EventBus.getDefault().register(this);
    }

    private void initValue() {
        examId = getIntent().getLongExtra("examId", 0);
        isPaid = getIntent().getBooleanExtra("isPaid", false);
        monthTaskId = getIntent().getLongExtra("monthTaskId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        compId = getIntent().getLongExtra("compId", 0);
    }

    private void netReq() {
        presenter.create();
    }

    private void initView() {
        ImageView iv_back = findViewById(R.id.iv_back);
        Button btn_create = findViewById(R.id.btn_create);
        tv_1r = findViewById(R.id.tv_1r);
        tv_2r = findViewById(R.id.tv_2r);
        tv_3r = findViewById(R.id.tv_3r);
        tv_4r = findViewById(R.id.tv_4r);
        tv_5r = findViewById(R.id.tv_5r);
        tv_6r = findViewById(R.id.tv_6r);
        tv_7r = findViewById(R.id.tv_7r);
        tv_8r = findViewById(R.id.tv_8r);
        tv_8r.setText("按月结转");
        iv_back.setOnClickListener(this);
        btn_create.setOnClickListener(this);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("新建账套");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create:
                netReq();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public AcountCreatePresenter createPresenter() {
        return new AcountCreatePresenter();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CompInfBean compInfBean) {
        CompInfBean.DataBean compInfData = compInfBean.getData();
        String name = compInfData.getName();
        if (name != null) {
            tv_1r.setText(name);
        }
        String briefName = compInfData.getBriefName();
        if (briefName != null) {
            tv_2r.setText(briefName);
        }
        // Appending "" turns the value into text whatever its type, so it can be set on the
        // TextView.
        tv_3r.setText(compInfData.getUniformCode() + "");
        // A taxpayer value of 0 picks the first label. Any other value, for example 1 or 2, picks
        // the second.
        if (compInfData.getTaxpayer() == 0) {
            tv_4r.setText("一般纳税人");
        } else {
            tv_4r.setText("小规模纳税人");
        }
        tv_5r.setText(compInfData.getIndustryName() + "");
        List<CompInfBean.DataBean.MonthDetailBean> monthDetailBeans = compInfData.getMonthDetail();
        // Only the first month entry's name is shown. A null or empty list leaves tv_6r unchanged.
        if (monthDetailBeans != null && monthDetailBeans.size() > 0) {
            tv_6r.setText(monthDetailBeans.get(0).getName());
        }
        // Values 0 to 3 each map to one label. Any other value leaves tv_7r with its previous
        // text.
        switch (compInfData.getAccountingStandard()) {
            case 0:
                tv_7r.setText("小企业");
                break;
            case 1:
                tv_7r.setText("企业");
                break;
            case 2:
                tv_7r.setText("事业单位");
                break;
            case 3:
                tv_7r.setText("非营利组织");
                break;
        }
    }

    @Override
    public void Success(ParamLongBean gradeBean) {
        ToastUtils.showToast("创建成功");
        Intent intent = new Intent(this, TaskCalendaActivity.class);
        intent.putExtra("examId", examId);
        // The value comes from the ParamLongBean returned by the create request, not from the
        // gradeId extra.
        intent.putExtra("gradeId", gradeBean.getData());
        intent.putExtra("monthTaskId", monthTaskId);
        intent.putExtra("compId", compId);
        intent.putExtra("isEmptyTip", isHomeCome);
        startActivity(intent);
    }

    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(msg);
    }

    @Override
    public String getParam() {
        // Builds the create request body from the intent extras. For example, examId 12 and isPaid
        // true give a JSON object holding "ExamId": 12 and "IsBought": true.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ExamId", examId);
        jsonObject.put("IsBought", isPaid);
        return jsonObject.toJSONString();
    }

}
