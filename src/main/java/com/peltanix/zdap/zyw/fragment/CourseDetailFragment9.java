/*
 * Shows a course's chapters as a selectable tab list and the chosen chapter's sections as a
 * content list, then sends a tapped section to a practice screen, a history screen, a dialog or a
 * purchase page. onCreate reads the factory arguments. initData finds the views, asks the
 * presenter for VIP status and registers for events. The first netReq asks for the chapter list.
 * The presenter answers through showList, showJieList and isVip. A tab tap or a RefBean1 event
 * asks for the sections of curSectionId. Login state, stored role, isBuy, isSchool, isPay and the
 * selected tab index lastIndex together decide what a section tap opens.
 */
package com.peltanix.zdap.zyw.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.postbean.RefBean1;
import com.peltanix.zdap.mvp.activity.HistoryContactActivity;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.activity.ExamCourseSecActivity1;
import com.peltanix.zdap.zyw.adapter.SimpleJieAdapter21;
import com.peltanix.zdap.zyw.adapter.SimpleJieAdapter6;
import com.peltanix.zdap.zyw.adapter.SimpleTab3Adapter;
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;
import com.peltanix.zdap.zyw.entity.CourseSec1BeanOut;
import com.peltanix.zdap.zyw.entity.CourseSecBeanOut;
import com.peltanix.zdap.zyw.entity.SecListBeanOut;
import com.peltanix.zdap.zyw.entity.ZhangJieBean;
import com.peltanix.zdap.zyw.presenter.CourseDetailSXPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CourseDetailFragment9#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CourseDetailFragment9 extends BaseFragment<CourseDetailSXPresenter> implements CourseDetailFragmentContract.View1 {
    /**
     * Only the five-argument factory stores this id; with the other factories, onCreate reads 0
     * from the bundle.
     */
    private long origiCourseID;
    /**
     * When true, having bought the course no longer opens sections directly for non-role-2 users,
     * and the membership rules apply instead.
     */
    private boolean isSchool;
    /**
     * Bundle keys shared by the factories and onCreate; the shorter factories leave some keys
     * unset, so their booleans read as false.
     */
    private static final String ARG_COURSE_ID = "param1";
    private static final String ARG_COURSE_NAME = "param2";
    private static final String ARG_IS_MINE = "param3";
    private static final String ARG_ORIGINAL_COURSE_ID = "originalCourseID";
    private static final String ARG_IS_SCHOOL = "isSchool";

    /**
     * Set from outside through setBuy. Together with !isSchool it opens every section without
     * further checks.
     */
    private boolean isBuy;
    /**
     * Membership flag delivered by the presenter through isVip; it stays false until that callback
     * arrives.
     */
    private boolean isPay;
    private SimpleJieAdapter6 contAdapter;
    private SimpleTab3Adapter tabAdapter;
    /**
     * Never changed here, so the chapter request always asks for page 1.
     */
    private int pageIndex = 1;
    private SimpleJieAdapter21 contAdapter1;

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }


    private List<SecListBeanOut> dataList;
    private List<ZhangJieBean> dataList1;
    private List<ZhangJieBean> dataAll;
    RecyclerView rec_tab;
    RecyclerView rec_cont;
    TextView tv_zhang;
    private boolean islogin;
    /**
     * Overwritten in initWedgit by the stored "loginType", falling back to 7 when nothing is
     * stored.
     */
    private int userType = 7;

    private List<ZhangJieBean> father = new ArrayList<>();
    private List<ZhangJieBean> child = new ArrayList<>();
    /**
     * Position of the selected chapter tab. It matches the single tab whose sel flag is true, and
     * it picks whose isClose and isAnswerClose flags apply to section taps.
     */
    private int lastIndex = 0;
    /**
     * Chapter whose sections are shown. showList sets it to the first chapter and each tab tap
     * replaces it; the refresh event reloads it.
     */
    private long curSectionId;
    private List<CourseSecBeanOut> data2;
    /**
     * Tapped section index as used by the logged-in checks; the guest checks use the listener's
     * own index.
     */
    private int posClick;
    /**
     * Guards the chapter request in netReq. It is reset in onDestroyView, so a recreated view
     * loads the chapters again.
     */
    private boolean isBindData;
    private View mineView;
    /**
     * showType and citeType stay 1 and are only forwarded as extras.
     */
    private int showType = 1;
    private int citeType = 1;
    private long courseId;
    private String courseName;
    private boolean isMine;

    public CourseDetailFragment9() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param courseId Parameter 1.
     * @param courseName Parameter 2.
     * @return A new instance of fragment CourseDetailFragment9.
     */
    public static CourseDetailFragment9 newInstance(long courseId, String courseName) {
        // With this factory, onCreate reads isMine and isSchool as false and the original course
        // id as 0.
        CourseDetailFragment9 fragment = new CourseDetailFragment9();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        fragment.setArguments(args);
        return fragment;
    }

    public static CourseDetailFragment9 newInstance(long courseId, String courseName, boolean isMine) {
        CourseDetailFragment9 fragment = new CourseDetailFragment9();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        args.putBoolean(ARG_IS_MINE, isMine);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The only factory that sets isSchool and the original course id.
     */
    public static CourseDetailFragment9 newInstance(long courseId, String courseName, boolean isMine, long originalCourseId, boolean isSchool) {
        CourseDetailFragment9 fragment = new CourseDetailFragment9();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        args.putBoolean(ARG_IS_MINE, isMine);
        args.putBoolean(ARG_IS_SCHOOL, isSchool);
        args.putLong(ARG_ORIGINAL_COURSE_ID, originalCourseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, e.g. courseId 0 and courseName null.
        if (getArguments() != null) {
            courseId = getArguments().getLong(ARG_COURSE_ID);
            courseName = getArguments().getString(ARG_COURSE_NAME);
            isMine = getArguments().getBoolean(ARG_IS_MINE);
            isSchool = getArguments().getBoolean(ARG_IS_SCHOOL);
            origiCourseID = getArguments().getLong(ARG_ORIGINAL_COURSE_ID);
        }
    }

    @Override
    public View initView() {
        // Inflates with a null parent. The view is kept in mineView because initWedgit looks up
        // its children later.
        mineView = LayoutInflater.from(mActivity).inflate(setBaseContextView(), null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters: initWedgit assigns rec_tab and rec_cont, which initValue then
        // dereferences.
        initWedgit();
        initView1();
        initValue();

    }

    private void initWedgit() {
        userType = ShareUtils.getInt(getActivity(), "loginType", 7);
        rec_tab = mineView.findViewById(R.id.rec_tab);
        rec_cont = mineView.findViewById(R.id.rec_cont);
        tv_zhang = mineView.findViewById(R.id.tv_zhang);
        // Starts the VIP lookup; until isVip runs, logged-in non-members fall into the
        // purchase-page branch.
        presenter.IsVip();

    }

    protected void initValue() {
        rec_tab.setLayoutManager(new LinearLayoutManager(getActivity()));
        rec_cont.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    private void bindData() {
        // Always asks for page 1 of this course's chapters; the result arrives in showList.
        presenter.getQuesSecList(courseId, pageIndex, true);
    }

    @Override
    public CourseDetailSXPresenter createPresenter() {
        return new CourseDetailSXPresenter();
    }

    @Override
    public void netReq() {
        super.netReq();
        // The first network request loads the chapter list only once per view; later calls to
        // netReq do not reload it.
        if (!isBindData) {
            bindData();
            isBindData = true;
        }

    }


    protected int setBaseContextView() {
        return R.layout.fragment_course_detail_fragment2;
    }

    protected void initView1() {
        EventBusUtils.register(this);
        // Snapshot only; each section tap reads the stored flag again.
        islogin = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
    }

    @Override
    public void onDetach() {
        super.onDetach();


    }

    @Override
    public void showError() {

    }

    @Override
    public void showList(List<CourseSecBeanOut> data) {

        if (data != null && data.size() > 0) {
            // The first chapter becomes current before the UI work runs, so a refresh event right
            // away reloads that chapter.
            curSectionId = data.get(0).getSectionId();
            // Adapter and text updates are posted to the main thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tabAdapter = new SimpleTab3Adapter(R.layout.item_tab, data);
                    if (data != null) {
                        // Highlights the tab at lastIndex and shows its "name:title" in the
                        // header. On a first load lastIndex is 0, so chapter one is marked.
                        data.get(lastIndex).setSel(true);
                    }
                    tv_zhang.setText(data.get(lastIndex).getSectionName() + ":" + data.get(lastIndex).getSectionTitle());
                    rec_tab.setAdapter(tabAdapter);

                    data2 = tabAdapter.getData();
                    List<CourseSecBeanOut.SubSectionInfoListBean> subSectionInfoList = data2.get(0).getSubSectionInfoList();
                    if (subSectionInfoList == null || subSectionInfoList.size() <= 0) {
                        new ArrayList<>();
                    }
                    // Tapping tab 2 while lastIndex is 0 requests chapter 2's sections, clears and
                    // redraws row 0, marks and redraws row 2, then sets lastIndex to 2, so only
                    // two rows rebind.
                    tabAdapter.setOnItemClickListener(((adapter1, view, i) -> {
                        CourseSecBeanOut courseSecBeanOut = data2.get(i);
                        curSectionId = courseSecBeanOut.getSectionId();
                        presenter.getJieList(curSectionId);

                        tv_zhang.setText(data2.get(i).getSectionName() + ":" + data2.get(i).getSectionTitle());
                        data2.get(lastIndex).setSel(false);
                        adapter1.notifyItemChanged(lastIndex);
                        data2.get(i).setSel(true);
                        adapter1.notifyItemChanged(i);
                        lastIndex = i;
                    }));

                }
            });

        }

    }

    @Override
    public void showJieList(List<CourseSec1BeanOut> courseSec1BeanOuts) {
        // A null or empty result only shows a toast, and the content list keeps its previous
        // sections.
        if (courseSec1BeanOuts != null && courseSec1BeanOuts.size() > 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The first result creates the adapter. Later results reuse it, and it is
                    // re-attached when rec_cont no longer holds it, as with a recreated view.
                    if (contAdapter == null) {
                        contAdapter = new SimpleJieAdapter6(R.layout.item_jie_cont3, courseSec1BeanOuts);
                        rec_cont.setAdapter(contAdapter);
                    } else {
                        contAdapter.setNewData(courseSec1BeanOuts);
                        if (rec_cont.getAdapter() != contAdapter) {
                            rec_cont.setAdapter(contAdapter);
                        }
                    }
                    // Reinstalled on every result, replacing the previous listener. It reads
                    // lastIndex at tap time, so it always checks against the chapter selected now.
                    contAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                            // Any child other than the history button goes through the access
                            // checks below; the history button opens the history screen with no
                            // checks.
                            if (view.getId() != R.id.history_kz_btn) {
                                posClick = i;
                                // Re-read here so that a login after the fragment was created
                                // takes effect.
                                islogin = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
                                if (!islogin) {
                                    // Guests may only try the first section of the first chapter
                                    if (lastIndex > 0){
                                        AlertDialogUtils.getInstance().showOneBtn(getActivity(), "您还未登录, 可体验试做第一章第一节", "确定", new OnclickListener() {
                                            @Override
                                            public void onFinish() {
                                            }
                                        });
                                        return;
                                    }

                                    if (lastIndex == 0) {
                                        if (i > 0) {
                                            AlertDialogUtils.getInstance().showOneBtn(getActivity(), "您还未登录, 可体验试做第一章第一节", "确定", new OnclickListener() {
                                                @Override
                                                public void onFinish() {
                                                }
                                            });
                                            return;
                                        } else {
                                            skip(i);
                                        }
                                    }
                                } else {
                                    // The fallback here is 0, unlike the 7 used in initWedgit.
                                    int roleId = ShareUtils.getInt(YsxApplication.getConText(), "loginType", 0);

                                    // Role 2 opens every section with no purchase or membership
                                    // check.
                                    if (roleId == 2) {
                                        skip(i);
                                    } else {

                                        if (isBuy && !isSchool) {
                                            // 购入且不是校内
                                            skip(i);
                                        } else {
                                            // 未购买或者校内
                                            if (isPay) {
                                                // 是会员
                                                if (tabAdapter.getData().get(lastIndex).isClose()&& roleId == 1) {
                                                    ToastUtils.showToast("本章节已被教师关闭");
                                                } else {
                                                    skip(posClick);
                                                }
                                            } else {
                                                // Non-members get the first section of the first
                                                // chapter free. With lastIndex 0 and posClick 0 the
                                                // section opens; with posClick 1 or any lastIndex
                                                // above 0 the purchase web page opens.
                                                if (lastIndex > 0) {
                                                    Intent intent = new Intent(getActivity(), WebviewExaActivity.class);
                                                    intent.putExtra("title", "引导购买");
                                                    intent.putExtra("url", "http://shop.example//#/information");
                                                    startActivity(intent);

                                                    return;
                                                }
                                                if (lastIndex == 0) {
                                                    if (posClick > 0) {
                                                        Intent intent = new Intent(getActivity(), WebviewExaActivity.class);
                                                        intent.putExtra("title", "引导购买");
                                                        intent.putExtra("url", "http://shop.example//#/information");
                                                        startActivity(intent);
                                                        return;
                                                    } else {
                                                        skip(posClick);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {
                                // Carries the same extras as skip, plus TaskType -1, and passes
                                // the section id under both "SectionId" and "sectionId".
                                CourseSec1BeanOut courseSec1BeanOut = contAdapter.getData().get(i);
                                Intent intent = new Intent(getActivity(), HistoryContactActivity.class);
                                intent.putExtra("TaskType", -1);
                                intent.putExtra("IsBuy", isBuy);
                                intent.putExtra("isSchool", isSchool);
                                intent.putExtra("invisible", true);
                                intent.putExtra("SectionId", courseSec1BeanOut.getSectionId());
                                intent.putExtra("courseName", courseName);
                                intent.putExtra("CourseId", courseId);
                                intent.putExtra("showType", showType);
                                intent.putExtra("isAnswerClose", tabAdapter.getData().get(lastIndex).isAnswerClose());
                                intent.putExtra("citeType", citeType);
                                intent.putExtra("subtitle", courseSec1BeanOut.getSectionTitle());
                                intent.putExtra("sectionId", courseSec1BeanOut.getSectionId());
                                startActivity(intent);
                            }
                        }
                    });
                }
            });

        } else {
            ToastUtils.showToast("暂无数据！");
        }
    }

    @Override
    public void isVip(Boolean b) {
        isPay = b;
    }

    /**
     * Opens the practice screen for section i. gradeId 0 starts at once. A nonzero gradeId, e.g.
     * 5, shows a dialog: the left button restarts with gradeId 0 and the right one continues with
     * 5.
     */
    private void skip(int i) {
        CourseSec1BeanOut courseSec1BeanOut = contAdapter.getData().get(i);
        Intent intent = new Intent(getActivity(), ExamCourseSecActivity1.class);
        intent.putExtra("IsBuy", isBuy);
        intent.putExtra("isSchool", isSchool);
        intent.putExtra("invisible", true);
        intent.putExtra("SectionId", courseSec1BeanOut.getSectionId());
        intent.putExtra("courseName", courseName);
        intent.putExtra("CourseId", courseId);
        intent.putExtra("showType", showType);
        // isAnswerClose comes from the chapter tab at lastIndex, not from the section itself.
        intent.putExtra("isAnswerClose", tabAdapter.getData().get(lastIndex).isAnswerClose());
        intent.putExtra("citeType", citeType);
        intent.putExtra("subtitle", courseSec1BeanOut.getSectionTitle());
        if (courseSec1BeanOut.getGradeId() == 0) {
            intent.putExtra("gradeId", courseSec1BeanOut.getGradeId());
            startActivity(intent);
        } else {
            AlertDialogUtils.getInstance().showTwoBtnDialog4(getActivity(), "重新开始", "继续", "提示", "是否继续练习?", new DialogInt() {
                @Override
                public void onLeftClick() {
                    intent.putExtra("gradeId", 0);
                    startActivity(intent);

                }

                @Override
                public void onRightClick() {
                    intent.putExtra("gradeId", courseSec1BeanOut.getGradeId());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView1. Because it is tied to onDestroy, events
        // still arrive while the view is destroyed and recreated.
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on a background thread and only asks the presenter again; the sections come back
     * through showJieList, which posts its UI work.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean1 refBean) {
        presenter.getJieList(curSectionId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references so a recreated view looks them up again, and resets isBindData so
        // the next netReq reloads the chapters.
        rec_tab = null;
        rec_cont = null;
        tv_zhang = null;
        mineView = null;
        if (dataList != null) {
            dataList.clear();
        }
        dataList = null;
        if (dataList1 != null) {
            dataList1.clear();
        }
        dataList1 = null;
        if (dataAll != null) {
            dataAll.clear();
        }
        dataAll = null;
        isBindData = false;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
