/*
 * Bottom sheet that lists course or resource names in one column and hands the chosen row's id and
 * name back through OnDissMiss when it closes. The constructor stores both source lists, using
 * empty lists in place of null, and the isZj flag. initPopupContent then builds the names list
 * from the courses when isZj is true, or from the resources otherwise, with an id-0 entry in
 * front. setCoursesBeans and setResBeans can later refill that same names list in place and switch
 * the flag. A click stores the row's id and name and dismisses, and onDismiss passes whatever is
 * stored to the listener.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.KzrtPopupAdapter;
import com.peltanix.zdap.entity.KzrtClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程和资源的弹出窗类
 */
public class KzrtCoursePopWindow extends BottomPopupView {

    private Context context;
    private ImageView ppwindow_del_btn;
    private TextView ppwindow_znzj_two_submit;
    private RecyclerView kzrt_rec;
    /**
     * Names shown by the adapter, index-aligned with coursesBeans or resBeans. The setters clear
     * and refill this same list object, so an adapter already built on it sees the new rows.
     */
    private List<String> datas;
    private KzrtPopupAdapter kzrtPopupAdapter;
    public OnDissMiss onDissMiss;
    /**
     * When true, rows and clicks come from coursesBeans; when false, from resBeans. The setters
     * flip it only once the adapter exists.
     */
    private boolean isZj;
    private List<KzrtClassifyBean.DataBean.CasesBean> resBeans;
    private List<KzrtClassifyBean.DataBean.CoursesBean> coursesBeans;
    /**
     * Last picked id and name, reported on every dismiss. They stay "" until a row is clicked, and
     * they keep the previous pick if the sheet is closed with the close icon.
     */
    private String id="";
    private String name="";

    public KzrtCoursePopWindow(Context context,List<KzrtClassifyBean.DataBean.CoursesBean> coursesBeans,boolean isZj,List<KzrtClassifyBean.DataBean.CasesBean> resBeans){
        super(context);
        this.context=context;
        if (coursesBeans==null){
            this.coursesBeans=new ArrayList<>();
        }else {
            this.coursesBeans=coursesBeans;
        }
        if (resBeans==null){
            this.resBeans=new ArrayList<>();
        }else {
            this.resBeans=resBeans;
        }
        this.isZj=isZj;
    }

    /**
     * Replaces the resource list and inserts a new id-0 "资源" entry at index 0 on every call,
     * without checking for an existing one. Two calls on the same list therefore give two such
     * entries. The passed list itself is changed and must not be null.
     */
    public void setResBeans(List<KzrtClassifyBean.DataBean.CasesBean> resBeans){
        this.resBeans=resBeans;
        if (datas!=null) datas.clear();
        else datas=new ArrayList<>();
        //在首位插入一个id为0的标记项
        KzrtClassifyBean.DataBean.CasesBean casesBean = new KzrtClassifyBean.DataBean.CasesBean();
        casesBean.setId(0L);
        casesBean.setName("资源");
        resBeans.add(0,casesBean);
        for (int j = 0; j < (resBeans.size()); j++) {
            datas.add(resBeans.get(j).getName());
        }
        // The mode switches to resources and the view refreshes only after initPopupContent has
        // built the adapter. Before that, initPopupContent rebuilds datas itself from the stored
        // flag.
        if (kzrtPopupAdapter!=null){
            isZj=false;
            kzrtPopupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same steps as setResBeans for courses: it changes the caller's list, adds an id-0 "课程" entry
     * on each call, and switches to course mode once the adapter exists.
     */
    public void setCoursesBeans(List<KzrtClassifyBean.DataBean.CoursesBean> coursesBeans){
        this.coursesBeans=coursesBeans;
        if (datas!=null) datas.clear();
        else datas=new ArrayList<>();
        //在首位插入一个id为0的标记项
        KzrtClassifyBean.DataBean.CoursesBean coursesBean = new KzrtClassifyBean.DataBean.CoursesBean();
        coursesBean.setId(0L);
        coursesBean.setName("课程");
        coursesBeans.add(0,coursesBean);
        for (int j = 0; j < (coursesBeans.size()); j++) {
            datas.add(coursesBeans.get(j).getName());
        }
        if (kzrtPopupAdapter!=null){
            isZj=true;
            kzrtPopupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ppwindow_del_btn = findViewById(R.id.ppwindow_del_btn);
        kzrt_rec = findViewById(R.id.kzrt_rec);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        kzrt_rec.setLayoutManager(manager);
        // This fresh list replaces any list a setter filled earlier, and the rows are rebuilt
        // below from the stored source lists.
        datas = new ArrayList<>();
        datas.clear();
        initLsn();
        if (isZj) {
            KzrtClassifyBean.DataBean.CoursesBean coursesBean = new KzrtClassifyBean.DataBean.CoursesBean();
            coursesBean.setId(0L);
            coursesBean.setName("全部课程");
            // The entry is added only when the list is empty or its first id is not 0, so an entry
            // already added by a setter or an earlier run is kept, along with its name. Example:
            // two courses become three rows, with "全部课程" (id 0) first.
            if (coursesBeans.isEmpty() || !Long.valueOf(0L).equals(coursesBeans.get(0).getId())) {
                coursesBeans.add(0,coursesBean);
            }
            for (int j = 0; j < (coursesBeans.size()); j++) {
                datas.add(coursesBeans.get(j).getName());
            }

        } else {
            KzrtClassifyBean.DataBean.CasesBean casesBean = new KzrtClassifyBean.DataBean.CasesBean();
            casesBean.setId(0L);
            casesBean.setName("全部资源");
            if (resBeans.isEmpty() || !Long.valueOf(0L).equals(resBeans.get(0).getId())) {
                resBeans.add(0,casesBean);
            }
            for (int j = 0; j < (resBeans.size()); j++) {
                datas.add(resBeans.get(j).getName());
            }
        }
        // The adapter is built on datas itself, which is why the setters refill that list in
        // place.
        kzrtPopupAdapter = new KzrtPopupAdapter(R.layout.skill_point_item, datas);
        kzrt_rec.setAdapter(kzrtPopupAdapter);

        kzrtPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isZj){//在章节页面筛选
                    // position indexes both datas and the source list because datas was built from
                    // that list in the same order. Row 0 yields id "0".
                    id= String.valueOf(coursesBeans.get(position).getId());
                    name=datas.get(position);
                }else {
                    id= String.valueOf(resBeans.get(position).getId());
                    name=datas.get(position);
                }

                // Stored first: dismiss() runs onDismiss, which reports them.
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The listener is optional; with none set, a dismissal reports nothing.
        if (onDissMiss!=null){
            onDissMiss.onDissmiss(id,name);
        }
    }

    public void setOnDissMiss(OnDissMiss onDissMiss) {
        this.onDissMiss = onDissMiss;
    }

    private void initLsn() {
        // Closes without touching id or name, so onDismiss reports the last stored pick or empty
        // strings.
        ppwindow_del_btn.setOnClickListener(view -> dismiss());
    }


    public interface OnDissMiss {
        void onDissmiss(String id, String name);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.kzrt_popup;
    }
}
