/*
 * Bottom sheet for picking an industry or a case, built the same way as the course popup. The
 * constructor stores the industry list, the case list (empty lists in place of null) and the isZj
 * flag. initPopupContent fills the names list from the industries when isZj is true, or from the
 * cases otherwise, with an id-0 entry first, and binds it to the adapter. A row click saves that
 * row's id and name and dismisses. onDismiss then hands the saved pair to OnDissMiss, also after a
 * close through the close icon.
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
 * 行业和案例选择框类
 */
public class KzrtPopWindow extends BottomPopupView {

    private Context context;
    private ImageView ppwindow_del_btn;
    private TextView ppwindow_znzj_two_submit;
    private RecyclerView kzrt_rec;
    /**
     * Row names, index-aligned with whichever source list isZj selects. The adapter holds this
     * same list object.
     */
    private List<String> datas;
    private KzrtPopupAdapter kzrtPopupAdapter;
    public OnDissMiss onDissMiss;
    /**
     * Chooses the source list both for building rows and for resolving clicks: industries when
     * true, cases when false.
     */
    private boolean isZj;
    private List<KzrtClassifyBean.DataBean.CasesBean> casesBeans;
    private List<KzrtClassifyBean.DataBean.CaseIndustrysBean> industrysBeans;
    /**
     * Both start as "" and are overwritten only by a row click, so a close without a pick reports
     * "" or the earlier pick.
     */
    private String id = "";//当前操作对应的id
    private String name = "";//当前操作对应的名称

    /**
     * @param context         传上下文
     * @param industrysBeans  行业bean
     * @param isZj            是否是章节的行业案例选择
     * @param casesBeans      案例bean
     */
    public KzrtPopWindow(Context context, List<KzrtClassifyBean.DataBean.CaseIndustrysBean> industrysBeans, boolean isZj, List<KzrtClassifyBean.DataBean.CasesBean> casesBeans) {
        super(context);
        this.context = context;
        if (industrysBeans == null) {
            this.industrysBeans = new ArrayList<>();
        } else {
            this.industrysBeans = industrysBeans;
        }
        if (casesBeans == null) {
            this.casesBeans = new ArrayList<>();
        } else {
            this.casesBeans = casesBeans;
        }
        this.isZj = isZj;

    }

    /**
     * Refills datas from the given cases after inserting an id-0 "案例" entry at index 0 on every
     * call, which changes the caller's list. Unlike the course popup's setters, it neither changes
     * isZj nor notifies the adapter. The argument must not be null.
     */
    public void setCaseBeans(List<KzrtClassifyBean.DataBean.CasesBean> casesBeans) {
        if (datas != null) {
            datas.clear();
        } else {
            datas = new ArrayList<>();
        }
        this.casesBeans = casesBeans;
        KzrtClassifyBean.DataBean.CasesBean industrysBean = new KzrtClassifyBean.DataBean.CasesBean();
        industrysBean.setId(0L);
        industrysBean.setName("案例");
        casesBeans.add(0, industrysBean);
        for (int j = 0; j < (casesBeans.size()); j++) {
            datas.add(casesBeans.get(j).getName());
        }
    }

    /**
     * Same steps for industries, with a "行业" entry. Repeated calls on one list add one more id-0
     * entry each time.
     */
    public void setIndustrysBeans(List<KzrtClassifyBean.DataBean.CaseIndustrysBean> industrysBeans) {

        if (datas != null) {
            datas.clear();
        } else {
            datas = new ArrayList<>();
        }
        this.industrysBeans = industrysBeans;
        //在首位插入一个id为0的标记项
        KzrtClassifyBean.DataBean.CaseIndustrysBean industrysBean = new KzrtClassifyBean.DataBean.CaseIndustrysBean();
        industrysBean.setId(0L);
        industrysBean.setName("行业");
        industrysBeans.add(0, industrysBean);
        for (int j = 0; j < (industrysBeans.size()); j++) {
            datas.add(industrysBeans.get(j).getName());
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ppwindow_del_btn = findViewById(R.id.ppwindow_del_btn);
        kzrt_rec = findViewById(R.id.kzrt_rec);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        kzrt_rec.setLayoutManager(manager);
        // A new list here replaces anything the setters filled before the sheet was built.
        datas = new ArrayList<>();
        initLsn();
        if (isZj) {
            KzrtClassifyBean.DataBean.CaseIndustrysBean industrysBean = new KzrtClassifyBean.DataBean.CaseIndustrysBean();
            industrysBean.setId(0L);
            industrysBean.setName("行业");
            // Inserts the id-0 entry only if the list is empty or does not already start with id
            // 0, so showing the sheet again keeps a single entry. Example: industries [A, B]
            // become rows ["行业", A, B], and clicking row 0 yields id "0".
            if (industrysBeans.isEmpty() || !Long.valueOf(0L).equals(industrysBeans.get(0).getId())) {
                industrysBeans.add(0, industrysBean);
            }
            for (int j = 0; j < (industrysBeans.size()); j++) {
                datas.add(industrysBeans.get(j).getName());
            }

        } else {
            KzrtClassifyBean.DataBean.CasesBean casesBean = new KzrtClassifyBean.DataBean.CasesBean();
            casesBean.setId(0L);
            casesBean.setName("案例");
            if (casesBeans.isEmpty() || !Long.valueOf(0L).equals(casesBeans.get(0).getId())) {
                casesBeans.add(0, casesBean);
            }
            for (int j = 0; j < (casesBeans.size()); j++) {
                datas.add(casesBeans.get(j).getName());
            }
        }
        // The adapter keeps a reference to datas, so in-place changes to that list are what it
        // draws.
        kzrtPopupAdapter = new KzrtPopupAdapter(R.layout.skill_point_item, datas);
        kzrt_rec.setAdapter(kzrtPopupAdapter);

        kzrtPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isZj) {//在章节页面筛选
                    // position maps straight into the source list because datas was filled from it
                    // in order.
                    id = String.valueOf(industrysBeans.get(position).getId());
                    name = datas.get(position);
                } else {
                    id = String.valueOf(casesBeans.get(position).getId());
                    name = datas.get(position);
                }
                // Stored first: dismiss() runs onDismiss, which reports them.
                dismiss();
            }
        });
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        //回调当前操作、对应的名称
        if (onDissMiss != null) {
            // Listener is optional; without one, the pick is stored but never delivered.
            onDissMiss.onDissmiss(id, name);
        }

    }

    public void setOnDissMiss(OnDissMiss onDissMiss) {
        this.onDissMiss = onDissMiss;
    }

    //监听
    private void initLsn() {
        // The close icon only dismisses, so the report carries the last stored id and name.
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
