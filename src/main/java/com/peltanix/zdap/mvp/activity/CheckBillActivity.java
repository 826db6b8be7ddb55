/*
 * Reviews bills one at a time from the list in the bean extra, starting at selPos, and shows each
 * bill's files with prev/next paging. selPos is the shared cursor: current() turns it into a bill
 * or null, and showBill, the tip, sign and send-back paths and the presenter parameter getters all
 * read the bill there. Signing sets checkType and clears the reason before presenter.checkBill.
 * Sending back first asks for reasons through presenter.getDialog; the chosen reason sets
 * checkType and sendBackReasonId before presenter.retBill, so getParam sees both already set. Both
 * result callbacks post RefBean1 and show a result popup.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CheckBillAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.BillListBean;
import com.peltanix.zdap.entity.CheckDtBean;
import com.peltanix.zdap.entity.CheckDtBeanIn;
import com.peltanix.zdap.entity.DialogResBean;
import com.peltanix.zdap.entity.TipBean;
import com.peltanix.zdap.entity.postbean.RefBean1;
import com.peltanix.zdap.mvp.contract.CheckDetailContract;
import com.peltanix.zdap.mvp.presenter.CheckDtPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.CenterListPopupView;
import com.peltanix.zdap.weiget.CenterResultView;
import com.peltanix.zdap.weiget.MyCenterPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审核票据: 显示列表("bean", 第 "selPos" 张)里票据的图片, 可前后翻看;
 * 待审票据可"签收"或选退回原因后"退回"(CheckBillTopicOperate), 结果以弹窗显示, 签收正确后自动翻到下一张.
 * "提示"显示该票据的应急提示(GetEmergencyMechanism). 审核后通知票据列表刷新(RefBean1).
 */
public class CheckBillActivity extends BaseMvpActivity<CheckDtPresenter> implements CheckDetailContract.View, View.OnClickListener {

    /** 审核操作: 签收 / 退回 */
    private static final int TYPE_SIGN = 1;
    private static final int TYPE_BACK = 2;

