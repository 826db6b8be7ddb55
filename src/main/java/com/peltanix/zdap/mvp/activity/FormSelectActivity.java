/*
 * Keeps one editable voucher row as activity fields, seeded from the launching intent, and lets
 * four pager pages change it. Each page reports a choice through its listener, which updates the
 * fields, rewrites the four tab labels through showTexts and moves the pager to the next page.
 * Choosing a new subject also clears the assisting-account choice and reloads that page for the
 * new subject. Finishing packs the fields into a new entity set as the result; clear and delete
 * blank the fields, and delete also returns them.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MyFragmentStatePagerAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.AssistAccount;
import com.peltanix.zdap.entity.BookkeepWebResult;
import com.peltanix.zdap.entity.BookkeepingVoucherEntity;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.mvp.fragment.FormRowFirstFragment;
import com.peltanix.zdap.mvp.fragment.FormRowFourthFragment;
import com.peltanix.zdap.mvp.fragment.FormRowSecFragment;
import com.peltanix.zdap.mvp.fragment.FormRowThirdFragment;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.weiget.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账凭证里编辑一行分录: 摘要(FormRowFirst)、科目(FormRowSec)、辅助核算(FormRowThird, 按所选科目取)
 * 和借/贷金额(FormRowFourth). "完成"把这一行以 "bookkeepingVoucherEntity"(BookkeepingVoucherEntity)
 * 返回给 BookkeepingVoucherWebActivity, 由它填回网页.
 */
public class FormSelectActivity extends BaseMvpActivity implements View.OnClickListener {

