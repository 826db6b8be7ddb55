/*
 * Shows a company's settings before a new account set is created, then asks the presenter to
 * create it when the create button is tapped. Company details arrive as a sticky EventBus
 * CompInfBean and fill eight read-only rows. The ids come from the launching intent. Once creation
 * succeeds, the activity opens the task calendar, passing on those ids, with the grade id taken
 * from the server response instead.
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

public class NewZhangCreateActivity extends BaseMvpActivity<AcountCreatePresenter> implements View.OnClickListener, AcountCreateContract.View {
    private TextView tv_1r;
    private TextView tv_2r;
    private TextView tv_3r;
    private TextView tv_4r;
    private TextView tv_5r;
    private TextView tv_6r;
    private TextView tv_7r;
    private TextView tv_8r;

    /**
     * Read from the launching intent in initValue; any missing extra defaults to 0.
     */
    private long examId;
    private long gradeId;
    private long monthTaskId;
    private long compId;
    private boolean isPaid;
    /**
     * Taken from the isEmptyTip extra and only forwarded unchanged to the task calendar after a
     * successful create.
     */
    private boolean isHomeCome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_create2);

        isHomeCome = getIntent().getBooleanExtra("isEmptyTip", false);

        initView();
        initValue();

        // Registration comes after initView because a sticky CompInfBean is delivered as soon as
        // this registers, and onEvent writes into the tv_ fields, which must already be bound.
        EventBus.getDefault().register(this);
    }

    private void initValue() {
        examId = getIntent().getLongExtra("examId", 0);
        isPaid = getIntent().getBooleanExtra("IsPaid", false);
        monthTaskId = getIntent().getLongExtra("monthTaskId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        compId = getIntent().getLongExtra("compId", 0);
    }

    /**
     * The presenter reads the request body back through getParam, so examId and isPaid must
     * already be loaded by initValue.
     */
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
        // The carry-over mode row is fixed text and is never overwritten by onEvent.
        tv_8r.setText("按月结转");

        iv_back.setOnClickListener(this);
        btn_create.setOnClickListener(this);
        ((TextView) (findViewById(R.id.tv_title))).setText("新建账套");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_create:
                netReq();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later events from writing into views of a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public AcountCreatePresenter createPresenter() {
        return new AcountCreatePresenter();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CompInfBean message) {
        // The event's data is used without a null check, so every posted CompInfBean must carry a
        // DataBean.
        CompInfBean.DataBean data = message.getData();
        String name = data.getName();
        if (name != null) {
            tv_1r.setText(name);
        }
        String briefName = data.getBriefName();
        if (briefName != null) {
            tv_2r.setText(briefName);
        }
        tv_3r.setText("" + data.getUniformCode());
        // Taxpayer 0 shows general taxpayer; any other value, for example 1, shows small-scale
        // taxpayer.
        if (data.getTaxpayer() == 0) {
            tv_4r.setText("一般纳税人");
        } else {
            tv_4r.setText("小规模纳税人");
        }
        tv_5r.setText("" + data.getIndustryName());

        List<CompInfBean.DataBean.MonthDetailBean> monthDetail = data.getMonthDetail();
        // Only the first month entry is shown; an empty or null list leaves the row's layout text
        // in place.
        if (monthDetail != null && monthDetail.size() > 0) {
            tv_6r.setText(monthDetail.get(0).getName());
        }

        // Values 0 to 3 map to the four accounting standards; any other value leaves the row
        // unchanged.
        switch (data.getAccountingStandard()) {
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
    public void Success(ParamLongBean bean) {

        ToastUtils.showToast("创建成功");

        Intent intent = new Intent(this, TaskCalendaActivity.class);
        intent.putExtra("examId", examId);
        // The grade id sent on is the one returned by the create call, not the gradeId extra this
        // activity received.
        intent.putExtra("gradeId", bean.getData());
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
        // Only examId and isPaid go into the body, under the keys ExamId and IsBought; the other
        // ids are just passed on after success.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ExamId", examId);
        jsonObject.put("IsBought", isPaid);
        return jsonObject.toJSONString();
    }

}