    /**
     * Stays an empty list when the extra is missing or has no data, so the size checks in
     * current() and next() need no null check.
     */
    private List<BillListBean.DataBean> bills = new ArrayList<>();
    /**
     * Index into bills. If the selPos extra is out of range, current() returns null and the screen
     * shows nothing.
     */
    private int selPos;
    private long examId, gradeId, positionId;
    private int billStatus;
    /**
     * Holds TYPE_SIGN or TYPE_BACK. It is set just before each presenter call and read back by
     * getParam as checkBillType.
     */
    private int checkType;
    /**
     * 0 for a sign; for a send-back, the id chosen in the reason popup.
     */
    private long sendBackReasonId;
    private TextView tv_title, tv_topic, tv_index;
    private View ll_check;
    private CheckBillAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bill);
        BillListBean bean = (BillListBean) getIntent().getSerializableExtra("bean");
        if (bean != null && bean.getData() != null) {
            bills = bean.getData();
        }
        // Defaults to 0 and is not clamped here; current() handles values outside the list.
        selPos = getIntent().getIntExtra("selPos", 0);
        examId = getIntent().getLongExtra("examId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        positionId = getIntent().getLongExtra("positionId", 0);
        billStatus = getIntent().getIntExtra("BillStatus", 0);

        ImageView iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_topic = findViewById(R.id.tv_topic);
        tv_index = findViewById(R.id.tv_index);
        ll_check = findViewById(R.id.ll_check);
        RecyclerView rv = findViewById(R.id.recyclerView);
        iv_back.setOnClickListener(this);
        findViewById(R.id.tv_tip).setOnClickListener(this);
        findViewById(R.id.btn_prev).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        Button btn_sign = findViewById(R.id.btn_sign);
        Button btn_back = findViewById(R.id.btn_back);
        btn_sign.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        String positionName = getIntent().getStringExtra("positionName");
        tv_title.setText(StringUtil.isEmpty(positionName, true) ? "审核票据" : positionName);
        // 只有待审票据可以签收或退回
        ll_check.setVisibility(billStatus == 0 ? View.VISIBLE : View.GONE);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckBillAdapter(R.layout.item_check_bill, new ArrayList<>());
        rv.setAdapter(adapter);
        showBill();
    }

    /**
     * The only place selPos is checked. It returns null for an empty list or any index outside
     * 0..size-1, and each caller guards against that null.
     */
    private BillListBean.DataBean current() {
        if (selPos < 0 || selPos >= bills.size()) {
            return null;
        }
        return bills.get(selPos);
    }

    private void showBill() {
        BillListBean.DataBean bill = current();
        // With no valid bill, the topic, index and file list are cleared instead of keeping the
        // previous bill's content.
        if (bill == null) {
            tv_topic.setText("");
            tv_index.setText("");
            adapter.setNewData(new ArrayList<>());
            return;
        }
        tv_topic.setText(StringUtil.get(bill.getTopicName()));
        // Shown one-based, so selPos 0 of 5 bills reads 1/5.
        tv_index.setText((selPos + 1) + "/" + bills.size());
        adapter.setNewData(bill.getBillFileList());
    }

    @Override
    public void onClick(View v) {
        // Resolved before the switch, so the tip, sign and send-back cases act on the bill that
        // was on screen when the tap happened.
        BillListBean.DataBean bill = current();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_prev:
                // Paging stops at the ends with a toast and does not wrap; at selPos 0, prev
                // leaves the index unchanged.
                if (selPos > 0) {
                    selPos--;
                    showBill();
                } else {
                    ToastUtils.showToast("已经是第一张了");
                }
                break;
            case R.id.btn_next:
                next();
                break;
            case R.id.tv_tip:
                if (bill == null) {
                    return;
                }
                // A teacher hint stored on the bill is shown directly. Only when it is empty does
                // the presenter fetch a tip, using getTipParam, and showTip is the callback that
                // displays it.
                if (StringUtil.isNotEmpty(bill.getTeacherHint(), true)) {
                    new XPopup.Builder(this).asCustom(new MyCenterPop(this, bill.getTeacherHint(), "提示")).show();
                } else {
                    presenter.getTipDialog();
                }
                break;
            case R.id.btn_sign:
                if (bill == null) {
                    return;
                }
                // Both fields are set before the presenter call because getParam reads them.
                // Clearing sendBackReasonId stops the reason from an earlier send-back going out
                // with a sign request.
                checkType = TYPE_SIGN;
                sendBackReasonId = 0;
                presenter.checkBill();
                break;
            case R.id.btn_back:
                if (bill == null) {
                    return;
                }
                // A send-back is not submitted here. The reason list is requested first, keyed by
                // getDialogParam, and the request is made in showDialog once a reason is picked.
                presenter.getDialog();
                break;
        }
    }

    private void next() {
        // Moves forward only while a later bill exists; with 5 bills, selPos 4 stays put and shows
        // a toast. The result popup's timer also calls this after a correct sign.
        if (selPos < bills.size() - 1) {
            selPos++;
            showBill();
        } else {
            ToastUtils.showToast("已经是最后一张了");
        }
    }

    @Override
    public CheckDtPresenter createPresenter() {
        return new CheckDtPresenter();
    }

    @Override
    public Map<String, String> getDialogParam() {
        Map<String, String> map = new HashMap<>();
        BillListBean.DataBean bill = current();
        // With no current bill, billId 0 is sent instead of throwing.
        map.put("billId", "" + (bill == null ? 0 : bill.getBillQuestionId()));
        return map;
    }

    @Override
    public CheckDtBean getParam() {
        BillListBean.DataBean bill = current();
        CheckDtBean bean = new CheckDtBean();
        bean.setExamId(examId);
        bean.setGradeId(gradeId);
        bean.setBillQuestionId(bill == null ? 0 : bill.getBillQuestionId());
        bean.setCheckBillType(checkType);
        bean.setPushBill(true);
        bean.setSendBackReasonId(sendBackReasonId);
        bean.setPositionId(positionId);
        return bean;
    }

    /**
     * 签收结果: 正确时 3 秒后打开下一张, 错误时显示正确答案.
     */
    @Override
    public void Success(CheckDtBeanIn data) {
        // The refresh event is posted before the null check, so the bill list refreshes even when
        // the response has no data.
        EventBusUtils.post(new RefBean1());
        if (data == null || data.getData() == null) {
            return;
        }
        CheckDtBeanIn.DataBean d = data.getData();
        BillListBean.DataBean bill = current();
        String name = bill == null ? "" : StringUtil.get(bill.getTopicName());
        CenterResultView view;
        // On a correct sign, the popup's timer calls next() and moves to the following bill; on
        // the last bill, next() only shows a toast. On a wrong sign, the popup shows the error
        // text, the right answer and the push flag and date instead.
        if (d.isIsRightAnswers()) {
            view = new CenterResultView(this, StringUtil.get(d.getImgUrl()), "审核正确", name, 1);
            view.setOnTimer(this::next);
        } else {
            view = new CenterResultView(this, StringUtil.get(d.getImgUrl()), StringUtil.get(d.getErrorWriting()),
                    StringUtil.get(d.getRightAnswers()), 2, d.isIsRightAwayPush(), d.getPushDate());
        }
        new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(view).show();
    }

    /**
     * 退回结果.
     */
    @Override
    public void retSuccess(CheckDtBeanIn data) {
        // Same order as Success: refresh first, then the null check. Neither outcome here moves to
        // another bill.
        EventBusUtils.post(new RefBean1());
        if (data == null || data.getData() == null) {
            return;
        }
        CheckDtBeanIn.DataBean d = data.getData();
        CenterResultView view = d.isIsRightAnswers()
                ? new CenterResultView(this, StringUtil.get(d.getImgUrl()), "退回正确", "", 3, d.isIsRightAwayPush(), d.getPushDate())
                : new CenterResultView(this, StringUtil.get(d.getImgUrl()), StringUtil.get(d.getErrorWriting()), "", 4);
        new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(view).show();
    }

    @Override
    public void Error(String code, int page) {
        ToastUtils.showToast(code);
    }

    @Override
    public void showTip(TipBean.DataBean data) {
        // Null data and blank details lead to the same toast, so an empty popup is never shown.
        if (data == null || StringUtil.isEmpty(data.getDetails(), true)) {
            ToastUtils.showToast("暂无提示");
            return;
        }
        new XPopup.Builder(this).asCustom(new MyCenterPop(this, data.getDetails(), "提示")).show();
    }

    @Override
    public Map<String, String> getTipParam() {
        Map<String, String> map = new HashMap<>();
        BillListBean.DataBean bill = current();
        map.put("billId", "" + (bill == null ? 0 : bill.getBillQuestionId()));
        map.put("gradeId", "" + gradeId);
        return map;
    }

    /**
     * 退回原因列表; 选定后退回.
     */
    @Override
    public void showDialog(List<DialogResBean.DataBean> data) {
        // With no reasons there is nothing to pick, so no send-back request can be made.
        if (data == null || data.size() == 0) {
            ToastUtils.showToast("暂无退回原因");
            return;
        }
        CenterListPopupView popupView = new CenterListPopupView(this, data);
        popupView.setOnItemClk(reasonId -> {
            // A reason id of 0 is refused, so a send-back never goes out with the 0 that signing
            // uses as its reason.
            if (reasonId == 0) {
                ToastUtils.showToast("请选择退回原因");
                return;
            }
            checkType = TYPE_BACK;
            sendBackReasonId = reasonId;
            presenter.retBill();
        });
        new XPopup.Builder(this).asCustom(popupView).show();
    }
}
