/*
 * Shows a subject detail ledger: a tabbed, searchable list of accounting subjects and a table with
 * the detail rows of the selected subject. The values gradeId and caseId go in through newInstance
 * and are read back in onCreate. initData binds the views, builds the five category tabs and
 * requests the subject list. The field indexHttpPosition then tells getMapInfo which parameters to
 * build and tells Success whether a response is the subject list (1) or the detail rows (2). The
 * subject list is split into five category lists, which the tabs and the search box swap into the
 * adapter, and each item click requests the details for that item's id.
 */
package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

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
import com.peltanix.zdap.adapter.XSubjectListAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.TabEntity;
import com.peltanix.zdap.entity.XSubjectListBean;
import com.peltanix.zdap.entity.XZhangBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.weiget.ClearEditText;
import com.peltanix.zdap.zyw.fragment.TrainMingxiFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 科目明细帐
 */
public class XMingxizhangFragment extends BaseFragment<XCoursePresenter> implements XCourseContract.View {
    private static final String ARG_PARAM3 = "isNew";
    private View mineView;
    private SmartTable table;
    private CommonTabLayout mytablayout;
    private RecyclerView rec_tab;
    private ClearEditText et_search;

    private long gradeId;
    private long id;

    private int type = 1;
    /**
     * Title order sets the tab positions 0 to 4, which are the subType cases used by the search
     * and tab switch.
     */
    private String[] mTitles = {"资产", "负债", "权益", "成本", "损益"};
    /**
     * Both icon arrays have six entries, but the tab loop runs over mTitles.length, so only the
     * first five are read.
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
    private TrainMingxiFragment.OnFragmentInteractionListener mListener;
    private TableData<XZhangBean.DataBean> tableData;

    /**
     * subId is the subject whose details are requested; caseId is sent as "id" with both requests
     * and is replaced by the argument in onCreate.
     */
    private long subId, caseId = 0;
    /**
     * Adapter position of the highlighted item; it is reset to 0 whenever the adapter's data is
     * replaced by a tab switch or a search.
     */
    private int lastPos = 0;

    private List<XSubjectListBean.DataBean> listAll=new ArrayList<>();
    /**
     * Rebuilt for each search query and holds only that query's matches.
     */
    private List<XSubjectListBean.DataBean> listTemp;
    /**
     * Index of the selected tab, 0 until a tab is chosen; it decides which category list the
     * search filters.
     */
    private int subType;
    private List<XSubjectListBean.DataBean> list1 = new ArrayList<>();//资产
    private List<XSubjectListBean.DataBean> list2 = new ArrayList<>();//负债
    private List<XSubjectListBean.DataBean> list3 = new ArrayList<>();//权益
    private List<XSubjectListBean.DataBean> list4 = new ArrayList<>();//成本
    private List<XSubjectListBean.DataBean> list5 = new ArrayList<>();//损益

    private XSubjectListAdapter tabAdapter;

