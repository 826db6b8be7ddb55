package com.peltanix.zdap.mvp.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.grid.SimpleGridFormat;
import com.bin.david.form.data.table.TableData;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.SubjectDetailBean;
import com.peltanix.zdap.entity.SubjectListBeanIn;
import com.peltanix.zdap.mvp.contract.TrainZhangMoneyBookContract;
import com.peltanix.zdap.mvp.presenter.MoneyBookListPresenter;
import com.peltanix.zdap.utils.EventBusUtils;

import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TrainZhangFragment5.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link TrainZhangFragment5#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TrainZhangFragment5 extends BaseFragment<MoneyBookListPresenter> implements TrainZhangMoneyBookContract.MyView {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private NiceSpinner spinner1;
    private SmartTable table;
    private long subjectId;

    public TrainZhangFragment5() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TrainZhangFragment5.
     */
    // TODO: Rename and change types and number of parameters
    public static TrainZhangFragment5 newInstance(String param1, String param2) {
        TrainZhangFragment5 fragment = new TrainZhangFragment5();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public MoneyBookListPresenter createPresenter() {
        return new MoneyBookListPresenter();
    }

    private View mineView;

    @Override
    public View initView() {
        // Inflated with a null parent, so layout params on the root of
        // fragment_train_zhang_fragment5 are not applied; the base class places the returned view.
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_zhang_fragment5, null);
        return mineView;
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void initData() {
        super.initData();
        initChildView();
        // Registration comes after initChildView because sticky events are delivered at once
        // during register, and both onEvent handlers need spinner1 and table to be non-null.
        EventBusUtils.register(this);
    }

    private void initChildView() {
        spinner1 = (NiceSpinner) mineView.findViewById(R.id.spinner1);
        table = mineView.findViewById(R.id.table);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void Error(String str, int code) {

    }

    @Override
    public void ShowSubjectList(SubjectListBeanIn bean) {

    }

    @Override
    public void showDetailBookData(SubjectDetailBean bean) {
        // Results from the presenter and sticky SubjectDetailBean events both go through
        // createTable; each call replaces the whole table.
        createTable(bean.getData());
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void netRequst() {
        super.netRequst();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in initData. Without it the bus keeps a reference to this
        // fragment and keeps calling onEvent after its views are gone.
        EventBusUtils.unregister(this);
    }

    /**
     * A sticky subscription gets the last posted SubjectListBeanIn when it registers, on the main
     * thread. The spinner fills even if the list was posted before this fragment existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SubjectListBeanIn bean) {
        if (bean != null) {
            spinner1.attachDataSource(bean.getData());
            // Each new list event replaces the listener, so the closure always searches the latest
            // bean's data.
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    TextView textView = (TextView) view;
                    // Turns the shown text back into an id by matching subject names. The first
                    // match wins, so duplicate names resolve to the earliest entry. If nothing
                    // matches, subjectId keeps its previous value (0 before any match).
                    for (SubjectListBeanIn.DataBean dataBean : bean.getData()) {
                        if (textView.getText().toString().equals(dataBean.getSubjectName())) {
                            subjectId = dataBean.getId();
                            break;
                        }
                    }

                    // mParam1 must be a decimal number string, or Long.parseLong throws
                    // NumberFormatException. This also happens when no argument was supplied and
                    // mParam1 is null.
                    presenter.GetDetailsBookList(Long.parseLong(mParam1), subjectId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SubjectDetailBean bean) {
        if (bean != null) {
            createTable(bean.getData());
        }
    }

    /**
     * The second argument of each leaf Column is the field name read from every DataBean, so it
     * must match the bean's field exactly. Columns built from child columns act as grouped headers
     * spanning those children.
     */
    private void createTable(List<SubjectDetailBean.DataBean> list) {

        Column<String> name11 = new Column<>("\u65e5\u671f", "date");
        Column<String> name2 = new Column<>("\u51ed\u8bc1\u53f7", "certificateNo");
        Column<String> name3 = new Column<>("\u6458\u8981", "summary");
        Column<Double> name4 = new Column<>("\u5355\u4ef7", "price");
        Column<Double> name51 = new Column<>("\u6570\u91cf", "unit1");
        Column<Double> name52 = new Column<>("\u91d1\u989d", "amount1");
        Column<Object> name5 = new Column<>("\u501f\u65b9", name51, name52);
        Column<Double> name61 = new Column<>("\u6570\u91cf", "unit2");
        Column<Double> name62 = new Column<>("\u91d1\u989d", "amount2");
        Column<Object> name6 = new Column<>("\u8d37\u65b9", name61, name62);
        Column<String> name7 = new Column<>("\u65b9\u5411", "direction");
        Column<Double> name81 = new Column<>("\u6570\u91cf", "unit3");
        Column<Double> name82 = new Column<>("\u5355\u4ef7", "price2");
        Column<Double> name83 = new Column<>("\u91d1\u989d", "amount3");

        Column<Object> name8 = new Column<>("\u4f59\u989d", name81, name82, name83);

        TableData<SubjectDetailBean.DataBean> tableData = new TableData<>("", list, name11, name2, name3, name4, name5, name6, name7, name8);
        // Config is set before setTableData so the first render already uses it.
        table.getConfig().setTableGridFormat(new SimpleGridFormat());
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowColumnTitle(true);
        table.getConfig().setShowTableTitle(false);
        // The minimum width is very small, so column content decides the table width.
        table.getConfig().setMinTableWidth(10);
        table.setTableData(tableData);
    }
}
