/*
 * Fragment that walks the user from an assist category to an item, then to an accounting subject,
 * and shows that subject's figures in a table. In the normal mode, a category click calls
 * presenter.getDataList and Success fills the item list. An item click calls getLeftData, and
 * SuccessLeft builds the subject list, sorts it into per-tab buckets in map and requests the
 * table. SuccessTable then parses the rows and createTable draws them. Request parameters come
 * from fields through getParam, getLeftParam and getTableParam, so pos, name, subId and
 * subjectType must be set before the matching presenter call.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class TrainZhangFragment3 extends BaseFragment<FuZhuPresenter> implements FuZhuContract.View, View.OnClickListener {

    /**
     * Bundle keys read back in onCreate; ARG_PARAM3 and ARG_PARAM4 are only written by the
     * four-argument newInstance.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "subId";
    private static final String ARG_PARAM4 = "isSearch";
    private static final String ARG_PARAM5 = "subjectType";


    /**
     * Index of the chosen assist category in the five-entry list, sent as assistType by getParam.
     */
    private int pos;
    private String mParam1;
    private String mParam2;
    RecyclerView rec_tab;
    /**
     * Subject id sent as subjectId; set to the first subject in SuccessLeft and on a tab change,
     * or to the clicked subject.
     */
    private long subId;
    private long id;
    private long gradeId;
    private boolean isBindData;
    private boolean isSearch;
    private TextView tv_spinner;
    private String spinnerText;
    private SimpleTabAdapter4 tabAdapter;
    private CommonTabLayout tabLayout;
    private SimpTxtAdapter adapter;
    private SimpTxt1Adapter adapter1;
    private OnFragmentInteractionListener mListener;
    private View mineView;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView1;
    private FuZhuBean fuZhuBean;
    private String name;
    /**
     * Index in tabAdapter's data of the row currently marked selected, so the next subject click
     * can clear it; reset to 0 on a tab change or a new item.
     */
    private int lastPos;
    private ConstraintLayout cl_recycler;
    private ConstraintLayout cl_table;
    private ConstraintLayout cl_empty;
    private SmartTable table;
    private ClearEditText et_search;
    private List<ZhangBeanOut2> list2;
    private int subType = 0;
    private int type = 1;
    /**
     * Tab titles; a tab's position is also its key in map, and the two icon arrays are indexed in
     * parallel, so they must be at least this long.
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

    private List<ZhangBeanOut2> list3;
    private List<ZhangBeanOut2> list4;
    private List<ZhangBeanOut2> list5;
    /**
     * Key 0 holds every subject from SuccessLeft, keys 1 to 5 hold the buckets built by
     * initSubData; the same objects sit in both, so their sel flags are shared.
     */
    private Map<Integer, List<ZhangBeanOut2>> map = new HashMap<>();
    /**
     * Sent as subjectType by getTableParam; written by changePos, tab selection and subject
     * clicks.
     */
    private int subjectType = 1;


    /**
     * Without subId and isSearch in the bundle, onCreate reads the defaults 0 and false, so this
     * instance opens in the category-list mode.
     */
    public static TrainZhangFragment3 newInstance(String param1, String param2) {
        TrainZhangFragment3 fragment = new TrainZhangFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing isSearch true makes initData request the table at once instead of showing the
     * category list.
     */
    public static TrainZhangFragment3 newInstance(String param1, String param2, long subId, boolean isSearch) {
        TrainZhangFragment3 fragment = new TrainZhangFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putLong(ARG_PARAM3, subId);
        args.putBoolean(ARG_PARAM4, isSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 and mParam2 stay null, and every parameter map sends null for
        // id, caseId and gradeId.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            subId = getArguments().getLong(ARG_PARAM3);
            isSearch = getArguments().getBoolean(ARG_PARAM4);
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

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs after initView, because every lookup goes through mineView.
     */
    @Override
    public void initData() {
        super.initData();


        table = mineView.findViewById(R.id.table);
        cl_recycler = mineView.findViewById(R.id.cl_recycler);
        cl_table = mineView.findViewById(R.id.cl_table);
        tabLayout = mineView.findViewById(R.id.tablayout);
        rec_tab = mineView.findViewById(R.id.rec_tab);
        tv_spinner = mineView.findViewById(R.id.tv_spinner);
        cl_empty = mineView.findViewById(R.id.cl_empty);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The empty view fills cl_empty, which is shown or hidden as the subject lists turn out
        // empty or not.
        cl_empty.addView(getEmptyView(), layoutParams);
        recyclerView = mineView.findViewById(R.id.recyclerView);
        recyclerView1 = mineView.findViewById(R.id.recyclerView1);


        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        //tab数据绑定
        tabLayout.setTabData(mTabEntities);


        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Maps a tab to a subject type. Positions 0, 1 and 2 keep their value, and 3, 4
                // and 5 become 4, 5 and 6. This skips type 3, which initSubData never buckets, so
                // tab 3 (权益) lines up with type 4.
                List<ZhangBeanOut2> list = map.get(position);
                lastPos = 0;
                if (position < 3) {
                    subjectType = position;
                } else {
                    subjectType = (position + 1);
                }

                // Only non-empty when SuccessLeft has run, so tabAdapter is already set here; an
                // empty tab only shows the empty view and leaves subId and the table as they were.
                if (list != null && list.size() > 0) {
                    subId = list.get(lastPos).getId();
                    // Marks the first row selected and clears the rest, since a flag set under
                    // another tab would otherwise still show on these shared objects.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            list.get(i).setSel(true);
                        } else {
                            list.get(i).setSel(false);
                        }
                    }

                    tabAdapter.setNewData(list);
                    presenter.getTableData();

                    cl_empty.setVisibility(View.GONE);
                } else {
                    cl_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // In search mode, no layout managers, category list or spinner listener are set up.
        if (isSearch) {
            presenter.getTableData();
        } else {
            showTable(false);

            recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            rec_tab.setLayoutManager(new LinearLayoutManager(getActivity()));


            tv_spinner.setOnClickListener(this);


            // Five assist categories; the clicked position becomes pos and picks subjectType
            // through changePos.
            List<String> list = new ArrayList<>();
            list.add("供应商");
            list.add("职员");
            list.add("客户");
            list.add("部门");
            list.add("项目");
            adapter = new SimpTxtAdapter(R.layout.item_text_single, list);
            recyclerView.setAdapter(adapter);


            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                    pos = position;
                    changePos(position);


                    // Prefix for the spinner label; Success's item click appends the item name,
                    // giving for example "客户 - " followed by the name.
                    spinnerText = list.get(position) + " - ";
                    presenter.getDataList();

                }
            });
        }
    }

    /**
     * Maps a category position to a subject type, for example 4 (项目) gives 6 and 0 (供应商) gives 2;
     * any other position leaves subjectType unchanged.
     */
    private void changePos(int pos) {
        switch (pos) {
            case 0:
                subjectType = 2;
                break;
            case 1:
                subjectType = 1;

                break;
            case 2:
                subjectType = 1;

                break;
            case 3:
                subjectType = 2;
                break;
            case 4:
                subjectType = 6;
                break;
        }
    }

    /**
     * true shows the table area and hides the lists; false does the reverse.
     */
    private void showTable(boolean flag) {
        if (flag) {
            cl_table.setVisibility(View.VISIBLE);
            cl_recycler.setVisibility(View.GONE);
        } else {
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
        // With mListener null, onButtonPressed does nothing.
        mListener = null;
    }

    public FuZhuBean getFuZhuBean() {
        return fuZhuBean;
    }

    public void setFuZhuBean(FuZhuBean fuZhuBean) {
        this.fuZhuBean = fuZhuBean;
    }

    /**
     * Parses the item list with Gson using the registered adapter factory and replaces adapter1 on
     * every response.
     */
    @Override
    public void Success(String message) {
        GsonBuilder gb = new GsonBuilder();
        Gson g = gb.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
        fuZhuBean = g.fromJson(message, FuZhuBean.class);

        List<FuZhuBean.DataBean> list = fuZhuBean.getData();

        adapter1 = new SimpTxt1Adapter(R.layout.item_text_single1, list);
        ScreenUtils.getViewWh(recyclerView);


        recyclerView1.setAdapter(adapter1);
        // Slides the item list in from 10dp left while fading it in over 500 ms.
        ViewAnimator.animate(recyclerView1)
                .dp().translationX(-10, 0)
                .alpha(0, 1)
                .duration(500)
                .accelerate()
                .start();

        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // name must be set before getLeftData, since getLeftParam sends it as name.
                List<FuZhuBean.DataBean> list = adapter1.getData();
                name = list.get(position).getName();
                spinnerText += name;
                presenter.getLeftData();

                showTable(true);
                tv_spinner.setText(spinnerText);

                // Drops the previous item's subject buckets so SuccessLeft starts from an empty
                // map.
                map.clear();
                lastPos = 0;

            }
        });
    }

    /**
     * Closes any loading dialog opened by a subject click before showing the message.
     */
    @Override
    public void Error(String message, int num) {
        AlertDialogUtils.getInstance().dismissDialog();
        ToastUtils.showToast(message);
    }

    /**
     * Parses the "Data" array into ZhangBeanOut3 rows with fastjson and passes them to
     * createTable.
     */
    @Override
    public void SuccessTable(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        JSONArray jsonArray = jsonObject.getJSONArray("Data");
        // Dismissed before the null check, so a response without "Data" still closes the loading
        // dialog.
        AlertDialogUtils.getInstance().dismissDialog();

        if (jsonArray == null) {
            return;
        }

        List<ZhangBeanOut3> list = JSON.parseObject(jsonArray.toJSONString(), new TypeReference<List<ZhangBeanOut3>>() {
        });
        createTable(list);
    }


    @Override
    public void SuccessLeft(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        JSONArray jsonArray = jsonObject.getJSONArray("Data");

        // As in SuccessTable, a response without a "Data" array is ignored.
        if (jsonArray == null) {
            return;
        }

        List<ZhangBeanOut2> list = JSON.parseObject(jsonArray.toJSONString(), new TypeReference<List<ZhangBeanOut2>>() {
        });


        // An empty subject list shows the empty view, but the adapter is still replaced and the
        // table is still requested.
        if (list != null && list.size() > 0) {
            cl_empty.setVisibility(View.GONE);
        } else {
            cl_empty.setVisibility(View.VISIBLE);
        }


        // A fresh adapter replaces the previous one, so lastPos must index into this new list.
        tabAdapter = new SimpleTabAdapter4(R.layout.item_tab2, list);
        rec_tab.setAdapter(tabAdapter);

        List<ZhangBeanOut2> data = tabAdapter.getData();
        // Puts the full list under key 0 for the 全部 tab, then adds each subject to its type
        // bucket.
        map.put(0, data);
        for (ZhangBeanOut2 ZhangBeanOut2 : data) {
            initSubData(ZhangBeanOut2);
        }

        if (data != null && data.size() > 0) {
            subId = data.get(0).getId();
        }

        // Clears the old row, then marks the clicked one and notifies both, so exactly one row
        // shows as selected. subId and subjectType come from the clicked subject before the table
        // request, and lastPos is updated last so the next click clears this row.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {


            List<ZhangBeanOut2> data1 = tabAdapter.getData();
            data1.get(lastPos).setSel(false);
            adapter.notifyItemChanged(lastPos);
            data1.get(position).setSel(true);
            subId = data1.get(position).getId();
            subjectType = data1.get(position).getSubjectType();


            adapter.notifyItemChanged(position);
            AlertDialogUtils.getInstance().showRotateDialog3(getActivity(), "正在加载");
            presenter.getTableData();
            this.lastPos = position;

        });


        // The first table request uses the first subject's id and the subjectType left by
        // changePos.
        presenter.getTableData();
    }

    /**
     * 按科目类型把科目分到对应的tab下标
     */
    private void initSubData(ZhangBeanOut2 ZhangBeanOut2) {
        // This local shadows the subjectType field, so bucketing never changes the value sent to
        // the server.
        int subjectType = ZhangBeanOut2.getSubjectType();


        // Types 1 and 2 go to keys 1 and 2, and types 4, 5 and 6 go to keys 3, 4 and 5; type 3 and
        // any other value are not bucketed. For example, a type 5 subject lands under tab 4 (成本).
        switch (subjectType) {
            case 1:
                List<ZhangBeanOut2> list2 = map.get(1);
                // Buckets are created lazily, so a tab with no subjects has no key and onTabSelect
                // shows the empty view for it.
                if (list2 == null) {
                    list2 = new ArrayList<>();
                    map.put(1, list2);
                }
                list2.add(ZhangBeanOut2);

                break;
            case 2:
                List<ZhangBeanOut2> list3 = map.get(2);
                if (list3 == null) {
                    list3 = new ArrayList<>();
                    map.put(2, list3);
                }
                list3.add(ZhangBeanOut2);
                break;
            case 3:

                break;
            case 4:
                List<ZhangBeanOut2> list4 = map.get(3);
                if (list4 == null) {
                    list4 = new ArrayList<>();
                    map.put(3, list4);
                }
                list4.add(ZhangBeanOut2);

                break;
            case 5:
                List<ZhangBeanOut2> list5 = map.get(4);
                if (list5 == null) {
                    list5 = new ArrayList<>();
                    map.put(4, list5);
                }
                list5.add(ZhangBeanOut2);


                break;
            case 6:
                List<ZhangBeanOut2> list6 = map.get(5);
                if (list6 == null) {
                    list6 = new ArrayList<>();
                    map.put(5, list6);
                }
                list6.add(ZhangBeanOut2);

                break;
        }
    }

    @Override
    public Map<String, String> getParam() {
        // pos is sent as text, for example category 2 (客户) gives assistType "2".
        Map<String, String> map = new HashMap<>();
        map.put("assistType", "" + pos);
        map.put("id", mParam1);
        return map;
    }

    @Override
    public Map<String, String> getLeftParam() {
        Map<String, String> map = new HashMap<>();
        // Concatenation turns an unset name into the text "null" instead of a null value.
        map.put("name", "" + name);
        map.put("caseId", mParam1);
        return map;
    }

    @Override
    public Map<String, String> getTableParam() {
        // For example, subject 57 on tab 4 sends subjectId "57" and subjectType "5", along with
        // the item name and the two bundle strings.
        Map<String, String> map = new HashMap<>();
        map.put("assisName", "" + name);
        map.put("id", mParam1);
        map.put("subjectType", "" + subjectType);
        map.put("gradeId", mParam2);
        map.put("subjectId", "" + subId);
        return map;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Returns to the lists without clearing the table, so the same table shows again if the
        // table area is reopened without a new load.
        if (id == R.id.tv_spinner) {
            showTable(false);

        }
    }


    /**
     * 动态创建Table
     */
    private void createTable(List<ZhangBeanOut3> list) {
        // SmartTable reads each cell by the field name given here, so these names must match
        // ZhangBeanOut3's properties.
        Column<String> column = new Column<>("科目编码", "SubjectCode");
        Column<String> column1 = new Column<>("科目名称", "SubjectName");
        Column<String> column2_1 = new Column<>("借方", "BorrowAmountStr");
        Column<String> column2_2 = new Column<>("贷方", "CreditorAmountStr");
        // The opening, period and closing groups each put a debit and a credit column under one
        // shared header.
        Column<String> column2 = new Column<>("期初余额", column2_1, column2_2);
        Column<String> column3_1 = new Column<>("借方", "CurrentBorrowAmountStr");
        Column<String> column3_2 = new Column<>("贷方", "CurrentCreditorAmountStr");
        Column<String> column3 = new Column<>("本期发生额", column3_1, column3_2);
        Column<String> column4_1 = new Column<>("借方", "FinalBorrowAmountStr");
        Column<String> column4_2 = new Column<>("贷方", "FinalCreditorAmountStr");
        Column<String> column4 = new Column<>("期末余额", column4_1, column4_2);
        Column<String> column5 = new Column<>("方向", "Direction");
        Column<String> column6 = new Column<>("余额", "Balance");
        // Adjacent rows with the same subject code are merged into one cell.
        column.setAutoMerge(true);//自动合并表格
        // Only the code, the name and the three grouped columns go into the table; the direction
        // and balance columns are not passed in.
        TableData<ZhangBeanOut3> data = new TableData<>("", list, column, column1, column2, column3, column4);


        table.getConfig().setTableGridFormat(new SimpleGridFormat());
        table.getConfig().setShowXSequence(false);//水平方向序号
        table.getConfig().setShowYSequence(false);//垂直方向序号
        table.getConfig().setShowColumnTitle(true);//表格第一行头部
        table.getConfig().setShowTableTitle(false);//表格左上角表头
        // Small minimum width, so the table sizes from its content.
        table.getConfig().setMinTableWidth(10);

        table.setTableData(data);
        // Clicking an opening-debit cell only logs its value.
        column2_1.setOnColumnItemClickListener(new OnColumnItemClickListener<String>() {
            @Override
            public void onClick(Column<String> column, String value, String o, int position) {
                Log.e("" + value);
            }
        });
    }

    /**
     * Callback used by onButtonPressed; onDetach clears it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
