/*
 * Shows one task's introduction, target, points, description and star rating, and lets the user
 * enter the task or open customer service. The data comes either from a TaskListBean.DataBean
 * passed to a constructor, shown at once by local(), or, when none is given, from the presenter
 * through netReq, whose reply arrives in Success as a MonthTaskBean. Both paths fill gradeId,
 * isPaid and examId, which getParam and the enter button read later. Both paths also report the
 * account-required flag to a host activity that implements OnFragmentInteractionListener. setRate
 * and setDes draw into the inflated view, so initView must have run before either is called.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.MonthTaskBean;
import com.peltanix.zdap.entity.TaskListBean;
import com.peltanix.zdap.entity.postbean.PostNameBean;
import com.peltanix.zdap.entity.postbean.RefGradeIdBean;
import com.peltanix.zdap.mvp.activity.CanlendaActivity;
import com.peltanix.zdap.mvp.activity.CustomerServiceActivity;
import com.peltanix.zdap.mvp.activity.TrainBeginActivity;
import com.peltanix.zdap.mvp.contract.TaskInfContract;
import com.peltanix.zdap.mvp.presenter.TaskInfFragPresenter;
import com.peltanix.zdap.utils.DensityUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.utils.UrlUtil;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CompInfLeftFragment extends BaseFragment<TaskInfFragPresenter> implements View.OnClickListener, TaskInfContract.View {

    private Button btn_enter;//进入任务按钮
    private TextView tv_task_show1;//任务简介
    private TextView tv_task_show2;//任务目标
    private TextView tv_task_show3;//任务积分
    private TextView tv_task_show4;//任务描述
    private TextView tv_kf;//客服中心
    private long monthTaskId;
    private long compId;
    private View centerView;
    private GridLayout grid;//星的容器
    /**
     * On the enter button, this flag chooses between the task start screen and the calendar.
     */
    private boolean isFirstOpen = true;
    private OnFragmentInteractionListener mListener;
    private long gradeId;
    private boolean isPaid;
    private long examId;
    /**
     * Set only by a network reply; when present, onClick uses it instead of dataBean.
     */
    private MonthTaskBean bean;
    private boolean isVisitor;
    private boolean isHomeCome;
    private TaskListBean.DataBean dataBean;
    private int rate;
    private String des;

    public int getRate() {
        return rate;
    }

    /**
     * Adds one star image per unit of rate in row 0, in columns 0 to rate-1, each with a 6dp right
     * margin. Example: rate 3 places stars in columns 0, 1 and 2, and a rate of 0 or less adds
     * none. Stars already in the grid are not removed.
     */
    public void setRate(int rate) {
        this.rate = rate;
        grid = (GridLayout) centerView.findViewById(R.id.grid);
        for (int i = 0; i < rate; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.ic_star);
            GridLayout.Spec w = GridLayout.spec(0);//所在行（一）
            GridLayout.Spec h = GridLayout.spec(i);//所在列（多列）
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(w, h);
            layoutParams.rightMargin = DensityUtils.dp2px(YsxApplication.getConText(), 6);
            grid.addView(imageView, layoutParams);
        }
    }

    public String getDes() {
        return des;
    }

    /**
     * URL-decodes des and renders it as rich text bound to this fragment, which is why
     * onDestroyView clears RichText for it.
     */
    public void setDes(String des) {
        this.des = des;
        tv_task_show4 = (TextView) centerView.findViewById(R.id.tv_task_show4);
        RichText.from(UrlUtil.getURLDecoderString(des))
                .bind(this)
                .into(tv_task_show4);
    }

    /**
     * Local-data constructor; rate and des are only stored here and are drawn later, when setRate
     * or setDes is called.
     */
    public CompInfLeftFragment(TaskListBean.DataBean dataBean, int rate, String des) {
        this.dataBean = dataBean;
        this.rate = rate;
        this.des = des;
    }

    /**
     * Network constructor that sets only compId; monthTaskId stays 0, so getCompParam sends id
     * "0".
     */
    public CompInfLeftFragment(long compId) {
        this.compId = compId;
    }

    public CompInfLeftFragment(long compId, long monthTaskId, long gradeId, boolean isHomeCome) {
        this.compId = compId;
        this.monthTaskId = monthTaskId;
        this.gradeId = gradeId;
        this.isHomeCome = isHomeCome;
    }

    /**
     * Local-data constructor; because dataBean is non-null, initData skips the network request.
     */
    public CompInfLeftFragment(TaskListBean.DataBean dataBean, long compId, int index, boolean isHomeCome) {
        this.dataBean = dataBean;
        this.compId = compId;
        this.index = index;
        this.isHomeCome = isHomeCome;
    }

    private int index;

    @Override
    public TaskInfFragPresenter createPresenter() {
        return new TaskInfFragPresenter();
    }

    @Override
    public View initView() {
        centerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_comp_left, null);
        return centerView;
    }

    @Override
    public void initData() {
        super.initData();
        // Visitor flag read from shared settings, defaulting to false; getParam uses it.
        isVisitor = ShareUtils.getBoolean(YsxApplication.getConText(), "isVisitor", false);
        // The cache directory is set up before any of the RichText rendering below.
        RichText.initCacheDir(getActivity());
        btn_enter = (Button) centerView.findViewById(R.id.btn_enter);
        tv_kf = (TextView) centerView.findViewById(R.id.tv_kf);
        tv_task_show1 = (TextView) centerView.findViewById(R.id.tv_task_show1);
        tv_task_show2 = (TextView) centerView.findViewById(R.id.tv_task_show2);
        tv_task_show3 = (TextView) centerView.findViewById(R.id.tv_task_show3);
        btn_enter.setOnClickListener(this);
        tv_kf.setOnClickListener(this);

        //没有本地数据时请求网络
        if (dataBean == null) {
            netReq();
        } else {
            local();
        }
    }

    //本地展示数据
    private void local() {
        // Copies the same three fields that Success copies, so getParam and the enter button
        // behave the same on both paths.
        gradeId = dataBean.getGradeId();
        isPaid = dataBean.isIsPaid();
        examId = dataBean.getExamId();
        RichText.from(UrlUtil.getURLDecoderString(dataBean.getDescription()))
                .bind(this)
                .into(tv_task_show1);

        RichText.from(UrlUtil.getURLDecoderString(dataBean.getTarget()))
                .bind(this)
                .into(tv_task_show2);

        tv_task_show3.setText(dataBean.getIntegral() + "分");//任务积分
        if (mListener != null) {
            // The account-required flag is sent as a Uri whose text is "true" or "false".
            Uri uri = Uri.parse(""+dataBean.isRequireAccountSet());
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void netReq() {
        presenter.getTaskInf();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_enter:
                // With neither a fetched bean nor local dataBean, the tap does nothing.
                if (isFirstOpen) {//首次进入
                    if (bean == null && dataBean == null) {
                        break;
                    }
                    if (bean != null){
                        // Posts the name again so a sticky event is present when the start screen
                        // opens.
                        EventBus.getDefault().postSticky(new PostNameBean(bean.getData().getName()));
                    }
                    Intent intent = new Intent(getActivity(), TrainBeginActivity.class);
                    if (bean != null) {
                        intent.putExtra("compId", compId);
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("monthTaskId", monthTaskId);
                        intent.putExtra("IsPaid", bean.getData().isIsPaid());
                        // hasAcount is the inverse of the require-account flag.
                        intent.putExtra("hasAcount", !bean.getData().isRequireAccountSet());
                        intent.putExtra("ExamId", bean.getData().getExamId());
                    } else {
                        intent.putExtra("compId", compId);
                        intent.putExtra("gradeId", gradeId);
                        // On the local path the task id comes from dataBean, not from the
                        // monthTaskId field.
                        intent.putExtra("monthTaskId", dataBean.getId());
                        intent.putExtra("IsPaid", dataBean.isIsPaid());
                        intent.putExtra("hasAcount", !dataBean.isRequireAccountSet());
                        intent.putExtra("ExamId", dataBean.getExamId());
                    }

                    startActivity(intent);
                } else {//不是首次
                    startActivity(new Intent(getActivity(), CanlendaActivity.class));
                }
                break;
            case R.id.tv_kf:

                startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                break;
        }
    }

    @Override
    public void Success(MonthTaskBean bean) {
        this.bean = bean;
        // Sticky, so subscribers that register later still receive the task name.
        EventBus.getDefault().postSticky(new PostNameBean(bean.getData().getName()));
        gradeId = bean.getData().getGradeId();//赋值
        isPaid = bean.getData().isIsPaid();//赋值
        examId = bean.getData().getExamId();//赋值
        //任务简介
        RichText.from(UrlUtil.getURLDecoderString(bean.getData().getDescription()))
                .bind(this)
                .into(tv_task_show1);

        //任务目标
        RichText.from(UrlUtil.getURLDecoderString(bean.getData().getTarget()))
                .bind(this)
                .into(tv_task_show2);

        //任务积分
        tv_task_show3.setText(bean.getData().getIntegral() + "分");

        if (mListener != null) {
            // onAccept fires only on this network path; local() calls onFragmentInteraction alone.
            Uri uri = Uri.parse(""+bean.getData().isRequireAccountSet());
            mListener.onFragmentInteraction(uri);
            mListener.onAccept(bean);
        }

    }

    @Override
    public void Error(String message, int code) {
        ToastUtils.showToast(message);
    }

    @Override
    public Map<String, String> getCompParam() {
        Map<String, String> param = new HashMap<>();
        // Example: monthTaskId 42 gives {"id": "42"}.
        param.put("id", "" + monthTaskId);
        return param;
    }

    @Override
    public void setGradeId(long gradeId) {

        // Stores the grade id and posts it as a non-sticky event, so only subscribers registered
        // at that moment receive it.
        this.gradeId = gradeId;
        EventBus.getDefault().post(new RefGradeIdBean(this.gradeId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // RichText is released before the views are dropped; setRate and setDes must not be called
        // after this point.
        RichText.clear(this);//关闭richtext占用资源
        centerView = null;
        grid = null;
        btn_enter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dataBean != null){
            dataBean = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host activity does not implement the interface, mListener stays null and no
        // callbacks are made.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * onFragmentInteraction receives the account-required flag as a "true" or "false" Uri;
     * onAccept receives the fetched task.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void onAccept(MonthTaskBean bean);
    }

    @Override
    public String getParam() {
        // IsBought is forced to false when the fragment was opened from home or the user is a
        // visitor; otherwise it follows isPaid. Example: not from home, not a visitor and isPaid
        // true gives {"ExamId":examId,"IsBought":true}.
        JSONObject param = new JSONObject();
        param.put("ExamId", examId);
        if (isHomeCome) {
            param.put("IsBought", false);
        } else {
            if (isVisitor)
                param.put("IsBought", false);
            else
                param.put("IsBought", isPaid);
        }
        return param.toJSONString();
    }
}
