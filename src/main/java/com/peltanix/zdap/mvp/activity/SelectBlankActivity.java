/*
 * Lists the bank accounts the student can pick for a cashier payment or collection, then submits
 * the choice. On success it opens BillPrevewActivity with the result and the context received in
 * the intent. The bank list is loaded through the activity's own presenter, while the submission
 * goes through a second presenter that is attached in onCreate and detached in onDestroy. Both
 * presenters call back into this class: the Success overload with an index delivers the bank list,
 * and Success with a CashierPaymentEntity delivers the submission result. fromPayOrCollect true
 * means collection and switches the title, the amount label and the adapter status.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.SelectBlankAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CashierCollectionEntity;
import com.peltanix.zdap.entity.CashierPaymentBean;
import com.peltanix.zdap.entity.CashierPaymentEntity;
import com.peltanix.zdap.mvp.contract.CashierPaymentContract;
import com.peltanix.zdap.mvp.contract.SelectBlankContract;
import com.peltanix.zdap.mvp.presenter.CashierPaymentPresenter;
import com.peltanix.zdap.mvp.presenter.SelectBlankPresenter;
import com.peltanix.zdap.utils.IntentUtil;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 出纳付款/收款: 列出可用的银行(GetPaymentTopicInfoList), 选中银行后提交付款(PaymentOperate),
 * 成功后打开 BillPrevewActivity 查看票据, 由它回到出纳列表.
 */
public class SelectBlankActivity extends BaseMvpActivity<SelectBlankPresenter>
        implements SelectBlankContract.SelectBlankView, CashierPaymentContract.CashierPaymentView {

    /**
     * Context from the intent, passed back out in the payment bean and in the bill-preview intent;
     * absent numeric extras become 0.
     */
    private long gradeId, examId, positionId, monthTaskId, compId, parentQuestionId;
    private String startDate, endDate, positionName;
    private boolean isMore, fromPayOrCollect;
    private Parcelable imgEntity;
    private CashierCollectionEntity.DataBean dataBean;
    /**
     * Bank row the user tapped; it is set just before submitPayment so that getCashierPaymentBean
     * can read it.
     */
    private CashierCollectionEntity.DataBean selBank;
    private SelectBlankAdapter adapter;
    private CashierPaymentPresenter payPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_blank);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        positionId = getIntent().getLongExtra("positionId", 0);
        monthTaskId = getIntent().getLongExtra("monthTaskId", 0);
        compId = getIntent().getLongExtra("compId", 0);
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        positionName = getIntent().getStringExtra("positionName");
        parentQuestionId = getIntent().getLongExtra("ParentQuestionId", 0);
        isMore = getIntent().getBooleanExtra("isMore", false);
        fromPayOrCollect = getIntent().getBooleanExtra("fromPayOrCollect", false);
        imgEntity = getIntent().getParcelableExtra("imgEntity");
        dataBean = getIntent().getParcelableExtra("DataBean");

        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_amount = findViewById(R.id.tv_amount);
        RecyclerView rv = findViewById(R.id.recyclerView);
        iv_back.setOnClickListener(v -> finish());
        tv_title.setText(fromPayOrCollect ? "选择收款银行" : "选择付款银行");
        if (dataBean != null) {
            tv_amount.setText((fromPayOrCollect ? "收款金额: " : "付款金额: ") + StringUtil.get(dataBean.getAmount()));
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectBlankAdapter();
        // Status 1 for collection and 0 for payment.
        adapter.setCashierStatus(fromPayOrCollect ? 1 : 0);
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            selBank = adapter.getData().get(position);
            payPresenter.submitPayment();
        });

        payPresenter = new CashierPaymentPresenter();
        payPresenter.attachView(this);
        presenter.getBlank();
    }

    @Override
    public SelectBlankPresenter createPresenter() {
        return new SelectBlankPresenter();
    }

    @Override
    public Map<String, String> getParam() {
        // Both list requests send the same GradeId and ParentQuestionId pair.
        Map<String, String> map = new HashMap<>();
        map.put("GradeId", gradeId + "");
        map.put("ParentQuestionId", parentQuestionId + "");
        return map;
    }

    @Override
    public Map<String, String> getCashierCollection() {
        return getParam();
    }

    @Override
    public Map<String, String> getCashierPayment() {
        return getParam();
    }

    @Override
    public void ShowCashierCollection(CashierCollectionEntity entity) {
    }

    @Override
    public void ShowCashierPayment(CashierCollectionEntity entity) {
    }

    @Override
    public void Success(CashierCollectionEntity accountEntity, int index) {
        if (accountEntity != null && accountEntity.getData() != null) {
            adapter.setNewData(accountEntity.getData());
        }
    }

    @Override
    public CashierPaymentBean getCashierPaymentBean() {
        CashierPaymentBean bean = new CashierPaymentBean();
        bean.setExamId(examId);
        bean.setGradeId(gradeId);
        bean.setPositionId(positionId);
        // The payment row from the intent takes precedence over the tapped bank for the question
        // id and the amount. The tapped bank supplies them only when no DataBean was passed.
        CashierCollectionEntity.DataBean item = dataBean != null ? dataBean : selBank;
        if (item != null) {
            // A question id that does not parse as a long, such as non-numeric text, falls back to
            // parentQuestionId.
            try {
                bean.setPaymentQuestionId(Long.parseLong(StringUtil.get(item.getPaymentQuestionId())));
            } catch (NumberFormatException e) {
                bean.setPaymentQuestionId(parentQuestionId);
            }
            bean.setAmount(item.getAmount());
        }
        if (selBank != null) {
            // The receiving bank id comes from the tapped row's receive question id.
            bean.setReceivingBankId(selBank.getReceiveQuestionId());
        }
        return bean;
    }

    /**
     * 付款成功: 查看票据.
     */
    @Override
    public void Success(CashierPaymentEntity data) {
        // The toast shows the success text for code 200, a failure text for a null reply, and the
        // server message otherwise.
        ToastUtils.showToast(data != null && data.getCode() == 200 ? "提交成功" : (data == null ? "提交失败" : StringUtil.get(data.getMsg())));
        if (data == null || data.getCode() != 200) {
            return;
        }
        // Only a 200 reply reaches this point. The bill preview receives the navigation context,
        // the reply and the flags. This activity is not finished, so it stays on the back stack.
        Intent intent = IntentUtil.get().goDataActivity(this, BillPrevewActivity.class, positionId, monthTaskId, gradeId,
                startDate, endDate, examId, positionName, compId);
        intent.putExtra("cashierPaymentEntity", data);
        intent.putExtra("isMore", isMore);
        intent.putExtra("fromPayOrCollect", fromPayOrCollect);
        intent.putExtra("parentQuestionId", parentQuestionId);
        intent.putExtra("imgEntity", imgEntity);
        startActivity(intent);
    }

    @Override
    public void Error(String error, int index) {
        ToastUtils.showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The second presenter was attached by hand in onCreate, so it is detached by hand here.
        payPresenter.detachView();
    }
}
