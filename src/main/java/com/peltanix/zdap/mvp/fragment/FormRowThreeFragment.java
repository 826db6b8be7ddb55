/*
 * Numeric keypad fragment for entering a money amount and choosing between a 借方金额 side (type 0)
 * and a 贷方金额 side (type 1). Key presses in onClick edit the strNumber buffer, and isAppend limits
 * its length. updateNumber then renders the value into three text views, one of them through
 * MoneyToCNFormat, and reports it to the OnSetNumberListener. Switching the radio group updates
 * isCollection and reports it through OnSetUpdateListener. setParms can run before or after the
 * view exists: before, it only stores number and position for init to apply; after, it updates the
 * views at once. Both listeners are called without null checks, so they must be set before the
 * user can press a key or switch the radio group.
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

public class FormRowThreeFragment extends BaseFragment implements View.OnClickListener {


    private Button button1, button0,button_;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;
    private Button button7;
    private Button button8;
    private Button button9;
    private Button button_dele;
    private Button button_clear;

    private Button button_dian;

    /**
     * Typed amount as plain text: the keys keep it to an optional leading "-", digits and at most
     * one "." with up to two digits after it. Every key handler edits this buffer and then
     * re-renders from it.
     */
    private StringBuffer strNumber = new StringBuffer();
    private StringBuffer strZi = new StringBuffer();
    private Button button_yes;
    /**
     * Receives every value that is shown; isCanSubmit is true only when the confirm key sends the
     * value.
     */
    private OnSetNumberListener myOnItemClickListener;
    private TextView total_zi, et_cal_text, total_number;


    private FenluRowFragment3.OnFragmentInteractionListener mListener;

    private View view;
    private String number;
    /**
     * False for type 0 and true for type 1; it is passed along with every OnSetNumberListener and
     * OnSetUpdateListener call.
     */
    private boolean isCollection = false;

    /**
     * Stores the initial amount and side. If the views already exist, it writes them directly;
     * otherwise init applies position and number later. A null number leaves strNumber as it was,
     * though et_cal_text is still given null. A type other than 0 or 1 changes position but no
     * views. RadioGroup.check fires the change listener when the selection changes, so calling
     * this after init with the other type also calls onSetUpdate.
     */
    public void setParms(String number, int type) {
        this.number = number;
        this.position = type;

        if (et_cal_text != null) {
            et_cal_text.setText(number);
        }
        if (number != null) {
            strNumber = new StringBuffer(number);
        }


        if (radioGroup != null) {
            if (type == 0) {
                isCollection = false;
                radioGroup.check(R.id.cb_check);
                tv_2.setText("借方金额");
                radioButton1.setTextColor(Color.parseColor("#FF8800"));
                radioButton2.setTextColor(Color.parseColor("#666666"));
            } else if (type == 1) {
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

    private TextView tv_2;

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_form_fourth, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        init();
    }

    private RadioGroup radioGroup;
    private int position = 0;
    private RadioButton radioButton1, radioButton2;

    /**
     * Binds the views and click handlers, then applies position before attaching the radio
     * listener, so the initial check does not call onSetUpdate. After that, each switch updates
     * isCollection, reports it, and swaps the label and the highlight colours.
     */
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

        // Shows the number given to setParms; strNumber was already seeded there, so the next
        // digit is appended to it.
        et_cal_text.setText(number);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cb_check:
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
            }

        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener is set only when the host activity implements the listener interface of
        // FenluRowFragment3; otherwise it stays null.
        if (context instanceof FenluRowFragment3.OnFragmentInteractionListener) {
            mListener = (FenluRowFragment3.OnFragmentInteractionListener) context;
        }
        SoftInputUtils.hideSoftInput(getActivity());
    }


    /**
     * Digit keys append only when isAppend allows it, then re-render through updateNumber. Every
     * key here passes isCanSubmit false except the confirm key.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            // Toggles a leading minus. An empty buffer becomes "-" and goes through
            // updateNumberFu, which shows the bare sign, because updateNumber would render "-" as
            // 0. Otherwise "12" becomes "-12" and "-12" becomes "12".
            case R.id.four_btn_:
                if (StringUtil.isEmpty(strNumber.toString())) {
                    strNumber.insert(0, "-");
                    updateNumberFu(false);
                    return;
                }
                String f = String.valueOf(strNumber.charAt(0));
                if (("-").equals(f)) {
                    strNumber.deleteCharAt(0);
                } else {
                    strNumber.insert(0, "-");
                }

                updateNumber(false);
                break;
            // Adds a point only if none is present, and puts a 0 first when the buffer is empty or
            // just "-", so "" becomes "0." and "-" becomes "-0.". Right after the point is added,
            // isAppend is always true, since no digits follow it yet.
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
            // Resets the buffer and shows zero, but sends the prompt text 请输入金额 instead of a
            // number, with isCanSubmit false.
            case R.id.four_btn_clear:
                strNumber.setLength(0);
                total_zi.setText("零");
                et_cal_text.setText("0");
                total_number.setText("0");
                myOnItemClickListener.onSetNumber("请输入金额", isCollection, false);
                break;
            // Removes the last character and re-renders. "-5" becomes "-", which updateNumber
            // shows as 0 without calling the listener. "5" becomes empty, which is shown as empty
            // text and sent as an empty string.
            case R.id.four_btn_dele:
                //删除最后一位
                if (strNumber.length() - 1 >= 0) {
                    strNumber.delete(strNumber.length() - 1, strNumber.length());
                    updateNumber(false);
                }
                break;
            // The only path that passes isCanSubmit true; strNumber is sent as it stands, for
            // example "12." with a trailing point.
            case R.id.btn_yes:
                myOnItemClickListener.onSetNumber(strNumber.toString(), isCollection, true);
                break;
        }
    }

    /**
     * Decides whether one more digit may be added. With a point, only the digits after it count:
     * for "12.3" that is 4-2-1=1, so a digit is allowed; for "12.34" it is 2, so not. Without a
     * point the whole length counts, sign included: at 8 characters one more is allowed, reaching
     * 9, and after that appending stops. The formatter's own limit in updateNumber can still
     * reject a digit.
     */
    private boolean isAppend() {
        boolean isAppend = true;
        if (strNumber.toString().contains(".")) {

            int bitposition = strNumber.toString().indexOf(".");

            Log.e("bitposition", bitposition + "");

            if (strNumber.toString().length() - bitposition - 1 >= 2) {
                isAppend = false;
            }
        } else {

            if (strNumber.toString().length() < 9) {
                isAppend = true;
            } else {
                isAppend = false;
            }
        }
        return isAppend;

    }

    /**
     * Used only for the lone minus sign. It shows the raw buffer in all three views, total_zi
     * included, and reports it to the listener without parsing it.
     */
    private void updateNumberFu(boolean isSubmit) {
        total_zi.setText(strNumber.toString());
        et_cal_text.setText("" + strNumber);
        total_number.setText("" + strNumber);
        myOnItemClickListener.onSetNumber(strNumber.toString(), isCollection, isSubmit);
    }

    /**
     * total_zi gets the MoneyToCNFormat text, the other two views get the raw buffer, and then the
     * listener gets the raw buffer. A lone "-" is shown as 0 and no listener call is made.
     */
    private void updateNumber(boolean isSubmit) {

        if ((strNumber + "").equals("-")) {
            total_zi.setText("零");
            et_cal_text.setText("0");
            total_number.setText("0");
            return;
        }
        String money = "";
        if (!StringUtil.isEmpty(strNumber.toString())) {
            // A string such as "." or "-." would make parseDouble throw NumberFormatException; the
            // point key puts a 0 before the point, so such a string does not arise.
            money = MoneyToCNFormat.formatToCN(Double.parseDouble(strNumber + ""));
        }
        // Over the formatter's limit, the character just added is dropped again, so strNumber,
        // the views and the listener keep their last values.
        if ("金额超出最大金额亿".equals(money)) {
            strNumber.deleteCharAt(strNumber.length() - 1);
            ToastUtils.showToast("已超出最大金额");
            return;
        }
        total_zi.setText(money);
        et_cal_text.setText(strNumber + "");
        total_number.setText(strNumber + "");
        myOnItemClickListener.onSetNumber(strNumber.toString(), isCollection, isSubmit);
    }

    public void setOnSetNumberListener(OnSetNumberListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * isCanSubmit is false for every edit and true only from the confirm key.
     */
    public interface OnSetNumberListener {
        void onSetNumber(String number, boolean isCollection, boolean isCanSubmit);
    }

    private OnSetUpdateListener onSetUpdateListener;

    public void setOnSetUpdateListener(OnSetUpdateListener onSetUpdateListener) {
        this.onSetUpdateListener = onSetUpdateListener;
    }

    /**
     * Fired when the radio selection changes by a tap or by setParms after init, but not by the
     * initial selection in init.
     */
    public interface OnSetUpdateListener {
        void onSetUpdate(boolean isCollection);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
