/*
 * Edits one row of an accounting entry in three steps on a vertical pager: summary, subject and
 * amount, on pages 0, 1 and 2. Each page is matched to a header text in tv_1, tv_2 and tv_4. Each
 * fragment reports its choice through a listener, which stores it, updates the header, sets an
 * isUpdate flag and moves to the next page. On finish, besides the row index, only the fields
 * whose flag is set are written into the row's ZongheFenLuEntity form, so untouched fields keep
 * the values that came in with the intent. The entity is then returned with RESULT_OK. Clearing
 * resets the form and all flags.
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
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.ZongheFenLuEntity;
import com.peltanix.zdap.mvp.fragment.FormRowOneFragment;
import com.peltanix.zdap.mvp.fragment.FormRowThreeFragment;
import com.peltanix.zdap.mvp.fragment.FormRowTwoFragment;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.weiget.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合实训(课程实习)里编辑一行会计分录: 摘要、科目(按案例 "id" 取, FormRowOne/Two)和借/贷金额(FormRowThree).
 * "完成"把这一行以 "bookkeepingVoucherEntity"(ZongheFenLuEntity)返回给网页.
 */
public class SynthesistSelectActivity extends BaseMvpActivity implements View.OnClickListener {

    private VerticalViewPager vp_1;
    private TextView tv_1, tv_2, tv_4;
    private FormRowOneFragment fragment1;
    private FormRowTwoFragment fragment2;
    private FormRowThreeFragment fragment3;
    private long id;
    private String index, subjectName, summary, credit, debit;
    private String totalNum;
    /**
     * isCollection true puts the amount in credit and false puts it in debit; isClear makes
     * finishing blank the whole form.
     */
    private boolean isCollection, isClear;
    /**
     * Mark which of summary, subject and amount were chosen on this page, so that finishing writes
     * only those.
     */
    private boolean isUpdate1, isUpdate2, isUpdate4;
    private FormAbstractEntity.DataBean abstract1;
    private FormSubjectEntity.DataBean subject;
    private ZongheFenLuEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synther_select);
        id = getIntent().getLongExtra("id", 0);
        boolean isFirstRow = getIntent().getBooleanExtra("isFirstRow", false);
        index = getIntent().getStringExtra("index");
        subjectName = getIntent().getStringExtra("subjectName");
        summary = getIntent().getStringExtra("summaryName");
        credit = StringUtil.get(getIntent().getStringExtra("credit"));
        debit = StringUtil.get(getIntent().getStringExtra("debit"));
        entity = getIntent().getParcelableExtra("ZongheFenluResult");

        vp_1 = findViewById(R.id.vp_1);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_4 = findViewById(R.id.tv_4);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_comp).setOnClickListener(v -> finishWithResult());
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_4.setOnClickListener(this);

        fragment1 = new FormRowOneFragment();
        fragment2 = new FormRowTwoFragment();
        fragment3 = new FormRowThreeFragment();
        fragment1.setId(id + "", isFirstRow);
        fragment2.setParms(id + "", "", isFirstRow);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        vp_1.setAdapter(new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments));
        vp_1.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });

        tv_1.setText(StringUtil.isEmpty(summary) ? "请选择摘要" : summary);
        tv_2.setText(StringUtil.isEmpty(subjectName) ? "请选择科目" : subjectName);
        // The incoming amount is taken from whichever side is filled, credit first. For example,
        // credit empty and debit 50 gives amount 50 with isCollection false.
        totalNum = "".equals(credit) ? debit : credit;
        tv_4.setText(StringUtil.isEmpty(totalNum) ? "请填入金额" : totalNum);
        isCollection = !"".equals(credit);
        if (isFirstRow) {
            highlight(0);
        } else {
            // 非首行从科目开始, 不填摘要
            tv_1.setVisibility(View.GONE);
            vp_1.setCurrentItem(1, false);
            highlight(1);
        }

        fragment1.setOnSetAbstractListener((result, position, dataBean) -> {
            isUpdate1 = true;
            isClear = false;
            abstract1 = dataBean;
            // A null item clears the stored summary, even though the header still shows the
            // reported text.
            summary = dataBean == null ? "" : result;
            tv_1.setText(result);
            vp_1.setCurrentItem(1, true);
        });
        fragment2.setOnOnSetSubjectListener((name, position, itemData) -> {
            isUpdate2 = true;
            isClear = false;
            subject = itemData;
            subjectName = itemData == null ? "" : name;
            tv_2.setText(name);
            vp_1.setCurrentItem(2, true);
        });
        fragment3.setOnSetNumberListener((number, collection, isCanSubmit) -> {
            isUpdate4 = true;
            isClear = false;
            isCollection = collection;
            // The typed amount is capped before it is stored; when the fragment reports the row as
            // submittable, the page finishes immediately.
            totalNum = trimAmount(number);
            tv_4.setText(StringUtil.isEmpty(totalNum) ? "请填入金额" : totalNum);
            if (isCanSubmit) {
                finishWithResult();
            }
        });
        // A direction change alone only flips isCollection; it is written on finish only if an
        // amount is present. For example, an incoming debit of 50 switched to credit returns
        // credit 50 with debit empty.
        fragment3.setOnSetUpdateListener(collection -> {
            isUpdate4 = true;
            isClear = false;
            isCollection = collection;
        });
    }

    /**
     * Enlarges the header at the given page index and colors it blue, and resets the other two.
     */
    private void highlight(int position) {
        TextView[] tvs = {tv_1, tv_2, tv_4};
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setTextSize(i == position ? 16 : 13);
            tvs[i].setTextColor(Color.parseColor(i == position ? "#0687FA" : "#ff666666"));
        }
    }

    /**
     * 金额整数部分最多 9 位, 小数最多 2 位.
     */
    static String trimAmount(String number) {
        // Truncates rather than rounds. 1234567890.456 becomes 123456789.45, 12. stays 12., and
        // 12345678901 without a dot becomes 123456789. Empty input gives an empty string.
        if (StringUtil.isEmpty(number)) {
            return "";
        }
        int dot = number.indexOf('.');
        if (dot < 0) {
            return number.length() > 9 ? number.substring(0, 9) : number;
        }
        String intPart = number.substring(0, dot);
        if (intPart.length() > 9) {
            intPart = intPart.substring(0, 9);
        }
        String frac = number.substring(dot, Math.min(number.length(), dot + 3));
        return intPart + frac;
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
            case R.id.tv_4:
                // Hands the current amount and direction to the amount page before showing it, so
                // the page opens prefilled.
                fragment3.setParms(totalNum, isCollection ? 1 : 0);
                vp_1.setCurrentItem(2, true);
                break;
            case R.id.tv_clear:
                // Clearing blanks the incoming form at once and drops all update flags, so any
                // field chosen afterwards is written onto an already cleared form.
                isClear = true;
                isUpdate1 = false;
                isUpdate2 = false;
                isUpdate4 = false;
                if (entity != null && entity.getForm() != null) {
                    clearForm(entity.getForm());
                }
                abstract1 = null;
                subject = null;
                summary = "";
                subjectName = "";
                totalNum = "";
                tv_1.setText("请选择摘要");
                tv_2.setText("请选择科目");
                tv_4.setText("请填入金额");
                break;
        }
    }

    private void finishWithResult() {
        if (entity == null) {
            // A row opened without an entity gets a new one with an empty form.
            entity = new ZongheFenLuEntity();
        }
        if (entity.getForm() == null) {
            entity.setForm(new ZongheFenLuEntity.FormBean());
        }
        ZongheFenLuEntity.FormBean form = entity.getForm();
        // The row index from the intent is written on every finish.
        form.setIndex(index);
        if (isClear) {
            clearForm(form);
        } else {
            if (isUpdate1) {
                form.setSummaryName(abstract1 == null ? "" : summary);
                form.setSummary(abstract1 == null ? "" : abstract1.getId() + "");
            }
            if (isUpdate2) {
                form.setSubjectName(subject == null ? "" : subjectName);
                form.setSubject(subject == null ? "" : subject.getId() + "");
            }
            // An empty amount leaves both credit and debit as they came in, even if the amount
            // page was used.
            if (isUpdate4 && !StringUtil.isEmpty(totalNum)) {
                form.setCredit(isCollection ? totalNum : "");
                form.setDebit(isCollection ? "" : totalNum);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("bookkeepingVoucherEntity", entity);
        setResult(RESULT_OK, intent);
        finish();
    }

    private static void clearForm(ZongheFenLuEntity.FormBean form) {
        // Ids are reset to 0, and names and amounts to empty strings.
        form.setSummary("0");
        form.setSummaryName("");
        form.setSubject("0");
        form.setSubjectName("");
        form.setDebit("");
        form.setCredit("");
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Empty override, so whatever the base class does in this hook is skipped on this page.
     */
    @Override
    protected void initImmersionBar() {
    }
}
