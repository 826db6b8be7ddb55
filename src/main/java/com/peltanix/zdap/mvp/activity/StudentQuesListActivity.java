/*
 * Lists the questions students left on one preview material, numbered from 1. The list is not
 * requested here. It arrives as a sticky MediaSourceListBeanInt event, which EventBus delivers
 * during registration at the end of onCreate, after the adapter exists.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.MediaSourceListBeanInt;
import com.peltanix.zdap.entity.MediaStuUnknow;
import com.peltanix.zdap.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预习统计 - 学生疑问: 某个预习资料("title")上学生们点"不懂"留下的问题.
 * 资料连同留言由疑问列表以粘性事件传来.
 */
public class StudentQuesListActivity extends BaseMvpActivity {

    private BaseQuickAdapter<MediaStuUnknow.DataBean.LeaveWordListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_ques_list);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        RecyclerView rv = findViewById(R.id.recyclerView);
        String title = getIntent().getStringExtra("title");
        // Falls back to a generic title when the extra is missing or blank.
        tv_title.setText(StringUtil.isEmpty(title, true) ? "学生疑问" : title);
        iv_back.setOnClickListener(v -> finish());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MediaStuUnknow.DataBean.LeaveWordListBean, BaseViewHolder>(R.layout.item_stu_ques_list) {
            @Override
            protected void convert(BaseViewHolder helper, MediaStuUnknow.DataBean.LeaveWordListBean item) {
                helper.setText(R.id.tv_cont, StringUtil.get(item.getContent()));
                // Rows are numbered by adapter position plus one, so the first question shows 1.
                helper.setText(R.id.tv_name, (helper.getAdapterPosition() + 1) + ".");
                // The time field is set to empty on every bind, so recycled rows do not keep an
                // earlier value.
                helper.setText(R.id.tv_que_time, "");
            }
        };
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MediaSourceListBeanInt bean) {
        // Removing the sticky event means a later opening of this page does not receive this
        // material's questions again.
        EventBus.getDefault().removeStickyEvent(bean);
        adapter.setNewData(bean.getLeaveWord());
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }
}
