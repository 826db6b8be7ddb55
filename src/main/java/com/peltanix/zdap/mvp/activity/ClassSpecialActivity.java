/*
 * Lists the classes bound to the teacher, opens a class's students on tap and unbinds a class on
 * long press. indexPostType selects the request mode: 1 loads the list with QuerySourceType 2, and
 * 2 unbinds the class in teacherClassId. Both getMapInfo and Success branch on that mode, so it
 * must be set before each presenter call. Each loaded list is also posted as a sticky EventBus
 * event for ClsBindEditActivity, and a Boolean event reloads the list. The subscription lasts from
 * initViews to onDestroy.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MyClsAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassSpecialActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View {

    private TextView tv_title;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private TextView tv_right;
    private ImageView iv_back;
    private MyClsBean myClsBean;
    /**
     * Last list posted as a sticky event; it is set to null after an empty list, so the bind
     * button then posts an empty bean.
     */
    private BaseEventBusBean baseEventBusBean;
    private MyClsAdapter myClsAdapter;
    /**
     * Set when an unbind is confirmed and read by getMapInfo in mode 2.
     */
    private String teacherClassId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_class_special);
        initViews();
        initRv();
        initLsn();
    }

    private void initViews() {
        // Registered before any reload can be triggered and matched by unregister in onDestroy.
        EventBus.getDefault().register(this);//订阅
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recyclerView);
        tv_right = findViewById(R.id.tv_right);
        tv_title.setText("班级学生");
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Mode 1 must be set before the call so getMapInfo returns the list query.
        indexPostType = 1;
        presenter.GetTeacherClassRelationList();
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("绑定");
        // Starts with no data; the empty view shows until Success fills the list.
        myClsAdapter = new MyClsAdapter(R.layout.item_clstu_manaer,
                null);
        myClsAdapter.setActivity(this);
        myClsAdapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(myClsAdapter);
    }

    private void initLsn() {
        tv_right.setOnClickListener(view -> {
            // A sticky post lets ClsBindEditActivity receive the latest list even though it
            // registers after this post.
            if (baseEventBusBean != null) {
                EventBus.getDefault().postSticky(baseEventBusBean);
            } else {
                baseEventBusBean = new BaseEventBusBean<MyClsBean.DataBean>();//为了避免空指针，给传过去一个空的对象
                EventBus.getDefault().postSticky(baseEventBusBean);

            }
            startActivity(new Intent(ClassSpecialActivity.this, ClsBindEditActivity.class));
        });
        iv_back.setOnClickListener(view -> finish());
        myClsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the adapter's own data, so the position matches the tapped row.
            List<MyClsBean.DataBean> list = adapter.getData();
            Intent intent = new Intent(ClassSpecialActivity.this, MyClsStudentActivity.class);
            intent.putExtra("classId", list.get(position).getClassId());
            intent.putExtra("className", list.get(position).getClassName());
            startActivity(intent);
        });
        myClsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the class up in myClsBean rather than the adapter; both hold the same list
                // because Success hands myClsBean's data to the adapter.
                AlertDialogUtils.getInstance().showTwoBtnDialog3(ClassSpecialActivity.this,
                        "仍要解绑","取消", "提示", "是否解绑" +
                                myClsBean.getData().get(position).getClassName(), new DialogInt() {
                            @Override
                            public void onLeftClick() {
                                // The left button (仍要解绑) unbinds: mode and id are set before the
                                // call because getMapInfo reads them. The right button, cancel,
                                // does nothing.
                                indexPostType = 2;
                                teacherClassId = myClsBean.getData().get(position).getTeacherClassId() + "";
                                presenter.UnlinkTeacherClass();
                            }

                            @Override
                            public void onRightClick() {

                            }
                        });


                // Returns true, so the long click is marked as consumed.
                return true;
            }
        });
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    @Override
    public void Success(String s) {
        if (indexPostType == 1) {
            // This local shadows the field. The field is only replaced once the reply has data, so
            // a null reply keeps the previous list for long-press lookups.
            MyClsBean myClsBean = baseGson.fromJson(s, MyClsBean.class);
            if (myClsBean == null || myClsBean.getData() == null) {
                myClsAdapter.setNewData(null);
                return;
            }
            this.myClsBean = myClsBean;
            // An empty list clears the rows and drops baseEventBusBean without posting anything.
            if (myClsBean.getData() == null || myClsBean.getData().size() <= 0) {
                myClsAdapter.setNewData(null);
                baseEventBusBean = null;
                return;
            }
            myClsAdapter.setNewData(myClsBean.getData());
            // For example, with three classes the adapter shows three rows and the same list is
            // posted sticky for the bind screen.
            baseEventBusBean = new BaseEventBusBean<MyClsBean.DataBean>();
            baseEventBusBean.setData(myClsBean.getData());
            EventBus.getDefault().postSticky(baseEventBusBean);
        } else if (indexPostType == 2) {
            ToastUtils.showToast("解绑成功");
            // Mode goes back to 1 before reloading, so getMapInfo returns the list query and the
            // next Success is read as a list.
            indexPostType = 1;
            presenter.GetTeacherClassRelationList();

        }
    }

    @Override
    public void Error(String s, int i) {

        // Only a failed list load clears the rows; a failed unbind keeps the current list on
        // screen.
        if (indexPostType == 1) {
            myClsAdapter.setNewData(null);
        }
        ToastUtils.showToast(s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除订阅
    }

    /**
     * BACKGROUND delivers on a worker thread when the event is posted from the main thread, so the
     * reload starts off the UI thread and uses the current indexPostType.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(Boolean event) {//当第三级编辑界面返回的时候会通知这里
        presenter.GetTeacherClassRelationList();
    }


    @Override
    public Map<String, String> getMapInfo() {

        // Any mode other than 1 or 2 gives null.
        if (indexPostType == 1) {
            Map<String, String> param = new HashMap<>();
            param.put("QuerySourceType", "2");
            return param;
        } else if (indexPostType == 2) {
            Map<String, String> param = new HashMap<>();
            param.put("teacherClassId", teacherClassId);
            return param;
        }

        return null;

    }
}
