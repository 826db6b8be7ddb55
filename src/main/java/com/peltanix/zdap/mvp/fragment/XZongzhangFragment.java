/*
 * Shows a summary table of subject rows for one case and grade, filtered by a six-tab subject-type
 * bar and an optional search keyword. The ids come in through the fragment arguments and are read
 * in onCreate. initData looks up the views, builds the tabs and asks the presenter for data. Each
 * tab selection stores its index in subjectType and asks again. getMapInfo turns the ids,
 * subjectType and keyword into the request map, and Success rebuilds the table from each JSON
 * response.
 */
package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.grid.SimpleGridFormat;
import com.bin.david.form.data.table.TableData;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.TabEntity;
import com.peltanix.zdap.entity.XZhangBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.weiget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XZongzhangFragment extends BaseFragment<XCoursePresenter> implements XCourseContract.View {
    CommonTabLayout tabLayout;
    SmartTable table;
    ClearEditText et_search;
    /**
     * Both ids stay 0 when the fragment has no arguments, and getMapInfo sends them as decimal
     * strings.
     */
    private long gradeId=0;
    private long caseId=0;
    private View mineView;
    private TableData<XZhangBean.DataBean> tableData;
    /**
     * Holds the index of the selected tab (0 to 5). getMapInfo reads it for every reload.
     */
    private int subjectType=0;
    /**
     * The number of titles sets the tab count. Both icon arrays need at least as many entries,
     * because initViews indexes all three arrays with the same i.
     */
    private String[] mTitles = {"全部", "资产", "负债", "权益", "成本","损益"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance, which stores both
        // ids under these keys.
        if (getArguments() != null) {
            gradeId = getArguments().getLong("gradeId");
            caseId = getArguments().getLong("caseId");
        }
    }
    public static XZongzhangFragment newInstance(long gradeId,long caseId) {
        XZongzhangFragment fragment = new XZongzhangFragment();
        Bundle args = new Bundle();
        args.putLong("gradeId", gradeId);
        args.putLong("caseId", caseId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_zhang2, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // The order matters: initWidget must run first, because initViews uses tabLayout and
        // getMapInfo reads et_search.
        initWidget();
        initViews();
        initValue();
    }
    /**
     * 查找控件
     */
    private void initWidget() {
        table=mineView.findViewById(R.id.table);
        tabLayout=(CommonTabLayout)mineView.findViewById(R.id.tablayout);
        et_search = (ClearEditText) mineView.findViewById(R.id.et_search);
    }
    private void initValue() {
       // The first load runs with subjectType 0, the "全部" tab, and with whatever text the search
       // box holds.
       presenter.GetCertificateSummerDataListX();
    }

    /**
     * 创建表格
     *
     */
    private void createTable(List<XZhangBean.DataBean> it) {
        Column<String> column = new Column<>("科目编码", "subjectCode");
        Column<String> columna1 = new Column<>("科目名称", "subjectName");
        Column<String> column1 = new Column<>("期初余额", "summaryInfo");
        Column<String> column2 = new Column<>("借方金额", "borrowAmount");
        Column<String> column3 = new Column<>("贷方金额", "creditorAmount");
        Column<String> column4 = new Column<>("方向", "direction");
        Column<String> column5 = new Column<>("余额", "balance");
        // Only the subject-code column auto-merges, so adjacent rows with the same code share one
        // cell.
        column.setAutoMerge(true);
        tableData = new TableData<>("", it,column,columna1,column1,column2,column3,column4,column5);
        table.getConfig().setTableGridFormat(new SimpleGridFormat());
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowColumnTitle(true);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setMinTableWidth(10);
        table.setTableData(tableData);
    }



    protected void initViews() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                    if (position == 0) {
                        subjectType=0;
                    } else if (position == 1) {
                        subjectType=1;
                    } else if (position == 2) {
                        subjectType=2;
                    } else if (position == 3) {
                        subjectType=3;
                    }else if (position==4){
                        subjectType=4;
                    }else if (position==5){
                        subjectType=5;
                    }
                 // The reload runs for every selection. Reselecting the current tab does nothing,
                 // because onTabReselect is empty.
                 presenter.GetCertificateSummerDataListX();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void Success(String response) {
        // When parsing yields null, createTable is skipped and the table keeps its old rows.
        XZhangBean bean = baseGson.fromJson(response, XZhangBean.class);
        // An empty or missing data list shows an empty table instead of the previous rows.
        if(bean!=null)
            createTable(bean.getData()!=null?bean.getData():new ArrayList<XZhangBean.DataBean>());
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String,String> map=new HashMap<>();
        map.put("id",caseId+"");
        map.put("gradeId",gradeId+"");
        // subjectType is sent as a number string, for example "3" after the fourth tab is chosen.
        map.put("subjectType",subjectType+"");
        // The keyword key is added only when the box has text, so an empty search sends no keyword
        // at all. The type key is always "1".
        if(et_search.getText().toString().length()>0)
            map.put("keyword",et_search.getText().toString()+"");
        map.put("type","1");

        return map;
    }

    @Override
    public void SuccessZs(String response) {

    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        // Returns no boolean map.
        return null;
    }

    @Override
    public void Error(String type, int errorType) {

    }
}
