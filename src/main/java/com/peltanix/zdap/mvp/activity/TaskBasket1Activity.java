/*
 * Shows a question basket grouped by case: onCreate asks the presenter for the list, and showTree
 * drops cases without questions, keeps the group id and hands the rest to the adapter. Selection
 * state lives in the adapter's allTagList, and the click callbacks keep each group's flag in step
 * with its questions. The manage button switches between submit mode and delete mode. Delete sends
 * the selected question ids, or only the group id to clear everything, and clearSuc then prunes
 * the list on screen. Submit posts the whole response as a sticky event and opens the release
 * screen.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.TaskBasketInterfAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.RemoveTopicByIdsInfo;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.entity.TreeSecBeanInt;
import com.peltanix.zdap.mvp.contract.TaskBasketContract;
import com.peltanix.zdap.mvp.presenter.TaskBasketPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 题篮
 */
public class TaskBasket1Activity extends BaseMvpActivity<TaskBasketPresenter> implements View.OnClickListener, TaskBasketContract.View {

    private RecyclerView task_basket1_rv;
    private ImageView task_basket1_back, task_basket1_selete;
    private TextView task_basket1_title,task_basket1_num,task_basket1_glbtn,task_basket1_submit_btn,
    task_basket1_del_btn,task_basket1_del_all;
    private TaskBasketInterfAdapter taskBasket1Adapter;

    /**
     * The latest full response, kept whole so submit can forward it unchanged; it stays null until
     * showTree first runs.
     */
    private TaskBasketBeanOut beanTotal;
    private TaskBasketBeanOut.DataBean dataSend;

    private List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean> taskCaseDtos;

    /**
     * Taken from the first case of the response; it stays 0 until a response with at least one
     * case arrives, and both delete actions refuse to run while it is 0.
     */
    private long groupId;//主键



