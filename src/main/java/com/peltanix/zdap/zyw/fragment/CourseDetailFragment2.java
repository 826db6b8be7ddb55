/*
 * Shows a course's chapter tabs and section list, loaded once through the presenter, and opens a
 * section's content screen when a logged-in user taps a section. Arguments set by newInstance are
 * read in onCreate; initData finds the views and gives the lists layout managers; netReq calls
 * bindData, which picks one of two presenter requests by the isMine flag. The presenter answers
 * through the View2 callbacks: showZhang, showFirstJie and showJieList carry SecListBeanOut items,
 * while showZhang1, showFirstJie1 and showJieList1 carry ZhangJieBean items. lastIndex is shared
 * by both tab click handlers to clear the previous highlight, and onDestroyView drops views,
 * adapters and lists and resets isBindData so a new view loads again.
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

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.activity.SectionContentActivity;
import com.peltanix.zdap.zyw.adapter.SimpleJieAdapter21;
import com.peltanix.zdap.zyw.adapter.SimpleJieAdapter5;
import com.peltanix.zdap.zyw.adapter.SimpleTab2Adapter;
import com.peltanix.zdap.zyw.adapter.SimpleTab2Adapter1;
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;
import com.peltanix.zdap.zyw.entity.SecListBeanOut;
import com.peltanix.zdap.zyw.entity.ZhangJieBean;
import com.peltanix.zdap.zyw.presenter.CourseDetailJCPresenter;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailFragment2 extends BaseFragment<CourseDetailJCPresenter> implements CourseDetailFragmentContract.View2{

    /**
     * Argument keys shared by both newInstance overloads and onCreate; renaming one side alone
     * makes onCreate read defaults.
     */
    private static final String ARG_COURSE_ID = "param1";
    private static final String ARG_COURSE_NAME = "param2";
    private static final String ARG_IS_MINE = "param3";

    private long courseId;
    private String courseName;
    private boolean isMine;

    private OnFragmentInteractionListener mListener;
    private View mineView;

    /**
     * Without ARG_IS_MINE in the bundle, onCreate reads isMine as false, so this overload leads
     * bindData to getFirstJieList.
     */
    public static CourseDetailFragment2 newInstance(long courseId, String courseName) {
        CourseDetailFragment2 fragment = new CourseDetailFragment2();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        fragment.setArguments(args);
        return fragment;
    }
    public static CourseDetailFragment2 newInstance(long courseId, String courseName, boolean isMine) {
        CourseDetailFragment2 fragment = new CourseDetailFragment2();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        args.putBoolean(ARG_IS_MINE, isMine);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, courseId stays 0, courseName null and isMine false.
        if (getArguments() != null) {
            courseId = getArguments().getLong(ARG_COURSE_ID);
            courseName = getArguments().getString(ARG_COURSE_NAME);
            isMine = getArguments().getBoolean(ARG_IS_MINE);
        }
    }

    @Override
    public View initView() {
        // Kept in mineView because initWedgit looks up the child views from it.
        mineView = LayoutInflater.from(mActivity).inflate(setBaseContextView(), null);
        return mineView;
    }

    /**
     * Does nothing while mListener is null; onDetach and onDestroyView set it back to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void initData() {
        // Order matters: initWedgit must fill rec_tab and rec_cont before initValue gives them
        // layout managers.
        super.initData();
        initWedgit();
        initView1();
        initValue();
    }

    /**
     * Empty hook that a subclass may override; it runs after view lookup and before initValue.
     */
    protected void initView1() {

    }

    protected void initValue() {
        rec_tab.setLayoutManager(new LinearLayoutManager(getActivity()));
        rec_cont.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Defaults to false when the key is absent; the item click handlers read the flag again
        // before each use.
        islogin = ShareUtils.getBoolean(YsxApplication.getConText(),"islogin",false);
    }

    private void bindData() {
        // isMine false requests the first section list, true requests the section list; which
        // callbacks answer is up to the presenter.
        if(!isMine){
            presenter.getFirstJieList(courseId);
        }else{
            presenter.getSectionList(courseId);
        }

    }

    protected int setBaseContextView() {
        return R.layout.fragment_course_detail_fragment2;
    }

    /**
     * Filled by initWedgit and set to null in onDestroyView.
     */
    RecyclerView rec_tab;
    RecyclerView rec_cont;
    TextView tv_zhang;
    private void initWedgit() {
        rec_tab = mineView.findViewById(R.id.rec_tab);
        rec_cont = mineView.findViewById(R.id.rec_cont);
        tv_zhang = mineView.findViewById(R.id.tv_zhang);
    }

    @Override
    public void netReq() {
        super.netReq();
        // isBindData stops repeat loading when netReq runs more than once for the same view;
        // onDestroyView clears it so a recreated view loads again.
        if(!isBindData){
            bindData();
            isBindData = true;
        }
    }

    private boolean islogin;
    private boolean isBindData;
    @Override
    public void isVip(Boolean vip) {

    }

    @Override
    public CourseDetailJCPresenter createPresenter() {
        return new CourseDetailJCPresenter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    private List<SecListBeanOut> dataList;
    @Override
    public void showZhang(List<SecListBeanOut> listBaseResponse) {
        // Posts the work to the UI thread, so this callback may be invoked from another thread;
        // getActivity() must be non-null at that point.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dataList = listBaseResponse;
                SimpleTab2Adapter simpeAdapter = new SimpleTab2Adapter(R.layout.item_tab,listBaseResponse);
                // The first chapter is preselected and shown as "name:title", matching lastIndex's
                // start value of 0; with a null or empty list the header is hidden instead.
                if(listBaseResponse!=null && listBaseResponse.size()>0){
                    SecListBeanOut secListBeanOut = listBaseResponse.get(0);
                    secListBeanOut.setSel(true);
                    tv_zhang.setText(secListBeanOut.getSectionName()+":"+
                            secListBeanOut.getSectionTitle());
                }else{
                    tv_zhang.setVisibility(View.GONE);
                }
                rec_tab.setAdapter(simpeAdapter);
                // On tap, asks the presenter for that chapter's sections, updates the header,
                // unmarks the item at lastIndex and marks the tapped one, redrawing just those two
                // rows. Tapping the selected item again clears and then sets it, so it stays
                // selected.
                simpeAdapter.setOnItemClickListener((adapter, view, position) -> {
                    List<SecListBeanOut> data = adapter.getData();
                    presenter.showJieList(courseId,data.get(position).getId());
                    tv_zhang.setText(data.get(position).getSectionName()+":"+data.get(position).getSectionTitle());
                    data.get(lastIndex).setSel(false);
                    adapter.notifyItemChanged(lastIndex);

                    data.get(position).setSel(true);
                    adapter.notifyItemChanged(position);
                    lastIndex = position;
                });
            }
        });
    }
    private List<ZhangJieBean> dataList1;
    @Override
    public void showZhang1(List<ZhangJieBean> listBaseResponse) {
        // Unlike showZhang, this runs directly on the calling thread.
        dataList1 = listBaseResponse;
        SimpleTab2Adapter1 simpeAdapter = new SimpleTab2Adapter1(R.layout.item_tab,listBaseResponse);
        if(dataList1!=null && dataList1.size()>0){
            ZhangJieBean secListBeanOut = dataList1.get(0);
            secListBeanOut.setSel(true);
            tv_zhang.setText(secListBeanOut.getSectionName()+":"+
                    secListBeanOut.getSectionTitle());
        }else{
            tv_zhang.setVisibility(View.GONE);
        }
        rec_tab.setAdapter(simpeAdapter);
        // Filters the cached children locally instead of calling the presenter: for a tapped
        // chapter with id 7, each child whose parentId equals 7 goes into subList in the order
        // children holds them. Needs children from showJieList1 and contAdapter1 from
        // showFirstJie1 to be set first.
        simpeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ZhangJieBean> data = adapter.getData();
            List<ZhangJieBean> subList = new ArrayList<>();
            for(ZhangJieBean subBean : children){
                if(data.get(position).getId() == subBean.getParentId()){
                    subList.add(subBean);
                }
            }
            contAdapter1.setNewData(subList);
            tv_zhang.setText(data.get(position).getSectionName()+":"+data.get(position).getSectionTitle());
            data.get(lastIndex).setSel(false);
            adapter.notifyItemChanged(lastIndex);

            data.get(position).setSel(true);
            adapter.notifyItemChanged(position);
            lastIndex = position;
        });
    }
    /**
     * lastIndex is shared by both tab handlers and starts at 0 to match the preselected first
     * item.
     */
    private List<ZhangJieBean> father = new ArrayList<>();
    private List<ZhangJieBean> child = new ArrayList<>();
    private List<ZhangJieBean> children;
    private List<ZhangJieBean> dataAll;
    private int lastRecordPos;
    private int lastIndex = 0;
    @Override
    public void showJieList1(List<ZhangJieBean> listBaseResponse) {
        // Kept as the full child list that showZhang1's click handler filters by parent id.
        children = listBaseResponse;

        if(contAdapter!=null){
            contAdapter1.setNewData(listBaseResponse);
        }
    }
    private SimpleJieAdapter21 contAdapter1;
    @Override
    public void showFirstJie1(List<ZhangJieBean> list) {
        // Each call builds a new adapter and replaces the one in rec_cont, so the earlier click
        // listener goes with it.
        contAdapter1 = new SimpleJieAdapter21(R.layout.item_jie_cont5,list);
        rec_cont.setAdapter(contAdapter1);
        contAdapter1.setOnItemClickListener((adapter, view, position) -> {
            // Re-reads the login flag on every tap so a login done meanwhile is seen; when still
            // false, LoginActivity opens and no section is shown.
            islogin = ShareUtils.getBoolean(YsxApplication.getConText(),"islogin",false);
            if(!islogin){
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            Intent intent = new Intent(getActivity(), SectionContentActivity.class);
            ZhangJieBean secListBeanOut = (ZhangJieBean) adapter.getData().get(position);
            intent.putExtra("SectionId",secListBeanOut.getId());
            intent.putExtra("courseName",courseName);
            intent.putExtra("isMine",isMine);
            intent.putExtra("CourseId",secListBeanOut.getCourseId());
            // Finds the parent chapter in dataList1 whose id equals the tapped item's parentId;
            // with no match the subtitle stays empty. For a parent named "Ch1" with title "Intro"
            // the subtitle is "Ch1:Intro", while the "jie" extra joins name and title with no
            // separator.
            String fartherTitle = "";
            for(ZhangJieBean dataBean : dataList1){
                if(dataBean.getId() == secListBeanOut.getParentId()){
                    fartherTitle = dataBean.getSectionName()
                            +":"+dataBean.getSectionTitle();
                    break;
                }
            }
            intent.putExtra("jie",secListBeanOut.getSectionName()+secListBeanOut.getSectionTitle());
            intent.putExtra("subtitle",fartherTitle);
            startActivity(intent);
        });
    }

    private SimpleJieAdapter5 contAdapter;
    @Override
    public void showFirstJie(List<SecListBeanOut> list) {
        // Same flow as showFirstJie1, but the parent search uses dataList from showZhang and no
        // isMine extra is sent.
        contAdapter = new SimpleJieAdapter5(R.layout.item_jie_cont5,list);
        rec_cont.setAdapter(contAdapter);
        contAdapter.setOnItemClickListener((adapter, view, position) -> {
            islogin = ShareUtils.getBoolean(YsxApplication.getConText(),"islogin",false);
            if(!islogin){
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            Intent intent = new Intent(getActivity(), SectionContentActivity.class);
            SecListBeanOut secListBeanOut = (SecListBeanOut) adapter.getData().get(position);
            intent.putExtra("SectionId",secListBeanOut.getId());
            intent.putExtra("courseName",courseName);
            intent.putExtra("CourseId",secListBeanOut.getCourseId());
            String fartherTitle = "";
            for(SecListBeanOut dataBean : dataList){
                if(dataBean.getId() == secListBeanOut.getParentId()){
                    fartherTitle = dataBean.getSectionName()
                            +":"+dataBean.getSectionTitle();
                    break;
                }
            }
            intent.putExtra("jie",secListBeanOut.getSectionName()+secListBeanOut.getSectionTitle());
            intent.putExtra("subtitle",fartherTitle);
            startActivity(intent);
        });
    }

    @Override
    public void showJieList(List<SecListBeanOut> listBaseResponse) {
        // Replaces the shown rows only once showFirstJie has created contAdapter; results arriving
        // earlier are dropped.
        if(contAdapter!=null){
            contAdapter.setNewData(listBaseResponse);
        }

    }


    /**
     * Callback that onButtonPressed uses to pass a Uri to the host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Releases view references and empties both adapters before dropping them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListener = null;
        rec_tab = null;
        rec_cont = null;
        tv_zhang = null;
        mineView = null;
        if(contAdapter!=null){
            contAdapter.setNewData(null);
        }
        contAdapter = null;

        if(contAdapter1!=null){
            contAdapter1.setNewData(null);
        }
        contAdapter1 = null;

        // clear() empties the list object itself, so any other reference to the same list also
        // sees it empty.
        if(dataList!=null){
            dataList.clear();
        }
        dataList = null;

        if(dataList1!=null){
            dataList1.clear();
        }
        dataList1 = null;

        if(dataAll!=null){
            dataAll.clear();
        }
        dataAll = null;
        // Resetting this lets netReq load data again for the next view.
        isBindData = false;
    }
}
