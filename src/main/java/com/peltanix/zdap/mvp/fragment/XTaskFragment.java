/*
 * Shows a paged task list whose content depends on the stored user type: students get their own
 * list, teachers get theirs and can publish drafts or delete tasks, and any other type sees only a
 * prompt row that opens AuthenticationActivity. Every server call goes through the presenter after
 * indexHttpPosition is set (1 teacher list, 2 student list, 3 delete, 4 publish). getMapInfo
 * builds the parameters for that code and Success handles the reply by the same code, so the field
 * must be set before each presenter call. pageIndex, allPage and the two filters
 * (certificateTypeId from the certificate popup and the search text) are shared by resume,
 * refresh, load-more and search. seletedPosition records the last tapped row, so delete and
 * publish act on that row.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XTaskAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.XTaskBean;
import com.peltanix.zdap.entity.XZSListBean;
import com.peltanix.zdap.mvp.activity.AuthenticationActivity;
import com.peltanix.zdap.mvp.activity.XRelaseTaskActivity;
import com.peltanix.zdap.mvp.activity.XTaskDetailActivity;
import com.peltanix.zdap.mvp.activity.XTaskQuestionListActivity;
import com.peltanix.zdap.mvp.activity.XTaskTjActivity;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BTaskEditPpWindow;
import com.peltanix.zdap.weiget.XTaskPopup;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements XCourseContract.View, whose callbacks Success, SuccessZs and Error take replies,
 * while getMapInfo and getMapInfo1 supply request parameters.
 */
public class XTaskFragment extends BaseFragment<XCoursePresenter> implements XCourseContract.View {

        /**
         * Root inflated in initView; initViews looks up every child inside it, so initView must
         * have run before initData.
         */
        private View view;
    private RecyclerView x_task_rv;
    private LinearLayoutManager layoutManager;
    private XTaskAdapter xTaskAdapter;
    private SmartRefreshLayout x_task_sf;
    private BTaskEditPpWindow bTaskEditPpWindow;
    private ImageView x_task_fabu_btn;
    /**
     * Read once in initViews from the preference key "XuserType" with default 0. It picks the
     * title, which list request is sent and the adapter mode.
     */
    private int xUserType = 0;
    //0--普通用户  1--学生  2--老师
    private RelativeLayout x_task_ptyh_rl,x_task_search_rl,x_task_zs_rl,x_task_rl;
    private TextView x_task_ptyh_btn,x_task_search_btn,x_task_zs_name,x_task_title;
    /**
     * Page to request next, 1-based. Resume, refresh, search, the certificate filter and a
     * successful publish all reset it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Page count from the last non-empty list reply. Load-more only advances while pageIndex is
     * below it, so at 0, before any reply, a pull ends with no more data.
     */
    private int allPage = 0;
    private EditText x_task_search_edit;
    /**
     * -1 means no certificate filter, because getMapInfo sends certificateTypeId only when it is
     * above 0.
     */
    private long certificateTypeId = -1;
    private XTaskPopup xTaskPopup;
    /**
     * Row of the last child-view tap. The delete and publish parameters and the removal after a
     * delete all index the adapter data with it.
     */
    private int seletedPosition = 0;

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    public View initView() {
        // Inflated without a parent view, so the root's layout params from the XML are not applied
        // here.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_x_task, null);

        return view;
    }

