/*
 * Shows a subject list beside a ledger-detail table. netRequst asks the presenter for the
 * subjects; showLeftList stores them, splits them into five category lists, binds them to the
 * RecyclerView and requests detail rows for the selected subject; showList then draws those rows.
 * The category tabs and the search box only swap which list the adapter shows, while tapping a row
 * sends a new detail request. Selection state lives on the bean objects themselves, since listAll
 * and the category lists hold the same instances, and lastPos remembers the tapped index within
 * the list currently shown.
 */
package com.peltanix.zdap.zyw.fragment;

import android.net.Uri;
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
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.weiget.ClearEditText;
import com.peltanix.zdap.zyw.contract.CoreTrainContract;
import com.peltanix.zdap.zyw.presenter.TrainMingxiPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrainMingxiFragment extends BaseFragment<TrainMingxiPresenter> implements CoreTrainContract.View {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_IS_NEW = "isNew";
    private static final String ARG_MODULE_TYPE = "moduleType";
    private static final String ARG_EXAM_TYPE = "examType";

    /**
     * Parsed from param1 in netRequst and sent with every detail request; gradeId below comes from
     * param2 the same way.
     */
    private long id;
    private long gradeId;
    /**
     * Id of the selected subject, sent as the subject filter in getData. It starts at 0 and keeps
     * its last value when a load returns no subjects.
     */
    private long subId;
    /**
     * Always 1 here; passed through unchanged to getData.
     */
    private int type = 1;
    private boolean isBindData;
    /**
     * Tab titles; index i pairs with icon index i, and tab position p shows list p below, with 0
     * showing listAll.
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

    private String mParam1;
    private String mParam2;
    private boolean isNew;
    private int moduleType;
    private int examType;
    private OnFragmentInteractionListener mListener;
    private SmartTable table;
    private CommonTabLayout mytablayout;
    private List<ZhangBeanOut1> data;
    private SimpleTabAdapter4 tabAdapter;
    private List<ZhangBeanOut2> listTemp;
    /**
     * listAll holds every subject from the last load; list1 to list5 hold the subset for each
     * category tab and are filled by initList.
     */
    private List<ZhangBeanOut2> listAll = new ArrayList<>();
    private List<ZhangBeanOut2> list1 = new ArrayList<>();
    private List<ZhangBeanOut2> list2 = new ArrayList<>();
    private List<ZhangBeanOut2> list3 = new ArrayList<>();
    private List<ZhangBeanOut2> list4 = new ArrayList<>();
    private List<ZhangBeanOut2> list5 = new ArrayList<>();
    /**
     * Index of the selected tab, read by the search handler to pick which list to filter.
     */
    private int subType;
    private RecyclerView rec_tab;
    private ClearEditText et_search;
    /**
     * Index of the selected row within whatever list the adapter currently shows; reset to 0 when
     * the tab or the search text changes.
     */
    private int lastPos;

    public TrainMingxiFragment() {
        // Required empty public constructor
    }

    private View mineView;

    /**
     * param1 and param2 must hold decimal longs, since netRequst runs Long.parseLong on them and a
     * null or non-numeric value throws.
     */
    public static TrainMingxiFragment newInstance(String param1, String param2, boolean isNew, int moduleType, int examType) {
        TrainMingxiFragment fragment = new TrainMingxiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean(ARG_IS_NEW, isNew);
        args.putInt(ARG_MODULE_TYPE, moduleType);
        args.putInt(ARG_EXAM_TYPE, examType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            isNew = getArguments().getBoolean(ARG_IS_NEW);
            moduleType = getArguments().getInt(ARG_MODULE_TYPE);
            examType = getArguments().getInt(ARG_EXAM_TYPE);
        }
    }

    @Override
    public TrainMingxiPresenter createPresenter() {
        return new TrainMingxiPresenter();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_mingxi, null);


        return mineView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Views must be looked up before initViews wires listeners to them.
     */
    @Override
    public void initData() {
        initWidget();
        initViews();
    }


    private void initWidget() {
        table = mineView.findViewById(R.id.table);
        mytablayout = mineView.findViewById(R.id.tablayout);
        rec_tab = mineView.findViewById(R.id.rec_tab);
        et_search = mineView.findViewById(R.id.et_search);

    }

    protected void initViews() {

        // RxBinding needs subscription on the main thread. debounce waits for 600 ms without
        // typing and emits on another scheduler, so observeOn brings each query back to the main
        // thread before the adapter is touched.
        RxTextView.textChanges(et_search).
                debounce(600, TimeUnit.MILLISECONDS).
                map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence sequence) throws Exception {
                        return sequence.toString();
                    }
                }).
                subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).
                unsubscribeOn(Schedulers.io()).
                subscribe(it -> {
                    // A fresh list per query keeps earlier results out. An empty query matches
                    // every bean, because contains with an empty sequence is true.
                    listTemp = new ArrayList<>();
                    switch (subType) {
                        case 0:
                            getListTemp(it, listAll);
                            break;
                        case 1:
                            getListTemp(it, list1);
                            break;
                        case 2:
                            getListTemp(it, list2);
                            break;
                        case 3:
                            getListTemp(it, list3);
                            break;
                        case 4:
                            getListTemp(it, list4);
                            break;
                        case 5:
                            getListTemp(it, list5);
                            break;
                    }
                    // Row indexes from the old list no longer apply to the filtered one.
                    lastPos = 0;
                    if (tabAdapter != null) {
                        tabAdapter.setNewData(listTemp);
                    }
                        }
                );


        rec_tab.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Builds one tab entity per title; both icon arrays must be at least as long as mTitles.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mytablayout.setTabData(mTabEntities);
        mytablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                subType = position;
                lastPos = 0;
                // Before the first load there is no adapter yet, but subType is still recorded so
                // the search uses the right list once data arrives.
                if (tabAdapter == null) {
                    return;
                }
                switch (position) {
                    case 0:
                        tabAdapter.setNewData(listAll);
                        break;
                    case 1:
                        tabAdapter.setNewData(list1);

                        break;
                    case 2:
                        tabAdapter.setNewData(list2);

                        break;
                    case 3:
                        tabAdapter.setNewData(list3);

                        break;

                    case 4:
                        tabAdapter.setNewData(list4);

                        break;

                    case 5:
                        tabAdapter.setNewData(list5);

                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Appends to listTemp every bean whose name, or whose code as text, contains the query,
     * keeping the order of listSelect. For example, query 10 matches codes 1001 and 2210.
     */
    private void getListTemp(CharSequence it, List<ZhangBeanOut2> listSelect) {
        for (ZhangBeanOut2 bean : listSelect) {
            if (bean.getSubjectName().contains(it) || (bean.getSubjectCode() + "").contains(it)) {
                listTemp.add(bean);
            }
        }
    }


    /**
     * Column keys name the bean properties SmartTable reads for each row. Auto-merge on the code
     * column joins consecutive rows with the same code into one cell.
     */
    private void createTable(List<ZhangBeanOut1> data) {
        Column<String> col1 = new Column<String>("日期", "DateStr");
        Column<String> col2 = new Column<String>("科目编码", "SubjectCode");
        Column<String> col3 = new Column<String>("科目名称", "SubjectName");
        Column<String> col4 = new Column<String>("摘要", "SummaryInfo");
        Column<String> col5 = new Column<String>("借方金额", "BorrowAmountStr");
        Column<String> col6 = new Column<String>("贷方金额", "CreditorAmountStr");
        Column<String> col7 = new Column<String>("方向", "Direction");
        Column<String> col8 = new Column<String>("余额", "Balance");


        col2.setAutoMerge(true);


        TableData tabledata = new TableData<>("", data, col1, col2, col3, col4, col5, col6, col7, col8);


        table.getConfig().setTableGridFormat(new SimpleGridFormat());
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowColumnTitle(true);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setMinTableWidth(10);
        table.setTableData(tabledata);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Closes the loading dialog opened on a row tap and redraws the table with the returned rows.
     */
    @Override
    public void showList(List<ZhangBeanOut1> list) {
        AlertDialogUtils.getInstance().dismissDialog();
        createTable(list);
    }


    /**
     * listAll is replaced, while initList adds to the category lists without clearing them. The
     * bean at lastPos, index 0 on the first load, is marked selected and its id becomes subId.
     */
    @Override
    public void showLeftList(List<ZhangBeanOut2> list) {
        isBindData = true;
        listAll = list;
        // With an empty list nothing is selected, and subId keeps its prior value for the request
        // below.
        if (list.size() > 0) {
            list.get(lastPos).setSel(true);
            subId = list.get(lastPos).getId();
            initList(list);

        }

        // Adapter creation and binding are posted to the UI thread; the detail request below is
        // sent without waiting for them.
        getActivity().runOnUiThread(() -> {
            tabAdapter = new SimpleTabAdapter4(R.layout.item_tab2, list);
            rec_tab.setAdapter(tabAdapter);
            tabAdapter.setOnItemClickListener((adapter, view1, position) -> {
                // Reads the adapter's current data, which may be a tab or search subset, so
                // position points into that subset.
                List<ZhangBeanOut2> list1 = tabAdapter.getData();
                for (ZhangBeanOut2 bean : listAll) {
                    bean.setSel(false);
                }
                // Every subject is cleared before the tapped one is marked so only one row shows
                // as selected.
                adapter.notifyDataSetChanged();
                // The tapped bean is the same instance as the one in listAll, so marking it here
                // marks it in every list that contains it.
                list1.get(position).setSel(true);
                subId = list1.get(position).getId();
                adapter.notifyItemChanged(position);
                // The dialog stays up until showList receives the rows.
                AlertDialogUtils.getInstance().showRotateDialog3(getActivity(), "正在加载");
                presenter.getData(id, gradeId, subId, type, "", isNew, moduleType, examType);
                // lastPos is stored only after the request is sent.
                lastPos = position;
            });

        });


        presenter.getData(id, gradeId, subId, type, "", isNew, moduleType, examType);
    }

    /**
     * Sorts beans by subject type: types 1, 2, 4, 5 and 6 go to list1 to list5 in that order, and
     * type 3 or any other value stays only in listAll. For example, a type-4 bean lands in list3
     * and appears under tab position 3.
     */
    private void initList(List<ZhangBeanOut2> list) {
        for (ZhangBeanOut2 bean : list) {
            switch (bean.getSubjectType()) {
                case 1:
                    list1.add(bean);
                    break;
                case 2:
                    list2.add(bean);
                    break;
                case 4:
                    list3.add(bean);
                    break;
                case 5:
                    list4.add(bean);
                    break;
                case 6:
                    list5.add(bean);
                    break;
            }
        }
    }


    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    @Override
    public void netRequst() {
        super.netRequst();
        id = Long.parseLong(mParam1);
        gradeId = Long.parseLong(mParam2);

        presenter.getLeftAdapter(id, isNew);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        table = null;
        mytablayout = null;
        et_search = null;
        mineView = null;
        if (mTabEntities != null) {
            mTabEntities.clear();
        }
        mTabEntities = null;
        if (tabAdapter != null) {
            tabAdapter.setNewData(null);
        }
    }


}
