/*
 * Shows a trial-balance style table of account rows (ZhangBeanOut3) with opening, current-period
 * and closing debit and credit amounts, a category tab bar and a search box. newInstance packs the
 * arguments into a Bundle, and onCreate unpacks them. initData then finds the views, builds the
 * tabs and starts the debounced search stream. netRequst parses the two string ids and asks the
 * presenter for data, and the presenter answers through showList, which stores the list and
 * rebuilds the table. Tab changes and, when isNew is false, search text send a new presenter
 * request; when isNew is true, search filters the stored list on the device.
 */
package com.peltanix.zdap.zyw.fragment;

import android.net.Uri;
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
import com.peltanix.zdap.entity.ZhangBeanOut3;
import com.peltanix.zdap.weiget.ClearEditText;
import com.peltanix.zdap.zyw.contract.CoreTrainContract;
import com.peltanix.zdap.zyw.presenter.CoureseChildPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link LeftValueFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
//实时试算平衡表
public class LeftValueFragment extends BaseFragment<CoureseChildPresenter> implements CoreTrainContract.View2 {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_IS_NEW = "isNew";
    private static final String ARG_MODULE_TYPE = "moduleType";
    private static final String ARG_EXAM_TYPE = "examType";
    private String mParam1;
    private String mParam2;
    private boolean isNew;
    private int moduleType;
    private int examType;

    //当前选中科目的类别subType0全部，1资产，2负债，4权益，5成本，6损益
    private int subType = 0,type = 1;//type 1是余额

    /**
     * These three views are looked up in initWidget and set to null in onDestroyView, so they are
     * only usable between those two calls.
     */
    SmartTable table;
    CommonTabLayout tabLayout;
    ClearEditText et_search;

