/*
 * Shows a subject-balance table filtered by category tab and search text. initData parses the ids,
 * wires the six tabs and the debounced search, then requests rows. Each reply arrives in showList,
 * which caches the rows and rebuilds the table. A tab change sends a new request with the mapped
 * subType, while search text either filters the cached rows locally or goes to the server,
 * depending on isNew. onDestroyView disposes the search subscription before nulling the views it
 * uses.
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
import com.peltanix.zdap.weiget.ClearEditText;
import com.peltanix.zdap.zyw.contract.CoreTrainContract;
import com.peltanix.zdap.zyw.presenter.TrainTotalAcountPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrainZhang1Fragment extends BaseFragment<TrainTotalAcountPresenter> implements CoreTrainContract.View1 {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_IS_NEW = "isNew";
    private static final String ARG_MODULE_TYPE = "moduleType";
    private static final String ARG_EXAM_TYPE = "examType";

    private long id;
    private long gradeId;
    /**
     * Subject category sent to the server: 0 for all, then 1, 2, 4, 5 and 6 for tabs 1 to 5.
     */
    private int subType = 0;
    /**
     * Always 1 here; passed through to getData.
     */
    private int type = 1;
    private boolean isBindData;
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
    SmartTable table;
    CommonTabLayout tabLayout;
    private List<ZhangBeanOut1> data;
    private TableData<ZhangBeanOut1> tableData;
    ClearEditText et_search;
    /**
     * Last rows received in showList; the local search filters this list rather than the table
     * contents.
     */
    private List<ZhangBeanOut1> zhangBeanOut1s;
    /**
     * Held so onDestroyView can stop search callbacks once the views are gone.
     */
    private Disposable searchDisposable;


    public TrainZhang1Fragment() {
        // Required empty public constructor
    }

    private View mineView;

    /**
     * param1 and param2 must be decimal longs, because initWidget and netRequst both parse them
     * with Long.parseLong, which throws on null or non-numeric text.
     */
    public static TrainZhang1Fragment newInstance(String param1, String param2, boolean isNew, int moduleType, int examType) {
        TrainZhang1Fragment fragment = new TrainZhang1Fragment();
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
    public TrainTotalAcountPresenter createPresenter() {
        return new TrainTotalAcountPresenter();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_zhang2, null);
        return mineView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * initWidget must run first, because initViews and initValue use the views and ids it sets.
     */
    @Override
    public void initData() {
        super.initData();
        initWidget();
        initViews();
        initValue();
    }


    private void initWidget() {
        id = Long.parseLong(mParam1);
        gradeId = Long.parseLong(mParam2);
        // Resets the filters to the all-subjects tab each time the view is built.
        subType = 0;
        type = 1;

        table = (SmartTable) mineView.findViewById(R.id.table);
        tabLayout = (CommonTabLayout) mineView.findViewById(R.id.tablayout);
        et_search = mineView.findViewById(R.id.et_search);

    }

    protected void initValue() {

        // RxBinding needs a main-thread subscription. debounce emits after 600 ms without typing
        // on another scheduler, so observeOn returns to the main thread before the table or
        // presenter is touched. The first emission is the current, usually empty, text.
        searchDisposable = RxTextView.textChanges(et_search).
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
                            // With isNew set the loaded rows are filtered locally by subject
                            // code; otherwise the text goes to the server as the query.
                            if (isNew) {
                                if (zhangBeanOut1s != null) {
                                    // Empty text shows all cached rows; otherwise only rows whose
                                    // code contains the text are kept. For example, query 22 keeps
                                    // codes 2202 and 1122.
                                    if (it.length() > 0) {
                                        List<ZhangBeanOut1> listTemp = new ArrayList<>();
                                        for (ZhangBeanOut1 bean : zhangBeanOut1s) {
                                            if ((bean.getSubjectCode() + "").contains(it)) {
                                                listTemp.add(bean);
                                            }
                                        }
                                        createTable(listTemp);

                                    } else {
                                        createTable(zhangBeanOut1s);
                                    }

                                }


                            } else {
                                // Sends the current subType with the text, so the tab choice goes
                                // along with the query.
                                presenter.getData(id, gradeId, subType, type, it, isNew, moduleType, examType);

                            }
                        }
        )
        ;

        // Initial load with empty search text for the all-subjects tab.
        presenter.getData(id, gradeId, subType, type, "", isNew, moduleType, examType);


    }


    protected void initViews() {


        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions 3 to 5 map to subType 4 to 6, so 3 is never sent; for example, tab
                // 3 sends subType 4.
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                        subType = position;
                        break;
                    case 3:
                    case 4:
                    case 5:
                        subType = position + 1;
                        break;
                }


                // A tab change always requests with empty search text, whatever the search box
                // holds.
                presenter.getData(id, gradeId, subType, type, "", isNew, moduleType, examType);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    /**
     * Builds a fresh TableData on each call. Column keys name the bean properties SmartTable reads
     * per row, and auto-merge on the code column joins consecutive equal codes.
     */
    private void createTable(List<ZhangBeanOut1> data) {
        Column<String> col1 = new Column<String>("科目编码", "SubjectCode");
        Column<String> col2 = new Column<String>("科目名称", "SubjectName");
        Column<String> col3 = new Column<String>("期初余额", "SummaryInfo");
        Column<String> col4 = new Column<String>("借方金额", "BorrowAmountStr");
        Column<String> col5 = new Column<String>("贷方金额", "CreditorAmountStr");
        Column<String> col6 = new Column<String>("方向", "Direction");
        Column<String> col7 = new Column<String>("余额", "Balance");
        col1.setAutoMerge(true);


        tableData = new TableData<>("", data, col1, col2, col3, col4, col5, col6, col7);


        table.getConfig().setTableGridFormat(new SimpleGridFormat());
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowColumnTitle(true);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setMinTableWidth(10);
        table.setTableData(tableData);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Caches the rows for local search before drawing them, so a later filter starts from the
     * latest server result.
     */
    @Override
    public void showList(List<ZhangBeanOut1> list) {
        isBindData = true;
        this.zhangBeanOut1s = list;


        createTable(list);
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    @Override
    public void netRequst() {
        // Repeats the id parsing and requests the current subType with empty search text.
        super.netRequst();
        id = Long.parseLong(mParam1);
        gradeId = Long.parseLong(mParam2);
        presenter.getData(id, gradeId, subType, type, "", isNew, moduleType, examType);
        isBindData = true;
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops debounced search events from reaching createTable after table is
        // set to null.
        super.onDestroyView();
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }

        table = null;
        et_search = null;
        mineView = null;
        if (mTabEntities != null) {
            mTabEntities.clear();
        }
        mTabEntities = null;

    }


}
