/*
 * Shows a student's view of one course: its title and details, a list of the student's tasks for
 * it, and buttons that open related course screens. getInstand stores the course name and id as
 * fragment arguments. initData reads them, binds the views, wires the buttons, builds the task
 * list and asks the presenter for course details, which come back through Success. Every onResume,
 * and every RefBean6 event with pos 0, calls refresh, which requests the task list; the result
 * comes back through showStuCourseTask. kzName and kzId are shared by all of these and are
 * replaced when the user picks another course through KzSeletedActivity.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BKcTaskAdapter;
import com.peltanix.zdap.adapter.BKcTaskStudentAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.entity.BKcTaskStudentListBean;
import com.peltanix.zdap.entity.CourseInfBean;
import com.peltanix.zdap.entity.postbean.RefBean6;
import com.peltanix.zdap.mvp.activity.ClsPrepareManagerStuListActivity;
import com.peltanix.zdap.mvp.activity.ClsTestStuListActivity;
import com.peltanix.zdap.mvp.activity.CourseResourceActivity;
import com.peltanix.zdap.mvp.activity.CourseTaskListActivity;
import com.peltanix.zdap.mvp.activity.CourseTaskSingleActivity;
import com.peltanix.zdap.mvp.activity.KzSeletedActivity;
import com.peltanix.zdap.mvp.activity.KzrtCourseActivity;
import com.peltanix.zdap.mvp.contract.CourseInfFragContract;
import com.peltanix.zdap.mvp.presenter.CourseInfoFragPresenter;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.RemarkCenterPop;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KzSpecialStuFragment extends BaseFragment<CourseInfoFragPresenter> implements CourseInfFragContract.View {
    /**
     * Argument keys: Param holds the course name and Param1 holds the course id as a string.
     */
    private static String Param = "param";
    private static String Param1 = "param1";

    private BKcTaskAdapter bKcTaskAdapter;
    private String kzName;
    private View view;
    private int seletedPosition;
    /**
     * Course id kept as a string; getCourseId converts it to a long each time it is needed, so a
     * replaced value takes effect on the next request.
     */
    private String kzId;
    private LinearLayout kz_special_sx_btn;
    private LinearLayout ll_mid_img;
    private ConstraintLayout cl_no_data;
    private TextView kz_special_title;
    private TextView kz_author;
    private RelativeLayout kz_special_qh_btn;
    private TextView kz_seleted_title;
    private TextView kz_seleted_desc;
    private ImageView kz_special_img;
    private LinearLayout btn_res_kc;
    private LinearLayout btn_1;
    private LinearLayout btn_2;
    private LinearLayout btn_3;
    private LinearLayout btn_4;

    @Override
    public CourseInfoFragPresenter createPresenter() {
        return new CourseInfoFragPresenter();
    }

    /**
     * Factory that puts courseName and courseId into the arguments, so initData can read them back
     * through getArguments.
     */
    public static KzSpecialStuFragment getInstand(String courseName, String courseId) {
        KzSpecialStuFragment kzSpecialFragment = new KzSpecialStuFragment();
        Bundle args = new Bundle();
        args.putString(Param, courseName);
        args.putString(Param1, courseId);
        kzSpecialFragment.setArguments(args);
        return kzSpecialFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the container passed in is not used and the root view
        // gets no layout params from it.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_kz_special_stu, null);
        return view;
    }


    @Override
    public void initData() {
        // Views must be bound before setData, initLsn and initRec run, because those methods use
        // the fields directly. The details request is sent after the list is built, and the event
        // bus registration here is undone in onDestroy.
        super.initData();
        kzName = getArguments().getString(Param);
        kzId = getArguments().getString(Param1);
        b_kc_rv = view.findViewById(R.id.b_kc_rv);
        kz_special_sx_btn = view.findViewById(R.id.kz_special_sx_btn);
        ll_mid_img = view.findViewById(R.id.ll_mid_img);
        cl_no_data = view.findViewById(R.id.cl_no_data);
        kz_special_title = view.findViewById(R.id.kz_special_title);
        kz_special_qh_btn = view.findViewById(R.id.kz_special_qh_btn);
        kz_seleted_title = view.findViewById(R.id.kz_seleted_title);
        kz_seleted_desc = view.findViewById(R.id.kz_seleted_desc);
        kz_special_img = view.findViewById(R.id.kz_special_img);
        btn_res_kc = view.findViewById(R.id.btn_res_kc);
        kz_author = view.findViewById(R.id.kz_author);
        btn_1 = view.findViewById(R.id.btn_1);
        btn_2 = view.findViewById(R.id.btn_2);
        btn_3 = view.findViewById(R.id.btn_3);
        btn_4 = view.findViewById(R.id.btn_4);
        setData();
        initLsn();
        initRec();
        presenter.GetCourseById(getCourseId());
        EventBusUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the task list each time the fragment resumes, for example after returning from a
        // task screen, so statuses stay current.
        refresh();

    }

    /**
     * Builds the task-list query. CourseId is added only when kzId is non-empty; Status is "-2",
     * PageIndex is "1", and PageSize is the string "1". For kzId "57" the map is {CourseId=57,
     * Status=-2, PageIndex=1, PageSize=1}.
     */
    private void refresh() {
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(kzId)) {
            hashMap.put("CourseId", kzId);
        }
        hashMap.put("Status","-2");
        hashMap.put("PageIndex", "1");
        hashMap.put("PageSize", "1" +
                "");
    presenter.GetStudentCourseTaskList(hashMap);

    }

    /**
     * Returns 0 whenever kzId is null, empty, non-numeric or out of long range, because
     * Long.parseLong throws in each of those cases and the exception is swallowed. For example,
     * "42" gives 42 and "abc" gives 0.
     */
    private long getCourseId() {
        long courseId = 0l;
        try {
            courseId = Long.parseLong(kzId);
        } catch (Exception e) {

        }

        return courseId;

    }


    /**
     * When no name was passed, the title falls back to the "kzName" value stored through
     * ShareUtils, or to an empty string if nothing is stored.
     */
    private void setData() {
        if (!TextUtils.isEmpty(kzName)) {
            kz_special_title.setText(kzName);
        } else {
            kz_special_title.setText(ShareUtils.getString(getActivity(), "kzName", ""));
        }
    }

    private RecyclerView b_kc_rv;

    private void initLsn() {
        // Each button reads kzName and getCourseId() at click time, so after a course switch it
        // opens the screen for the new course.
        ll_mid_img.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), KzrtCourseActivity.class);
            intent.putExtra("name", kzName);
            intent.putExtra("courseId", getCourseId());
            startActivity(intent);
        });
        btn_1.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), CourseResourceActivity.class);
            intent.putExtra("name", kzName);
            intent.putExtra("courseId", getCourseId());
            startActivity(intent);
        });
        btn_2.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ClsPrepareManagerStuListActivity.class);
            intent.putExtra("courseId", getCourseId());
            startActivity(intent);
        });
        btn_3.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ClsTestStuListActivity.class);
            intent.putExtra("courseId", getCourseId());
            startActivity(intent);
        });
        btn_4.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), CourseTaskSingleActivity.class);
            intent.putExtra("name", "课后任务");
            // Unlike the other buttons, this one passes courseId as a String rather than a long,
            // so CourseTaskSingleActivity has to read it as a string extra.
            intent.putExtra("courseId", getCourseId() +
                    "");
            startActivity(intent);
        });
        //切换课程
        kz_special_qh_btn.setOnClickListener(view -> {
            // Request code 1234 is the one onActivityResult checks for.
            startActivityForResult(new Intent(getActivity(), KzSeletedActivity.class), 1234);
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request 1234 finishing with result code 2041; a null Intent is ignored.
        // The new name and id replace the old ones and the course details are fetched again. The
        // task list is not reloaded here; that happens in the refresh call from the onResume that
        // follows.
        if (requestCode == 1234 && resultCode == 2041) {
            if (data != null) {
                kzName = data.getStringExtra("kzName");
                kzId = data.getStringExtra("kzId");
                if (!TextUtils.isEmpty(kzName)) {
                    kz_special_title.setText(kzName);
                } else {
                    kz_special_title.setText(ShareUtils.getString(getActivity(), "kzName", ""));
                }
                presenter.GetCourseById(getCourseId());
            }
        }
    }

    private BKcTaskStudentAdapter bKcTaskStudentAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Sets up a vertical list with spacing taken from the x_10dp dimension, and an adapter that
     * starts empty until showStuCourseTask supplies data.
     */
    private void initRec() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        int margin = (int) getActivity().getResources().getDimension(R.dimen.x_10dp);
        SpaceItemDecoration1 spaceItemDecoration1 = new SpaceItemDecoration1(0, margin,2);

        b_kc_rv.setLayoutManager(linearLayoutManager);
        b_kc_rv.addItemDecoration(spaceItemDecoration1);
        bKcTaskStudentAdapter = new BKcTaskStudentAdapter(true);

        b_kc_rv.setAdapter(bKcTaskStudentAdapter);
    }

    /**
     * Presenter errors are not handled, so the views keep whatever they last showed.
     */
    @Override
    public void Error(String error, int type) {

    }

    @Override
    public void Success(CourseInfBean bean) {
        // When the response has no data, the title, intro, author and image keep their previous
        // values.
        CourseInfBean.DataBean data = bean.getData();
        if (data!=null) {
            kz_seleted_title.setText(data.getCourseName());
            kz_seleted_desc.setText(data.getIntro());
            kz_author.setText(data.getAuthor());
            GlideUtils.getInstance().display(kz_special_img,data.getImages());

        }
    }

    /**
     * Returns null because the layout is created in onCreateView.
     */
    @Override
    public View initView() {
        return null;
    }

    @Override
    public void showCourseTask(BKcTaskListBean bean) {

    }

    /**
     * A null or empty list shows the no-data placeholder and hides the list. The adapter's items
     * are replaced only when the list is non-empty. The click listener is set again on every call
     * and replaces the earlier one.
     */
    @Override
    public void showStuCourseTask(List<BKcTaskStudentListBean.DataBean> data) {
        if (data!=null){

            if (data.size()>0){
                cl_no_data.setVisibility(View.GONE);
                b_kc_rv.setVisibility(View.VISIBLE);
                bKcTaskStudentAdapter.setNewData(data);}else {
                cl_no_data.setVisibility(View.VISIBLE);
                b_kc_rv.setVisibility(View.GONE);
            }

        }else {
            cl_no_data.setVisibility(View.VISIBLE);
            b_kc_rv.setVisibility(View.GONE);
        }
        bKcTaskStudentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child view id decides the action: the note control opens a popup with the
                // task's content, and the row opens or blocks the task depending on its exam
                // status.
                switch (view.getId()) {
                    case R.id.item_b_sx_node:
                        new XPopup.Builder(getContext()).dismissOnTouchOutside(true)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(new RemarkCenterPop(getActivity(), bKcTaskStudentAdapter.getData().get(position).getContent()))
                                .show();
                        break;
                    case R.id.item_stu_ll:
                        // Status 0 shows a "task not started" dialog. Status 1 opens the task
                        // unless gradeStatus is 2. Status 2 opens it only if the task allows
                        // viewing and has a non-zero gradeId. Any other status does nothing.
                        switch (bKcTaskStudentAdapter.getData().get(position).getExamStatus()) {
                            case 0:
                                AlertDialogUtils.getInstance().showOneBtn(getActivity(), "提示", "当前任务未开始", "确定", new OnclickListener() {
                                    @Override
                                    public void onFinish() {

                                    }
                                });
                                break;
                            case 1:

                                    // With gradeStatus 2, the toast says the answers can be viewed
                                    // only after the task ends.
                                    if (bKcTaskStudentAdapter.getData().get(position).getGradeStatus()==2){
                                        ToastUtils.showToast("任务结束后可查看做题");

                                    }else {
                                        // These extra keys and types must match what
                                        // CourseTaskListActivity reads; the status-2 branch below
                                        // sends the same set.
                                        Intent intent = new Intent(getActivity(), CourseTaskListActivity.class);
                                        intent.putExtra("TaskId", bKcTaskStudentAdapter.getData().get(position).getId());
                                        intent.putExtra("gradeId", bKcTaskStudentAdapter.getData().get(position).getGradeId());
                                        intent.putExtra("examStatus", bKcTaskStudentAdapter.getData().get(position).getExamStatus());
                                        intent.putExtra("examId", bKcTaskStudentAdapter.getData().get(position).getExamId());
                                        intent.putExtra("CourseId", bKcTaskStudentAdapter.getData().get(position).getCourseId());
                                        intent.putExtra("TaskType", bKcTaskStudentAdapter.getData().get(position).getTaskType());
                                        intent.putExtra("title", bKcTaskStudentAdapter.getData().get(position).getName());
                                        startActivity(intent);
                                    }

                                break;
                            case 2:
                                // If viewing is not allowed, the toast says the teacher has
                                // restricted it. If gradeId is 0, the toast says the student did
                                // not answer.
                                if (bKcTaskStudentAdapter.getData().get(position).isIsCanCheckExam()){
                                    if (bKcTaskStudentAdapter.getData().get(position).getGradeId()==0l){
                                        ToastUtils.showToast("您未作答，不能查看！");
                                    }else {
                                        Intent intent = new Intent(getActivity(), CourseTaskListActivity.class);
                                        intent.putExtra("TaskId", bKcTaskStudentAdapter.getData().get(position).getId());
                                        intent.putExtra("gradeId", bKcTaskStudentAdapter.getData().get(position).getGradeId());
                                        intent.putExtra("examStatus", bKcTaskStudentAdapter.getData().get(position).getExamStatus());
                                        intent.putExtra("examId", bKcTaskStudentAdapter.getData().get(position).getExamId());
                                        intent.putExtra("CourseId", bKcTaskStudentAdapter.getData().get(position).getCourseId());
                                        intent.putExtra("TaskType", bKcTaskStudentAdapter.getData().get(position).getTaskType());
                                        intent.putExtra("title", bKcTaskStudentAdapter.getData().get(position).getName());
                                        startActivity(intent);
                                    }

                                }else {
                                    ToastUtils.showToast("此任务已被老师限制查看");
                                }

                                break;
                            default:
                                break;
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }
@Override
public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initData, so events stop reaching this fragment once it is
    // destroyed.
    EventBusUtils.unregister(this);
}

    /**
     * BACKGROUND mode runs this handler off the main thread when the event is posted from the main
     * thread, so refresh and its presenter call run on that thread. Only events with pos 0 reload
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean6 refBean) {
        if (refBean.getPos() == 0) {
            refresh();
        }
    }

}
