/*
 * Shows the teacher's bound classes as a vertical list. Tapping a row opens that class's students,
 * a long press unbinds the class, and the right title button opens the bind screen. One presenter
 * serves two requests, and indexPostType records which one is in flight: 1 loads the class list
 * and 2 unbinds a class. Both getMapInfo and Success branch on that value. A successful unbind
 * sets it back to 1 and reloads the list. Each non-empty load is also posted as a sticky
 * BaseEventBusBean for ClsBindEditActivity, and a Boolean event reloads the list.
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

/*
 * @Description 我的班级
 */
public class MyClsActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View {

    private MyClsAdapter myClsAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Id of the class chosen for unbinding, set just before the unbind request and sent by
     * getMapInfo when indexPostType is 2.
     */
    private String teacherClassId;
    /**
     * Last class response whose data was non-null; the long-press handler reads class names and
     * ids from it by row position.
     */
    private MyClsBean myClsBean;
    /**
     * The class list that is posted sticky for the bind screen. It is null until a non-empty
     * list has loaded, and again after an empty list loads.
     */
    private BaseEventBusBean baseEventBusBean;
    private TextView tv_title, tv_right;
    private ImageView iv_back;
    private RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cls);
        initViews();
        // 数据接口
        initRv();
        // 监听事件
        initLsn();
    }


    private void initViews() {
        // Registration here is paired with unregister in onDestroy, and onEvent receives nothing
        // without it.
        EventBus.getDefault().register(this);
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
        // 获取班级
        indexPostType = 1;
        // indexPostType must be 1 before this call so that getMapInfo builds the QuerySourceType
        // parameter and Success parses the reply as a class list.
        presenter.GetTeacherClassRelationList();
        // 创建绑定事件
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("绑定");
        // 班级列表适配器
        myClsAdapter = new MyClsAdapter(R.layout.item_clstu_manaer, null);
        myClsAdapter.setActivity(this);
        myClsAdapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(myClsAdapter);
    }

    private void initLsn() {
        // 创建绑定事件
        tv_right.setOnClickListener(v -> {
            // Reuses the bean from the last non-empty load so the bind screen gets the current
            // classes; with nothing loaded, an empty bean is still posted sticky.
            if (baseEventBusBean != null) {
                EventBus.getDefault().postSticky(baseEventBusBean);
            } else {
                baseEventBusBean = new BaseEventBusBean();
                EventBus.getDefault().postSticky(baseEventBusBean);
            }
            startActivity(new Intent(MyClsActivity.this, ClsBindEditActivity.class));
        });
        // 返回键
        iv_back.setOnClickListener((v) -> finish());
        // 点击
        myClsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows are read from the adapter's own data, so the position always matches the
            // displayed list.
            List<MyClsBean.DataBean> list = adapter.getData();
            Intent intent = new Intent(MyClsActivity.this, MyClsStudentActivity.class);
            intent.putExtra("classId", list.get(position).getClassId());
            intent.putExtra("className", list.get(position).getClassName());
            startActivity(intent);
        });
        // 长按解绑
        myClsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The left button confirms the unbind, and the class name and id are taken from
                // myClsBean at the pressed position.
                AlertDialogUtils.getInstance().showTwoBtnDialog3(MyClsActivity.this, "仍要解绑", "取消", "提示", "是否解绑" + myClsBean.getData().get(position).getClassName(), new DialogInt() {
                    @Override
                    public void onLeftClick() {
                        // The type and id are set before the request because getMapInfo reads both
                        // when it builds the parameters.
                        indexPostType = 2;
                        teacherClassId = myClsBean.getData().get(position).getTeacherClassId() + "";
                        presenter.UnlinkTeacherClass();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    @Override
    public void Success(String data) {
        // Type 1 parses a class list; type 2 is an unbind acknowledgement, which shows a toast and
        // reloads with type 1.
        if (indexPostType == 1) {
            MyClsBean datas = baseGson.fromJson(data, MyClsBean.class);
            if (datas != null && datas.getData() != null) {
                myClsBean = datas;
                // A non-empty list is shown and published; an empty one clears the rows and drops
                // the bean, so the bind button then posts a fresh empty bean.
                if (datas.getData() != null && datas.getData().size() > 0) {
                    myClsAdapter.setNewData(datas.getData());
                    baseEventBusBean = new BaseEventBusBean();
                    baseEventBusBean.setData(datas.getData());
                    EventBus.getDefault().postSticky(baseEventBusBean);
                } else {
                    myClsAdapter.setNewData(null);
                    baseEventBusBean = null;
                }
            } else {
                // A null response or null data clears the rows, but myClsBean and baseEventBusBean
                // keep their previous values.
                myClsAdapter.setNewData(null);
            }
        } else if (indexPostType == 2) {
            ToastUtils.showToast("解绑成功");
            indexPostType = 1;
            presenter.GetTeacherClassRelationList();
        }
    }

    @Override
    public void Error(String error, int paramInt) {
        // Only a failed list load clears the rows; a failed unbind leaves the list as it was. Both
        // cases show the error text.
        if (indexPostType == 1) {
            myClsAdapter.setNewData(null);
        }
        ToastUtils.showToast(error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Any posted Boolean triggers a reload on a background thread, whatever its value;
     * indexPostType is not reset here.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = false)
    public void onEvent(Boolean isRefresh) {
        presenter.GetTeacherClassRelationList();
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Any indexPostType other than 1 or 2 returns null.
        Map<String, String> hashMap = null;
        if (indexPostType == 1) {
            hashMap = new HashMap<>();
            hashMap.put("QuerySourceType", "2");
        } else if (indexPostType == 2) {
            hashMap = new HashMap<>();
            hashMap.put("teacherClassId", teacherClassId);
        }
        return hashMap;
    }
}
