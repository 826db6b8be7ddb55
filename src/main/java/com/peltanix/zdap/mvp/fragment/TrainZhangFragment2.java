/*
 * Shows one ledger table with opening, current-period and closing debit and credit amounts for
 * each subject. initData finds the views, parses the id arguments and makes the first request,
 * then starts the search listener. getZhangInf() builds each request's values from id, gradeId,
 * subType, type, the date string and keyword, and each Success rebuilds the table. Tab selection
 * changes subType, and a debounced search changes keyword, before refetching. Whether a keyword
 * argument was passed decides if the tabs are shown at all.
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
import com.peltanix.zdap.entity.ZhangBeanOut3;
import com.peltanix.zdap.mvp.contract.ZhangContract2;
import com.peltanix.zdap.mvp.presenter.ZhangPrensenter2;
import com.peltanix.zdap.netutils.RetrofitFactory;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TrainZhangFragment2 extends BaseFragment<ZhangPrensenter2> implements ZhangContract2.View {

    private View mineView;
    /**
     * 参数
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "dataStr";
    /**
     * Keys read by onCreate. The three-argument factory never sets the last two, so Bundle returns
     * null for the keyword and 0 for the subject type.
     */
    private static final String ARG_PARAM4 = "keyword";
    private static final String ARG_PARAM5 = "subjectType";
    private String mParam1;
    private String mParam2;
    private String mParam3;
    private boolean isBindData;
    private SmartTable table;
    private CommonTabLayout tabLayout;
    /**
     * Subject type sent with each request: 0 for all, then 1, 2, 4, 5 or 6 from the tabs, or the
     * value passed to the five-argument factory.
     */
    private int subType = 0;

    /**
     * Sent as type; initValue sets it to 1 again before the first request.
     */
    private int type = 1;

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
    private long id;
    private long gradeId;
    private String keyword = "";
    private ClearEditText et_search;

    public static TrainZhangFragment2 newInstance(String param1,String param2,String dateStr) {
        TrainZhangFragment2 fragment = new TrainZhangFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, dateStr);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the table pre-filtered: keyword and subjectType are sent with every request, and a
     * non-null keyword hides the tabs.
     */
    public static TrainZhangFragment2 newInstance(String param1, String param2, String dateStr, String keyword, int subjectType) {
        TrainZhangFragment2 fragment = new TrainZhangFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, dateStr);
        args.putString(ARG_PARAM4, keyword);
        args.putInt(ARG_PARAM5, subjectType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
            // Replaces the field's initial empty string with null when the three-argument factory
            // was used.
            keyword = getArguments().getString(ARG_PARAM4);
            subType = getArguments().getInt(ARG_PARAM5);
        }
    }

    @Override
    public ZhangPrensenter2 createPresenter() {
        return new ZhangPrensenter2();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_zhang, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters: initChild finds et_search and the table, initValue sends the first
        // request, and initLsn needs et_search to exist.
        initChild();
        initValue();
        initLsn();
    }

    private void initLsn() {
        RetrofitFactory.simpleCompose(RxTextView.textChanges(et_search).skipInitialValue()
                .debounce(600, TimeUnit.MILLISECONDS)
                .map(c -> c.toString())
        ).subscribe(s -> {
            // Each debounced change replaces the keyword and refetches the table. The box's
            // initial empty text is skipped, so a keyword passed in stays until the user types.
            keyword = s;
            presenter.getZhangInf();
        });
    }

    private void initValue() {
        // Both arguments must be decimal integers; null or any other text makes parseLong throw.
        id = Long.parseLong(mParam1);
        gradeId = Long.parseLong(mParam2);
        type = 1;

        presenter.getZhangInf();
    }

    private void initChild() {
        table = mineView.findViewById(R.id.table);
        tabLayout = mineView.findViewById(R.id.tablayout);
        et_search = mineView.findViewById(R.id.et_search);

        // A null keyword means the plain factory was used, so the tabs are shown. Any passed
        // keyword, even an empty one, hides them and leaves subType fixed. The check runs once, so
        // typing later does not change it.
        if (keyword != null) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }

        // The icon arrays must be at least as long as mTitles, since the loop reads them by the
        // same index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // tabs from position 3 on map to subject types shifted by one
                if (position == 0 || position == 1 || position == 2) {
                    subType = position;
                } else if (position == 3 || position == 4 || position == 5) {
                    subType = position + 1;
                }

                // Refetches with the current keyword, so a search stays applied across tab
                // switches.
                presenter.getZhangInf();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void Success(List<ZhangBeanOut3> list) {
        // Each response rebuilds the whole table.
        createTable(list);
    }

    @Override
    public void Error(String msg, int state) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Map<String, String> getZhangInf() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("gradeId", "" + gradeId);
        // Example: tab 4, 成本, gives subType 5.
        map.put("subjectType", "" + subType);
        map.put("type", "" + type);
        // mParam3 is sent as given; if it was never passed, the text null is sent.
        map.put("dateStr", "" + mParam3);
        // Without this, "" + null would send the word null. The field itself is changed, so later
        // requests also send empty text.
        if(keyword == null) keyword = "";
        map.put("keyword",""+keyword );
        return map;
    }

    private void createTable(List<ZhangBeanOut3> list) {
        Column<String> column = new Column<>("科目编码", "SubjectCode");
        Column<String> column2 = new Column<>("科目名称", "SubjectName");
        Column<String> column3 = new Column<>("借方", "BorrowAmountStr");
        Column<String> column4 = new Column<>("贷方", "CreditorAmountStr");
        Column<String> column5 = new Column<>("借方", "CurrentBorrowAmountStr");
        Column<String> column6 = new Column<>("贷方", "CurrentCreditorAmountStr");
        Column<String> column7 = new Column<>("借方", "FinalBorrowAmountStr");
        Column<String> column8 = new Column<>("贷方", "FinalCreditorAmountStr");
        Column<String> column9 = new Column<>("方向", "Direction");
        Column<String> column10 = new Column<>("余额", "Balance");

        // Group headers that each span their two child columns, so the table shows code, name and
        // three debit and credit pairs: eight leaf columns in all.
        Column qichu = new Column<String>("期初余额", column3, column4);
        Column bbfsg = new Column<String>("本期发生额", column5, column6);
        Column qimo = new Column<String>("期末余额", column7, column8);

        // Adjacent rows with the same subject code merge into one cell.
        column.setAutoMerge(true);


        TableData<ZhangBeanOut3> tableData = new TableData<>("", list,
                column, column2, qichu, bbfsg, qimo);
        // Grid lines only, no row numbers or column letters, column titles on and the empty table
        // title hidden.
        table.getConfig().setTableGridFormat(new SimpleGridFormat());
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowColumnTitle(true);
        table.getConfig().setShowTableTitle(false);

        table.getConfig().setMinTableWidth(10 );

        table.setTableData(tableData);
    }
}
