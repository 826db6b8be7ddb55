/*
 * Shows one course's practice statistics and opens the related practice screens from the chapter,
 * after-school, past, secret-volume, collect and error buttons. The course bean and a tab index
 * arrive as fragment arguments. Only the tab at index "0" loads statistics at once; the others
 * load through netReq or when a matching EventBus event arrives. The presenter returns statistics
 * as JSON to Success, which parses them into CourseStaticBean and fills the count views. EventBus
 * registration in initData is paired with unregistering in onDestroyView.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.CourseListApp;
import com.peltanix.zdap.entity.CourseStaticBean;
import com.peltanix.zdap.entity.RefreshStaticBean;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.entity.postbean.UpGradeIdBean;
import com.peltanix.zdap.mvp.activity.AfterSchoolKzParentActivity;
import com.peltanix.zdap.mvp.activity.IntroduceKzActivity;
import com.peltanix.zdap.mvp.activity.PastKzActivity;
import com.peltanix.zdap.mvp.activity.QuestionActivity;
import com.peltanix.zdap.mvp.activity.SectionFragActivity;
import com.peltanix.zdap.mvp.contract.CourseQuestionFragContract;
import com.peltanix.zdap.mvp.presenter.CourseQuestionPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionBankKzChildFragment extends BaseFragment<CourseQuestionPresenter> implements CourseQuestionFragContract.View {

    private LinearLayout question_bank_kz_chapter_btn;
    private LinearLayout question_bank_kz_afterschool_btn;
    private LinearLayout question_bank_kz_past_btn;
    private LinearLayout question_bank_kz_secret_volume_btn;
    private TextView question_bank_kz_child_num;
    private TextView question_bank_kz_child_num1;
    private TextView question_bank_kz_child_num2;
    private TextView question_bank_kz_child_percent;
    private ShopDetailBean shopBean;
    private TextView question_bank_kz_total_num;
    private boolean isBindData;
    private View view;
    private LinearLayout question_error_btn;
    private LinearLayout question_collect_btn;
    private CourseListApp.DataBean bean;
    private String index;
    private boolean isBuy;
    private TextView tv_temp_hit;
    private RefreshLayout refreshLayout;


    /**
     * The course is stored under key "a" and the tab index under "b". initData reads both back, so
     * a fragment created any other way has no arguments for it to read.
     */
    public static QuestionBankKzChildFragment newInstance(CourseListApp.DataBean bean, String index) {
        QuestionBankKzChildFragment fragment = new QuestionBankKzChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("a", bean);
        bundle.putString("b", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public CourseQuestionPresenter createPresenter() {
        return new CourseQuestionPresenter();
    }

    @Override
    public View initView() {
        // The layout is inflated with no parent, and the root is kept in view for the lookups in
        // initViews.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_question_bank_kz_child, null);
        return view;
    }


    @Override
    public void initData() {
        super.initData();
         // isBuy is copied once from the bean and passed to the after-school and paper screens.
         // index decides whether statistics load now. Example: index "1" still registers for
         // events, but no request is made until an event or netReq triggers one.
         bean = (CourseListApp.DataBean) getArguments().getSerializable("a");
         index = getArguments().getString("b");
        isBuy = bean.isBuy();
        initViews();
        initLsn();
        // Registering also delivers the most recent sticky ShopDetailBean at once, if one was
        // posted.
        EventBusUtils.register(this);
        if (index.equals("0")) {
            netRequest();
        }
    }

    private void netRequest() {
        presenter.GetCourseSectionHistory(bean.getId());
    }

    private void initViews() {
        question_bank_kz_chapter_btn = (LinearLayout) view.findViewById(R.id.question_bank_kz_chapter_btn);
        question_bank_kz_afterschool_btn = (LinearLayout) view.findViewById(R.id.question_bank_kz_afterschool_btn);
        question_bank_kz_past_btn = (LinearLayout) view.findViewById(R.id.question_bank_kz_past_btn);
        question_bank_kz_secret_volume_btn = (LinearLayout) view.findViewById(R.id.question_bank_kz_secret_volume_btn);
        question_bank_kz_child_num = (TextView) view.findViewById(R.id.question_bank_kz_child_num);
        question_bank_kz_child_num1 = (TextView) view.findViewById(R.id.question_bank_kz_child_num1);
        question_bank_kz_child_num2 = (TextView) view.findViewById(R.id.question_bank_kz_child_num2);
        question_bank_kz_child_percent = (TextView) view.findViewById(R.id.question_bank_kz_child_percent);
        tv_temp_hit = (TextView) view.findViewById(R.id.tv_temp_hit);
        question_error_btn = (LinearLayout) view.findViewById(R.id.question_error_btn);
        question_collect_btn = (LinearLayout) view.findViewById(R.id.question_collect_btn);
        question_bank_kz_total_num = (TextView) view.findViewById(R.id.question_bank_kz_total_num);

    }

    private void initLsn() {
        // The host must be an IntroduceKzActivity or this cast fails. Its shopId is read when each
        // button is tapped, not when the listeners are set.
        IntroduceKzActivity activity = (IntroduceKzActivity) getActivity();
        question_bank_kz_chapter_btn.setOnClickListener(v -> {

            Intent intent = new Intent(activity, SectionFragActivity.class);
             // Course id and name are sent as strings to the section list.
             intent.putExtra("courseId", "" + bean.getId());
            intent.putExtra("title", "" + bean.getCourseName());
            startActivity(intent);

        });
        question_bank_kz_afterschool_btn.setOnClickListener(v -> {

            Intent intent = new Intent(activity, AfterSchoolKzParentActivity.class);
            intent.putExtra("title", "" + bean.getCourseName());
            intent.putExtra("courseId", "" + bean.getId());
            intent.putExtra("isBuy", isBuy);
            intent.putExtra("shopId", activity.shopId);
            startActivity(intent);

        });
        // The past and secret-volume buttons open the same PastKzActivity. They differ in title,
        // in examType 2 versus 3, in paperType "0" versus "1", and in the isSecret flag, which
        // only the latter sets.
        question_bank_kz_past_btn.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), PastKzActivity.class).putExtra("TitleName", "历届真题");
            intent.putExtra("examType", 2);
            intent.putExtra("courseId", "" + bean.getId());
            intent.putExtra("title", "" + bean.getCourseName());
            intent.putExtra("paperType", "0");
            intent.putExtra("shopId", activity.shopId);
            intent.putExtra("isBuy", isBuy);
            startActivity(intent);

        });
        question_bank_kz_secret_volume_btn.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), PastKzActivity.class).putExtra("TitleName", "押题密卷");
            intent.putExtra("isSecret", true);
            intent.putExtra("courseId", "" + bean.getId());
            intent.putExtra("examType", 3);
            intent.putExtra("title", "" + bean.getCourseName());
            intent.putExtra("paperType", "1");
            intent.putExtra("shopId", activity.shopId);
            intent.putExtra("isBuy", isBuy);
            startActivity(intent);

        });
        // The collect and error buttons both open QuestionActivity with request code 105 and
        // gradeId 0. They differ by examType 7 with isCol versus examType 6 with isError. The
        // course id goes in as a number under "cid", unlike the string "courseId" used by the
        // other buttons.
        question_collect_btn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), QuestionActivity.class);
            String name = bean.getCourseName();
            intent.putExtra("title", name);
            intent.putExtra("examType", 7);
            intent.putExtra("gradeId", 0);
            intent.putExtra("cid", bean.getId());
            intent.putExtra("isCol", true);
            startActivityForResult(intent, 105);
        });
        question_error_btn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), QuestionActivity.class);
            String name = bean.getCourseName();
            intent.putExtra("title", name);
            intent.putExtra("examType", 6);
            intent.putExtra("gradeId", 0);
            intent.putExtra("cid", bean.getId());
            intent.putExtra("isError", true);
            startActivityForResult(intent, 105);
        });
    }


    @Override
    public void Success(String responseBodyRresult) {
        // The body is parsed with the base class's Gson; when it parses to null, the views stay
        // unchanged.
        CourseStaticBean courseStaticBean = baseGson.fromJson(responseBodyRresult, CourseStaticBean.class);
        if (courseStaticBean != null) {
            CourseStaticBean.DataBean data = courseStaticBean.getData();
            // The done count gets a trailing "/" so it reads against the total beside it, and the
            // accuracy sits next to a separate "%" label. tv_temp_hit is made INVISIBLE rather
            // than GONE, so its space in the layout is kept.
            question_bank_kz_child_num.setText(StringUtil.get(Integer.valueOf(data.getDoCount())) + "/");
            question_bank_kz_total_num.setText(StringUtil.get(Integer.valueOf(data.getTotal())) + "");
            question_bank_kz_child_num1.setText(StringUtil.get(Integer.valueOf(data.getRightCount())) + "");
            question_bank_kz_child_num2.setText(StringUtil.get(data.getAccuracy()) + "");
            question_bank_kz_child_percent.setText("%");
            tv_temp_hit.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public void Error(String msg, int type) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void netReq() {
        presenter.GetCourseSectionHistory(bean.getId());
    }



    @Override
    public void onDestroyView() {
        // Pairs with the register call in initData, so events stop reaching this fragment once its
        // view is destroyed.
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on a background thread. The parameter shadows the field, so this.bean is the course and
     * bean is the event. Only an event for this course reloads statistics; for example, a fragment
     * for course 42 ignores an event whose courseId is 17.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefreshStaticBean bean) {

        long id = this.bean.getId();

        if (id == bean.getCourseId()) {

            presenter.GetCourseSectionHistory(id);
        }


    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UpGradeIdBean bean) {
        long id = this.bean.getId();
        if (id == bean.getCid()) {
            presenter.GetCourseSectionHistory(id);
        }
    }

    /**
     * Sticky and delivered on the main thread, so the last posted shop detail arrives at
     * registration as well as on later posts; it is only stored here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShopDetailBean bean) {
        shopBean = bean;
    }
}