    @Override
    public TaskBasketPresenter createPresenter() {
        return new TaskBasketPresenter();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_basket1);
        // Order matters: initLsn registers callbacks on the adapter built in initRv, and the
        // request goes out last so showTree finds the adapter ready.
        initViews();
        initRv();
        initLsn();
        presenter.GetTaskBarTopicList();

    }


    private void initViews() {
        task_basket1_back = (ImageView) $(R.id.task_basket1_back);
        task_basket1_title = (TextView) $(R.id.task_basket1_title);
        task_basket1_glbtn = (TextView) $(R.id.task_basket1_glbtn);
        task_basket1_rv = (RecyclerView) $(R.id.task_basket1_rv);
        task_basket1_selete = (ImageView) $(R.id.task_basket1_selete);
        task_basket1_submit_btn = (TextView) $(R.id.task_basket1_submit_btn);
        task_basket1_num = (TextView) $(R.id.task_basket1_num);
        task_basket1_del_btn = (TextView) $(R.id.task_basket1_del_btn);
        task_basket1_del_all = (TextView) $(R.id.task_basket1_del_all);
        task_basket1_title.setText("");

    }

    private void initRv() {
        taskBasket1Adapter = new TaskBasketInterfAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        task_basket1_rv.setLayoutManager(layoutManager);
        task_basket1_rv.setAdapter(taskBasket1Adapter);
    }

    private void initLsn() {
        task_basket1_del_all.setOnClickListener(this);
        task_basket1_del_btn.setOnClickListener(this);
        taskBasket1Adapter.setOnItemClick(new TaskBasketInterfAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int i) {
                //判断父布局是否为选中状态
                //筛选父布局状态
                if(taskBasket1Adapter.allTagList.get(position).isSeleted()){
                    taskBasket1Adapter.allTagList.get(position).setSeleted(false);
                    for(int j = 0;j < taskBasket1Adapter.allTagList.get(position).getList().size();j++){
                        taskBasket1Adapter.allTagList.get(position).getList().get(j).setSeleted(false);
                    }
                }else{
                    taskBasket1Adapter.allTagList.get(position).setSeleted(true);
                    for(int j = 0;j < taskBasket1Adapter.allTagList.get(position).getList().size();j++){
                        taskBasket1Adapter.allTagList.get(position).getList().get(j).setSeleted(true);
                    }
                }
                //刷新
                taskBasket1Adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemXzChildClick(int introductTimes,int position, boolean isSeleted) {
                //判断父布局状态，如果子布局点了，父布局就不selete了，如果都点了父布局再selete
                //1、先判断选中的状态
                if(isSeleted){
                    taskBasket1Adapter.allTagList.get(introductTimes).setSeleted(false);
                    taskBasket1Adapter.notifyItemChanged(introductTimes);
                }else{
                    //遍历全部确定全选了
                    for(int i = 0;i<taskBasket1Adapter.allTagList.get(introductTimes).getList().size();i++){
                        if(!taskBasket1Adapter.allTagList.get(introductTimes).getList().get(i).isSeleted()){
                            return;
                        }
                    }
                    taskBasket1Adapter.allTagList.get(introductTimes).setSeleted(true);//全部选中了
                    taskBasket1Adapter.notifyItemChanged(introductTimes);//刷新
                }
            }

            @Override
            public void onItemChildClick(int introductTimes, int position, boolean isSeleted) {

            }


        });

        //提交
        task_basket1_submit_btn.setOnClickListener(view -> {
            // Posted sticky so the next activity still receives the data when it registers after
            // it starts.
            EventBusUtils.postSticky(beanTotal);//把题篮数据发送过去

            startActivity(new Intent(TaskBasket1Activity.this,BRelaseTrainTaskActivity.class));

        });

        task_basket1_back.setOnClickListener(view -> {
            finish();
        });
        task_basket1_glbtn.setOnClickListener(view -> {
            // The button's own text is the mode flag: it is compared with one of two fixed labels
            // and set to the other. Text matching neither label does nothing, so any label change
            // here must also match the layout's initial text.
            if(task_basket1_glbtn.getText().equals("\u7ba1\u7406")){
                task_basket1_glbtn.setText("\u5b8c\u6210");
                // Delete mode gives the button a fixed size, right alignment with vertical
                // centring, a right margin and a bordered background.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.x_76dp), (int) getResources().getDimension(R.dimen.x_28dp));
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams1.setMargins(0, 0, (int) getResources().getDimension(R.dimen.x_18dp), 0);
                task_basket1_glbtn.setLayoutParams(layoutParams1);
                task_basket1_glbtn.setBackgroundResource(R.drawable.kz_seleted_child_shape);
                task_basket1_glbtn.setTextColor(Color.parseColor("#F44235"));
                //显示删除所选和清空按钮，隐藏提交
                hideDelView(View.VISIBLE);
                hideSubmit(View.GONE);
            }else if(task_basket1_glbtn.getText().equals("\u5b8c\u6210")){
                task_basket1_glbtn.setText("\u7ba1\u7406");
                // Back in normal mode, the button uses wrap width and full height, padding instead
                // of a margin, and a transparent background.
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                task_basket1_glbtn.setLayoutParams(layoutParams3);
                task_basket1_glbtn.setPadding((int) getResources().getDimension(R.dimen.x_18dp), 0, (int) getResources().getDimension(R.dimen.x_18dp), 0);
                task_basket1_glbtn.setBackgroundResource(R.color.transparent);
                task_basket1_glbtn.setTextColor(Color.parseColor("#424955"));
                //隐藏删除所选和清空按钮，显示提交
                hideDelView(View.GONE);
                hideSubmit(View.VISIBLE);
            }
        });

    }

    /**
     * The two delete controls always share one visibility value.
     */
    private void hideDelView(int vis){
        task_basket1_del_btn.setVisibility(vis);
        task_basket1_del_all.setVisibility(vis);

    }

    /**
     * The submit button and the count label are shown and hidden together, the reverse of the
     * delete controls.
     */
    private void hideSubmit(int vis){
        task_basket1_submit_btn.setVisibility(vis);
        task_basket1_num.setVisibility(vis);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.task_basket1_del_btn:
                //删除所选
                if(groupId == 0){
                    ToastUtils.showToast("\u65e0\u6570\u636e");
                    return;
                }
                RemoveTopicByIdsInfo ids = new RemoveTopicByIdsInfo();
                List<Long> list = new ArrayList<>();
                ids.setGroupId(groupId);//主键
                // Collects the question id of every selected child across all groups; a selected
                // group contributes only through its children, whose flags onItemClick copied
                // down. If nothing is selected, an empty id list is still sent.
                for(int i = 0;i < taskBasket1Adapter.allTagList.size();i++){
                    for(int j = 0;j < taskBasket1Adapter.allTagList.get(i).getList().size();j++){
                        if(taskBasket1Adapter.allTagList.get(i).getList().get(j).isSeleted()){
                            list.add(taskBasket1Adapter.allTagList.get(i).getList().get(j).getQuestionId());
                        }
                    }
                }
                ids.setIds(list);
                presenter.RemoveTopicByIds(ids);
                break;
            case R.id.task_basket1_del_all:
                //清空
                if(groupId == 0){
                    ToastUtils.showToast("\u65e0\u6570\u636e");
                    return;
                }
                // Clearing sends only the group id, not any question ids.
                presenter.RemoveToicAll(groupId);
                break;
        }
    }
    @Override
    public void Error(String data, int errorCode) {

    }

    @Override
    public void Success(String data) {

    }

    @Override
    public void showTree(TaskBasketBeanOut bean) {
        beanTotal = bean;
        dataSend = beanTotal.getData();
        // The count comes from the server's count field, not from the size of the filtered list,
        // wrapped in two fixed label strings.
        task_basket1_num.setText("\u5171" + dataSend.getCount() + "\u9898");
        taskCaseDtos = dataSend.getTaskCaseDtos();
        if(taskCaseDtos != null && taskCaseDtos.size()>0){
            // Read from the first case before filtering, so a case without questions can still
            // supply the id.
            groupId = taskCaseDtos.get(0).getGroupId();//保存主键
        }
        // filterData replaces the taskCaseDtos field, so setData receives the filtered list. For
        // example, three cases where one has null questionDtos give two rows.
        filterData(taskCaseDtos);
        taskBasket1Adapter.setData(taskCaseDtos);

    }

    private void filterData(List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean> infos) {
        List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean> filterInfo = new ArrayList<>();
        // infos may be null when the response has no case list. The result is then an empty list.
        if(infos != null){
        for(TaskBasketBeanOut.DataBean.TaskCaseDtosBean info : infos){
            List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean.QuestionDtosBean> questionDtos = info.getQuestionDtos();
            if(questionDtos != null && questionDtos.size()>0){
                //有数据 题
                filterInfo.add(info);
            }
        }
        }
        // The field always ends up as a new list, never null, even when the input was null.
        taskCaseDtos = filterInfo;
    }

    @Override
    public void clearSuc(boolean isSucceed, int position) {

        // On failure nothing on screen changes.
        if(isSucceed){
            // A position of 0 is handled as the clear-all result; any other value is handled as a
            // partial delete.
            if(position == 0){
                //清空
                taskCaseDtos.clear();
                taskBasket1Adapter.notifyDataSetChanged();
            }else{
                //删除
                for(int i = 0;i < taskBasket1Adapter.allTagList.size();i++){
                    //全部子布局
                    Iterator<? extends TreeSecBeanInt> iterator = taskBasket1Adapter.allTagList.get(i).getList().iterator();
                    // First pass: selected children are removed through the iterator, which allows
                    // removal while looping without a ConcurrentModificationException.
                    while(iterator.hasNext()){
                        TreeSecBeanInt bean = iterator.next();
                        if(bean.isSeleted()){
                            iterator.remove();
                        }
                    }
                }
                // Second pass drops groups left with no children. For example, a group with 3
                // questions and 2 selected keeps 1 row, but with all 3 selected the group
                // disappears.
                Iterator<? extends TreeSecBeanInt> iterator1 = taskBasket1Adapter.allTagList.iterator();
                while(iterator1.hasNext()){
                    TreeSecBeanInt tree = iterator1.next();
                    if(tree.getList().size() <= 0){
                        iterator1.remove();
                    }
                }
                taskBasket1Adapter.notifyDataSetChanged();
                // A sticky integer event goes out only after a partial delete, so a subscriber
                // that registers later still receives it.
                EventBus.getDefault().postSticky(new Integer(1000));
            }

        }
    }

}
