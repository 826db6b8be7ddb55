/*
 * Shows a ledger screen with a selectable list of accounting subjects beside a table of entries
 * for the chosen subject. initData fetches the left list for the current category. showLeftData
 * stores that list, groups it by subject type, marks the row at lastPos, records that row's id in
 * subId and then asks for the right-hand data, which showList draws with SmartTable. Tabs change
 * selType and reload the list, a row tap changes subId and reloads the table, and a debounced
 * search box filters the loaded list locally without a request. subId, lastPos and listAll are
 * shared by these paths.
 */
package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.grid.SimpleGridFormat;
import com.bin.david.form.data.table.TableData;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.SimpleTabAdapter4;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.TabEntity;
import com.peltanix.zdap.entity.ZhangBeanOut1;
import com.peltanix.zdap.entity.ZhangBeanOut2;
import com.peltanix.zdap.mvp.contract.ZhangContract1;
import com.peltanix.zdap.mvp.presenter.ZhangPrensenter1;
import com.peltanix.zdap.netutils.RetrofitFactory;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TrainZhangFragment1 extends BaseFragment<ZhangPrensenter1> implements ZhangContract1.View{

    private View mineView;
    /**
     * 参数
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "dataStr";
    private String mParam1;
    private String mParam2;
    private String mParam3;
    private boolean isBindData;
    /**
     * Sent as the type value of the right-hand request; it keeps the value 1 in this class.
     */
    private int type =1;
    CommonTabLayout tabLayout;
    SmartTable table;
    RecyclerView rec_tab;
    private long id;
    private long gradeId;
    /**
     * Category sent as type for the left list: 0, 1 or 2 for the first three tabs and 4, 5 or 6
     * for the last three, so no tab sends 3.
     */
    private int selType = 0;
    /**
     * Id of the subject whose entries the table shows. It is set from the row at lastPos when the
     * list loads and from the tapped row on a click.
     */
    private long subId;
    private String  keyword = "";
    ClearEditText et_search;

    private SimpleTabAdapter4 tabAdapter;

    /**
     * Index of the row to mark as selected when the list next arrives; a tap stores the tapped
     * index here.
     */
    private int lastPos;
    private String[] mTitles = {"全部", "资产", "负债", "权益", "成本", "损益"};
    /**
     * Both icon arrays must be at least as long as mTitles, because the tab loop reads all three
     * with the same index.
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
     * The third argument is stored under the key dataStr; the first two later become the id and
     * gradeId request values.
     */
    public static TrainZhangFragment1 newInstance(String param1,String param2,String dateStr) {
        TrainZhangFragment1 fragment = new TrainZhangFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, dateStr);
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
        }
    }

    @Override
    public ZhangPrensenter1 createPresenter() {
        return new ZhangPrensenter1();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_zhang1, null);
        return mineView;
    }

    /**
     * Whole subject list from the last left-hand load. Row taps clear the selection across it, and
     * search filters it when subType is 0.
     */
    private List<ZhangBeanOut2> listAll = new ArrayList<ZhangBeanOut2>();
    /**
     * Rebuilt on every search event and handed to the adapter as its new rows.
     */
    private List<ZhangBeanOut2> listTemp;
    /**
     * Picks the list that search filters: 0 for listAll, 1 to 5 for list1 to list5.
     */
    private int subType;

    public List<ZhangBeanOut2> getListAll() {
        return listAll;
    }

    public void setListAll(List<ZhangBeanOut2> listAll) {
        this.listAll = listAll;
    }

    @Override
    public void initData() {
        super.initData();
        initChildView();
        // The first left-hand load uses selType 0, the first tab.
        presenter.getLeftData();

    }

    private void initChildView() {
        table = mineView.findViewById(R.id.table);
        tabLayout = mineView.findViewById(R.id.tablayout);
        rec_tab = mineView.findViewById(R.id.rec_tab);
        et_search= mineView.findViewById(R.id.et_search);

        // Must run after et_search is found above, since the search stream is built on that view.
        initEtLsn();
        rec_tab.setLayoutManager(new LinearLayoutManager(getActivity()));

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // tabs from position 3 on map to subject types shifted by one
                if(position==0 ||position==1 ||position==2 ){
                    selType = position;
                }else if(position==3 ||position==4 ||position==5){
                    selType = position+1;
                }

                // Reset before reloading so showLeftData marks the first row of the new category;
                // an index from the old category could exceed the new list's size.
                lastPos = 0;
                presenter.getLeftData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initEtLsn() {
        // Changes are debounced by 600 ms, so filtering runs once the user pauses. Without
        // skipInitialValue, the box's current text is also emitted at subscribe time.
        RetrofitFactory.simpleCompose(RxTextView.textChanges(et_search)
                .debounce(600, TimeUnit.MILLISECONDS)
                .map(c -> c.toString())
        ).subscribe(s -> {
            // A fresh list per event, so matches from an earlier query never carry over.
            listTemp = new ArrayList<ZhangBeanOut2>();
            switch (subType) {
                case 0:
                    getListTemp(s, listAll);
                    break;
                case 1:
                    getListTemp(s, list1);
                    break;
                case 2:
                    getListTemp(s, list2);
                    break;
                case 3:
                    getListTemp(s, list3);
                    break;
                case 4:
                    getListTemp(s, list4);
                    break;
                case 5:
                    getListTemp(s, list5);
                    break;
            }
            // The adapter exists only after the first list load, so a search before that only
            // builds listTemp.
            if (tabAdapter != null)
                tabAdapter.setNewData(listTemp);
        });
    }

    /**
     * Appends to listTemp each subject whose name or code contains the query. The code is turned
     * into text first, so a query of 10 matches code 1001 as well as 2310.
     */
    private void getListTemp(String s, List<ZhangBeanOut2> originList) {
        for (ZhangBeanOut2 o : originList) {
            if (o.getSubjectName().contains(s) || (o.getSubjectCode() + "").contains(s))
                listTemp.add(o);
        }
    }

    @Override
    public void Error(String msg, int state) {
        AlertDialogUtils.getInstance().dismissDialog();
        ToastUtils.showToast(msg);
    }

    /**
     * Values for the left request: id from the first argument plus the current category. A null
     * argument is sent as the text null.
     */
    @Override
    public Map<String, String> getLeftParm() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", "" + mParam1);
        map.put("type", "" + selType);
        return map;
    }

    /**
     * subId must already point at the chosen subject when this is read; gradeId comes from the
     * second argument.
     */
    @Override
    public Map<String, String> getRightParm() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + mParam1);
        map.put("gradeId", "" + mParam2);

        map.put("subjectId", "" + subId);
        map.put("type", "" + type);
        map.put("keyword", "" + keyword);

        return map;
    }

    @Override
    public void showLeftData(List<ZhangBeanOut2> listData) {
        isBindData = true;
        // The received list becomes listAll, so later taps and searches work on this load's
        // objects.
        listAll = listData;
        // An empty list skips the selection, so subId keeps its value from the previous load, and
        // the grouped lists stay unchanged.
        if (listData.size() > 0) {
            // Marking the row before the adapter is built makes it appear selected on first draw.
            listData.get(lastPos).setSel(true);
            subId = listData.get(lastPos).getId();
            initList(listData);
        }
        // The adapter is created inside runOnUiThread, so the RecyclerView is only touched on the
        // main thread. Each load makes a new adapter, so the click listener is attached again
        // every time.
        getActivity().runOnUiThread(() -> {
            tabAdapter = new SimpleTabAdapter4(R.layout.item_tab2, listData);
            rec_tab.setAdapter(tabAdapter);
            tabAdapter.setOnItemClickListener((adapter, view, i) -> {
                // These are the adapter's current rows, which after a search are listTemp's
                // matches rather than the whole list, so i indexes those rows.
                List<ZhangBeanOut2> data = tabAdapter.getData();
                // Every subject is cleared before the tapped one is marked, so exactly one row shows
                // as selected, also after a search has changed the rows.
                for (ZhangBeanOut2 bean : listAll) {
                    bean.setSel(false);
                }
                // Redraws every row so the old selection appears cleared before the new one is
                // set.
                adapter.notifyDataSetChanged();
                data.get(i).setSel(true);
                subId = data.get(i).getId();
                adapter.notifyItemChanged(i);

                // The loading dialog stays up until showList or Error dismisses it.
                AlertDialogUtils.getInstance().showRotateDialog3(getActivity(), "正在加载");
                presenter.getRightData();

                // Remembered so the same position is marked again when the list reloads.
                lastPos = i;
            });
        });
        // Uses the subId set above, so the table loads without a tap. It runs right after the
        // adapter work is posted and may start before the adapter is attached.
        presenter.getRightData();
    }


    @Override
    public void showList(List<ZhangBeanOut1> list) {
        AlertDialogUtils.getInstance().dismissDialog();
        createTable(list);
    }

    /**
     * Filled by initList by subject type: list1 holds type 1, list2 type 2, list3 type 4, list4
     * type 5, list5 type 6. Other types exist only in listAll.
     */
    private List<ZhangBeanOut2> list1 = new ArrayList<ZhangBeanOut2>();//资产
    private List<ZhangBeanOut2> list2 = new ArrayList<ZhangBeanOut2>();//负债
    private List<ZhangBeanOut2> list3 = new ArrayList<ZhangBeanOut2>();//权益
    private List<ZhangBeanOut2> list4 = new ArrayList<ZhangBeanOut2>();//成本
    private List<ZhangBeanOut2> list5 = new ArrayList<ZhangBeanOut2>();//损益

    /**
     * Sorts each loaded subject into the list for its subject type. The tab mapping yields the
     * same numbers; for example, tab 3 sends 4, and rows of type 4 land in list3.
     */
    private void initList(List<ZhangBeanOut2> listData) {

        for (ZhangBeanOut2 zhang : listData) {
            switch (zhang.getSubjectType()) {
                case 1:
                    list1.add(zhang);
                    break;
                case 2:
                    list2.add(zhang);
                    break;
                case 4:
                    list3.add(zhang);
                    break;
                case 5:
                    list4.add(zhang);
                    break;
                case 6:
                    list5.add(zhang);
                    break;
            }
        }
    }

    @Override
    public void Success(List<ZhangBeanOut1> list) {

    }

    /**
     * Builds the table from scratch on each call. Each Column pairs a header with the name of the
     * bean field it reads.
     */
    private void createTable(List<ZhangBeanOut1> list) {
        Column<String> column = new Column<>("科目编码", "SubjectCode");
        Column<String> column2 = new Column<>("科目名称", "SubjectName");
        Column<String> column3 = new Column<>("期初余额", "SummaryInfo");
        Column<String> column4 = new Column<>("借方金额", "BorrowAmountStr");
        Column<String> column5 = new Column<>("贷方金额", "CreditorAmountStr");
        Column<String> column6 = new Column<>("方向", "Direction");
        Column<String> column7 = new Column<>("余额", "Balance");
        // Adjacent rows with the same subject code merge into one cell.
        column.setAutoMerge(true);

        TableData<ZhangBeanOut1> tableData = new TableData<>("", list,
                column, column2, column3, column4, column5, column6, column7);
        // Plain grid lines, no row numbers or column letters, column titles shown and the empty
        // table title hidden.
        table.getConfig().setTableGridFormat(new SimpleGridFormat());
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowColumnTitle(true);
        table.getConfig().setShowTableTitle(false);

        table.getConfig().setMinTableWidth(10 );

        // Setting the data redraws the table with the new rows.
        table.setTableData(tableData);
    }


}