    /**
     * This reloads on every resume so the list reflects changes made in the screens started from
     * here. pageIndex is reset, so the list is reloaded from the first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        x_task_sf.setNoMoreData(false);
        if (xUserType==1){
            x_task_title.setText("学生任务");
            indexHttpPosition = 2;
            presenter.GetTasksListPageByStudent();
        }else if (xUserType==2){
            x_task_title.setText("老师任务");
            indexHttpPosition = 1;
            presenter.GetTasksListPage();
        }else {
            // Plain users send no list request; only the prompt row is shown.
            x_task_ptyh_rl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters: initViews reads xUserType and builds both popups, initRv passes xUserType
        // to the adapter, and initLsn attaches listeners to that adapter and those popups.
        initViews();
        initRv();
        initLsn();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs; showing or hiding the fragment does not reload the list.
        Log.e("hidden",hidden+"");
    }

    private void initViews(){
        x_task_title = view.findViewById(R.id.x_task_title);
        x_task_ptyh_rl = view.findViewById(R.id.x_task_ptyh_rl);
        x_task_search_edit = view.findViewById(R.id.x_task_search_edit);
        x_task_search_btn = view.findViewById(R.id.x_task_search_btn);
        x_task_zs_rl = view.findViewById(R.id.x_task_zs_rl);
        x_task_rl = view.findViewById(R.id.x_task_rl);
        x_task_search_rl = view.findViewById(R.id.x_task_search_rl);
        x_task_fabu_btn = view.findViewById(R.id.x_task_fabu_btn);
        x_task_ptyh_btn = view.findViewById(R.id.x_task_ptyh_btn);
        x_task_sf = view.findViewById(R.id.x_task_sf);
        x_task_zs_name = view.findViewById(R.id.x_task_zs_name);
        x_task_rv = view.findViewById(R.id.x_task_rv);
        // Stays 0 when the key was never stored, which gives the plain-user layout.
        xUserType = ShareUtils.getInt(getActivity(),"XuserType",0);
        if (xUserType==1){
            x_task_title.setText("学生任务");
            indexHttpPosition = 2;
            presenter.GetTasksListPageByStudent();
        }else if (xUserType==2){
            x_task_title.setText("老师任务");
            // The publish button is shown only for teachers, and only here, because onResume does
            // not change its visibility.
            x_task_fabu_btn.setVisibility(View.VISIBLE);
            indexHttpPosition = 1;
            presenter.GetTasksListPage();
        }else {
            x_task_ptyh_rl.setVisibility(View.VISIBLE);
        }
        // Sent for every user type; the reply goes to SuccessZs, which fills xTaskPopup.
        presenter.GetCertificateList();
        xTaskPopup =   new  XTaskPopup(getActivity());
        bTaskEditPpWindow = new BTaskEditPpWindow(getActivity());
    }

    /** Sends a search or filter: the student list request (2) for students, the teacher list request (1) otherwise. */
    private void searchTasks() {
        if (xUserType==1){
            indexHttpPosition = 2;
            presenter.GetTasksListPageByStudent();
        }else {
            indexHttpPosition = 1;
            presenter.GetTasksListPage();
        }
    }

    private void initRv(){
        layoutManager = new LinearLayoutManager(getActivity());
        x_task_rv.setLayoutManager(layoutManager);
        // The adapter takes the user type at construction, and xUserType is not read again after
        // initViews.
        xTaskAdapter = new XTaskAdapter(xUserType);
        x_task_rv.setAdapter(xTaskAdapter);
    }

