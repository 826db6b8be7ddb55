/*
 * Implements an on-screen keypad for entering a money amount as either a debit or a credit. The
 * typed text is kept in strNumber; each key press edits it and, through updateNumber, refreshes
 * the three displays and sends the text to OnSetNumberListener. The confirm key sends the text
 * with the last flag set to true. setParms gives the starting amount and the side (0 debit, 1
 * credit) and may be called before or after the view exists, because init applies the stored
 * values once the views are found. Switching the radio buttons updates isCollection and notifies
 * OnSetUpdateListener.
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

public class FenluRowFragment3 extends BaseFragment implements View.OnClickListener {

    private OnFragmentInteractionListener mListener;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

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

    private RadioButton radioButton1;
    private RadioButton radioButton2;

    private RadioGroup radioGroup;

    private TextView total_zi, total_number, et_cal_text;

    /**
     * Starting amount text from setParms, shown in et_cal_text when init runs.
     */
    private String number;
    private TextView tv_2;

    /**
     * The amount as typed, possibly with a leading "-" and one "."; it is the only value the
     * listener receives.
     */
    private StringBuffer strNumber = new StringBuffer();
    private StringBuffer strZi = new StringBuffer();

    /**
     * False for the debit side (position 0), true for the credit side (position 1); it is passed
     * with every amount sent to the listener.
     */
    private boolean isCollection = false;
    private int position;

    /**
     * A null number leaves strNumber as it was but still writes null to the text view when that
     * view exists; a position other than 0 or 1 leaves the side unchanged.
     */
    public void setParms(String number, int i) {
        this.number = number;
        position = i;
        if (et_cal_text != null) {
            et_cal_text.setText(number);
        }
        if (number != null) {
            strNumber = new StringBuffer(number);
        }
        // radioGroup is null until init runs, so before then only the fields are stored and init
        // applies them later.
        if (radioGroup != null) {
            // Once init has registered the change listener, checking a different button here also
            // triggers it, which calls onSetUpdate.
            if (i == 0) {
                isCollection = false;
                radioGroup.check(R.id.cb_check);
                tv_2.setText("借方金额");
                radioButton1.setTextColor(Color.parseColor("#FF8800"));
                radioButton2.setTextColor(Color.parseColor("#666666"));
            } else if (i == 1) {
                isCollection = true;
                radioGroup.check(R.id.cb_check1);
                tv_2.setText("贷方金额");
                radioButton2.setTextColor(Color.parseColor("#FF8800"));
                radioButton1.setTextColor(Color.parseColor("#666666"));
            }
        }
    }

    private View view;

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

        // Applied before the change listener is registered, so setting the initial side does not
        // call onSetUpdate.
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

        // onSetUpdateListener must be set before the user switches sides, because it is called
        // without a null check and before the label and colors change.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
        // Hides the soft keyboard on attach so it does not cover the keypad.
        SoftInputUtils.hideSoftInput(getActivity());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.four_btn0:
                // Digits are added only when isAppend allows it; otherwise the press does nothing.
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
                    strZi.append("陆");
                    strNumber.append(6);
                    updateNumber(false);
                }
                break;
            case R.id.four_btn7:
                if (isAppend()) {
                    strZi.append("柒");
                    strNumber.append(7);
                    updateNumber(false);
                }
                break;
            case R.id.four_btn8:
                if (isAppend()) {
                    strZi.append("捌");
                    strNumber.append(8);
                    updateNumber(false);
                }
                break;
            case R.id.four_btn9:
                if (isAppend()) {
                    strZi.append("玖");
                    strNumber.append(9);
                    updateNumber(false);
                }
                break;
            // Resets the amount and the three displays to zero and sends the prompt text instead
            // of a number, with the confirm flag false.
            case R.id.four_btn_clear:
                strNumber.setLength(0);
                total_zi.setText("零");
                et_cal_text.setText("0");
                total_number.setText("0");
                myOnItemClickListener.onSetNumber("请输入金额", isCollection, false);
                break;
            case R.id.four_btn_:
                // Toggles the sign: an empty amount becomes "-", "-12" becomes "12", and "12"
                // becomes "-12".
                if (StringUtil.isEmpty(strNumber.toString())) {
                    strNumber.insert(0, "-");
                    // The lone "-" goes through updateNumberFu, which shows it as typed instead of
                    // parsing it.
                    updateNumberFu(false);
                } else if ("-".equals(String.valueOf(strNumber.charAt(0)))) {
                    strNumber.deleteCharAt(0);
                    updateNumber(false);
                } else {
                    strNumber.insert(0, "-");
                    updateNumber(false);
                }
                break;
            case R.id.four_btn_dian:
                // A second point is ignored; an empty amount or a lone "-" gets a leading "0", so
                // "." gives "0." and "-" gives "-0.".
                if (!strNumber.toString().contains(".")) {
                    if (StringUtil.isEmpty(strNumber.toString()) || "-".equals(strNumber.toString())) {
                        strNumber.append("0");
                    }
                    strNumber.append(".");
                    // Right after the point is added there are no fraction digits, so isAppend is
                    // true here and the display is always updated.
                    if (isAppend()) {
                        updateNumber(false);
                    }
                }
                break;
            case R.id.four_btn_dele:
                // Removes the last character when there is one; deleting down to empty leaves
                // every display blank and sends an empty string.
                if ((strNumber.length() - 1) >= 0) {
                    strNumber.delete(strNumber.length() - 1, strNumber.length());
                    updateNumber(false);
                }
                break;
            case R.id.btn_yes:
                // Sends strNumber exactly as typed with the confirm flag true, so a value such as
                // "12." or "-" is passed unchanged.
                myOnItemClickListener.onSetNumber(strNumber.toString(), isCollection, true);
                break;
        }
    }

    /**
     * With a point, a new key is allowed while fewer than two digits follow it: "12.3" gives 4 - 2
     * - 1 = 1, so one more digit is allowed, while "12.34" gives 2, so no more. Without a point,
     * the text must be shorter than 9 characters, and a leading "-" counts toward that limit.
     */
    private boolean isAppend() {
        if (strNumber.toString().contains(".")) {
            int bitposition = strNumber.toString().indexOf(".");
            Log.e("bitposition", bitposition + "");
            return strNumber.toString().length() - bitposition - 1 < 2;
        } else {
            return strNumber.toString().length() < 9;
        }
    }

    /**
     * Shows the raw text in all three views, including the amount-in-words view, because a lone
     * "-" cannot be parsed as a number.
     */
    private void updateNumberFu(boolean isConfirm) {
        total_zi.setText(strNumber.toString());
        et_cal_text.setText("" + strNumber);
        total_number.setText("" + strNumber);

        myOnItemClickListener.onSetNumber(strNumber.toString(), isCollection, isConfirm);

    }

    private void updateNumber(boolean isConfirm) {
        String money;

        // A lone "-" is shown as zero and is not sent to the listener.
        if (("" + strNumber).equals("-")) {
            total_zi.setText("零");

            et_cal_text.setText("0");
            total_number.setText("0");
        } else {
            if (!StringUtil.isEmpty(strNumber.toString())) {
                // Double.parseDouble accepts a trailing point, so "12." is converted as 12.0 and
                // shown in words.
                money = MoneyToCNFormat.formatToCN((Double.parseDouble("" + strNumber)));
            } else {
                money = "";
            }
            // When the value is over range, the toast is shown and the new character is removed
            // from strNumber, so it matches the displays and listener, which keep the old value.
            if (!"金额超出最大金额亿".equals(money)) {
                total_zi.setText(money);
                et_cal_text.setText("" + strNumber);
                total_number.setText("" + strNumber);

                myOnItemClickListener.onSetNumber(strNumber.toString(), isCollection, isConfirm);

            } else {

                strNumber.deleteCharAt(strNumber.length() - 1);
                ToastUtils.showToast("已超出最大金额");

            }
        }
    }

    //接口回调
    public interface OnSetNumberListener {
        /**
         * The last argument is true only for the confirm key; key edits send false, and the clear
         * key sends the prompt text in place of a number.
         */
        void onSetNumber(String number, boolean isCollection, boolean is);
    }

    private OnSetNumberListener myOnItemClickListener;

    public void setOnSetNumberListener(OnSetNumberListener listener) {
        myOnItemClickListener = listener;
    }


    public interface OnSetUpdateListener {
        void onSetUpdate(boolean isCollection);
    }

    /**
     * Called from the radio change listener with the new isCollection value each time the user
     * switches sides.
     */
    private OnSetUpdateListener onSetUpdateListener;

    public void setOnSetUpdateListener(OnSetUpdateListener listener) {
        onSetUpdateListener = listener;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
