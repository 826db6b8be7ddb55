/*
 * Lets a teacher pick which course sections an exercise covers, then hands that choice to the exam
 * setup screen. On creation it asks WorkSelPresenter for the course's chapters. The View callbacks
 * have to come in order: showZhang stores the chapter list, which showFirstJie then reads to build
 * the chapter list next to the first chapter's sections, and showJieList shows sections for the
 * current chapter. bean1, taken from the presenter, keeps one CourseListComposeBean per chapter at
 * the same index as the chapter row, holding its sections and their checked flags. Saving gathers
 * every checked section id from bean1 and posts it together with the sticky MakePaperBeanIn
 * received earlier.
 */
package com.peltanix.zdap.zyw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.MakePaperBeanIn;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.adapter.SimpleJieAdapter4;
import com.peltanix.zdap.zyw.adapter.SimpleTabAdapter1;
import com.peltanix.zdap.zyw.contract.WorkSelPointContract;
import com.peltanix.zdap.zyw.entity.CourseListComposeBean;
import com.peltanix.zdap.zyw.entity.SecListBeanOut;
import com.peltanix.zdap.zyw.entity.TaskTopicBeanIn;
import com.peltanix.zdap.zyw.presenter.WorkSelPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择考核范围
 */
public class SelPointActivity1 extends BaseMvpActivity<WorkSelPresenter>
        implements WorkSelPointContract.View, View.OnClickListener {
    TextView tv_title;
    ImageView iv_back;
    RecyclerView rec_tab;
    RecyclerView rec_cont;
    CheckBox rb_all;
    RadioGroup rg_answer;
    TextView tv_zhang;
    Button btn_save;
    private List<SecListBeanOut> dataList;
    private SimpleTabAdapter1 tabAdapter;
    private SimpleJieAdapter4 contAdapter;
    private boolean isFirst, isResume;
    private MakePaperBeanIn bean;
    private long currentParentId;
    /**
     * Mirrors the select-all box; showJieList stamps it onto each chapter's sections as they
     * arrive, so chapters loaded after the box is ticked come in already checked.
     */
    private boolean isAllChecked;
    /**
     * Index of the current chapter, used both in bean1 and in the chapter adapter because the two
     * lists run in parallel; it starts at 0, the first chapter.
     */
    private int position1;
    private int position2;
    /**
     * Chapter list from showZhang; showFirstJie builds the chapter adapter from it, so showZhang
     * must come first.
     */
    private List<SecListBeanOut> listBaseResponse;
    private CourseListComposeBean courseListComposeBean;
    private long courseId;
    /**
     * Chapter row drawn as current; a chapter click clears the sel flag here before setting it on
     * the clicked row, so only one row is highlighted.
     */
    private int lastIndex = 0;
    /**
     * Passed on by save: 2 for the cb_check option (the default), 1 for cb_check1.
     */
    private int dataType = 2;//出卷方式


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are found before initLHView, which attaches listeners to them and starts the
        // chapter request.
        setContentView(setBaseContextView());
        initWegdit();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    private void initWegdit() {
        tv_title = findViewById(R.id.tv_title);
        rec_tab = findViewById(R.id.rec_tab);
        rec_cont = findViewById(R.id.rec_cont);
        rb_all = findViewById(R.id.rb_all);
        rg_answer = findViewById(R.id.rg_answer);
        tv_zhang = findViewById(R.id.tv_zhang);
        iv_back = findViewById(R.id.iv_back);
        btn_save = findViewById(R.id.btn_save);
        initLsn();
    }

    private void initLsn() {
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    /**
     * One entry per chapter, replaced by the presenter's list in showFirstJie; it caches each
     * loaded chapter's sections and their checked flags, which save reads.
     */
    private List<CourseListComposeBean> bean1 = new ArrayList<>();
    private List<CourseListComposeBean> bean2 = new ArrayList<>();
    /**
     * Payload posted sticky on save, carrying the output type and the selected section ids.
     */
    private TaskTopicBeanIn beanPost = new TaskTopicBeanIn();

    public void initValue(Bundle savedInstanceState) {

    }

    protected int setBaseContextView() {
        return R.layout.activity_publish_first1;
    }

    protected void initLHView(Bundle savedInstanceState) {
        // Registered early so that a MakePaperBeanIn already posted sticky reaches onEvent as soon
        // as registration happens.
        EventBusUtils.register(this);
        rec_tab.setLayoutManager(new LinearLayoutManager(this));
        rec_cont.setLayoutManager(new LinearLayoutManager(this));
        tv_title.setText("布置习题");
        // A missing extra gives course id 0, which is still sent to the presenter.
        courseId = getIntent().getLongExtra("courseId", 0);
        presenter.GetPrepareSectionList(courseId);
        // Select-all sets the checked flag on the visible sections and the select-all flag on
        // every chapter row and on every section cached in bean1; until both adapters exist only
        // isAllChecked is kept.
        rb_all.setOnCheckedChangeListener((compoundButton, b) -> {
            this.isAllChecked = b;
            if (contAdapter != null && tabAdapter != null) {
                List<SecListBeanOut> data = contAdapter.getData();
                for (SecListBeanOut e : data) {
                    e.setSel(b);
                }
                contAdapter.setNewData(data);
                List<SecListBeanOut> data1 = tabAdapter.getData();
                for (SecListBeanOut e : data1) {
                    e.setSelAll(b);
                }
                tabAdapter.setNewData(data1);

                for (CourseListComposeBean l : bean1) {
                    l.setSelAll(b);
                    List<SecListBeanOut> listBaseResponse = l.getListBaseResponse();
                    if (listBaseResponse != null && listBaseResponse.size() > 0) {
                        for (SecListBeanOut e : listBaseResponse) {
                            e.setSel(b);
                        }
                    }
                }
            }
        });

        rg_answer.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.cb_check) {
                dataType = 2;
            } else if (i == R.id.cb_check1) {
                dataType = 1;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public WorkSelPresenter createPresenter() {
        return new WorkSelPresenter();
    }


    /**
     * Sticky, so an event posted before this screen registered is still received; bean is set only
     * here, and save writes into it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MakePaperBeanIn event) {
        this.bean = event;
    }

    @Override
    public void showZhang(List<SecListBeanOut> data) {
        this.listBaseResponse = data;
    }

    @Override
    public void showFirstJie(List<SecListBeanOut> data) {
        // position1 is still 0 on the first load, so the first chapter becomes the current one.
        bean1 = presenter.getBean1();
        courseListComposeBean = bean1.get(position1);
        // Only the chapter list is built inside this runnable; the section adapter below is set up
        // directly in this call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dataList = listBaseResponse;
                tabAdapter = new SimpleTabAdapter1(R.layout.item_tab2, listBaseResponse);
                if (listBaseResponse != null && listBaseResponse.size() > 0) {
                    // The first chapter is highlighted to match lastIndex 0 and its name and title
                    // go to the header; with no chapters the header is hidden.
                    SecListBeanOut secListBeanOut = listBaseResponse.get(0);
                    secListBeanOut.setSel(true);
                    courseListComposeBean.setSelItme(true);
                    tv_zhang.setText(secListBeanOut.getSectionName() + ":" + secListBeanOut.getSectionTitle());
                } else {
                    tv_zhang.setVisibility(View.GONE);
                }
                rec_tab.setAdapter(tabAdapter);
                tabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // position1 follows the clicked row, and that chapter's cached sections
                        // are fetched from bean1; the list is null if the chapter has not been
                        // loaded.
                        position1 = position;
                        CourseListComposeBean courseListComposeBean = bean1.get(position1);
                        List<SecListBeanOut> listBaseResponse = courseListComposeBean.getListBaseResponse();
                        List<SecListBeanOut> data1 = tabAdapter.getData();
                        switch (view.getId()) {
                            // The icon toggles the whole chapter: selAll flips on both the chapter
                            // row and the bean1 entry, each cached section follows it, and the
                            // icon is swapped to match.
                            case R.id.iv_sel:
                                ImageView imageView = (ImageView) view;
                                SelPointActivity1.this.courseListComposeBean = bean1.get(position1);
                                if (SelPointActivity1.this.courseListComposeBean.isSelAll()) {
                                    data1.get(position1).setSelAll(false);
                                    if (listBaseResponse != null) {
                                        for (SecListBeanOut e : listBaseResponse) {
                                            e.setSel(false);
                                        }
                                    }
                                    SelPointActivity1.this.courseListComposeBean.setSelAll(false);
                                    imageView.setImageResource(R.drawable.ic_ques_sel_un);
                                } else {
                                    data1.get(position1).setSelAll(true);
                                    if (listBaseResponse != null) {
                                        for (SecListBeanOut e : listBaseResponse) {
                                            e.setSel(true);
                                        }
                                    }
                                    SelPointActivity1.this.courseListComposeBean.setSelAll(true);
                                    imageView.setImageResource(R.drawable.ic_ques_sel);
                                }
                                // A chapter with no cached sections leaves the section list as it
                                // was.
                                if (listBaseResponse != null) {
                                    contAdapter.setNewData(listBaseResponse);
                                }

                                // Moves the highlight by clearing lastIndex, setting the clicked
                                // row, redrawing both rows and storing the new index; for example,
                                // with lastIndex 0 and a click on row 2, rows 0 and 2 are redrawn
                                // and lastIndex becomes 2.
                                data1.get(lastIndex).setSel(false);
                                bean1.get(lastIndex).setSelItme(false);
                                adapter.notifyItemChanged(lastIndex);
                                data1.get(position1).setSel(true);
                                bean1.get(position1).setSelItme(true);
                                adapter.notifyItemChanged(position1);
                                lastIndex = position1;
                                tv_zhang.setText(data1.get(position).getSectionName() + ":" + data1.get(position).getSectionTitle());
                                break;
                            // Tapping the row body only switches the current chapter and shows its
                            // cached sections; unlike the icon branch, a null list is passed
                            // straight to setNewData.
                            case R.id.ll_content:
                                currentParentId = data1.get(position).getId();
                                tv_zhang.setText(data1.get(position).getSectionName() + ":" + data1.get(position).getSectionTitle());
                                SelPointActivity1.this.courseListComposeBean = bean1.get(position1);
                                contAdapter.setNewData(listBaseResponse);

                                data1.get(lastIndex).setSel(false);
                                bean1.get(lastIndex).setSelItme(false);
                                adapter.notifyItemChanged(lastIndex);
                                data1.get(position).setSel(true);
                                bean1.get(position).setSelItme(true);
                                adapter.notifyItemChanged(position);
                                lastIndex = position;
                                break;
                        }
                    }
                });
            }
        });

        // The content adapter is created when the load returns at least one chapter, also when
        // the first chapter has no sections (data is then null), so the other chapters' sections
        // can be shown in it. Otherwise contAdapter stays null, and both the select-all box and
        // showJieList do nothing.
        if (listBaseResponse != null && listBaseResponse.size() > 0) {
            // The first chapter's sections are cached in bean1 and marked as loaded with
            // setCalled.
            bean1.get(position1).setListBaseResponse(data);
            bean1.get(position1).setCalled(true);
            contAdapter = new SimpleJieAdapter4(R.layout.item_jie_cont4, data);
            rec_cont.setAdapter(contAdapter);
            // Writes the box's new state into the clicked section in the adapter's list and in the
            // current chapter's list in bean1, which is the one save reads.
            contAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.rb_all:
                            List<SecListBeanOut> data = contAdapter.getData();
                            position2 = position;
                            CheckBox checkBox = (CheckBox) view;
                            boolean checked = checkBox.isChecked();
                            data.get(position2).setSel(checked);
                            List<SecListBeanOut> listBaseResponse = bean1.get(position1).getListBaseResponse();
                            listBaseResponse.get(position2).setSel(checked);
                            CourseListComposeBean courseListComposeBean = bean1.get(position1);
                            List<SecListBeanOut> listBaseResponse1 = courseListComposeBean.getListBaseResponse();
                            listBaseResponse1.get(position2).setSel(checked);
                            courseListComposeBean.setListBaseResponse(listBaseResponse1);
                            break;
                    }
                }
            });
        }
    }

    /**
     * The sections are stamped with the select-all state, cached in bean1 under the current
     * chapter, marked loaded and shown; before the section adapter exists the data is dropped.
     */
    @Override
    public void showJieList(List<SecListBeanOut> data) {
        if (contAdapter != null) {
            for (SecListBeanOut e : data) {
                e.setSel(isAllChecked);
            }
            bean1.get(position1).setListBaseResponse(data);
            bean1.get(position1).setCalled(true);
            contAdapter.setNewData(data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onFinsh();
                break;
            case R.id.btn_save:
                // bean comes only from the sticky onEvent, and both it and beanPost get the chosen
                // type.
                bean.setDataType(dataType);
                beanPost.setDataType(dataType);
                List<Long> list = new ArrayList<>();
                // Collects checked ids chapter by chapter, in section order, and chapters never
                // loaded add nothing; for example, chapter A with 11 checked and 12 not, plus
                // chapter B with 21 checked, gives [11, 21].
                for (CourseListComposeBean e : bean1) {
                    List<SecListBeanOut> listBaseResponse = e.getListBaseResponse();
                    if (listBaseResponse != null && listBaseResponse.size() > 0) {
                        for (SecListBeanOut bean : listBaseResponse) {
                            if (bean.isSel())
                                list.add(bean.getId());
                        }
                    }
                }
                // With nothing checked, a toast asks for a scope and the screen stays open.
                if (list.size() == 0) {
                    ToastUtils.showToast("请选择考核范围");
                    return;
                }
                beanPost.setSurveyScopeDetail(list);
                // Both are posted sticky so the next screen still receives them when it registers
                // after starting.
                EventBusUtils.postSticky(beanPost);
                EventBusUtils.postSticky(bean);
                startActivity(new Intent(this, WorkExamSetActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    private void onFinsh() {
        // The back icon and the system back button both end here: the layout is swapped for an
        // empty one, the adapters are emptied and the view and list fields are dropped before
        // finish.
        setContentView(R.layout.emptity_activity);
        tv_title = null;

        iv_back = null;

        btn_save = null;
        if (contAdapter != null)
            contAdapter.setNewData(null);
        if (tabAdapter != null)
            tabAdapter.setNewData(null);
        contAdapter = null;
        tabAdapter = null;
        rg_answer = null;
        if (bean1 != null) {
            // Clears the list object itself in place before this field is dropped.
            bean1.clear();
        }
        bean1 = null;

        rec_tab = null;
        rec_cont = null;

        finish();
    }

}
