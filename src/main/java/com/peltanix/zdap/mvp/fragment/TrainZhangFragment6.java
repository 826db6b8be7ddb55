/*
 * Shows a day-book table for one record, filtered by an account category picked in a spinner and
 * by a year picked in a bottom time-picker dialog. initData finds the views, builds the picker and
 * the spinner entries, sets the year-label click listener and then registers with EventBus. Each
 * spinner pick or year pick calls the presenter with mParam1 parsed as a long, the current
 * category code and the year text. Rows arrive either through hasDayBook from the presenter or as
 * a sticky DayBookBean event, and both paths rebuild the SmartTable through createTable.
 */
package com.peltanix.zdap.mvp.fragment;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.grid.SimpleGridFormat;
import com.bin.david.form.data.table.TableData;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.DayBookBean;
import com.peltanix.zdap.mvp.contract.DayBookContract;
import com.peltanix.zdap.mvp.presenter.DayBookPresenter;
import com.peltanix.zdap.utils.CommonUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TrainZhangFragment6.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link TrainZhangFragment6#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TrainZhangFragment6 extends BaseFragment<DayBookPresenter> implements DayBookContract.View {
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
    private TimePickerView pvTime;
    private TextView tv_r;
    /**
     * Category code sent to the presenter: 0 to 4 follow the order of the five spinner entries
     * built in initChildView, with 0 for the bank_all entry. It keeps its last value when only the
     * year changes, so a new year is queried with the category already chosen.
     */
    private int dataType = 0;//全部

    public TrainZhangFragment6() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TrainZhangFragment6.
     */
    // TODO: Rename and change types and number of parameters
    public static TrainZhangFragment6 newInstance(String param1, String param2) {
        TrainZhangFragment6 fragment = new TrainZhangFragment6();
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
            // mParam1 must hold a decimal number, because every query passes it through
            // Long.parseLong, which throws if it is null or not numeric.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public DayBookPresenter createPresenter() {
        return new DayBookPresenter();
    }

    @Override
    public void Error(String str, int code) {

    }

    private View mineView;

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_zhang_fragment6, null);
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
        // initChildView runs first because initLsn reads tv_r and pvTime, and initChildView is
        // what sets them.
        initLsn();
        // Registration comes last because EventBus hands a waiting sticky DayBookBean to onEvent
        // as soon as the fragment registers, and createTable needs table to be found already.
        EventBusUtils.register(this);
    }

    /**
     * 监听事件
     */
    private void initLsn() {
        // Each tap on the year label opens the dialog built in initTimePicker.
        tv_r.setOnClickListener(v -> pvTime.show(v));
    }

    /**
     * 加载view
     */
    private void initChildView() {
        spinner1 = (NiceSpinner) mineView.findViewById(R.id.spinner1);
        tv_r = (TextView) mineView.findViewById(R.id.tv_r);
        table = mineView.findViewById(R.id.table);
        // The picker is built here, before initLsn attaches the click listener, so a tap never
        // finds pvTime null.
        initTimePicker();
        String str00 = CommonUtils.getResourceStr(R.string.bank_all);
        String str01 = CommonUtils.getResourceStr(R.string.bank_g);
        String str02 = CommonUtils.getResourceStr(R.string.bank_j);
        String str03 = CommonUtils.getResourceStr(R.string.bank_cash);
        String str04 = CommonUtils.getResourceStr(R.string.bank_d);
        List<String> dataset = new ArrayList<>();
        dataset.add(str00);
        dataset.add(str01);
        dataset.add(str02);
        dataset.add(str03);
        dataset.add(str04);
        // The entry order fixes the codes: the first entry maps to 0 and the fifth to 4.
        spinner1.attachDataSource(dataset);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view;
                // The choice is found by comparing the shown text with the five resource strings
                // rather than by position; for example, picking the bank_j entry matches str02 and
                // sets dataType to 2. If no string matches, dataType keeps its earlier value.
                if (textView.getText().toString().equals(str00)) {
                    dataType = 0;
                } else if (textView.getText().toString().equals(str01)) {
                    dataType = 1;
                } else if (textView.getText().toString().equals(str02)) {
                    dataType = 2;
                } else if (textView.getText().toString().equals(str03)) {
                    dataType = 3;
                } else if (textView.getText().toString().equals(str04)) {
                    dataType = 4;
                }
                // Each selection queries at once, using whatever text tv_r shows at that moment as
                // the year.
                presenter.GetAduitDayBookList(Long.parseLong(mParam1), dataType, tv_r.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void hasDayBook(DayBookBean bean) {
        // Presenter callback path; it draws the same table as the sticky event path.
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

    private void initTimePicker() {//Dialog 模式下，在底部弹出


        // The picker shows only the year column (only the first setType flag is true) and runs as
        // a dialog; on confirm it writes the year into tv_r and queries with the current dataType.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The yyyy pattern keeps only the four-digit year, and that text is what the query
                // then reads back from tv_r.
                SimpleDateFormat format = new SimpleDateFormat("yyyy");//设置日期格式
                long s = new Date().getTime() / 60L;
                date.getTime();

                tv_r.setText(format.format(date));
                presenter.GetAduitDayBookList(Long.parseLong(mParam1), dataType, tv_r.getText().toString());
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        Calendar calendar = Calendar.getInstance();
        // Opens the picker on the current year.
        pvTime.setDate(calendar);

        // The dialog exists only because isDialog(true) was set; the null checks cover a missing
        // dialog or window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Anchors the picker content at the bottom of the dialog at full width with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//此句可设置window除dialog外区域的透明度
            }
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DayBookBean bean) {
        // Because the subscription is sticky, a DayBookBean posted before this fragment registered
        // still reaches it on registration, on the main thread, so the table can be drawn right
        // away.
        createTable(bean.getData());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus stops holding this fragment after it
        // is destroyed.
        EventBusUtils.unregister(this);
    }

    private void createTable(List<DayBookBean.DataBean> list) {

        // Each column's second argument is the field name SmartTable reads from
        // DayBookBean.DataBean, so names such as summery must match that class's fields exactly.
        Column<String> name11 = new Column<>("\u65e5\u671f", "date");
        Column<String> name2 = new Column<>("\u51ed\u8bc1\u53f7", "certificateNo");
        Column<String> name3 = new Column<>("\u6458\u8981", "summery");
        Column<Double> name4 = new Column<>("\u501f\u65b9", "borrowAmount");
        Column<Double> name5 = new Column<>("\u8d37\u65b9", "creditorAmount");
        Column<String> name6 = new Column<>("\u65b9\u5411", "direction");
        Column<Double> name7 = new Column<>("\u4f59\u989d", "balance");

        // The empty title is never drawn because the table title is hidden below; row and column
        // sequence numbers are off and only column headers show.
        TableData<DayBookBean.DataBean> tableData = new TableData<>("", list, name11, name2, name3, name4, name5, name6, name7);
        table.getConfig().setTableGridFormat(new SimpleGridFormat());
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowColumnTitle(true);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setMinTableWidth(10);
        // Setting new data replaces whatever table was shown, so repeated queries redraw it rather
        // than append rows.
        table.setTableData(tableData);
    }
}