    private OnFragmentInteractionListener mListener;
    /**
     * Tab titles. initViews reads mIconSelectIds and mIconUnselectIds with the same index, so all
     * three arrays must have the same length. onTabSelect turns a tab's position into a subType
     * code.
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
    /**
     * Tab entries handed to tabLayout in initViews. onDestroyView replaces the list so a rebuilt
     * view does not get a second set of six tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public LeftValueFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LeftValueFragment.
     */
    public static LeftValueFragment newInstance(String param1, String param2, boolean isNew, int moduleType, int examType) {
        // param1 and param2 are later passed to Long.parseLong in netRequst, so callers must pass
        // numeric strings.
        LeftValueFragment fragment = new LeftValueFragment();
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
        // Without arguments the fields keep their defaults (null strings, false, 0), and netRequst
        // would then fail to parse the null ids.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            isNew = getArguments().getBoolean(ARG_IS_NEW);

            moduleType = getArguments().getInt(ARG_MODULE_TYPE);
            examType = getArguments().getInt(ARG_EXAM_TYPE);
        }
    }

    private View mineView;
    /**
     * Both ids are filled in by netRequst and sent with every presenter.getData call from tabs and
     * search.
     */
    private long id;
    private long gradeId;

    private boolean isBindData;
    private List<ZhangBeanOut1> data;


    @Override
    public CoureseChildPresenter createPresenter() {
        return new CoureseChildPresenter();
    }

    @Override
    public View initView() {
        // Inflated without a parent; initWidget looks the child views up from this root.
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_zhang2, null);
        return mineView;
    }

    @Override
    public void initData() {
        // initWidget must run before initViews and initValue, because both use the views it
        // assigns.
        super.initData();
        initWidget();
        initViews();
        initValue();
    }

    private void initWidget() {
        table = mineView.findViewById(R.id.table);
        tabLayout = mineView.findViewById(R.id.tablayout);
        et_search = mineView.findViewById(R.id.et_search);
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    protected void initValue() {
        // Each change to the search text waits 600 ms of quiet before it reaches the subscriber.
        // debounce switches to a worker scheduler, and observeOn brings the result back to the
        // main thread before the table or presenter is touched. RxBinding's textChanges also emits
        // the current text when subscribed, so one empty query arrives after startup. When isNew
        // is false, the text is sent with the current subType and type to presenter.getData.
        RxTextView.textChanges(et_search)	//改变监听
                .debounce(600, TimeUnit.MILLISECONDS)  //输入停止600毫秒后才处理
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        return charSequence.toString();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(s -> {			//订阅后执行的内容
                    // When isNew is set, search filters the last list received from showList on
                    // the device and makes no request. Nothing happens until the first list has
                    // arrived.
                    if (isNew){
                        if (zhangBeanOut1s!=null) {
                            if (s.length()>0) {
                                List<ZhangBeanOut3> list = new ArrayList<>();
                                for (ZhangBeanOut3 out : zhangBeanOut1s) {
                                    // Matching is a case-sensitive substring test on the code as
                                    // text. For example, the query "10" keeps both 1001 and 2101,
                                    // because "2101" contains "10".
                                    if (("" + out.getSubjectCode()).contains(s)) {
                                        list.add(out);
                                    }
                                }
                                // Only the filtered copy is shown and zhangBeanOut1s is left
                                // untouched, so clearing the box (the else branch) brings back the
                                // full list.
                                createTable(list);
                            } else {
                                createTable(zhangBeanOut1s);
                            }
                        }
                    }
                    else
                        presenter.getData(id,gradeId, subType, type,s,isNew);
                });
    }

    protected void initViews() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i],
                    mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions map to subType codes with no 3. Positions 0 to 2 pass through
                // unchanged, and positions 3 to 5 are shifted by one: position 3 (权益) becomes 4
                // and position 5 (损益) becomes 6.
                if (position == 0 || position == 1 || position == 2) {
                    subType = position;
                }else if (position == 3 || position == 4 || position == 5){
                    subType = position + 1;
                }

                // The request carries an empty search string and does not read et_search, so any
                // text in the box is not applied to the new category.
                presenter.getData(id,gradeId ,subType,type,"",isNew);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * A new set of columns and a new TableData are built on every call. The second Column argument
     * names the ZhangBeanOut3 field that each cell is read from.
     */
    private void createTable(List<ZhangBeanOut3> list){
        Column columnCode = new Column<>("科目编码", "SubjectCode");
        Column columnName = new Column<>("科目名称", "SubjectName");

        Column columnJieFang = new Column<>("借方", "BorrowAmountStr");
        Column columnDaiFang = new Column<>("贷方", "CreditorAmountStr");
        // A header column grouping two child columns, which draws 期初余额 above its debit and credit
        // sub-columns.
        Column columnTitle1 = new Column<>("期初余额", columnJieFang, columnDaiFang);

        Column columnJieFangBn = new Column<>("借方", "CurrentBorrowAmountStr");
        Column columnDaiFangBn = new Column<>("贷方", "CurrentCreditorAmountStr");
        Column columnTitle2 = new Column<>("本期发生额", columnJieFangBn, columnDaiFangBn);

        Column columnJieFangQm = new Column<>("借方", "FinalBorrowAmountStr");
        Column columnDaiFangQm = new Column<>("贷方", "FinalCreditorAmountStr");
        Column columnTitle3 = new Column<>("期末余额", columnJieFangQm, columnDaiFangQm);


        Column direction = new Column<>("方向", "Direction");
        Column balance = new Column<>("余额", "Balance");

        // Adjacent rows with the same subject code are merged into one cell in the code column.
        columnCode.setAutoMerge(true); //自动合并

        // The columns appear in this order: code, name, then the three grouped amount pairs. The
        // empty title does not matter because setShowTableTitle(false) hides it.
        TableData<ZhangBeanOut3> data = new TableData<>("", list,columnCode, columnName, columnTitle1,columnTitle2,columnTitle3);
        table.getConfig().setTableGridFormat(new SimpleGridFormat());
        table.getConfig().setShowXSequence(false);  //是否显示X轴的序号, 可通过setXSequenceStartValue设置序号起始值, 默认从1开始
        table.getConfig().setShowYSequence(false);  //是否显示Y轴序号, 可通过setXSequenceStartValue设置序号起始值, 默认从1开始
        table.getConfig().setShowColumnTitle(true); //是否显示列标题
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setMinTableWidth(10);  //最小表格宽度, 设置该值时, 如果计算表格的总宽度小于设置值, 则会放大表格使表格宽度充满父布局, 默认为0
        table.setTableData(data);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private List<ZhangBeanOut3> zhangBeanOut1s;

    @Override
    public void showList(List<ZhangBeanOut3> zhangBeanOut1s) {
        // The list is kept so that searches in isNew mode can filter it later.
        this.zhangBeanOut1s = zhangBeanOut1s;
        isBindData = true;
        createTable(zhangBeanOut1s);
    }
    @Override
    public void netRequst() {
        super.netRequst();
        // Long.parseLong throws NumberFormatException on a null or non-numeric argument. The first
        // request asks for every category (subType 0), with type 1 and no search text.
        id = Long.parseLong(mParam1);
        gradeId = Long.parseLong(mParam2);
        presenter.getData(id,gradeId,subType,type,"",isNew);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the old view hierarchy be freed; the next initData
        // looks them up again.
        table = null;
        tabLayout = null;
        et_search = null;
        mineView = null;
        // onDestroyView leaves an empty list, so initViews can add the tabs again on the same
        // instance.
        if (mTabEntities!=null){
            mTabEntities.clear();
            mTabEntities = new ArrayList<>();
        }

    }
}
