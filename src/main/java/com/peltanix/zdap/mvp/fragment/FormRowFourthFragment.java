/*
 * Runs an on-screen keypad for typing a money amount and picking which side of the entry it
 * belongs to, per the field comment false for debit and true for credit. Each key press edits the
 * strNumber buffer, subject to isAppend's length and decimal limits. updateNumber then turns the
 * buffer into Chinese capital-figure text with MoneyToCNFormat, shows it beside the raw digits and
 * reports it to OnSetNumberListener with isDone false. The confirm button sends the same text with
 * isDone true. Switching the radio group updates isCollection and tells OnSetUpdateListener.
 * setParms may run before or after the views exist, because init applies the stored number and
 * position once the widgets are found.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.MoneyToCNFormat;
import com.peltanix.zdap.utils.SoftInputUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

/**
 * 金额
 */
public class FormRowFourthFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Root view inflated in initView; init looks up every widget from it, so init can only run
     * after initView has produced it.
     */
    private View view;
    private Button button0;
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;
    private Button button7;
    private Button button8;
    private Button button9;
    private Button button_;
    private Button button_dian;
    private Button button_clear;
    private Button button_dele;
    private Button button_yes;
    private TextView total_zi;
    private TextView et_cal_text;
    private TextView total_number;

    private TextView tv_2;

    private RadioGroup radioGroup;
    private RadioButton radioButton1;
    private RadioButton radioButton2;


    /**
     * Raw amount text being edited and the source for every display and listener payload; it may
     * start with '-' and holds at most one '.', since the point key checks for an existing one.
     */
    private StringBuffer strNumber = new StringBuffer();
    private StringBuffer strZi = new StringBuffer();

    private FenluRowFragment3.OnFragmentInteractionListener mListener;
    private OnSetNumberListener myOnItemClickListener;
    private OnSetUpdateListener onSetUpdateListener;

    private boolean isCollection = false;//false是借方 true是贷方

    /**
     * 0 selects the first radio button and 1 the second; any other value leaves the radio group
     * and isCollection as they were.
     */
    private int position = 0;
    private String number;

    /**
     * Stores the values so init can apply them later, and applies them at once when the views
     * already exist. A null number leaves strNumber unchanged but still writes null into
     * et_cal_text. Once init has installed the change listener, radioGroup.check here fires it
     * when the selection actually changes, which also notifies onSetUpdateListener.
     */
    public void setParms(String number,int position) {
        this.number=number;
        this.position = position;
        if (et_cal_text!=null) {
            et_cal_text.setText(number);
        }
        if (number!=null){
            strNumber=new StringBuffer(number);
        }
        if (radioGroup != null) {
            if (position == 0) {
                isCollection = false;
                radioGroup.check(R.id.cb_check);
                tv_2.setText("借方金额");
                radioButton1.setTextColor(Color.parseColor("#FF8800"));
                radioButton2.setTextColor(Color.parseColor("#666666"));
            } else if (position == 1) {
                isCollection = true;
                radioGroup.check(R.id.cb_check1);
                tv_2.setText("贷方金额");
                radioButton2.setTextColor(Color.parseColor("#FF8800"));
                radioButton1.setTextColor(Color.parseColor("#666666"));
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View initView() {
        // Inflated with no parent, so the layout's root layout params are not applied here.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_form_fourth, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        init();
    }

    private void init() {
        tv_2 = view.findViewById(R.id.tv_2);
        radioGroup = view.findViewById(R.id.rg_1);
        radioButton1 = view.findViewById(R.id.cb_check);
        radioButton2 = view.findViewById(R.id.cb_check1);

        button0 = view.findViewById(R.id.four_btn0);
        button1 = view.findViewById(R.id.four_btn1);
        button2 = view.findViewById(R.id.four_btn2);
        button3 = view.findViewById(R.id.four_btn3);
        button4 = view.findViewById(R.id.four_btn4);
        button5 = view.findViewById(R.id.four_btn5);
        button6 = view.findViewById(R.id.four_btn6);
        button7 = view.findViewById(R.id.four_btn7);
        button8 = view.findViewById(R.id.four_btn8);
        button9 = view.findViewById(R.id.four_btn9);

        button_ = view.findViewById(R.id.four_btn_);
        button_dian = view.findViewById(R.id.four_btn_dian);
        button_clear = view.findViewById(R.id.four_btn_clear);
        button_dele = view.findViewById(R.id.four_btn_dele);

        button_yes = view.findViewById(R.id.btn_yes);
        total_zi = view.findViewById(R.id.total_zi);
        et_cal_text = view.findViewById(R.id.et_cal_text);
        total_number = view.findViewById(R.id.total_number);

        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button_.setOnClickListener(this);
        button_dian.setOnClickListener(this);
        button_clear.setOnClickListener(this);
        button_dele.setOnClickListener(this);
        button_yes.setOnClickListener(this);

        // Applies a position given to setParms before the views existed. This runs before the
        // change listener is installed below, so this first check does not notify
        // onSetUpdateListener.
        if (position == 0) {
            isCollection = false;
            radioGroup.check(R.id.cb_check);
            radioButton1.setTextColor(Color.parseColor("#FF8800"));
            radioButton2.setTextColor(Color.parseColor("#666666"));
            tv_2.setText("借方金额");
        } else if (position == 1) {
            isCollection = true;
            radioGroup.check(R.id.cb_check1);
            radioButton2.setTextColor(Color.parseColor("#FF8800"));
            radioButton1.setTextColor(Color.parseColor("#666666"));
            tv_2.setText("贷方金额");
        }
        et_cal_text.setText(number);
        // Runs on a user toggle and on later setParms calls. It flips isCollection, tells
        // onSetUpdateListener, which must already be set because it is used without a null check,
        // and swaps the highlight colours.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.cb_check://借方
                    isCollection = false;
                    onSetUpdateListener.onSetUpdate(isCollection);
                    tv_2.setText("借方金额");
                    radioButton1.setTextColor(Color.parseColor("#FF8800"));
                    radioButton2.setTextColor(Color.parseColor("#666666"));
                    break;
                case R.id.cb_check1:
                    isCollection = true;
                    onSetUpdateListener.onSetUpdate(isCollection);
                    tv_2.setText("贷方金额");
                    radioButton2.setTextColor(Color.parseColor("#FF8800"));
                    radioButton1.setTextColor(Color.parseColor("#666666"));
                    break;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener is kept only when the host activity implements this interface; otherwise it
        // stays null.
        if (context instanceof FenluRowFragment3.OnFragmentInteractionListener) {
            mListener = (FenluRowFragment3.OnFragmentInteractionListener) context;
        }
        // The amount is typed on the fragment's own buttons, so the system keyboard is hidden as
        // soon as the fragment attaches.
        SoftInputUtils.hideSoftInput(getActivity());//隐藏软键盘
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Every digit key appends only when isAppend allows it, then refreshes through
            // updateNumber with isDone false.
            case R.id.four_btn0:
                if (isAppend()) {
                    strNumber.append(0);
                    strZi.append("零");
                    updateNumber(false);
                }
                break;
            case R.id.four_btn1:
                if (isAppend()) {
                    strZi.append("壹");
                    strNumber.append(1);
                    updateNumber(false);
                }
                break;
            case R.id.four_btn2:
                if (isAppend()) {
                    strZi.append("贰");
                    strNumber.append(2);
                    updateNumber(false);
                }
                break;
            case R.id.four_btn3:
                if (isAppend()) {
                    strZi.append("叁");
                    strNumber.append(3);
                    updateNumber(false);
                }
                break;
            case R.id.four_btn4:
                if (isAppend()) {
                    strZi.append("肆");
                    strNumber.append(4);
                    updateNumber(false);
                }
                break;
            case R.id.four_btn5:
                if (isAppend()) {
                    strZi.append("伍");
                    strNumber.append(5);
                    updateNumber(false);
                }
                break;
            case R.id.four_btn6:
                if (isAppend()) {
                    strNumber.append(6);
                    updateNumber(false);
                }
                break;
            case R.id.four_btn7:
                if (isAppend()) {
                    strNumber.append(7);
                    updateNumber(false);
                }
                break;
            case R.id.four_btn8:
                if (isAppend()) {
                    strNumber.append(8);
                    updateNumber(false);
                }
                break;
            case R.id.four_btn9:
                if (isAppend()) {
                    strNumber.append(9);
                    updateNumber(false);
                }
                break;
            // Ignored when a point already exists. An empty buffer or a lone '-' first gets a
            // leading zero, so "" becomes "0." and "-" becomes "-0.", and both still parse in
            // updateNumber.
            case R.id.four_btn_dian:
                if (!strNumber.toString().contains(".")) {
                    if (StringUtil.isEmpty(strNumber.toString()) || "-".equals(strNumber.toString())) {
                        strNumber.append("0");
                    }
                    strNumber.append(".");
                    if (isAppend()) {
                        updateNumber(false);
                    }
                }
                break;
            case R.id.four_btn_clear:
                // Clears the buffer and writes the zero displays directly rather than through
                // updateNumber. It then sends the prompt text instead of a number, with isDone
                // false.
                strNumber.setLength(0);
                total_zi.setText("零");
                et_cal_text.setText("0");
                total_number.setText("0");
                myOnItemClickListener.onSetNumber("请输入金额", isCollection, false);
                break;
            case R.id.four_btn_dele:
                // Removes the last character, for example "12." becomes "12". If that leaves "-",
                // updateNumber shows zeros and does not notify. If it leaves "", the displays and
                // listener receive empty text.
                if (strNumber.length() - 1 >= 0) {
                    strNumber.delete(strNumber.length() - 1, strNumber.length());
                    updateNumber(false);
                }
                break;
            case R.id.four_btn_:
                // An empty buffer becomes "-" and goes through updateNumberFu, because
                // updateNumber would show zeros and skip the listener. Otherwise the leading minus
                // is toggled, so "12" becomes "-12" and back, without consulting isAppend.
                if (StringUtil.isEmpty(strNumber.toString())) {
                    strNumber.insert(0, "-");
                    updateNumberFu(false);
                } else {
                    String fristString = String.valueOf(strNumber.charAt(0));
                    if ("-".equals(fristString)) {
                        strNumber.deleteCharAt(0);
                    } else {
                        strNumber.insert(0, "-");
                    }
                    updateNumber(false);
                }
                break;
            case R.id.btn_yes:
                // The only path that reports the amount with isDone true.
                myOnItemClickListener.onSetNumber(strNumber.toString(), isCollection, true);
                break;
        }
    }

    /**
     * 如果小数点后已有2位 则不允许添加
     *
     * @return
     */
    private boolean isAppend() {
        // Decimal case: for "12.3", indexOf gives 2 and 4 - 2 - 1 = 1 digit after the point, so
        // appending is allowed. For "12.34" the count is 2 and appending is refused.
        if (strNumber.toString().contains(".")) {//包含小数点
            int bitposition = strNumber.toString().indexOf(".");
            Log.e("bitposition", bitposition + "");
            int currentLength = (strNumber.toString().length() - bitposition - 1);
            if (currentLength < 2) {//小数点后不超过2两位
                return true;
            } else {
                return false;
            }
        } else {
            // Whole-number case: a leading '-' counts toward the 9 characters, so "-12345678"
            // already refuses another digit.
            if (strNumber.toString().length() < 9) {//最多9位整数
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 输入负号时更新数据
     */
    private void updateNumberFu(boolean isDone) {
        // Writes the raw text, including a bare "-", to all three views without capital-figure
        // conversion and passes it to the listener unchanged.
        total_zi.setText(strNumber.toString());
        et_cal_text.setText("" + strNumber);
        total_number.setText("" + strNumber);
        myOnItemClickListener.onSetNumber(strNumber.toString(), isCollection, isDone);
    }

    /**
     * 更新数据
     */
    private void updateNumber(boolean isDone) {
        // A lone "-" cannot be parsed by Double.parseDouble, which would throw
        // NumberFormatException. The views show zero instead and the listener is not told.
        if (("" + strNumber).equals("-")) {
            total_zi.setText("零");
            et_cal_text.setText("0");
            total_number.setText("0");
            return;
        }
        String cnNumber = "";
        // An empty buffer skips conversion, so cnNumber stays "", the displays are blanked and the
        // listener receives "".
        if (!StringUtil.isEmpty(strNumber.toString())) {
            cnNumber = MoneyToCNFormat.formatToCN(Double.parseDouble("" + strNumber));
        }
        // The formatter's over-limit text is matched exactly; on a match the new digit is removed
        // from the buffer and the displays and listener keep the previous value.
        if ("金额超出最大金额亿".equals(cnNumber)) {
            strNumber.deleteCharAt(strNumber.length() - 1);
            ToastUtils.showToast("已超出最大金额");
            return;
        }
        total_zi.setText(cnNumber);
        et_cal_text.setText("" + strNumber);
        total_number.setText("" + strNumber);
        myOnItemClickListener.onSetNumber(strNumber.toString(), isCollection, isDone);
    }


    /**
     * Must be set before any key press or clear, since onClick and updateNumber call it without a
     * null check.
     */
    public void setOnSetNumberListener(OnSetNumberListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * Must be set before the user changes the radio selection, as the change listener calls it
     * without a null check.
     */
    public void setOnSetUpdateListener(OnSetUpdateListener onSetUpdateListener) {
        this.onSetUpdateListener = onSetUpdateListener;
    }


    /**
     * number is the raw buffer text, or the prompt text after a clear; isCollection is the current
     * side; isDone is true only from the confirm button.
     */
    public interface OnSetNumberListener {
        void onSetNumber(String number, boolean isCollection, boolean isDone);
    }

    public interface OnSetUpdateListener {
        void onSetUpdate(boolean isCollection);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
