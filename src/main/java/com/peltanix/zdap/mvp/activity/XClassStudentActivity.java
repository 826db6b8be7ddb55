/*
 * Lists the classes created by the logged-in user and lets them open, add or delete a class. The
 * inherited indexPostType field tells the shared presenter callbacks which request is running: 1
 * loads the list by user id, and 2 deletes the class at longPosition. getMapInfo and Success both
 * branch on it, so it must be set before each presenter call. Each onResume reloads the list,
 * which also refreshes it after returning from the add screen, and a successful delete reloads it
 * after 200 ms.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XClassStudentAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XClassBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class XClassStudentActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {
    private RelativeLayout titleBackBtn;
    private RecyclerView x_class_student_rv;
    private TextView titleName,titleMore;
    private LinearLayoutManager layoutManager;
    private XClassStudentAdapter xClassStudentAdapter;

    /**
     * Index of the row last long-pressed; getMapInfo reads it to build the delete request, so it
     * must still match the adapter data when the user confirms.
     */
    private int longPosition=0;//长按点击

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_class_student);
        initViews();
        initRv();
        initLsn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the call so that getMapInfo and Success take the list branch.
        indexPostType=1;
        presenter.GetClassesList();
    }

    private void initViews() {
        titleName = findViewById(R.id.title_name);
        titleBackBtn =  findViewById(R.id.title_back_btn);
        x_class_student_rv = findViewById(R.id.x_class_student_rv);
        titleName.setText("班级学生");
        titleMore = findViewById(R.id.title_more);
        titleMore.setText("添加班级");
        titleMore.setTextColor(Color.WHITE);
        titleMore.setBackgroundResource(R.drawable.x_red_btn_shape);
        // getDimension returns pixels as a float and the casts truncate them, giving the button a
        // fixed size from the 78dp and 26dp dimensions, centred in the title bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) this.getResources().getDimension(R.dimen.x_78dp), (int) this.getResources().getDimension(R.dimen.x_26dp));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleMore.setLayoutParams(lp);
        titleMore.setTextSize(13);

    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_class_student_rv.setLayoutManager(layoutManager);
        xClassStudentAdapter = new XClassStudentAdapter();
        x_class_student_rv.setAdapter(xClassStudentAdapter);
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(view -> finish());
        titleMore.setOnClickListener(view -> startActivity(new Intent(XClassStudentActivity.this, XAddClassActivity.class)));
        xClassStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped class's name, id and size to the student detail screen.
                startActivity(new Intent(XClassStudentActivity.this,XSudentDetailActivity.class)
                        .putExtra("className",xClassStudentAdapter.getData().get(position).getName())
                        .putExtra("classId",xClassStudentAdapter.getData().get(position).getId())
                        .putExtra("allStudentNum",xClassStudentAdapter.getData().get(position).getClassSize()));
            }
        });
        xClassStudentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the right-hand "确定" button starts a delete; the left button's callback runs
                // no code.
                AlertDialogUtils.getInstance().showTwoBtnDialog3(XClassStudentActivity.this, "取消", "确定", "提示", "你确定要删除此班级吗？", new DialogInt() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Switching to mode 2 first makes getMapInfo send the id of the row at
                        // longPosition.
                        indexPostType=2;
                        presenter.DeleteClasses();
                    }
                },"#F44235");
                // Stored right after the dialog is shown, before the user can tap it, because that
                // tap is handled later on the same thread.
                longPosition=position;
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String,String> map=new HashMap<>();
        if (indexPostType==2){
            // For example, long-pressing the third row (position 2) sends {"id": that class's id}.
            map.put("id",""+xClassStudentAdapter.getData().get(longPosition).getId());
        }else {
            // The user id is read from the "XuserId" preference, and 0 is sent when none is saved.
            map.put("createUserId", "" + ShareUtils.getLong(this, "XuserId", 0));
        }
        return map;
    }

    @Override
    public void Success(String kk) {
        if (indexPostType==2){
            // The delete reply carries a boolean "data", and only true triggers the reload.
            boolean data = JSONObject.parseObject(kk).getBoolean("data");
            if (data){
                //开始刷新
                Handler handler = new Handler();
                // After 200 ms this switches back to mode 1 and reloads the list; a false result
                // leaves the list unchanged.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        indexPostType=1;
                        presenter.GetClassesList();
                    }
                }, 200);
            }
        }else {
            XClassBean xClassBean = baseGson.fromJson(kk, XClassBean.class);
            // A non-empty list replaces the rows; otherwise the empty view shows and the old rows
            // are cleared.
            if(xClassBean!=null&&xClassBean.getData()!=null&&xClassBean.getData().size()>0){
                xClassStudentAdapter.setNewData(xClassBean.getData());
            }else{
                xClassStudentAdapter.setEmptyView(getEmptyView());
                xClassStudentAdapter.setNewData(null);
            }
        }
    }

    @Override
    public void SuccessZs(String data) {

    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }

    @Override
    public void Error(String msg, int indexCode) {
        // Failures of both the list and the delete requests are shown as a toast.
        ToastUtils.showToast(msg);
    }
}
