/*
 * Lets the user drill down through accounting data and shows the result as a table with grouped
 * column headers. Normally the user picks one of five assist categories, then a name from the list
 * that Success loads for it, then a subject from the list that SuccessLeft loads and groups into
 * six subject-type tabs; each step stores pos, name, subjectType or subId, and getParam,
 * getLeftParam and getTableParam read these back as request parameters. In search mode the
 * selection steps are skipped and table data is requested at once with the subId from the
 * arguments. mParam3 decides, at every request, whether the presenter's methods with the "1"
 * suffix or the plain ones are called.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.grid.SimpleGridFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.adapter.SimpTxt1Adapter;
import com.peltanix.zdap.adapter.SimpTxtAdapter;
import com.peltanix.zdap.adapter.SimpleTabAdapter4;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.FuZhuBean;
import com.peltanix.zdap.entity.TabEntity;
import com.peltanix.zdap.entity.ZhangBeanOut2;
import com.peltanix.zdap.entity.ZhangBeanOut3;
import com.peltanix.zdap.mvp.contract.FuZhuContract;
import com.peltanix.zdap.mvp.presenter.FuZhuPresenter;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Use the {@link TrainZhangFragment4#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TrainZhangFragment4 extends BaseFragment<FuZhuPresenter> implements FuZhuContract.View, View.OnClickListener {
    /**
     * Bundle keys: keys 1 to 5 are written only by the first factory, and keys 6 and 7 only by the
     * second, so each instance has just one of the two sets.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "isNew";
    private static final String ARG_PARAM4 = "moduleType";
    private static final String ARG_PARAM5 = "examType";
    private static final String ARG_PARAM6 = "subId";
    private static final String ARG_PARAM7 = "isSearch";

    /**
     * Copies of the arguments. mParam1 is sent as "id" or "caseId" and mParam2 as "gradeId";
     * mParam3 picks the request variant. Values that are missing fall back to the Bundle defaults
     * of null, false or 0.
     */
    private String mParam1;
    private String mParam2;
    private boolean mParam3;
    private int mParam4;
    private int mParam5;

    private FuZhuBean fuZhuBean;
    /**
     * Read only by onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private View mineView;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView1;
    private SmartTable table;
    private SimpTxtAdapter adapter;
    private SimpTxt1Adapter adapter1;
    private long id;
    private long subId;
    /**
     * Index of the highlighted row in the subject list. Every time the list is replaced it has to
     * go back to 0, because the row click handler uses it to index into the current list to clear
     * the old highlight.
     */
    private int lastPos;
    private long gradeId;
    private String name;
    RecyclerView rec_tab;
    private CommonTabLayout tabLayout ;
    private ConstraintLayout cl_recycler;
    private ConstraintLayout cl_table;
    private SimpleTabAdapter4 tabAdapter;
    private TextView tv_spinner;
    private String spinnerText;
    /**
     * The selected assist category index (0 to 4). getParam sends it as "assistType".
     */
    private int subType = 0;
    private ConstraintLayout cl_empty;
    private boolean isBindData;//是否绑定过数据
    private int pos;
    private int type = 1;
    /**
     * Tab labels: all, assets, liabilities, equity, cost, profit and loss. The loop in initData
     * indexes this array and both icon arrays by the same i, so all three must have the same
     * length.
     */
    private String[] mTitles = {"全部","资产","负债","权益","成本","损益" };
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
     * Subject lists keyed by tab index. Key 0 holds the full list, and keys 1 to 5 hold the groups
     * that initSubData builds.
     */
    private Map<Integer,List<ZhangBeanOut2>> map = new HashMap<>();
    private List<ZhangBeanOut2> list2;
    private List<ZhangBeanOut2> list3;
    private List<ZhangBeanOut2> list4;
    private List<ZhangBeanOut2> list5;
    /**
     * The value sent as "subjectType". It is set from the tab index, from changePos, or from the
     * clicked subject.
     */
    private int subjectType = 1;//定义全部要+1
    private ClearEditText et_search;
    private boolean isSearch;

    public TrainZhangFragment4() {
        // Required empty public constructor
    }


    /**
     * Used for the normal selection flow. isNew becomes mParam3, and subId and isSearch keep their
     * defaults of 0 and false.
     */
    public static TrainZhangFragment4 newInstance(String param1, String param2, boolean isNew, int moduleType, int examType) {
        TrainZhangFragment4 fragment = new TrainZhangFragment4();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean(ARG_PARAM3, isNew);
        args.putInt(ARG_PARAM4, moduleType);
        args.putInt(ARG_PARAM5, examType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for search mode. isNew is not stored, so mParam3 is false and the plain presenter calls
     * are always used.
     */
    public static TrainZhangFragment4 newInstance(String param1, String param2, long subId, boolean isSearch) {
        TrainZhangFragment4 fragment = new TrainZhangFragment4();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putLong(ARG_PARAM6, subId);
        args.putBoolean(ARG_PARAM7, isSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getBoolean(ARG_PARAM3);
            mParam4 = getArguments().getInt(ARG_PARAM4);
            mParam5 = getArguments().getInt(ARG_PARAM5);
            subId = getArguments().getLong(ARG_PARAM6);
            isSearch = getArguments().getBoolean(ARG_PARAM7);
        }
    }


    @Override
    public FuZhuPresenter createPresenter() {
        return new FuZhuPresenter();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_zhang_fragment3, null);
        return mineView;
    }

    /**
     * Forwards the uri to the host listener only when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void initData() {
        super.initData();
        table = mineView.findViewById(R.id.table);
        cl_recycler=mineView.findViewById(R.id.cl_recycler);
        cl_table=mineView.findViewById(R.id.cl_table);
        tabLayout=mineView.findViewById(R.id.tablayout);
        rec_tab=mineView.findViewById(R.id.rec_tab);
        tv_spinner=mineView.findViewById(R.id.tv_spinner);
        cl_empty = mineView.findViewById(R.id.cl_empty);

        // The view from getEmptyView fills cl_empty. Tabs and SuccessLeft then switch cl_empty
        // between visible and gone depending on whether a subject list has entries.
        ConstraintLayout.LayoutParams params  = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.
                MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        cl_empty.addView(getEmptyView(),params);

        recyclerView = mineView.findViewById(R.id.recyclerView);
        recyclerView1 = mineView.findViewById(R.id.recyclerView1);

        //tab start...................................
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                List<ZhangBeanOut2> data = map.get(position);
                lastPos=0;
                if(position<3) {
                    subjectType = position;
                } else {
                    subjectType = position + 1;
                }

                // When the tab has subjects, its first one is highlighted and becomes subId, and
                // its table is requested. When the tab is empty, only the empty view is shown, and
                // the old table and subId stay as they were.
                if(data!=null && data.size()>0) {
                    subId = data.get(lastPos).getId();
                    for (int i = 0; i < data.size(); i++) {
                        if (i == 0) {
                            data.get(i).setSel(true);
                        } else {
                            data.get(i).setSel(false);
                        }
                    }
                    tabAdapter.setNewData(data);
                    if (mParam3) {
                        presenter.getTableData1();
                    } else {
                        presenter.getTableData();
                    }
                    cl_empty.setVisibility(View.GONE);
                } else {
                    cl_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //tab end...................................

        if(isSearch) {
            if (mParam3) {
                presenter.getTableData1();
            } else {
                presenter.getTableData();
            }
        } else {
            // Normal flow: the category list is shown first, and the table panel stays hidden
            // until a name is picked.
            showTable(false);
            recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            rec_tab.setLayoutManager(new LinearLayoutManager(getActivity()));
            tv_spinner.setOnClickListener(this);

            // The five assist categories: supplier, staff, customer, department, project. Their
            // indexes are what pos, changePos and getParam work with.
            List<String> datas = new ArrayList<>();
            datas.add("供应商");
            datas.add("职员");
            datas.add("客户");
            datas.add("部门");
            datas.add("项目");

            adapter = new SimpTxtAdapter(R.layout.item_text_single, datas);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Stores the category index for getParam and sets the label prefix, for
                    // example "客户 - ". The name picked later in Success is appended to this
                    // prefix.
                    pos=position;
                    changePos(position);
                    spinnerText =datas.get(position) +" - ";
                    if (mParam3) {
                        presenter.getDataList1();
                    } else {
                        presenter.getDataList();
                    }
                }
            });
        }

    }

    /**
     * Sets subjectType for the chosen category: supplier 2, staff 1, customer 1, department 2,
     * project 6. Any other index leaves subjectType unchanged.
     */
    private void changePos(int position) {
        switch (position) {
            case 0:
                subjectType=2;
                break;
            case 1:
                subjectType=1;
                break;
            case 2:
                subjectType=1;
                break;
            case 3:
                subjectType=2;
                break;
            case 4:
                subjectType=6;
                break;
        }
    }

    /**
     * Switches between the table panel (true) and the category and name lists (false). Exactly one
     * of the two is visible after each call.
     */
    private void showTable(boolean b) {
        if(b) {
            cl_table.setVisibility(View.VISIBLE);
            cl_recycler.setVisibility(View.GONE);
        }else {
            cl_table.setVisibility(View.GONE);
            cl_recycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Holds the most recent list parsed by Success.
     */
    public FuZhuBean getFuZhuBean() {
        return fuZhuBean;
    }

    public void setFuZhuBean(FuZhuBean fuZhuBean) {
        this.fuZhuBean = fuZhuBean;
    }

    @Override
    public void Success(String data) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create();
        fuZhuBean = gson.fromJson(data, FuZhuBean.class);
        List<FuZhuBean.DataBean> data1 = fuZhuBean.getData();
        adapter1 = new SimpTxt1Adapter(R.layout.item_text_single1, data1);
        ScreenUtils.getViewWh(recyclerView);
        recyclerView1.setAdapter(adapter1);
        ViewAnimator.animate(recyclerView1)
                .dp().translationX(-10, 0)
                .alpha(0, 1)
                .duration(500)
                .accelerate()
                .start();
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a name completes the label, requests the subject list, and switches to
                // the table panel.
                List<FuZhuBean.DataBean> data = adapter1.getData();
                name = data.get(position).getName();
                spinnerText +=name;
                if (mParam3) {
                    presenter.getLeftData1();
                } else {
                    presenter.getLeftData();
                }
                showTable(true);
                tv_spinner.setText(spinnerText);
                // initSubData appends to lists that already exist in the map. Clearing the map
                // here keeps subjects from an earlier selection from piling up in the tab groups.
                map.clear();
                lastPos=0;
            }
        });
    }

    @Override
    public void Error(String err, int code) {
        AlertDialogUtils.getInstance().dismissDialog();
        ToastUtils.showToast(err);
    }

    @Override
    public void SuccessTable(String data) {
        JSONObject jsonObject = JSONObject.parseObject(data);
        JSONArray jsonArray = jsonObject.getJSONArray("Data");
        // The dialog is dismissed before the null check, so it closes even when the response has
        // no "Data" array.
        AlertDialogUtils.getInstance().dismissDialog();
        if(jsonArray==null) return;
        List<ZhangBeanOut3> zhangBeanOut3s = JSON.parseObject(jsonArray.toJSONString(), new TypeReference<List<ZhangBeanOut3>>() {});
        createTable(zhangBeanOut3s);
    }

    @Override
    public void SuccessLeft(String data) {
        JSONObject jsonObject = JSONObject.parseObject(data);
        JSONArray jsonArray = jsonObject.getJSONArray("Data");
        if(jsonArray==null) return;
        List<ZhangBeanOut2> zhangBeanOut2s = JSON.parseObject(jsonArray.toJSONString(), new TypeReference<List<ZhangBeanOut2>>() {});
        if(zhangBeanOut2s!=null && zhangBeanOut2s.size()>0) {
            cl_empty.setVisibility(View.GONE);
        } else {
            cl_empty.setVisibility(View.VISIBLE);
        }
        tabAdapter = new SimpleTabAdapter4(R.layout.item_tab2, zhangBeanOut2s);
        rec_tab.setAdapter(tabAdapter);
        List<ZhangBeanOut2> data2 = tabAdapter.getData();
        // The adapter's own list is stored as the "all" tab. As a result, tab 0 and the tab groups
        // share the same subject objects, along with their selection flags.
        map.put(0,data2);
        for (ZhangBeanOut2 zhangBeanOut2 : data2) {
            initSubData(zhangBeanOut2);
        }
        if(data2!=null && data2.size()>0) {
            subId=data2.get(0).getId();
        }
        // Moves the highlight from lastPos to the tapped row and takes subId and subjectType from
        // that subject. It then shows the loading dialog, which SuccessTable or Error closes.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ZhangBeanOut2> list = tabAdapter.getData();
            list.get(lastPos).setSel(false);
            adapter.notifyItemChanged(lastPos);
            list.get(position).setSel(true);
            subId=list.get(position).getId();
            subjectType = list.get(position).getSubjectType();
            adapter.notifyItemChanged(position);
            AlertDialogUtils.getInstance().showRotateDialog3(getActivity(), "正在加载");
            if(mParam3) {
                presenter.getTableData1();
            } else {
                presenter.getTableData();
            }
            lastPos=position;
        });
        // Loads the table for the first subject right away, so the panel is not empty while
        // nothing has been tapped.
        if(mParam3) {
            presenter.getTableData1();
        } else {
            presenter.getTableData();
        }
    }

    /**
     * Adds the subject to the tab list for its type: types 1, 2, 4, 5 and 6 go to keys 1, 2, 3, 4
     * and 5. A subject of any other type, 3 included, appears only under "all".
     */
    private void initSubData(ZhangBeanOut2 data) {
        switch (data.getSubjectType()){
            case 1 :{
                List<ZhangBeanOut2> list = map.get(1);
                if (list==null){
                    list=new ArrayList<>();
                    map.put(1,list);
                }
                list.add(data);
                break;
            }
            case 2 :{
                List<ZhangBeanOut2> list = map.get(2);
                if (list==null){
                    list=new ArrayList<>();
                    map.put(2,list);
                }
                list.add(data);
                break;
            }
            case 4 :{
                List<ZhangBeanOut2> list = map.get(3);
                if (list==null){
                    list=new ArrayList<>();
                    map.put(3,list);
                }
                list.add(data);
                break;
            }
            case 5 :{
                List<ZhangBeanOut2> list = map.get(4);
                if (list ==null){
                    list =new ArrayList<>();
                    map.put(4,list);
                }
                list.add(data);
                break;
            }
            case 6 :{
                List<ZhangBeanOut2> list = map.get(5);
                if (list ==null){
                    list =new ArrayList<>();
                    map.put(5,list);
                }
                list.add(data);
                break;
            }
        }
    }

    @Override
    public Map<String, String> getParam() {
        Map<String, String> params = new HashMap<>();
        params.put("assistType",""+pos);
        params.put("id",mParam1);
        return params;
    }

    @Override
    public Map<String, String> getLeftParam() {
        Map<String, String> params = new HashMap<>();
        params.put("name",""+name);
        params.put("caseId",mParam1);
        return params;
    }

    @Override
    public Map<String, String> getTableParam() {
        Map<String, String> params = new HashMap<>();
        params.put("assisName",""+name);
        params.put("id",mParam1);
        params.put("subjectType",""+subjectType);
        params.put("gradeId",mParam2);
        params.put("subjectId",""+subId);
        return params;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_spinner:
                showTable(false);
                break;
        }
    }

    /**
     * Sets up the table columns: subject code and name, then three header groups (opening balance,
     * current-period amount, closing balance), each with debit and credit sub-columns. The second
     * argument of each leaf column names the ZhangBeanOut3 field it displays.
     */
    private void createTable(List<ZhangBeanOut3> list) {
        Column<String> column1 = new Column<>("科目编码", "SubjectCode");
        Column<String> column2 = new Column<>("科目名称", "SubjectName");
        Column<String> column3 = new Column<>("借方", "BorrowAmountStr");
        Column<String> column4 = new Column<>("贷方", "CreditorAmountStr");
        Column<String> column5 = new Column<>("期初余额", column3, column4);
        Column<String> column6 = new Column<>("借方", "CurrentBorrowAmountStr");
        Column<String> column7 = new Column<>("贷方", "CurrentCreditorAmountStr");
        Column<String> column8 = new Column<>("本期发生额", column6, column7);
        Column<String> column9 = new Column<>("借方", "FinalBorrowAmountStr");
        Column<String> column10 = new Column<>("贷方", "FinalCreditorAmountStr");
        Column<String> column11 = new Column<>("期末余额", column9, column10);
        Column<String> column12 = new Column<>("方向", "Direction");
        Column<String> column13 = new Column<>("余额", "Balance");

        // Rows next to each other that have the same subject code are merged into one cell.
        column1.setAutoMerge(true);

        // Only the five top-level columns go into the table, and the grouped ones bring their
        // debit and credit children with them.
        TableData<ZhangBeanOut3> tableData = new TableData<>("", list, column1, column2, column5,column8,column11);

            SimpleGridFormat normalCellFormat = new SimpleGridFormat();

        // Row numbers, column letters and the table title are hidden, so only the column headers
        // and the data are drawn.
        table.getConfig().setTableGridFormat(normalCellFormat);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowColumnTitle(true);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setMinTableWidth(10);
        table.setTableData(tableData);

        // Tapping an opening-balance debit cell writes that cell's value to the log.
        column3.setOnColumnItemClickListener(new OnColumnItemClickListener<String>() {
            @Override
            public void onClick(Column<String> column, String value, String o, int position) {
                Log.e("" + value);
            }
        });
    }

    /**
     * Callback through which this fragment can report interaction events
     * to its host.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the uri it was given.
         */
        void onFragmentInteraction(Uri uri);
    }
}