    /**
     * Stores both ids in the arguments Bundle so onCreate can read them back under the same keys.
     */
    public static XMingxizhangFragment newInstance(long gradeId, long caseId) {
        XMingxizhangFragment fragment = new XMingxizhangFragment();
        Bundle args = new Bundle();
        args.putLong("gradeId", gradeId);
        args.putLong("caseId", caseId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gradeId = getArguments().getLong("gradeId");
            caseId = getArguments().getLong("caseId");
        }
    }

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_mingxi, null);
        return mineView;
    }

    @Override
    public void initData() {
        // initWidget has to run first because initViews uses the views it looks up.
        initWidget();
        initViews();
    }

    private void initWidget() {
        table = mineView.findViewById(R.id.table);
        mytablayout = mineView.findViewById(R.id.tablayout);
        rec_tab = mineView.findViewById(R.id.rec_tab);
        et_search = mineView.findViewById(R.id.et_search);

    }

    private void initViews() {
        // debounce waits until 600 ms pass with no text change before filtering; the timed
        // debounce emits on RxJava's computation scheduler, so the observeOn(main) step is what
        // lets the subscriber update the adapter.
        RxTextView.textChanges(et_search)//textViewRxBinding
                .debounce(600, TimeUnit.MILLISECONDS)//控制发射的时间间隔
                .map(charSequence -> charSequence.toString())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> {
                    // A new list for each query keeps matches from earlier queries from piling up.
                    listTemp = new ArrayList<>();
                    switch (subType) {
                        case 0:
                            getListTemp(query, list1);
                            break;
                        case 1:
                            getListTemp(query, list2);
                            break;
                        case 2:
                            getListTemp(query, list3);
                            break;
                        case 3:
                            getListTemp(query, list4);
                            break;
                        case 4:
                            getListTemp(query, list5);
                            break;
                    }
                    lastPos = 0;
                    // The adapter only exists once the subject list has arrived in Success, so
                    // earlier searches change nothing on screen.
                    if (tabAdapter != null) {
                        tabAdapter.setNewData(listTemp);
                    }
                });
        rec_tab.setLayoutManager(new LinearLayoutManager(getActivity()));

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        mytablayout.setTabData(mTabEntities);

        // Set before the request so that getMapInfo sends only the case id and Success parses the
        // reply as the subject list.
        indexHttpPosition = 1;
        presenter.GetSubjectsListX();

        mytablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // subType is recorded even when the adapter is not ready yet, so a later search
                // still filters the right category.
                subType = position;
                if (tabAdapter == null) {
                    return;
                }
                lastPos = 0;
                switch (position) {
                    case 0:
                        tabAdapter.setNewData(list1);
                        break;
                    case 1:
                        tabAdapter.setNewData(list2);
                        break;
                    case 2:
                        tabAdapter.setNewData(list3);
                        break;
                    case 3:
                        tabAdapter.setNewData(list4);
                        break;
                    case 4:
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
     * Adds to listTemp each entry whose name or code contains the query as a substring; an empty
     * query matches every entry, and query "10" matches codes 1001 and 2101 alike.
     */
    private void getListTemp(String query, List<XSubjectListBean.DataBean> listx) {
        for (XSubjectListBean.DataBean sub : listx) {
            if (sub.getSubjectName().contains(query) || (sub.getSubjectCode()+"").contains(query)) {
                listTemp.add(sub);
            }
        }
    }

    /**
     * Sorts by subjectType: 1 goes to list1, 2 to list2, 4 to list3, 5 to list4 and 6 to list5.
     * Any other type, such as 3, gets no tab and appears only in the full list.
     */
    private void initList(List<XSubjectListBean.DataBean> data) {
        for (XSubjectListBean.DataBean sub : data){
            switch (sub.getSubjectType()){
                case 1:
                    list1.add(sub);
                    break;
                case 2:
                    list2.add(sub);
                    break;
                case 4:
                    list3.add(sub);
                    break;
                case 5:
                    list4.add(sub);
                    break;
                case 6:
                    list5.add(sub);
                    break;
            }
        }

    }

    @Override
    public void SuccessZs(String data) { }

    /**
     * indexHttpPosition decides how the JSON is parsed, so it must already match the request that
     * produced this response.
     */
    @Override
    public void Success(String data) {
        if (indexHttpPosition == 1) {
            XSubjectListBean sub = baseGson.fromJson(data, XSubjectListBean.class);
            if (sub != null && sub.getData() != null && sub.getData().size() > 0) {
                // lastPos is 0 on the first load, so the first subject is highlighted and its id
                // becomes subId.
                sub.getData().get(lastPos).setSel(true);
                subId = sub.getData().get(lastPos).getId();
                initList(sub.getData());
                tabAdapter = new XSubjectListAdapter();
                rec_tab.setAdapter(tabAdapter);
                // The adapter first shows the full, unsplit list until a tab switch or a search
                // replaces it.
                tabAdapter.setNewData(sub.getData());
                tabAdapter.setOnItemClickListener((adapter, view, pos) -> {
                    List<XSubjectListBean.DataBean> data1 = tabAdapter.getData();
                    // The old item is cleared before the new one is set, so clicking the item that
                    // is already selected leaves it selected.
                    data1.get(lastPos).setSel(false);
                    adapter.notifyItemChanged(lastPos);
                    data1.get(pos).setSel(true);
                    subId = data1.get(pos).getId();
                    adapter.notifyItemChanged(pos);
                    AlertDialogUtils.getInstance().showRotateDialog3(getActivity(), "正在加载");
                    // Switched before the request so that getMapInfo adds subjectId, gradeId and
                    // type, and Success builds the table.
                    indexHttpPosition = 2;
                    presenter.GetCertificateDetailDataListX();
                    // lastPos is updated only now, so the next click clears this item.
                    lastPos = pos;
                });

                // Loads the details of the first subject right away, without waiting for a click.
                indexHttpPosition = 2;
                presenter.GetCertificateDetailDataListX();


            }

        } else if (indexHttpPosition == 2) {
            XZhangBean bens = baseGson.fromJson(data, XZhangBean.class);
            // The loading dialog is dismissed for every detail response. An empty result shows an
            // empty table instead of the previous one.
            AlertDialogUtils.getInstance().dismissDialog();
            if (bens != null && bens.getData() != null && bens.getData().size() > 0) {
                createTable(bens.getData());
            } else {
                createTable(new ArrayList<>());
            }
        }
    }

    /**
     * Builds new TableData on each call; each Column binds its header to a property of
     * XZhangBean.DataBean by field name.
     */
    private void createTable(List<XZhangBean.DataBean> data) {
        Column<String> firstName = new Column<>("科目编码", "subjectCode");
        Column<String> lastName = new Column<>("科目名称", "subjectName");
        Column<String> submit = new Column<>("期初余额", "summaryInfo");
        Column<String> drawee = new Column<>("借方金额", "borrowAmount");
        Column<String> payee = new Column<>("贷方金额", "creditorAmount");
        Column<String> auditor = new Column<>("方向", "direction");
        Column<String> proceedBy = new Column<>("余额", "balance");
        // Auto-merge joins adjacent cells with the same subject code into one cell.
        firstName.setAutoMerge(true);
        tableData = new TableData<>("", data, firstName, lastName, submit, drawee, payee, auditor, proceedBy);
        table.getConfig().setTableGridFormat(new SimpleGridFormat());
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowColumnTitle(true);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setMinTableWidth(10);
        table.setTableData(tableData);
    }

    /**
     * Returns null when indexHttpPosition is neither 1 nor 2.
     */
    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = null;
        if (indexHttpPosition == 1) {
            map = new HashMap<>();
            map.put("id", caseId + "");
        } else if (indexHttpPosition == 2) {
            map = new HashMap<>();
            map.put("id", caseId + "");
            map.put("subjectId", subId + "");
            map.put("gradeId", gradeId + "");
            // The detail request always sends type "1".
            map.put("type", "1");
        }
        return map;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }

    /**
     * Dismisses any loading dialog opened by an item click, then shows the error message as a
     * toast.
     */
    @Override
    public void Error(String msg, int type) {
        AlertDialogUtils.getInstance().dismissDialog();
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
