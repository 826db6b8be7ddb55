/*
 * Shows one selected course: its title, intro, author and cover image from the presenter, a short
 * task list, and buttons that open related course screens. The course name and id come from the
 * fragment arguments, and can be replaced by the result of the picker screen started with request
 * code 1234; every screen opened gets the current values as extras. The presenter answers through
 * Success with the course info and through showCourseTask with the tasks. The task list is
 * requested again on each onResume, after a new course is picked, and when a RefBean6 event with
 * position 0 arrives. initData searches the view inflated in onCreateView and registers with the
 * event bus, and onDestroy unregisters.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BKcTaskAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.entity.BKcTaskStudentListBean;
import com.peltanix.zdap.entity.CourseInfBean;
import com.peltanix.zdap.entity.postbean.RefBean6;
import com.peltanix.zdap.mvp.activity.BCourseDetailActivity;
import com.peltanix.zdap.mvp.activity.BKcDetailActivity;
import com.peltanix.zdap.mvp.activity.ClsMidManagerListActivity;
import com.peltanix.zdap.mvp.activity.ClsPrepareManagerListActivity;
import com.peltanix.zdap.mvp.activity.ClsTeachListActivity;
import com.peltanix.zdap.mvp.activity.CourseResourceActivity;
import com.peltanix.zdap.mvp.activity.CourseTaskSingleActivity;
import com.peltanix.zdap.mvp.activity.KzSeletedActivity;
import com.peltanix.zdap.mvp.activity.KzrtCourseActivity;
import com.peltanix.zdap.mvp.activity.ReviewActivity;
import com.peltanix.zdap.mvp.activity.StatisticsActivity;
import com.peltanix.zdap.mvp.activity.TrainingCasesActivity;
import com.peltanix.zdap.mvp.contract.CourseInfFragContract;
import com.peltanix.zdap.mvp.presenter.CourseInfoFragPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.weiget.BTaskEditPpWindow;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KzSpecialFragment extends BaseFragment<CourseInfoFragPresenter> implements CourseInfFragContract.View {

    /**
     * Bundle keys written in getInstand and read back in initData, so both places must use the
     * same strings.
     */
    private static String Param = "param";
    private static String Param1 = "param1";
    private String kzName;
    private String kzId;
    private View view;
    private RecyclerView b_kc_rv;
    private LinearLayout kz_special_sx_btn;
    private ConstraintLayout cl_no_data;
    private TextView kz_special_title,kz_seleted_title,kz_seleted_desc,kz_author;
    private RelativeLayout kz_special_qh_btn,kz_special_detail_btn;
    private ImageView kz_special_img;
    private LinearLayoutManager linearLayoutManager;
    private BKcTaskAdapter bKcTaskAdapter;//课程任务列表Adapter
    private BTaskEditPpWindow bTaskEditPpWindow;//任务编辑弹窗
    private boolean isRefresh;
    private LinearLayout ll_mid_img,btn_res_kc,btn_1,btn_2,btn_3,btn_4;
    /**
     * Set on every item child click to the tapped position, so the rows read by index
     * seletedPosition and by position are the same row.
     */
    private int seletedPosition;
    /**
     * Holds the last non-null course data from Success; it stays null until the first response and
     * is handed unchanged to the detail screen.
     */
    private CourseInfBean.DataBean courseBean;

    @Override
    public CourseInfoFragPresenter createPresenter() {
        return  new CourseInfoFragPresenter();
    }

    /**
     * Stores the name and the id as arguments, which the framework keeps when it recreates the
     * fragment; the id stays a string until getCourseId parses it.
     */
    public static KzSpecialFragment getInstand(String name,String id) {
        KzSpecialFragment fragment = new KzSpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Param, name);
        bundle.putString(Param1, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the result is kept in view because initData
        // finds every child through it, so initData must run after this.
        view= LayoutInflater.from(getActivity()).inflate(R.layout.fragment_kz_special,null);
        return view;
    }


    @Override
    public void initData() {
        super.initData();
        // getArguments is assumed non-null, which holds when the fragment is built through
        // getInstand.
        kzName =getArguments().getString(Param);
        kzId = getArguments().getString(Param1);
        b_kc_rv = (RecyclerView) view.findViewById(R.id.b_kc_rv);
        kz_special_sx_btn = (LinearLayout) view.findViewById(R.id.kz_special_sx_btn);
        cl_no_data = (ConstraintLayout) view.findViewById(R.id.cl_no_data);
        kz_special_title = (TextView)view.findViewById(R.id.kz_special_title);
        kz_special_qh_btn = (RelativeLayout)view.findViewById(R.id.kz_special_qh_btn);
        kz_seleted_title = (TextView)view.findViewById(R.id.kz_seleted_title);
        kz_seleted_desc = (TextView)view.findViewById(R.id.kz_seleted_desc);
        kz_special_img = (ImageView)view.findViewById(R.id.kz_special_img);
        ll_mid_img = (LinearLayout)view.findViewById(R.id.ll_mid_img);
        kz_special_detail_btn = (RelativeLayout)view.findViewById(R.id.kz_special_detail_btn);
        btn_res_kc = (LinearLayout)view.findViewById(R.id.btn_res_kc);
        kz_author = (TextView)view.findViewById(R.id.kz_author);
        btn_1 = (LinearLayout)view.findViewById(R.id.btn_1);
        btn_2 = (LinearLayout)view.findViewById(R.id.btn_2);
        btn_3 = (LinearLayout)view.findViewById(R.id.btn_3);
        btn_4 = (LinearLayout)view.findViewById(R.id.btn_4);
        // setData and initLsn use the views found above, and initRec creates the adapter that
        // showCourseTask fills later.
        setData();
        initLsn();
        initRec();
        // Sends id 0 when the id argument is missing or is not a number.
        presenter.GetCourseById(getCourseId());
        EventBusUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the tasks each time the fragment resumes, so changes made in a screen opened
        // from here show on return.
        refreshTask();
    }

    /**
     * Builds the task query: CourseId only when kzId is non-empty, otherwise the key is left out;
     * a fixed Status of -2; and the first page with a page size of 1.
     */
    public void refreshTask(){
        HashMap<String,String> map = new HashMap<>();
        if(!TextUtils.isEmpty(kzId)) {
            map.put("CourseId", kzId);
        }
        map.put("Status", "-2");
        map.put("PageIndex","1");
        map.put("PageSize","1");
        presenter.GetTeacherCourseTaskList(map);
    }
    private void initRec() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        SpaceItemDecoration1 spaceItemDecoration1 = new SpaceItemDecoration1(0, (int) getActivity().getResources().getDimension(R.dimen.x_10dp),2);
        b_kc_rv.setLayoutManager(linearLayoutManager);
        b_kc_rv.setHasFixedSize(false);
        b_kc_rv.setNestedScrollingEnabled(false);
        b_kc_rv.addItemDecoration(spaceItemDecoration1);
        bKcTaskAdapter  = new BKcTaskAdapter(true);
        b_kc_rv.setAdapter(bKcTaskAdapter);

        bTaskEditPpWindow = new BTaskEditPpWindow(getActivity());
    }

    /**
     * Parses kzId as a long, for example "42" gives 42. Any failure, including a null or
     * non-numeric id such as "abc", is caught, and the method returns 0.
     */
    private long getCourseId(){
        long id = 0;
        try{
            id = Long.parseLong(kzId);
        }catch (Exception e){

        }
        return  id;
    }
    /**
     * Falls back to the name saved under "kzName" with an empty default, but only the title
     * changes; the kzName field keeps its null or empty value for the extras passed later.
     */
    private void setData() {
        if(!TextUtils.isEmpty(kzName))
            kz_special_title.setText(kzName);
        else
            kz_special_title.setText(ShareUtils.getString(getActivity(),"kzName",""));

    }

    /**
     * Every listener reads kzName and getCourseId() at click time, so after a new course is picked
     * the buttons pass that course.
     */
    private void initLsn() {
        ll_mid_img.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), KzrtCourseActivity.class);
            intent.putExtra("name",kzName);
            intent.putExtra("courseId",getCourseId());
            startActivity(intent);
        });
        kz_special_sx_btn.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), TrainingCasesActivity.class);
            intent.putExtra("name",kzName);
            intent.putExtra("courseId",getCourseId());
            startActivity(intent);
        });
        btn_res_kc.setOnClickListener(view -> { //课程资源
            Intent intent = new Intent(getActivity(), CourseResourceActivity.class);
            intent.putExtra("name",kzName);
            intent.putExtra("courseId",getCourseId());
            startActivity(intent);
        });


        btn_1.setOnClickListener(view -> {// 授课教案
            Intent intent = new Intent(getActivity(), ClsTeachListActivity.class);
            intent.putExtra("courseId",getCourseId());
            intent.putExtra("name",kzName);
            startActivity(intent);
        });
        btn_2.setOnClickListener(view -> {// 课前准备
            Intent intent = new Intent(getActivity(), ClsPrepareManagerListActivity.class);
            intent.putExtra("courseId",getCourseId());
            intent.putExtra("name",kzName);
            startActivity(intent);

        });
        btn_3.setOnClickListener(view -> {// 课堂管理
            Intent intent = new Intent(getActivity(), ClsMidManagerListActivity.class);
            intent.putExtra("name",kzName);
            intent.putExtra("courseId",getCourseId());
            intent.putExtra("entryMode",1);
            startActivity(intent);
        });
        btn_4.setOnClickListener(view -> {// 任务管理
            Intent intent = new Intent(getActivity(), CourseTaskSingleActivity.class);
            intent.putExtra("name","任务管理");
            // This screen gets a fixed title and the id as a string, for example 42 becomes "42",
            // or "0" when the id could not be parsed.
            intent.putExtra("courseId",getCourseId()+"");
            startActivity(intent);
        });
        kz_special_detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // courseBean is null if Success has not yet delivered data.
                startActivity(new Intent(getActivity(), BCourseDetailActivity.class)
                        .putExtra("courseBean", courseBean));
            }
        });
        // The request code 1234 is matched in onActivityResult.
        kz_special_qh_btn.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(),KzSeletedActivity.class),1234));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2041 with non-null data changes the course; any other result keeps the
        // current one.
        if(requestCode==1234&&resultCode==2041){
           if(data!=null){
               // Both fields are overwritten even if the extras are absent, which makes them null;
               // the title then falls back to the saved name, and the id parses to 0.
               kzName =data.getStringExtra("kzName");
               kzId = data.getStringExtra("kzId");
               if(!TextUtils.isEmpty(kzName))
                   kz_special_title.setText(kzName);
               else
                   kz_special_title.setText(ShareUtils.getString(getActivity(),"kzName",""));
               // Reloads both the course info and the task list for the newly picked course.
               presenter.GetCourseById(getCourseId());
               refreshTask();

           }
        }
    }

    @Override
    public void Error(String err, int flag) {

    }

    @Override
    public void Success(CourseInfBean infBean) {
        // A response without data leaves the shown text, image and courseBean as they were.
        CourseInfBean.DataBean dataBean =infBean.getData();
        if(dataBean!=null){
            courseBean =dataBean;
            kz_seleted_title.setText(dataBean.getCourseName());
            kz_seleted_desc.setText(dataBean.getIntro());
            kz_author.setText(dataBean.getAuthor());
            GlideUtils.getInstance().display(kz_special_img,dataBean.getImages());
        }
    }

    @Override
    public View initView() {
        return null;
    }

    @Override
    public void showCourseTask(BKcTaskListBean bKcTaskListBean) {
        List<BKcTaskListBean.DataBean> list = bKcTaskListBean.getData();
        // A null or empty list shows the no-data view and hides the list; the adapter keeps its
        // old rows, but they are not visible.
        if(list!=null&&list.size()>0) {
            cl_no_data.setVisibility(View.GONE);
            b_kc_rv.setVisibility(View.VISIBLE);
            bKcTaskAdapter.setNewData(list);
        }else{
            cl_no_data.setVisibility(View.VISIBLE);
            b_kc_rv.setVisibility(View.GONE);
        }
        // A new listener is attached on every response and replaces the previous one.
        bKcTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                seletedPosition = position;
                switch (view.getId()){
                    case R.id.item_b_sx_tj_btn:
                        // A task with exam status 0 ignores taps on the statistics button.
                        if(bKcTaskAdapter.getData().get(position).getExamStatus()==0) {
                            return;
                        }
                        // The statistics screen opens only when the class infos are non-null. The
                        // casts need these objects to implement Serializable, or a
                        // ClassCastException is thrown.
                        if(bKcTaskAdapter.getData().get(position).getClassInfos()!=null)
                       startActivity(new Intent(getActivity(), StatisticsActivity.class)
                                .putExtra("ClassInfos",(Serializable) bKcTaskAdapter.getData().get(position).getClassInfos())
                                .putExtra("BKcTaskListBean",(Serializable)bKcTaskAdapter.getData().get(seletedPosition))
                               .putExtra("statu",bKcTaskAdapter.getData().get(position).getExamStatus()));
                        break;
                    case R.id.item_b_sx_xq: //任务详情
                        // The task id is sent as a string, together with the whole row.
                        startActivity(new Intent(getActivity(), BKcDetailActivity.class)
                                .putExtra("TaskId",bKcTaskAdapter.getData().get(position).getId()+"")
                                .putExtra("BKcTaskListBean",(Serializable) bKcTaskAdapter.getData().get(seletedPosition)));


                        break;
                    case R.id.item_b_sx_py_btn: // 评语
                        startActivity(new Intent(getActivity(), ReviewActivity.class)
                                .putExtra("TaskId",bKcTaskAdapter.getData().get(position).getId()+""));
                        break;

                        default:
                            break;
                }

            }
        });
    }

    @Override
    public void showStuCourseTask(List<BKcTaskStudentListBean.DataBean> dataBeans) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * EventBus BACKGROUND mode calls this off the main thread when the event is posted from the
     * main thread. Only position 0 triggers a reload, and the reload runs from that thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean6 bean) {
       if(bean.getPos()==0){
           refreshTask();
       }
    }
}
