/*
 * Lets the user pick a summary, a subject and an amount for one entry row, using three fragments
 * stacked in a vertical pager, then returns the row as a ZongheFenLuEntity result. Intent extras
 * seed the labels, the fragments' lists and an optional existing entity. Each fragment callback
 * stores its choice in shared fields, updates its label and moves the pager to the next page. The
 * three labels also act as tabs, and the pager listener enlarges and colors the label of the
 * current page. startWebView is reached by the complete button or by the amount fragment with its
 * start flag; it merges the stored choices into the entity according to the clear and update
 * flags, sets it as the RESULT_OK data and finishes.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MyFragmentStatePagerAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.AssistAccount;
import com.peltanix.zdap.entity.ZongheFenLuEntity;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.mvp.fragment.FenluRowFragment1;
import com.peltanix.zdap.mvp.fragment.FenluRowFragment2;
import com.peltanix.zdap.mvp.fragment.FenluRowFragment3;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.weiget.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on the labels, the back button and the clear button itself; the complete button,
 * the pager and the fragments use their own listeners.
 */
public class FenluSelectActivity extends BaseMvpActivity implements View.OnClickListener {
    private VerticalViewPager vp_1;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_4;
    private List<BaseFragment> fragments = new ArrayList<>();
    private FenluRowFragment1 fragment1;
    private FenluRowFragment2 fragment2;
    private FenluRowFragment3 fragment4;
    private long id;
    private ImageView iv_back;
    /**
     * Read from the intent and passed to the first two fragments; when no entity arrives, it alone
     * decides whether the summary label is shown.
     */
    private boolean isFirstRow = false;
    private String subjectName;
    private View v_line2;
    /**
     * Amount text shown in tv_4 and copied into the entity. It is seeded from the credit or debit
     * extra, trimmed by the number callback and emptied by clear().
     */
    private String totalNum;
    /**
     * The update flags are set by the fragment callbacks, so startWebView overwrites only the
     * parts of an existing entity that the user changed. isClear is set by clear() and reset by
     * every callback.
     */
    private boolean isUpdate1, isUpdate2, isUpdate3, isUpdate4, isClear;
    private SummaryBean abstract1;
    private TextView tv_clear;
    private TextView tv_comp;
    private String credit;
    private String debit;
    private String summary;
    /**
     * Entity passed in by the caller, or null when that extra is absent; startWebView fills or
     * replaces it before returning it.
     */
    private ZongheFenLuEntity bookkeepingVoucherEntity;
    private String index;
    private boolean isShow;
    private ArrayList<SummaryBean> submitBeanOuts;
    private ArrayList<SubTypeBeanOut> subTypeBeanOuts;
    private AssistAccount.DataBean.ChildrenBean children;
    private SubTypeBeanOut subject;
    private String type;
    private long questionId;
    /**
     * Set by the amount fragment; true writes the amount as credit, false as debit.
     */
    private boolean isCollection;
    private NestedScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before initView because initView hands them to the fragments and labels.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synther_select);
        getIntentIf();
        initView();
    }

    private void getIntentIf() {
        // Missing extras give 0, false or null, except isShow, which defaults to true.
        id = getIntent().getLongExtra("id", 0);
        index = getIntent().getStringExtra("index");
        isFirstRow = getIntent().getBooleanExtra("isFirstRow", false);
        subjectName = getIntent().getStringExtra("subjectName");
        summary = getIntent().getStringExtra("summaryName");
        credit = getIntent().getStringExtra("credit");
        debit = getIntent().getStringExtra("debit");
        bookkeepingVoucherEntity = getIntent().getParcelableExtra("ZongheFenluResult");
        submitBeanOuts = getIntent().getParcelableArrayListExtra("SummaryList");
        subTypeBeanOuts = getIntent().getParcelableArrayListExtra("SubjectList");
        questionId = getIntent().getLongExtra("questionId", 0);
        type = getIntent().getStringExtra("type");
        isShow = getIntent().getBooleanExtra("isShow", true);
    }
    private void initView() {
        vp_1 = (VerticalViewPager) findViewById(R.id.vp_1);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        v_line2 = findViewById(R.id.v_line2);
        tv_clear = findViewById(R.id.tv_clear);
        tv_comp = findViewById(R.id.tv_comp);
        scrollView = findViewById(R.id.scrollView);
        fragment1 = new FenluRowFragment1();
        fragment2 = new FenluRowFragment2();
        fragment4 = new FenluRowFragment3();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment4);
        // The order of the list fixes the page indexes used throughout: 0 summary, 1 subject, 2
        // amount.
        MyFragmentStatePagerAdapter myFragmentStatePagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
        vp_1.setAdapter(myFragmentStatePagerAdapter);
        // Listeners are attached before the page jump below, so the page listener is already
        // registered when it runs.
        initLsn();
        fragment1.setId(isFirstRow, submitBeanOuts);
        fragment2.setParms(isFirstRow, subTypeBeanOuts, isShow);
        // A non-empty credit wins. Debit is shown only when credit is exactly "", and the prompt
        // appears when both are "". Example: credit "" and debit "200" set totalNum and tv_4 to
        // "200".
        if ("".equals(credit)) {
            if ("".equals(debit)) {
                tv_4.setText("请填入金额");
                tv_4.setTextColor(getContext().getResources().getColor(R.color.grayff66));
            } else {
                totalNum = debit;
                tv_4.setText(totalNum);
                tv_4.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        } else {
            if ("".equals(credit)) {
                tv_4.setText("请填入金额");
                tv_4.setTextColor(getContext().getResources().getColor(R.color.grayff66));
            } else {
                totalNum = credit;
                tv_4.setText(totalNum);
                tv_4.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        }
        // The entity from the intent may be null, as in startWebView; the isFirstRow extra is used
        // then.
        if (bookkeepingVoucherEntity == null ? isFirstRow : bookkeepingVoucherEntity.isIsFirstRow()) {
            tv_1.setVisibility(View.VISIBLE);
            tv_1.setTextSize(16);
            tv_1.setTextColor(Color.parseColor("#0687FA"));
            if (!StringUtil.isEmpty(subjectName)) {
                tv_2.setText(subjectName);
            } else {
                tv_2.setText("请选择科目");
            }
            tv_2.setTextColor(getContext().getResources().getColor(R.color.grayff66));
        } else {
            // On a row that is not the first, the summary label is hidden and the pager opens on
            // the subject page.
            tv_1.setVisibility(View.GONE);
            vp_1.setCurrentItem(1, true);
            if (!StringUtil.isEmpty(subjectName)) {
                tv_2.setText(subjectName);
            } else {
                tv_2.setText("请选择科目");
            }
            tv_2.setTextSize(16);
            tv_2.setTextColor(Color.parseColor("#0687FA"));
        }
        // The summary label text is set in both cases, even while it is hidden.
        if (!StringUtil.isEmpty(summary)) {
            tv_1.setText(summary);
        } else {
            tv_1.setText("请选择摘要");
        }
    }

    private void initLsn() {
        tv_clear.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        vp_1.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page highlights its own label: 0 → tv_1, 1 → tv_2, 2 → tv_4; the other two
                // are shrunk and grayed.
                if (position == 0) {
                    tv_1.setTextSize(16);
                    tv_2.setTextSize(13);
                    tv_4.setTextSize(13);
                    tv_1.setTextColor(Color.parseColor("#0687FA"));
                    tv_2.setTextColor(Color.parseColor("#ff666666"));
                    tv_4.setTextColor(Color.parseColor("#ff666666"));
                } else if (position == 1) {
                    tv_2.setTextSize(16);
                    tv_1.setTextSize(13);
                    tv_4.setTextSize(13);
                    tv_2.setTextColor(Color.parseColor("#0687FA"));
                    tv_1.setTextColor(Color.parseColor("#ff666666"));
                    tv_4.setTextColor(Color.parseColor("#ff666666"));
                } else if (position == 2) {
                    tv_2.setTextSize(13);
                    tv_1.setTextSize(13);
                    tv_4.setTextSize(16);
                    tv_1.setTextColor(Color.parseColor("#ff666666"));
                    tv_2.setTextColor(Color.parseColor("#ff666666"));
                    tv_4.setTextColor(Color.parseColor("#0687FA"));
                }
            }
        });
        tv_comp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the current choices straight away, with no check that all three parts
                // are filled.
                startWebView();
            }
        });
        fragment1.setOnSetAbstractListener(new FenluRowFragment1.OnSetAbstractListener() {
            @Override
            public void onAbstract(String summaryName, int summaryId, SummaryBean abstract1) {
                isUpdate1 = true;
                isClear = false;
                FenluSelectActivity.this.abstract1 = abstract1;
                summary = summaryName;
                tv_1.setText(summaryName);
                tv_1.setTextColor(getContext().getResources().getColor(R.color.black));
                vp_1.setCurrentItem(1, true);
            }
        });
        fragment2.setOnOnSetSubjectListener(new FenluRowFragment2.OnSetSubjectListener() {
            @Override
            public void onSubject(String subjectName, int id, SubTypeBeanOut subjects) {
                isUpdate2 = true;
                isClear = false;
                subject = subjects;
                FenluSelectActivity.this.subjectName = subjectName;
                tv_2.setText(subjectName);
                tv_2.setTextColor(getContext().getResources().getColor(R.color.black));
                vp_1.setCurrentItem(2, true);
            }
        });
        fragment4.setOnSetNumberListener(new FenluRowFragment3.OnSetNumberListener() {
            @Override
            public void onSetNumber(String totalNumber, boolean isCollection, boolean isStart) {
                isUpdate4 = true;
                isClear = false;
                FenluSelectActivity.this.isCollection = isCollection;
                // Runs when a fragment4 callback passes an empty number, or the prompt text its
                // clear key sends. Without this check the substring logic below would run on it.
                if("".equals(totalNumber) || "请输入金额".equals(totalNumber)){
                    // An empty amount leaves totalNum empty and only shows the prompt text in the
                    // view.
                    totalNum = "";
                    tv_4.setText("请输入金额");
                }else {
                    // keep at most 9 leading digits and 2 decimal places
                    if(totalNumber.contains(".")){
                        // Example "1234567890.123": the dot is at 10 and the integer part has 10
                        // digits, so it becomes "123456789"; there are 3 decimals, so ".12" is
                        // appended, giving "123456789.12". "5.6" keeps ".6" whole, and "12."
                        // becomes "12.".
                        int bitposition =totalNumber.indexOf(".");
                        Log.e("bitposition",bitposition+"");
                        if(totalNumber.substring(0,bitposition).length()>=9){
                            totalNum = totalNumber.substring(0,9);
                        }else {
                            totalNum = totalNumber.substring(0,bitposition);
                        }
                        if(totalNumber.length()-bitposition-1>=2){
                            totalNum = totalNum+totalNumber.substring(bitposition,bitposition+3);
                        }else {
                            totalNum = totalNum+totalNumber.substring(bitposition,totalNumber.length());
                        }
                    }else {
                        // Without a dot, only the first 9 characters are kept: "1234567890"
                        // becomes "123456789", while "350" is unchanged.
                        if (totalNumber.length() >= 9) {
                            totalNum = totalNumber.substring(0, 9);
                        } else{
                            totalNum = totalNumber;
                        }
                    }
                    Log.e("totalNum",totalNum+"");
                    tv_4.setText(totalNum);
                }
                if (isStart) {
                    startWebView();
                }
            }
        });
        fragment4.setOnSetUpdateListener(new FenluRowFragment3.OnSetUpdateListener() {
            @Override
            public void onSetUpdate(boolean isCollection) {
                isUpdate4 = true;
                isClear = false;
                FenluSelectActivity.this.isCollection = isCollection;
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initImmersionBar() {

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
                // The amount page gets the intent's credit with 1 when credit is non-empty,
                // otherwise the debit with 0. These come from the extras, not from totalNum.
                if ("".equals(credit)) {
                    fragment4.setParms(debit, 0);
                } else {
                    fragment4.setParms(credit, 1);
                }
                vp_1.setCurrentItem(2, true);
                break;
            case R.id.tv_clear:
                // clear() resets the stored choices and label texts; the gray color is applied
                // here.
                clear();
                tv_1.setTextColor(getResources().getColor(R.color.grayff66));
                tv_2.setTextColor(getResources().getColor(R.color.grayff66));
                tv_4.setTextColor(getResources().getColor(R.color.grayff66));
                break;
        }
    }

    private void startWebView() {
        // Three cases: after a clear, a blank entity; with no entity, one built only from this
        // screen's choices; otherwise the existing entity with just the changed parts overwritten.
        if (isClear) {
            // Any entity from the intent is discarded. The ids become "0" and the names and
            // amounts empty, while index, questionId and type are kept.
            bookkeepingVoucherEntity = new ZongheFenLuEntity();
            ZongheFenLuEntity.FormBean formBean = new ZongheFenLuEntity.FormBean();
            bookkeepingVoucherEntity.setForm(formBean);
            bookkeepingVoucherEntity.getForm().setSummary("0");
            bookkeepingVoucherEntity.getForm().setSummaryName("");
            bookkeepingVoucherEntity.getForm().setSubjectName("");
            bookkeepingVoucherEntity.getForm().setSubject("0");
            bookkeepingVoucherEntity.getForm().setDebit("");
            bookkeepingVoucherEntity.getForm().setCredit("");
            bookkeepingVoucherEntity.getForm().setIndex(index);
            bookkeepingVoucherEntity.setQuestionId(questionId);
            bookkeepingVoucherEntity.setType(type);
        } else {
            // The summary and subject ids are written only if a bean was chosen here. The amount
            // is skipped only when totalNum is "0.0". Example: isCollection true and totalNum
            // "88.5" give credit "88.5" and debit "".
            if(bookkeepingVoucherEntity==null){
                bookkeepingVoucherEntity = new ZongheFenLuEntity();
                ZongheFenLuEntity.FormBean formBean = new ZongheFenLuEntity.FormBean();
                bookkeepingVoucherEntity.setForm(formBean);
                bookkeepingVoucherEntity.getForm().setSummaryName(summary);
                if (abstract1 != null) {
                    bookkeepingVoucherEntity.getForm().setSummary(abstract1.getId() + "");
                }
                if (subject != null) {
                    bookkeepingVoucherEntity.getForm().setSubject(subject.getId() + "");
                    bookkeepingVoucherEntity.getForm().setSubjectName(subjectName);
                }
                bookkeepingVoucherEntity.getForm().setIndex(index);
                if (!"0.0".equals(totalNum)) {
                    if (isCollection) {
                        bookkeepingVoucherEntity.getForm().setCredit(totalNum);
                        bookkeepingVoucherEntity.getForm().setDebit("");
                    } else {
                        bookkeepingVoucherEntity.getForm().setDebit(totalNum);
                        bookkeepingVoucherEntity.getForm().setCredit("");
                    }
                }
            }else {
                // A part whose flag is set but whose bean is null is written as empty strings
                // rather than left as it was.
                if (isUpdate1) {
                    if (abstract1 != null) {
                        bookkeepingVoucherEntity.getForm().setSummaryName(summary);
                        bookkeepingVoucherEntity.getForm().setSummary(abstract1.getId() + "");
                    } else {
                        bookkeepingVoucherEntity.getForm().setSummaryName("");
                        bookkeepingVoucherEntity.getForm().setSummary("");
                    }
                }
                if (isUpdate2) {
                    if (subject != null) {
                        bookkeepingVoucherEntity.getForm().setSubjectName(subjectName);
                        bookkeepingVoucherEntity.getForm().setSubject(subject.getId() + "");
                    } else {
                        bookkeepingVoucherEntity.getForm().setSubjectName("");
                        bookkeepingVoucherEntity.getForm().setSubject("");
                    }
                }
                bookkeepingVoucherEntity.getForm().setIndex(index);
                // The amount is rewritten only when the amount page reported a change, so an
                // untouched row keeps its original credit and debit.
                if (isUpdate4 && !"0.0".equals(totalNum)){
                    if (isCollection) {
                        bookkeepingVoucherEntity.getForm().setCredit(totalNum);
                        bookkeepingVoucherEntity.getForm().setDebit("");
                    } else {
                        bookkeepingVoucherEntity.getForm().setDebit(totalNum);
                        bookkeepingVoucherEntity.getForm().setCredit("");
                    }
                }
            }
        }
        // The caller reads the row from the "bookkeepingVoucherEntity" extra.
        Intent intent = new Intent();
        intent.putExtra("bookkeepingVoucherEntity", bookkeepingVoucherEntity);
        this.setResult(RESULT_OK, intent);
        finish();
        // finish() does not end this method, so the flag is still reset after the result is set.
        isClear = false;
    }

    private void clear() {
        // The update flags are left as they are; isClear makes startWebView ignore them until a
        // fragment callback clears it again.
        isClear = true;
        summary = "";
        totalNum = "";
        subjectName = "";
        abstract1 = null;
        subject = null;
        children = null;
        tv_1.setText("请选择摘要");
        tv_2.setText("请选择科目");
        tv_4.setText("请填入金额");
    }
}
