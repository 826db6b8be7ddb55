/*
 * Shows the rows passed to Success in a seven-column SmartTable, filtered by a six-tab bar and a
 * debounced search box. onCreate reads two ids as strings, a date string, a search flag and a
 * subject id from the arguments. initData then finds the views, parses the ids, starts the first
 * requests through the presenter, and finally hooks up the search box. The fields subType, type
 * and keyword are the shared state: the tab and search handlers change them and then ask the
 * presenter for data. getZhangInf, getLeftParam and getRightParam turn that state into parameter
 * maps for ZhangContract.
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
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.TabEntity;
import com.peltanix.zdap.entity.ZhangBeanOut1;
import com.peltanix.zdap.entity.ZhangBeanOut2;
import com.peltanix.zdap.mvp.contract.ZhangContract;
import com.peltanix.zdap.mvp.presenter.ZhangPrensenter;
import com.peltanix.zdap.netutils.RetrofitFactory;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TrainZhangFragment extends BaseFragment<ZhangPrensenter> implements ZhangContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "dataStr";

    private static final String ARG_PARAM4 = "isSearch";
    private static final String ARG_PARAM5 = "subjectId";
    private SmartTable table;
    private ClearEditText et_search;
    private boolean isBindData;
    private String mParam1;
    private String mParam2;
    private String mParam3;
    private boolean mParam4;
    private long subjectId;

    private View mineView;
    private long id;
    private long gradeId;
    /**
     * Stays 1 in all shown code; it goes into both the main and the right parameter maps.
     */
    private int type = 1;
    /**
     * Category code sent as subjectType; 0 matches the first tab, and onTabSelect changes it.
     */
    private int subType=0;
    private CommonTabLayout tabLayout;
    private String[] mTitles = {"全部", "资产", "负债", "权益", "成本", "损益"};
    /**
     * initChild indexes both icon arrays with each mTitles index, so each array needs at least as
     * many entries as there are titles.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Holds the list passed to showLeftData; nothing here renders it, and the getter and setter
     * expose it.
     */
    private List<ZhangBeanOut2> zhangBeanOut1s;

    public TrainZhangFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TrainZhangFragment.
     */
    public static TrainZhangFragment newInstance(String param1, String param2) {
        TrainZhangFragment fragment = new TrainZhangFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param dateStr Date string.
     * @return A new instance of fragment TrainZhangFragment.
     */
    public static TrainZhangFragment newInstance(String param1, String param2, String dateStr) {
        TrainZhangFragment fragment = new TrainZhangFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, dateStr);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param dateStr Date string.
     * @param isSearch Whether this is a search.
     * @param subjectId Subject id.
     * @return A new instance of fragment TrainZhangFragment.
     */
    public static TrainZhangFragment newInstance(String param1, String param2, String dateStr, boolean isSearch, long subjectId) {
        // Only this factory sets the search flag and the subject id; the other two leave them
        // absent, so onCreate reads false and 0.
        TrainZhangFragment fragment = new TrainZhangFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, dateStr);
        args.putBoolean(ARG_PARAM4, isSearch);
        args.putLong(ARG_PARAM5, subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing string key reads as null, and a missing boolean or long reads as false or 0.
        // mParam1 and mParam2 must still be numeric strings, because initValue parses them.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
            mParam4 = getArguments().getBoolean(ARG_PARAM4);
            subjectId = getArguments().getLong(ARG_PARAM5);
        }
    }

    @Override
    public ZhangPrensenter createPresenter() {
        return new ZhangPrensenter();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_zhang, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // initChild must run before initLsn, which subscribes to the et_search box found there.
        initChild();
        initValue();
        initLsn();
    }

    /**
     * Starts empty, so requests sent before any typing carry an empty keyword.
     */
    private String keyword = "";

    /**
     * Input is debounced by 600 ms, so only the text after a pause triggers a request; the box's
     * initial empty text is skipped.
     */
    private void initLsn() {
        RetrofitFactory.simpleCompose(RxTextView.textChanges(et_search).skipInitialValue().debounce(600, TimeUnit.MILLISECONDS)
                .map(charSequence -> charSequence.toString()))
                .subscribe(s -> {
                    // keyword is set before the request so that the map built by getZhangInf
                    // carries the new text. Typing re-runs the main query even when the fragment
                    // was opened in search mode.
                    keyword = s;
                    presenter.getZhangInf();
                });
    }

    private void initValue() {
        // parseLong throws NumberFormatException if the argument is null or not a whole number.
        id = Long.parseLong(mParam1);
        gradeId = Long.parseLong(mParam2);
        subType=0;
        type = 1;
        // Without the search flag the main query runs; with it, getRightData runs instead, keyed
        // by subjectId. getLeftData runs in both cases.
        if (!mParam4) {
            presenter.getZhangInf();
        } else {
            presenter.getRightData();
        }
        presenter.getLeftData();
    }

    private void initChild() {
        table = (SmartTable) mineView.findViewById(R.id.table);
        tabLayout = (CommonTabLayout) mineView.findViewById(R.id.tablayout);
        et_search = (ClearEditText) mineView.findViewById(R.id.et_search);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions map to subType codes with 3 skipped: positions 0, 1 and 2 stay as
                // they are, and positions 3, 4 and 5 become 4, 5 and 6. For example, the fourth
                // tab (position 3) sends subjectType 4.
                if(position==0||position==1||position==2){
                    subType=position;
                }else if(position==3){
                    subType=position+1;
                }else if (position==4){
                    subType=position+1;
                }else if (position==5){
                    subType=position+1;
                }
                // Each tab change re-runs the main query with the current keyword, whatever the
                // search flag.
                presenter.getZhangInf();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void Success(List<ZhangBeanOut1> data) {
        createTable(data);
    }

    @Override
    public void Error(String msg, int code) {
        // The code is ignored; only the message is shown.
        ToastUtils.showToast(msg);
    }

    @Override
    public Map<String, String> getZhangInf() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("gradeId", gradeId + "");
        map.put("subjectType", subType + "");
        map.put("type", type + "");
        map.put("dateStr", mParam3 + "");
        map.put("keyword", "" + keyword);
        return map;
    }

    @Override
    public Map<String, String> getLeftParam() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        // type here is always "0", independent of the type field, and only id is sent with it.
        map.put("type", "0");
        return map;
    }

    @Override
    public void showLeftData(List<ZhangBeanOut2> zhangBeanOut1s) {
        this.zhangBeanOut1s = zhangBeanOut1s;
    }

    @Override
    public Map<String, String> getRightParam() {
        Map<String, String> map = new HashMap<>();
        // Sends the raw argument strings, which hold the same values initValue parsed into id and
        // gradeId; subjectId also comes from the arguments.
        map.put("id", mParam1 + "");
        map.put("gradeId", mParam2 + "");
        map.put("subjectId", subjectId + "");
        map.put("type", type + "");
        map.put("keyword", "" + keyword);
        return map;
    }

    private void createTable(List<ZhangBeanOut1> data) {
        // The second argument of each Column names the ZhangBeanOut1 field it reads, so those
        // strings must match the bean's fields.
        Column<String> subjectCode = new Column<>("科目编码", "SubjectCode");
        Column<String> subjectName = new Column<>("科目名称", "SubjectName");
        Column<String> summaryInfo = new Column<>("期初余额", "SummaryInfo");
        Column<String> borrowAmountStr = new Column<>("借方金额", "BorrowAmountStr");
        Column<String> creditorAmountStr = new Column<>("贷方金额", "CreditorAmountStr");
        Column<Integer> direction = new Column<>("方向", "Direction");
        Column<String> balance = new Column<>("余额", "Balance");
        // Adjacent rows with the same subject code are merged into one cell.
        subjectCode.setAutoMerge(true);
        // Every Success call builds fresh columns and data and replaces the whole table. The title
        // is empty because the table title is hidden below.
        TableData<ZhangBeanOut1> tableData = new TableData<>("", data, subjectCode, subjectName, summaryInfo, borrowAmountStr, creditorAmountStr, direction, balance);
        // 表格样式设置
        table.getConfig().setTableGridFormat(new SimpleGridFormat());
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowColumnTitle(true);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setMinTableWidth(10);
        table.setTableData(tableData);
    }

    public List<ZhangBeanOut2> getZhangBeanOut1s() {
        return zhangBeanOut1s;
    }

    public void setZhangBeanOut1s(List<ZhangBeanOut2> zhangBeanOut1s) {
        this.zhangBeanOut1s = zhangBeanOut1s;
    }
}