    private void initLsn(){
        x_task_fabu_btn.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), XRelaseTaskActivity.class));
        });

        xTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only student rows react to taps. Status 2 opens the question list, status 3
                // opens it with isHistory, JNDType and the earlier score, and any other status
                // does nothing.
                if (xUserType==1){
                    if (xTaskAdapter.getData().get(position).getStatus() == 2){
                        startActivity(new Intent(getActivity(),XTaskQuestionListActivity.class)
                                .putExtra("name",xTaskAdapter.getData().get(position).getName())
                                .putExtra("id",xTaskAdapter.getData().get(position).getExamId())
                                .putExtra("gradeId",xTaskAdapter.getData().get(position).getGradeId())
                                .putExtra("caseId",xTaskAdapter.getData().get(position).getCaseId())
                        );
                    }else if (xTaskAdapter.getData().get(position).getStatus() == 3){
                        startActivity(new Intent(getActivity(),XTaskQuestionListActivity.class)
                                .putExtra("name",xTaskAdapter.getData().get(position).getName())
                                .putExtra("id",xTaskAdapter.getData().get(position).getExamId())
                                .putExtra("caseId",xTaskAdapter.getData().get(position).getCaseId())
                                .putExtra("gradeId",xTaskAdapter.getData().get(position).getGradeId())
                                .putExtra("isHistory",true)
                                .putExtra("JNDType",true)
                                .putExtra("historyScore",xTaskAdapter.getData().get(position).getScore())
                        );
                    }

                }
            }
        });

        xTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item_x_sx_xq:
                        startActivity(new Intent(getActivity(), XTaskDetailActivity.class)
                                .putExtra("taskId",xTaskAdapter.getData().get(position).getId())
                                );
                        break;
                    case R.id.item_x_sx_tj_btn:
                        // releaseStatus 0 (a draft, per the note in getMapInfo) asks for
                        // confirmation and then publishes with code 4. Any other status opens
                        // XTaskTjActivity for the task.
                        if (xTaskAdapter.getData().get(position).getReleaseStatus() == 0){
                            AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "确定发布？", new DialogInt() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    indexHttpPosition = 4;
                                    presenter.SaveTasks();
                                }
                            },"#F44235");
                        }else {
                            startActivity(new Intent(getActivity(),XTaskTjActivity.class)
                                    .putExtra("taskId",xTaskAdapter.getData().get(position).getId())
                                    );
                        }
                        break;
                    case R.id.item_x_task_gengduo:
                        // The guard keeps a second tap from showing the edit popup again while it
                        // is open.
                        if (! bTaskEditPpWindow.isShowing()){
                            bTaskEditPpWindow.updateText("查看任务详情");
                            bTaskEditPpWindow.showAtLocation(x_task_rl, Gravity.BOTTOM,0,0);
                        }
                        break;
                    default:
                        break;
                }
                // Set after the switch for every child view. This is early enough because the
                // dialog and popup callbacks that read it only run on later taps.
                seletedPosition = position;
            }
        });

        bTaskEditPpWindow.setOnClickBLsn(new BTaskEditPpWindow.OnClickBLsn() {
            @Override
            public void ppwindow_xgjmxx_btn() {
                // Opens the detail screen with isDetail for the row stored in seletedPosition, not
                // for the row passed to the tap.
                startActivity(new Intent(getActivity(),XTaskDetailActivity.class)
                        .putExtra("taskId",xTaskAdapter.getData().get(seletedPosition).getId())
                        .putExtra("isDetail",true)
                );
            }

            @Override
            public void ppwindow_del_btn() {
                bTaskEditPpWindow.dismiss();
                // The delete confirmation appears 400 ms after the popup is dismissed, not at the
                // same moment.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        AlertDialogUtils.getInstance().showTwoBtnDialog2(getActivity(), "确定删除?", "取消", "确定", new DialogInt() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                // Code 3 is set first, so getMapInfo sends this row's id and
                                // Success removes the row when the reply's data is true.
                                indexHttpPosition = 3;
                                presenter.DeleteTasks();
                            }

                        });
                    }
                }, 400);
            }
        });

        x_task_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; returning false leaves every other
                // IME action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键
                    InputMethodManager imm =(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(x_task_search_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  //隐藏键盘
                    // A text search drops the certificate filter. Choosing a certificate in the
                    // popup clears the text, so at most one filter is sent.
                    certificateTypeId = -1;
                    // A new search starts over from the first page; Success then replaces the rows
                    // instead of appending.
                    pageIndex = 1;
                    searchTasks();
                    return true;
                }
                return false;
            }
        });

        x_task_zs_rl.setOnClickListener(view -> {
            if (!xTaskPopup.isShowing()) {
                // Drops down under the certificate row and is filled by SuccessZs.
                xTaskPopup.showAsDropDown(x_task_zs_rl);
            }
        });

        xTaskPopup.setOnItemClick(new XTaskPopup.OnItemClick() {
            @Override
            public void onItemClick(int index, XZSListBean.DataBean dataBean) {
                x_task_zs_name.setText(dataBean.getName());
                certificateTypeId = dataBean.getId();
                x_task_search_edit.setText("");
                pageIndex = 1;
                searchTasks();
            }
        });

        x_task_sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with allPage 3, pulls ask for pages 2 and then 3, and the next pull
                // ends with no more data. Types other than 1 and 2 send no request here.
                if (pageIndex < allPage) {
                    pageIndex++;
                    if (xUserType==1){
                        indexHttpPosition = 2;
                        presenter.GetTasksListPageByStudent();
                    }else if (xUserType==2){
                        indexHttpPosition = 1;
                        presenter.GetTasksListPage();
                    }
                } else {
                    x_task_sf.finishLoadMoreWithNoMoreData();
                }
            }
        });

        x_task_sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears an earlier no-more-data state, so load-more works again once page 1 is
                // reloaded.
                x_task_sf.setNoMoreData(false);
                pageIndex = 1;
                if (xUserType==1){
                    indexHttpPosition = 2;
                    presenter.GetTasksListPageByStudent();
                }else if (xUserType==2){
                    indexHttpPosition = 1;
                    presenter.GetTasksListPage();
                }
            }
        });

        x_task_ptyh_btn.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(),AuthenticationActivity.class).putExtra("home",true));
        });

        x_task_search_btn.setOnClickListener(view -> {
            // The button label doubles as the state. Hiding the row keeps the typed text, so
            // getMapInfo keeps sending it as name.
            if (x_task_search_btn.getText().toString().equals("搜索")) {
                x_task_search_btn.setText("取消");
                x_task_search_rl.setVisibility(View.VISIBLE);
            }else {
                x_task_search_btn.setText("搜索");
                x_task_search_rl.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void Success(String msg) {
        // Codes 1 and 2 share this path because both replies parse as XTaskBean.
        if (indexHttpPosition == 1 || indexHttpPosition == 2){
            XTaskBean xTaskBean = baseGson.fromJson(msg,XTaskBean.class);
            // An empty or unparsable reply clears the list and shows the empty view only on page
            // 1. On a later page the loaded rows stay and only the indicators stop.
            if (xTaskBean==null || xTaskBean.getData() == null || xTaskBean.getData().size()<=0){
                if (pageIndex == 1){
                    xTaskAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.emptyview_data1,null));
                    xTaskAdapter.setNewData(null);
                }
                x_task_sf.finishLoadMore();
                x_task_sf.finishRefresh();
            }else {
                // Example: a reply with pageCount 4 for page 1 replaces the rows and lets
                // load-more fetch pages 2 to 4.
                allPage = xTaskBean.getPageCount();
                if (pageIndex == 1) {//刷新
                    xTaskAdapter.setNewData(xTaskBean.getData());
                    x_task_sf.finishRefresh();
                } else {//加载
                    xTaskAdapter.addData(xTaskBean.getData());
                    x_task_sf.finishLoadMore();
                }
            }
        }else if (indexHttpPosition == 3) {
            JSONObject jsonObject = JSONObject.parseObject(msg);
            boolean data = jsonObject.getBoolean("data");
            if (data){
                // Removes by position and notifies the adapter with the same index, which relies
                // on seletedPosition still pointing at the deleted row.
                xTaskAdapter.getData().remove(seletedPosition);
                xTaskAdapter.notifyItemRemoved(seletedPosition);
            }
        } else if (indexHttpPosition == 4) {
            JSONObject jsonObject = JSONObject.parseObject(msg);
            boolean data = jsonObject.getBoolean("data");
            if (data){
                // After a successful publish, the first teacher page is reloaded 200 ms later with
                // code 1.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        x_task_sf.setNoMoreData(false);
                        pageIndex = 1;
                        indexHttpPosition = 1;
                        presenter.GetTasksListPage();
                    }
                }, 200);
            }
        }
    }

    @Override
    public void SuccessZs( String msg) {
        XZSListBean xzsListBean = baseGson.fromJson(msg,XZSListBean.class);
        // An empty certificate list only shows a toast and leaves the popup as it was.
        if (xzsListBean==null || xzsListBean.getData() == null || xzsListBean.getData().size()<=0){
            ToastUtils.showToast("暂未获得证书资源，请稍后再试");
        }else {
            // Gives the certificates to the popup, whose item click then sets certificateTypeId
            // and reruns the search.
            xTaskPopup.initRv(xzsListBean.getData(),0);
        }
    }

    @Override
    public void Error(String msg, int errorCode) {
        // A failed load-more rolls back its increment. For example, page 3 failing sets pageIndex
        // to 2, so the next pull asks for 3 again. Page 1 is never lowered.
        if ((indexHttpPosition==1||indexHttpPosition==2)&&pageIndex>1) {
            pageIndex--;
        }
        // Both indicators are finished, since the failed request could have come from either a
        // refresh or a load-more.
        x_task_sf.finishRefresh();
        x_task_sf.finishLoadMore();
        ToastUtils.showToast(msg);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // For any code other than 1 to 4 the map stays null.
        HashMap<String,String> map = null;
        if (indexHttpPosition == 1){
            map = new HashMap<>();
            map.put("pageIndex", pageIndex+"");
            map.put("pageSize", pageSize+"");
            // Both filters are optional; only a positive certificateTypeId and non-empty search
            // text are added.
            if (certificateTypeId>0) map.put("certificateTypeId", certificateTypeId+"");
            if (x_task_search_edit.getText().toString().length()>0) map.put("name", x_task_search_edit.getText().toString());
        }else if (indexHttpPosition == 2){
            map = new HashMap<>();
            map.put("pageIndex", pageIndex+"");
            map.put("pageSize", pageSize+"");
            // The student list request always carries status 0, unlike the teacher list request.
            map.put("status", 0+"");
            if (certificateTypeId>0) map.put("certificateTypeId", certificateTypeId+"");
            if (x_task_search_edit.getText().toString().length()>0) map.put("name", x_task_search_edit.getText().toString());
        }
        else if (indexHttpPosition == 3) {
            map = new HashMap<>();
            // A delete sends only the id of the row at seletedPosition.
            map.put("id", xTaskAdapter.getData().get(seletedPosition).getId()+"");
        }
        else if (indexHttpPosition == 4) {
            map = new HashMap<>();
            // A publish resends every field of the selected row as text and sets releaseStatus to
            // 1.
            map.put("id", xTaskAdapter.getData().get(seletedPosition).getId()+"");
            map.put("name", xTaskAdapter.getData().get(seletedPosition).getName()+"");
            map.put("certificateTypeId", xTaskAdapter.getData().get(seletedPosition).getCertificateTypeId()+"");
            map.put("certificateLevelId", xTaskAdapter.getData().get(seletedPosition).getCertificateLevelId()+"");
            map.put("caseId", xTaskAdapter.getData().get(seletedPosition).getCaseId()+"");
            map.put("classesIds", xTaskAdapter.getData().get(seletedPosition).getClassesIds()+"");
            map.put("startTime", xTaskAdapter.getData().get(seletedPosition).getStartTime()+"");
            map.put("endTime", xTaskAdapter.getData().get(seletedPosition).getEndTime()+"");
            map.put("displayAnswer", xTaskAdapter.getData().get(seletedPosition).getDisplayAnswer()+"");
            map.put("releaseStatus", 1+"");//1 发布  0 草稿
        }
        return map;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        // Built fresh on each call with the same two flags, both true, whatever indexHttpPosition
        // holds.
        Map<String, Boolean> map = new HashMap<>();
        map.put("autoResources",true);
        map.put("isResources",true);
        return map;
    }
}
