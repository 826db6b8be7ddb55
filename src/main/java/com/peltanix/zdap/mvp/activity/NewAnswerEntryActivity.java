/*
 * Lets the user edit one row of a bookkeeping entry across four vertically paged steps (summary,
 * subject, auxiliary accounting and amount) and returns the row to the launching screen. Intent
 * extras and a sticky ZongheData event seed the state. Fragment callbacks store each choice in
 * fields, set the matching isUpdate flag and move the pager on. startWebView turns those fields
 * into an AnswerFenLuEntity, either a new one or the one passed in, and finishes with RESULT_OK;
 * the delete label instead returns an entity flagged for deletion. getIntentIf must run before
 * initView, because initView reads what the sticky event delivered.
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
import com.peltanix.zdap.entity.AnswerFenLuEntity;
import com.peltanix.zdap.entity.NewAssistAccount;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.ZongheData;
import com.peltanix.zdap.mvp.fragment.EntryRowFragment1;
import com.peltanix.zdap.mvp.fragment.EntryRowFragment2;
import com.peltanix.zdap.mvp.fragment.EntryRowFragment3;
import com.peltanix.zdap.mvp.fragment.EntryRowFragment4;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.weiget.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks for the four step labels and for the back, clear and delete views; tv_comp has
 * its own listener that submits the row at once.
 */
public class NewAnswerEntryActivity extends BaseMvpActivity implements View.OnClickListener {
    private EntryRowFragment1 fragment1;
    private EntryRowFragment2 fragment2;
    private EntryRowFragment3 fragment3;
    private EntryRowFragment4 fragment4;
    /**
     * Page positions come from the order fragments are added in initView: 0 summary, 1 subject, 2
     * auxiliary, 3 amount. Every setCurrentItem call and every onPageSelected branch relies on
     * that order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private VerticalViewPager vp_1;
    private ImageView iv_back;
    private TextView tv_1, tv_2, tv_3, tv_4, tv_comp;
    private NestedScrollView scrollView;
    private String subjectName;
    /**
     * Row passed in for editing. startWebView either replaces it with a new entity or overwrites
     * selected parts of it, and this object is what goes back in the result.
     */
    private AnswerFenLuEntity bookkeepingVoucherEntity;
    /**
     * Copied from the incoming entity so that the delete and clear results carry the same type.
     */
    private String type;
    private boolean isFirstRow = false;
    private View v_line2;
    private NewSubjectEntity newSubjectEntity;
    private NewSummaryEntity newSummaryEntity;
    private String summary="";
    private String credit;
    private String debit;
    /**
     * Amount as shown in tv_4, cut by the amount callback to at most nine integer digits and two
     * decimals. The exact value "0.0" makes startWebView leave both amounts untouched.
     */
    private String totalNum;
    private boolean isShow;

    private TextView tv_clear;
    private long questionId;//题目id
    private TextView tv_delete;//删除这一行
    /**
     * Kept as a string and copied into every result form, so the caller can tell which row the
     * result belongs to.
     */
    private String index;//第几行
    private long caseId;
    /**
     * 辅助核算
     */
    private NewAssistAccount.DataBean.ChildrenBean children;
    /**
     * 集合
     */
    private ArrayList<AnswerFenLuEntity.FormBean.AccountingBean> list;