    private VerticalViewPager vp_1;
    private TextView tv_1, tv_2, tv_3, tv_4;
    private FormRowFirstFragment fragment1;
    private FormRowSecFragment fragment2;
    private FormRowThirdFragment fragment3;
    private FormRowFourthFragment fragment4;
    private long caseId;
    /**
     * Row key from the caller, returned unchanged in the result so the caller can tell which row
     * was edited.
     */
    private String index;
    /**
     * An empty name means nothing is chosen for that slot; showTexts then shows the slot's prompt
     * instead.
     */
    private String summaryName = "", subjectName = "", accountingName = "";
    /**
     * Ids sent back in the result; 0 means none chosen, which is also what a missing or
     * non-numeric value in the incoming form becomes.
     */
    private long summaryId, subjectId;
    private String totalNum = "";
    /**
     * Which side holds totalNum: true puts it in credit, false in debit, and the other side is
     * returned empty.
     */
    private boolean isCollection;
    /**
     * At most one entry after a choice on the assisting page, though it can start with several
     * copied from the incoming form.
     */
    private List<BookkeepingVoucherEntity.AccountingBean> accounting = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_select);
        // A missing id defaults to 0 and is handed to the first two pages as text, e.g. "0".
        long id = getIntent().getLongExtra("id", 0);
        caseId = getIntent().getLongExtra("caseId", 0);
        boolean isFirstRow = getIntent().getBooleanExtra("isFirstRow", false);
        index = getIntent().getStringExtra("index");
        String credit = StringUtil.get(getIntent().getStringExtra("credit"));
        String debit = StringUtil.get(getIntent().getStringExtra("debit"));
        summaryName = StringUtil.get(getIntent().getStringExtra("summaryName"));
        subjectName = StringUtil.get(getIntent().getStringExtra("subjectName"));
        // Ids and the assisting account come only from this parcel; without it or its form they
        // stay 0, empty and an empty list.
        BookkeepWebResult result = getIntent().getParcelableExtra("bookkeepWebResult");
        if (result != null && result.getForm() != null) {
            summaryId = parseLong(result.getForm().getSummary());
            subjectId = parseLong(result.getForm().getSubject());
            accountingName = StringUtil.get(result.getForm().getAccountingName());
            if (result.getForm().getAccounting() != null) {
                accounting.addAll(result.getForm().getAccounting());
            }
        }
        // A non-empty credit makes a credit row carrying the credit amount; otherwise the row is a
        // debit carrying debit, e.g. credit "" and debit "120.00" gives isCollection false and
        // totalNum "120.00".
        isCollection = !"".equals(credit);
        totalNum = isCollection ? credit : debit;

        vp_1 = findViewById(R.id.vp_1);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        // Completion returns the row as it stands, with no check that a subject or amount was
        // chosen.
        findViewById(R.id.tv_comp).setOnClickListener(v -> finishWithResult());
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);

        fragment1 = new FormRowFirstFragment();
        fragment2 = new FormRowSecFragment();
        fragment3 = new FormRowThirdFragment();
        fragment4 = new FormRowFourthFragment();
        // Pages get their ids before the adapter is built; the assisting page starts from the
        // incoming subject id, "0" when there is none.
        fragment1.setId(id + "", isFirstRow);
        fragment2.setParms(id + "", "", isFirstRow);
        fragment3.setId(isFirstRow);
        fragment3.setData(caseId, subjectId + "");
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        // Adapter order fixes the page indexes used by setCurrentItem and highlight: 0 summary, 1
        // subject, 2 assisting account, 3 amount.
        vp_1.setAdapter(new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments));
        vp_1.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        // Labels are written now so each slot shows either the incoming name or its prompt before
        // any page reports.
        showTexts();
        if (isFirstRow) {
            highlight(0);
        } else {
            // 非首行没有摘要, 从科目开始
            tv_1.setVisibility(View.GONE);
            vp_1.setCurrentItem(1, false);
            // The subject tab is styled directly as well, so it is marked however the pager
            // reports this jump.
            highlight(1);
        }

        // A null bean clears the summary; otherwise the id comes from the bean and the label from
        // content, and the pager moves on to the subject page.
        fragment1.setOnSetAbstractListener((content, position, bean) -> {
            summaryId = bean == null ? 0 : bean.getId();
            summaryName = bean == null ? "" : content;
            showTexts();
            vp_1.setCurrentItem(1, true);
        });
        fragment2.setOnOnSetSubjectListener((name, position, dataBean) -> {
            // Same pattern as the summary: null clears the slot, else the id comes from dataBean
            // and the label from name.
            subjectId = dataBean == null ? 0 : dataBean.getId();
            subjectName = dataBean == null ? "" : name;
            // 换了科目, 辅助核算重新按新科目选
            accounting.clear();
            accountingName = "";
            // Reloads the assisting page for the new subject, passing "0" when the subject was
            // cleared.
            fragment3.setData(caseId, subjectId + "");
            showTexts();
            vp_1.setCurrentItem(2, true);
        });
        fragment3.setOnParentItemListener(childrenBean -> {
            // A choice replaces the whole list with a single entry whose id is stored as text;
            // null leaves the list empty.
            accounting.clear();
            if (childrenBean != null) {
                BookkeepingVoucherEntity.AccountingBean bean = new BookkeepingVoucherEntity.AccountingBean();
                bean.setId(childrenBean.getId() + "");
                bean.setName(childrenBean.getName());
                accounting.add(bean);
                accountingName = StringUtil.get(childrenBean.getName());
            } else {
                accountingName = "";
            }
            showTexts();
            // After any assisting choice, including none, the pager moves to the amount page.
            vp_1.setCurrentItem(3, true);
        });
        fragment4.setOnSetNumberListener((number, collection, isDone) -> {
            isCollection = collection;
            // The amount is passed through SynthesistSelectActivity.trimAmount before it is stored
            // and shown; isDone then finishes at once with the new values.
            totalNum = SynthesistSelectActivity.trimAmount(number);
            showTexts();
            if (isDone) {
                finishWithResult();
            }
        });
        // This listener only switches the side; totalNum keeps its current value.
        fragment4.setOnSetUpdateListener(collection -> isCollection = collection);
    }

    /**
     * Any text that is not a valid long gives 0, e.g. "12a", an empty string or a number beyond
     * Long.MAX_VALUE.
     */
    private long parseLong(String s) {
        try {
            return Long.parseLong(StringUtil.get(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showTexts() {
        tv_1.setText(StringUtil.isEmpty(summaryName) ? "请选择摘要" : summaryName);
        tv_2.setText(StringUtil.isEmpty(subjectName) ? "请选择科目" : subjectName);
        tv_3.setText(StringUtil.isEmpty(accountingName) ? "辅助核算（选填）" : accountingName);
        tv_4.setText(StringUtil.isEmpty(totalNum) ? "请填入金额" : totalNum);
    }

    /**
     * The tab at position becomes 16 and blue, every other tab 13 and grey; positions follow the
     * pager order.
     */
    private void highlight(int position) {
        TextView[] tvs = {tv_1, tv_2, tv_3, tv_4};
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setTextSize(i == position ? 16 : 13);
            tvs[i].setTextColor(Color.parseColor(i == position ? "#0687FA" : "#ff666666"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_1:
                vp_1.setCurrentItem(0, true);
                break;
            case R.id.tv_2:
                vp_1.setCurrentItem(1, true);
                break;
            case R.id.tv_3:
                vp_1.setCurrentItem(2, true);
                break;
            case R.id.tv_4:
                // Before the amount page shows, it gets the current amount and the side as 1 for
                // credit or 0 for debit, so editing starts from them.
                fragment4.setParms(totalNum, isCollection ? 1 : 0);
                vp_1.setCurrentItem(3, true);
                break;
            case R.id.tv_clear:
            // Clear and delete share the reset of ids, names, assisting list and amount;
            // isCollection is kept, and only delete returns the blank row at once.
            case R.id.tv_delete:
                // 清空本行后返回, 网页把这一行置空
                summaryId = 0;
                subjectId = 0;
                summaryName = "";
                subjectName = "";
                accountingName = "";
                accounting.clear();
                totalNum = "";
                showTexts();
                if (v.getId() == R.id.tv_delete) {
                    finishWithResult();
                }
                break;
        }
    }

    private void finishWithResult() {
        BookkeepingVoucherEntity entity = new BookkeepingVoucherEntity();
        entity.setIndex(index);
        entity.setSummary(summaryId);
        entity.setSummaryName(summaryName);
        entity.setSubject(subjectId);
        entity.setSubjectName(subjectName);
        entity.setAccountingName(accountingName);
        // A copy of the list is returned, so later clears of the field cannot change the result.
        entity.setAccounting(new ArrayList<>(accounting));
        // Exactly one side gets the amount: isCollection true with totalNum "50" gives credit "50"
        // and debit "".
        entity.setCredit(isCollection ? totalNum : "");
        entity.setDebit(isCollection ? "" : totalNum);
        Intent intent = new Intent();
        intent.putExtra("bookkeepingVoucherEntity", entity);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; nothing in this activity refers to one.
        return null;
    }

    @Override
    protected void initImmersionBar() {
    }
}
