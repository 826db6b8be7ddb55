/*
 * Shows the account balance table for one grade and case, filtered by subject category tab and an
 * optional search keyword. newInstance puts the two ids into the fragment arguments, and onCreate
 * reads them back. initData finds the widgets, builds six category tabs and requests data. Success
 * parses the JSON reply and rebuilds the SmartTable, with grouped headers for opening,
 * current-period and closing debit and credit. Selecting a tab sets the category to that tab's
 * index and requests again. getMapInfo builds the request parameters from the ids, the category
 * and the search text.
 */
package com.peltanix.zdap.mvp.activity;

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
import com.peltanix.zdap.entity.XZhangyueBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.weiget.ClearEditText;
import com.peltanix.zdap.zyw.fragment.LeftValueFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XZhangmuyueFragment extends BaseFragment<XCoursePresenter> implements XCourseContract.View {

    private LeftValueFragment.OnFragmentInteractionListener mListener;
    private View mineView;
    private List<XZhangyueBean.DataBean> zhangBeanOut1s;
    private boolean isBindData;
    private long gradeId;
    private long caseId;
    private long id;
    /**
     * Category filter sent as subjectType. It equals the selected tab index, from 0 for 全部 to 5
     * for 损益.
     */
    private int subType = 0;
    SmartTable table;

    CommonTabLayout tabLayout;
    /**
     * Titles and both icon arrays are read with the same index in initViews, so all three must
     * have the same length, 6.
     */
    private String[] mTitles = {"全部", "资产", "负债", "权益", "成本", "损益"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    ClearEditText et_search;
    private int type = 1;

    public XZhangmuyueFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay 0.
        if (getArguments() != null) {
            gradeId = getArguments().getLong("gradeId");
            caseId = getArguments().getLong("caseId");
        }
    }

    /**
     * The ids are stored in the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static XZhangmuyueFragment newInstance(long gradeId, long caseId) {
        XZhangmuyueFragment fragment = new XZhangmuyueFragment();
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
    public void Success(String json) {
        XZhangyueBean xZhangyueBean = baseGson.fromJson(json, XZhangyueBean.class);
        // A null parse result leaves the current table unchanged; a null data list is replaced
        // with an empty one.
        if (xZhangyueBean != null) {
            createTable(xZhangyueBean.getData() != null ? xZhangyueBean.getData() : new ArrayList<XZhangyueBean.DataBean>());
        }
    }

    @Override
    public void SuccessZs(String json) {

    }

    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<String, String>();
        // The case id is sent under the key "id", not "caseId".
        map.put("id", caseId + "");
        map.put("gradeId", gradeId + "");
        map.put("subjectType", subType + "");
        // A keyword is added only when the search box has text, so an empty box sends no keyword
        // filter.
        if (et_search.getText().toString().length() > 0) {
            map.put("keyword", et_search.getText().toString() + "");
        }
        // Always sends type as the literal 1.
        map.put("type", 1 + "");
        return map;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }


    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_zhang2, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // Widgets are found first because initViews needs tabLayout and the request's parameters
        // read et_search.
        initWidget();
        initViews();
        initValue();
    }

    private void initWidget() {
        table = mineView.findViewById(R.id.table);
        tabLayout = mineView.findViewById(R.id.tablayout);
        et_search = mineView.findViewById(R.id.et_search);
    }

    protected void initValue() {
        presenter.GetCertificateBalanceDataListX();
    }

    protected void initViews() {
        // Pairs each title with the icon pair at the same index. Every tab uses the same icon for
        // both states.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i],
                    mIconSelectIds[i],
                    mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // This holds for every index of the six tabs, so subType always becomes the
                // position; tapping 负债 (index 2), for example, sends subjectType 2.
                if (position == 0 || position == 1 || position == 2 || position == 3 || position == 4 || position == 5) {
                    subType = position;
                }
                // Reloads with the new category and the current search text; the result rebuilds
                // the table in Success.
                presenter.GetCertificateBalanceDataListX();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void createTable(List<XZhangyueBean.DataBean> zhangBeanOut1s) {
        // The second argument names the DataBean field read for each cell of the column.
        Column<String> titleColumn1 = new Column<>("科目编码", "subjectCode");
        Column<String> titleColumn2 = new Column<>("科目名称", "subjectName");
        Column<String> titleColumn3 = new Column<>("借方", "borrowAmountStr");
        Column<String> titleColumn4 = new Column<>("贷方", "creditorAmount");
        // Grouped header: 期初余额 spans its debit and credit child columns, and cell values come from
        // the children.
        Column<String> titleColumn5 = new Column<>("期初余额", titleColumn3, titleColumn4);

        Column<String> titleColumn6 = new Column<>("借方", "currentBorrowAmountStr");
        Column<String> titleColumn7 = new Column<>("贷方", "currentCreditorAmount");
        Column<String> titleColumn8 = new Column<>("本期发生额", titleColumn6, titleColumn7);

        Column<String> titleColumn9 = new Column<>("借方", "finalBorrowAmountStr");
        Column<String> titleColumn10 = new Column<>("贷方", "finalCreditorAmount");
        Column<String> titleColumn11 = new Column<>("期末余额", titleColumn9, titleColumn10);

        Column<String> titleColumn12 = new Column<>("方向", "direction");
        Column<String> titleColumn13 = new Column<>("余额", "balance");
        // Adjacent rows with the same subject code are merged into one cell.
        titleColumn1.setAutoMerge(true);
        // An empty or missing list reaches this call as an empty list, so the previous table is
        // replaced by an empty one.
        TableData<XZhangyueBean.DataBean> tableData = new TableData<>("", zhangBeanOut1s, titleColumn1, titleColumn2, titleColumn5, titleColumn8, titleColumn11);
        // The table is rebuilt on each reply, so a new filter replaces the rows already shown.
        table.getConfig().setTableGridFormat(new SimpleGridFormat());
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowColumnTitle(true);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setMinTableWidth(10);
        table.setTableData(tableData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        table = null;
        tabLayout = null;
        et_search = null;
        mineView = null;
        if (mTabEntities != null) {
            mTabEntities.clear();
        }
        mTabEntities = null;
    }

}