    /**
     * The four isUpdate flags are only ever set to true, never reset. They matter only when an
     * existing entity is edited: startWebView overwrites a field group of that row only if its
     * flag is true, so steps the user never touched keep their original values.
     */
    private boolean isUpdate1 = false;//是否更新fragment  摘要
    private boolean isUpdate2 = false;//是否更新fragment  科目
    private boolean isUpdate3 = false;//是否更新fragment  三级科目
    private boolean isUpdate4 = false;//是否更新fragment  金额
    private NewSummaryEntity.DataBean abstract1;//摘要对象
    private NewSubjectEntity.DataBean subject;//科目对象
    /**
     * Reported by the amount fragment and used to choose the side that totalNum goes to. For a new
     * entity, false writes credit; for an edited entity, true writes credit.
     */
    private boolean isCollection = false;//是否集合
    /**
     * Set by clear() and reset by every later selection callback. While it is true, startWebView
     * returns a blank row instead of building one from the selections.
     */
    private boolean isClear = false;//是否进入一级点击清除按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_select);
        // initView reads newSummaryEntity and newSubjectEntity, and only the sticky ZongheData
        // delivered during registration in getIntentIf fills them, so this call has to come first.
        getIntentIf();
        initView();
    }

    /**
     * Reads the row to edit from the launching Intent. Credit and debit arrive as strings, and the
     * rest of the class treats an empty credit as meaning the amount is on the debit side.
     */
    private void getIntentIf() {
        index = getIntent().getStringExtra("index");
        isShow = getIntent().getBooleanExtra("isShow", true);
        isFirstRow = getIntent().getBooleanExtra("isFirstRow", false);//boolean     第一行  true
        subjectName = getIntent().getStringExtra("subjectName");//科目名称
        summary = getIntent().getStringExtra("summaryName");//摘要
        credit = getIntent().getStringExtra("credit");//贷方金额
        debit = getIntent().getStringExtra("debit");//借发金额
        bookkeepingVoucherEntity = getIntent().getParcelableExtra("bookkeepWebResult");//分录的编辑显示
        questionId = getIntent().getLongExtra("questionId", 0);//题目id
        // type is read from the passed entity immediately; it is reused later when the delete and
        // cleared results are built.
        type = bookkeepingVoucherEntity.getType();

        caseId = getIntent().getLongExtra("caseId", 0);
        // Whatever the isShow extra held, it is forced to true here, so fragment2 always receives
        // true.
        isShow = true;

        // Registering delivers the most recent sticky ZongheData to onEvent on the main thread,
        // which fills the subject and summary data before initView uses it.
        EventBusUtils.register(this);
    }

    /**
     * Finds the views, builds the four pages, wires the listeners, passes the sticky lists to the
     * first two fragments and fills the labels from the extras.
     */
    private void initView() {
        tv_delete = findViewById(R.id.tv_delete);
        vp_1 = findViewById(R.id.vp_1);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        iv_back = findViewById(R.id.iv_back);
        v_line2 = findViewById(R.id.v_line2);

        tv_clear = findViewById(R.id.tv_clear);

        tv_comp = findViewById(R.id.tv_comp);
        scrollView = findViewById(R.id.scrollView);
        fragment1 = new EntryRowFragment1();
        fragment2 = new EntryRowFragment2();
        fragment3 = new EntryRowFragment3();
        fragment4 = new EntryRowFragment4();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);

        // The adapter gets the list only after all four fragments are added, so each pager
        // position equals the fragment's list index.
        MyFragmentStatePagerAdapter myFragmentStatePagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
        vp_1.setAdapter(myFragmentStatePagerAdapter);

        initLsn();

        // fragment1 receives the summary list and fragment2 the subject list from the sticky
        // event; both also receive whether this is the first row.
        fragment1.setId(isFirstRow, newSummaryEntity.getData());
        fragment2.setParms(isFirstRow, newSubjectEntity.getData(), isShow);

        // Chooses the amount label. When credit is empty, debit is shown, or the placeholder if
        // debit is also empty; otherwise credit is shown. The shown value also seeds totalNum: for
        // example, credit "" and debit "200" shows 200 in black and sets totalNum to "200".
        if ("".equals(credit)) {
            if ("".equals(debit)) {
                //借，贷金额都为空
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
        // Everything below runs only when an entity was passed. It styles the summary tab as
        // selected and fills the remaining labels.
        if (bookkeepingVoucherEntity == null) return;
        // Repeats the page-0 styling of onPageSelected, because the pager opens on page 0 without
        // firing that callback.
        tv_1.setTextSize(17);
        tv_1.setTextColor(Color.parseColor("#F44235"));
        tv_1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        if (!StringUtil.isEmpty(subjectName)) {
            tv_2.setText(subjectName);
        } else {
            tv_2.setText("请选择科目");
        }
        tv_2.setTextColor(getContext().getResources().getColor(R.color.grayff66));

        // The auxiliary label is shown only when the passed form has a non-empty accounting list.
        // In that case fragment3 is loaded for the form's subject within caseId, so the third page
        // is ready for editing.
        if (bookkeepingVoucherEntity.getForm().getAccounting() != null) {
            //说明有三级科目
            if (bookkeepingVoucherEntity.getForm().getAccounting().size() > 0) {
                tv_3.setText(bookkeepingVoucherEntity.getForm().getAccountingName());
                tv_3.setVisibility(View.VISIBLE);
                tv_3.setTextColor(getContext().getResources().getColor(R.color.black));
                fragment3.setData(caseId, bookkeepingVoucherEntity.getForm().getSubject());
            } else {
                //说明没有三级科目
                tv_3.setVisibility(View.GONE);
                tv_3.setTextColor(getContext().getResources().getColor(R.color.grayff66));
            }
        } else {
            //说明没有三级科目
            tv_3.setVisibility(View.GONE);
            tv_3.setTextColor(getContext().getResources().getColor(R.color.grayff66));
        }


        if (!StringUtil.isEmpty(summary)) {
            tv_1.setText(summary);
        } else {
            tv_1.setText("请选择摘要");
        }
    }

    /**
     * Routes the labels, back, clear and delete views to onClick, keeps the tab styling in step
     * with the pager, and connects each fragment callback to the fields that startWebView later
     * reads.
     */
    private void initLsn() {
        tv_clear.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_delete.setOnClickListener(this);

        // Only onPageSelected does any work. The label for the selected page gets red text, a
        // white background and size 17; the other three get gray text on F9F9F9 at size 15.
        // Positions outside 0 to 3 change nothing.
        vp_1.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_1.setTextColor(Color.parseColor("#F44235"));
                    tv_1.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    tv_2.setTextColor(Color.parseColor("#ff666666"));
                    tv_2.setBackgroundColor(Color.parseColor("#F9F9F9"));

                    tv_3.setTextColor(Color.parseColor("#ff666666"));
                    tv_3.setBackgroundColor(Color.parseColor("#F9F9F9"));

                    tv_4.setTextColor(Color.parseColor("#ff666666"));
                    tv_4.setBackgroundColor(Color.parseColor("#F9F9F9"));

                    tv_3.setTextSize(15);
                    tv_2.setTextSize(15);
                    tv_4.setTextSize(15);
                    tv_1.setTextSize(17);
                } else if (position == 1) {
                    tv_2.setTextColor(Color.parseColor("#F44235"));
                    tv_2.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    tv_1.setTextColor(Color.parseColor("#ff666666"));
                    tv_1.setBackgroundColor(Color.parseColor("#F9F9F9"));

                    tv_4.setTextColor(Color.parseColor("#ff666666"));
                    tv_4.setBackgroundColor(Color.parseColor("#F9F9F9"));

                    tv_3.setTextColor(Color.parseColor("#ff666666"));
                    tv_3.setBackgroundColor(Color.parseColor("#F9F9F9"));

                    tv_3.setTextSize(15);
                    tv_1.setTextSize(15);
                    tv_4.setTextSize(15);
                    tv_2.setTextSize(17);
                } else if (position == 2) {
                    tv_1.setTextColor(Color.parseColor("#ff666666"));
                    tv_1.setBackgroundColor(Color.parseColor("#F9F9F9"));

                    tv_2.setTextColor(Color.parseColor("#ff666666"));
                    tv_2.setBackgroundColor(Color.parseColor("#F9F9F9"));

                    tv_3.setTextColor(Color.parseColor("#F44235"));
                    tv_3.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    tv_4.setTextColor(Color.parseColor("#ff666666"));
                    tv_4.setBackgroundColor(Color.parseColor("#F9F9F9"));

                    tv_2.setTextSize(15);
                    tv_1.setTextSize(15);
                    tv_4.setTextSize(15);
                    tv_3.setTextSize(17);


                } else if (position == 3) {
                    tv_1.setTextColor(Color.parseColor("#ff666666"));
                    tv_1.setBackgroundColor(Color.parseColor("#F9F9F9"));

                    tv_2.setTextColor(Color.parseColor("#ff666666"));
                    tv_2.setBackgroundColor(Color.parseColor("#F9F9F9"));

                    tv_3.setTextColor(Color.parseColor("#ff666666"));
                    tv_3.setBackgroundColor(Color.parseColor("#F9F9F9"));

                    tv_4.setTextColor(Color.parseColor("#F44235"));
                    tv_4.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    tv_2.setTextSize(15);
                    tv_1.setTextSize(15);
                    tv_3.setTextSize(15);
                    tv_4.setTextSize(17);
                }
            }
        });


        // Submits with whatever has been chosen so far; no step has to be completed first.
        tv_comp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWebView();
            }
        });

        // A chosen summary is stored for startWebView, the label turns black and the pager moves
        // to the subject page.
        fragment1.setOnSetAbstractListener(new EntryRowFragment1.OnSetAbstractListener() {
            @Override
            public void onAbstract(String abstractName, int index, NewSummaryEntity.DataBean dataBean) {
                isUpdate1 = true;
                isClear = false;
                abstract1 = dataBean;
                summary = abstractName;
                tv_1.setText(abstractName);
                tv_1.setTextColor(getContext().getResources().getColor(R.color.black));
                vp_1.setCurrentItem(1, true);

            }
        });

        // The page after a subject choice depends on getIsHaveCheck. A value of 0 hides the
        // auxiliary label and jumps to the amount page. A value of 1 shows the label, moves to
        // page 2 and loads fragment3 for this subject's id. Any other value leaves the pager where
        // it is, and a null subject goes straight to the amount page.
        fragment2.setOnOnSetSubjectListener(new EntryRowFragment2.OnSetSubjectListener() {
            @Override
            public void onSubject(String subjectName, int index, NewSubjectEntity.DataBean dataBean) {
                isUpdate2 = true;
                isClear = false;
                subject = dataBean;
                // The outer-class qualifier is needed because the parameter subjectName shadows
                // the field.
                NewAnswerEntryActivity.this.subjectName = subjectName;
                tv_2.setText(subjectName);
                tv_2.setTextColor(getContext().getResources().getColor(R.color.black));
                if (NewAnswerEntryActivity.this.subject == null) {

                    vp_1.setCurrentItem(3, true);

                } else {
                    if (NewAnswerEntryActivity.this.subject.getIsHaveCheck() == 0) {
                        tv_3.setVisibility(View.GONE);

                        vp_1.setCurrentItem(3, true);

                    } else if (NewAnswerEntryActivity.this.subject.getIsHaveCheck() == 1) {
                        tv_3.setVisibility(View.VISIBLE);
                        vp_1.setCurrentItem(2, true);
                        fragment3.setData(caseId, "" + subject.getId());

                    }
                }
            }
        });
        // Stores the auxiliary pick and shows it as parent/name. Before moving to the amount page
        // it gives fragment4 the existing amount: debit with side 0 when credit is empty,
        // otherwise credit with side 1.
        fragment3.setOnParentItemListener(new EntryRowFragment3.OnParentItemListener() {
            @Override
            public void onParentItem(NewAssistAccount.DataBean.ChildrenBean children) {
                isUpdate3 = true;
                isClear = false;
                NewAnswerEntryActivity.this.children = children;
                if (NewAnswerEntryActivity.this.children != null) {

                    tv_3.setText(children.getParentName() + "/" + children.getName());
                }
                tv_3.setTextColor(getContext().getResources().getColor(R.color.black));
                vp_1.setCurrentItem(3, true);

                if ("".equals(credit)) {
                    fragment4.setParms(debit, 0);//借为0
                } else {
                    fragment4.setParms(credit, 1);//贷为1
                }
            }
        });
        fragment4.setOnSetNumberListener(new EntryRowFragment4.OnSetNumberListener() {
            @Override
            public void onSetNumber(String number, boolean isCollection, boolean is) {
                isUpdate4 = true;
                isClear = false;
                NewAnswerEntryActivity.this.isCollection = isCollection;
                // An empty amount stores the placeholder text itself in totalNum and never
                // submits, even when is is true.
                if ("".equals(number)) {
                    //说明没有金额
                    totalNum = "请输入金额";
                    tv_4.setText(totalNum);
                } else {
                    // With a decimal point, the integer part is cut to nine digits and the
                    // fraction to two. For "1234567890.456" the point is at 10, so "123456789"
                    // plus ".45" gives "123456789.45"; "12.3" stays "12.3".
                    if (number.contains(".")) {
                        //如果有点
                        int bitposition = number.indexOf(".");
                        Log.e("bitposition", bitposition + "");
                        //如果点之前的总长度大于9位
                        if (number.substring(0, bitposition).length() >= 9) {
                            //只切割出9位，如果少，就截取前面全部
                            totalNum = number.substring(0, 9);
                        } else {
                            totalNum = number.substring(0, bitposition);

                        }
                        if ((number.length() - bitposition - 1) >= 2) {
                            totalNum += number.substring(bitposition, bitposition + 3);
                        } else {
                            totalNum += number.substring(bitposition, number.length());
                        }
                    } else {
                        // Without a point only the first nine digits are kept, so "1234567890"
                        // becomes "123456789".
                        if (number.length() >= 9) {
                            totalNum = number.substring(0, 9);

                        } else {
                            totalNum = number;
                        }
                    }
                    Log.e("totalNum", totalNum + "");
                    tv_4.setText(totalNum);
                    // When the fragment passes is as true, the row is submitted right after the
                    // amount is displayed.
                    if (is) startWebView();
                }

            }
        });
        // Marks the amount as changed and records isCollection without touching totalNum, so
        // startWebView writes whatever totalNum currently holds.
        fragment4.setOnSetUpdateListener(new EntryRowFragment4.OnSetUpdateListener() {
            @Override
            public void onSetUpdate(boolean isCollection) {
                isUpdate4 = true;
                NewAnswerEntryActivity.this.isCollection = isCollection;
            }
        });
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
            // The amount page is given the current side every time before the pager switches to
            // it: debit with 0 when credit is empty, otherwise credit with 1.
            case R.id.tv_4:
                if ("".equals(credit)) {
                    fragment4.setParms(debit, 0);//借为0
                } else {
                    fragment4.setParms(credit, 1);//贷为1
                }
                vp_1.setCurrentItem(3, true);


                break;
            // Resets the fields and labels, then greys all four labels. The isUpdate flags keep
            // their values.
            case R.id.tv_clear:
                clear();
                tv_1.setTextColor(getResources().getColor(R.color.grayff66));
                tv_2.setTextColor(getResources().getColor(R.color.grayff66));
                tv_3.setTextColor(getResources().getColor(R.color.grayff66));
                tv_4.setTextColor(getResources().getColor(R.color.grayff66));


                break;

            // Deletion returns a new entity that holds only questionId, isFirstRow, type, the row
            // index and the delete flag; nothing chosen on this screen is sent.
            case R.id.tv_delete:
                //删除标志
                bookkeepingVoucherEntity = new AnswerFenLuEntity();
                bookkeepingVoucherEntity.setQuestionId(questionId);
                bookkeepingVoucherEntity.setIsFirstRow(isFirstRow);
                bookkeepingVoucherEntity.setType(type);
                bookkeepingVoucherEntity.setIsdelete(true);
                AnswerFenLuEntity.FormBean form1 = new AnswerFenLuEntity.FormBean();
                form1.setIndex(index);
                bookkeepingVoucherEntity.setForm(form1);
                Intent intent2 = new Intent();
                intent2.putExtra("bookkeepingVoucherEntity", bookkeepingVoucherEntity);
                setResult(RESULT_OK, intent2);
                finish();
                break;
        }
    }

    /**
     * Builds the result row in one of three ways and then finishes with RESULT_OK: a blank row
     * after clear, a new row from the current choices when no entity was passed, or the passed row
     * with only its updated parts overwritten.
     */
    private void startWebView() {
        // A cleared row uses "0" as the summary and subject ids and empty names and amounts, and
        // keeps only index, questionId and type.
        if (isClear) {
            bookkeepingVoucherEntity = new AnswerFenLuEntity();
            AnswerFenLuEntity.FormBean form = new AnswerFenLuEntity.FormBean();
            bookkeepingVoucherEntity.setForm(form);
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
            if (bookkeepingVoucherEntity == null) {
                bookkeepingVoucherEntity = new AnswerFenLuEntity();
                AnswerFenLuEntity.FormBean form = new AnswerFenLuEntity.FormBean();
                bookkeepingVoucherEntity.setForm(form);
                bookkeepingVoucherEntity.getForm().setSummaryName(summary);
                //把三级科目集合添加过去
                if (children != null) {
                    //说明有三级科目
                    list = new ArrayList<>();
                    // The auxiliary pick becomes a two-element accounting list, parent first and
                    // child second, and the same list also goes back as the bookkeepingList extra.
                    // For example, parent id "5" named A and child id 7 named B give ids "5" and
                    // "7" and the name "A/B".
                    AnswerFenLuEntity.FormBean.AccountingBean accounting1 = new AnswerFenLuEntity.FormBean.AccountingBean();
                    AnswerFenLuEntity.FormBean.AccountingBean accounting2 = new AnswerFenLuEntity.FormBean.AccountingBean();
                    accounting1.setId(children.getParenId());
                    accounting1.setName(children.getParentName());
                    accounting2.setId("" + children.getId());
                    accounting2.setName(children.getName());
                    list.add(accounting1);
                    list.add(accounting2);
                    bookkeepingVoucherEntity.getForm().setAccountingName(children.getParentName() + "/" + children.getName());
                    bookkeepingVoucherEntity.getForm().setAccounting(list);
                }
                if (abstract1 != null) {
                    //说明有摘要
                    bookkeepingVoucherEntity.getForm().setSummary("" + abstract1.getId());
                }
                if (subject != null) {
                    //说明有科目和三级科目
                    bookkeepingVoucherEntity.getForm().setSubject("" + subject.getId());
                    bookkeepingVoucherEntity.getForm().setSubjectName(subjectName);


                }
                //添加第几行的索引
                bookkeepingVoucherEntity.getForm().setIndex(index);

                // A totalNum of exactly "0.0" leaves both amounts unset. Otherwise false for
                // isCollection writes credit and true writes debit, and the other side is set to
                // empty.
                if ("0.0".equals(totalNum)) {
                    //如果没有金额就只返回摘要和科目
                } else {
                    if (!isCollection) {
                        bookkeepingVoucherEntity.getForm().setCredit(totalNum);
                        bookkeepingVoucherEntity.getForm().setDebit("");

                    } else {
                        bookkeepingVoucherEntity.getForm().setDebit(totalNum);
                        bookkeepingVoucherEntity.getForm().setCredit("");

                    }

                }
            } else {
                //摘要
                if (isUpdate1) {
                    //说明有更新摘要
                    if (abstract1 != null) {
                        //说明有摘要
                        bookkeepingVoucherEntity.getForm().setSummaryName(summary);
                        // When editing, a field group is overwritten only if its step reported a
                        // change. A change that left the object null, for example after clear,
                        // writes an empty id and an empty name.
                        bookkeepingVoucherEntity.getForm().setSummary("" + abstract1.getId());
                    } else {
                        bookkeepingVoucherEntity.getForm().setSummaryName("");
                        bookkeepingVoucherEntity.getForm().setSummary("");
                    }
                }

                if (isUpdate2) {
                    //说明有更新科目
                    if (subject != null) {
                        //说明有科目和三级科目
                        bookkeepingVoucherEntity.getForm().setSubjectName(subjectName);
                        bookkeepingVoucherEntity.getForm().setSubject("" + subject.getId());

                    } else {
                        bookkeepingVoucherEntity.getForm().setSubjectName("");
                        bookkeepingVoucherEntity.getForm().setSubject("");
                    }
                }

                // If children is null, the row's existing accounting data stays and no new list is
                // built.
                if (isUpdate3) {
                    //说明有更新三级科目
                    //把三级科目集合添加过去
                    if (children != null) {
                        //说明有三级科目
                        list = new ArrayList<>();
                        AnswerFenLuEntity.FormBean.AccountingBean accounting1 = new AnswerFenLuEntity.FormBean.AccountingBean();
                        AnswerFenLuEntity.FormBean.AccountingBean accounting2 = new AnswerFenLuEntity.FormBean.AccountingBean();
                        accounting1.setId(children.getParenId());
                        accounting1.setName(children.getParentName());
                        accounting2.setId("" + children.getId());
                        accounting2.setName(children.getName());
                        list.add(accounting1);
                        list.add(accounting2);
                        bookkeepingVoucherEntity.getForm().setAccountingName(children.getParentName() + "/" + children.getName());
                        bookkeepingVoucherEntity.getForm().setAccounting(list);
                    }
                }
                //添加第几行的索引
                bookkeepingVoucherEntity.getForm().setIndex(index);

                // In this branch true for isCollection writes credit and false writes debit; "0.0"
                // again leaves the amounts as they were.
                if (isUpdate4) {
                    //是否有点击完成
                    if ("0.0".equals(totalNum)) {
                        //如果没有金额就只返回摘要和科目
                    } else {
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

        }

        Intent intent = new Intent();
        intent.putExtra("bookkeepingVoucherEntity", bookkeepingVoucherEntity);
        // list is null unless an auxiliary pick was packed into it, so the caller may receive a
        // null bookkeepingList extra.
        intent.putExtra("bookkeepingList", list);
        setResult(RESULT_OK, intent);
        finish();
        // finish() only schedules the close and does not stop this method, so isClear is still
        // reset here.
        isClear = false;

    }


    /**
     * 清除
     */
    private void clear() {
        // Only fields and labels change here. Nothing is returned until startWebView runs, and it
        // sends the blank row only if no selection callback has reset isClear in the meantime.
        isClear = true;
        summary = "";
        totalNum = "";
        subjectName = "";
        abstract1 = null;
        subject = null;
        children = null;

        tv_1.setText("请选择摘要");
        tv_2.setText("请选择科目");
        tv_3.setText("请选择辅助核算");
        tv_4.setText("请填入金额");
    }
    /**
     * Because the subscription is sticky, a ZongheData posted before this screen opened still
     * arrives when the activity registers. Later posts only replace these two fields.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ZongheData zongheData) {
        newSubjectEntity = zongheData.getNewSubjectEntity();
        newSummaryEntity = zongheData.getNewSummaryEntity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getIntentIf, so the activity stops receiving events once
        // it is destroyed.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; the activity does all of its work itself.
        return null;
    }
}
