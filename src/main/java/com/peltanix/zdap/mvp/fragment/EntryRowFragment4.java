/*
 * Provides an on-screen keypad for typing a money amount for one entry row, and a choice of
 * whether it is the 借方 or 贷方 side. Each key press edits the text in strNumber. updateNumber then
 * parses it, shows the uppercase Chinese form from MoneyToCNFormat next to the raw digits, and
 * passes the text to OnSetNumberListener; the confirm key passes it with isNext true. The side is
 * held in isCollection and is set from position by setParms or init, or by the radio group, which
 * also tells OnSetUpdateListener. setParms may run before or after the view exists, so both it and
 * init apply the saved values.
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

public class EntryRowFragment4 extends BaseFragment implements View.OnClickListener {
    private RadioGroup radioGroup;
    private TextView tv_2;
    private RadioButton radioButton1, radioButton2;
    private FenluRowFragment3.OnFragmentInteractionListener mListener;
    /**
     * Raw amount text as typed: an optional leading '-', digits and at most one '.'. Every display
     * and every listener call is derived from it.
     */
    private StringBuffer strNumber = new StringBuffer();
    private StringBuffer strZi = new StringBuffer();
    private TextView total_zi;
    private TextView et_cal_text;
    private TextView total_number;
    private OnSetNumberListener myOnItemClickListener;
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
    private Button button_dele;
    private Button button_clear;
    private Button button_dian;
    private Button button_yes;
    private View view;
    private Button button_;
    private String number;
    /**
     * false means the 借方 side is chosen and true the 贷方 side; it is sent with every amount.
     */
    private boolean isCollection = false;
    /**
     * Only 0 and 1 pick a side; any other value leaves isCollection and the radio group as they
     * are.
     */
    private int position = 0;

    /**
     * Stores the values and shows them at once when the views already exist; before the view is
     * built only the fields change, and init applies them later. A non-null number replaces
     * strNumber, so later keys edit it; a null number leaves the old text in place.
     */
    public void setParms(String number, int position) {
        this.number = number;
        this.position = position;
        if (et_cal_text != null) {
            et_cal_text.setText(number);
        }
        if (number != null) {
            strNumber = new StringBuffer(number);
        }
        // Once init has installed the change listener, a check here that changes the selection
        // also runs onCheckedChanged, so onSetUpdateListener hears it too.
        if (radioGroup != null) {
            if (position==0) {
                isCollection = false;
                radioGroup.check(R.id.cb_check);
                tv_2.setText("借方金额");
                radioButton1.setTextColor(Color.parseColor("#FF8800"));
                radioButton2.setTextColor(Color.parseColor("#666666"));
            }else if (position==1){
                isCollection = true;
                radioGroup.check(R.id.cb_check1);
                tv_2.setText("贷方金额");
                radioButton2.setTextColor(Color.parseColor("#FF8800"));
                radioButton1.setTextColor(Color.parseColor("#666666"));
            }
        }
    }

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

    /**
     * Must run after initView, since every lookup goes through view; it is reached from initData.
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

        if (position==0) {
            isCollection = false;
            radioGroup.check(R.id.cb_check);
            radioButton1.setTextColor(Color.parseColor("#FF8800"));
            radioButton2.setTextColor(Color.parseColor("#666666"));
            tv_2.setText("借方金额");
        }else if (position==1){
            isCollection = true;
            radioGroup.check(R.id.cb_check1);
            radioButton2.setTextColor(Color.parseColor("#FF8800"));
            radioButton1.setTextColor(Color.parseColor("#666666"));
            tv_2.setText("贷方金额");
        }
        // number may still be null here if setParms was never called.
        et_cal_text.setText(number);

        // Installed after the initial check above, so the starting selection notifies no one;
        // onSetUpdateListener must be set before the user can switch sides.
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
        // The host is kept only if it implements that interface; otherwise mListener stays null.
        if (context instanceof FenluRowFragment3.OnFragmentInteractionListener) {
            mListener = (FenluRowFragment3.OnFragmentInteractionListener) context;
        }
        //进入页面隐藏键盘
        com.peltanix.zdap.utils.SoftInputUtils.hideSoftInput(getActivity());
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this fragment.
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each digit key appends only when isAppend allows it, then refreshes the displays and
            // the listener through updateNumber.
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
            case R.id.four_btn_clear:
                // Clear empties strNumber and resets the displays directly rather than through
                // updateNumber. It sends the prompt text in place of an amount, with isNext false.
                strNumber.setLength(0);
                total_zi.setText("零");
                et_cal_text.setText("0");
                total_number.setText("0");
                myOnItemClickListener.onSetNumber("请输入金额", isCollection, false);
                break;
            case R.id.four_btn_dele:
                // Nothing happens on an empty amount. Removing the last character can leave "-" or
                // a trailing '.', which updateNumber shows as zero or parses as a whole amount.
                if (strNumber.length() - 1 >= 0) {
                    strNumber.delete(strNumber.length() - 1, strNumber.length());
                    updateNumber(false);
                }
                break;
            case R.id.four_btn_dian:
                // A second '.' is ignored. On empty or "-" a 0 goes in first, so "" becomes "0."
                // and "-" becomes "-0.". Right after the '.' is appended there are no fraction
                // digits, so isAppend is true and the display is refreshed.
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
            case R.id.four_btn_:
                // With no digits yet, the sign alone is stored and shown raw by updateNumberFu,
                // since "-" cannot be parsed; otherwise the leading '-' is toggled.
                if (StringUtil.isEmpty(strNumber.toString())) {
                    strNumber.insert(0, "-");
                    updateNumberFu(false);
                    return;
                }
                String sub = String.valueOf(strNumber.charAt(0));
                if ("-".equals(sub)) {
                    strNumber.deleteCharAt(0);
                } else {
                    strNumber.insert(0, "-");
                }
                updateNumber(false);
                break;
            case R.id.btn_yes:
                // Confirm sends the text as it stands, even when it is empty or "-", with isNext
                // true.
                myOnItemClickListener.onSetNumber(strNumber.toString(), isCollection, true);
                break;
        }
    }

    /**
     * Limits what a digit key may add: at most two digits after the '.', and otherwise fewer than
     * nine characters, with a leading '-' counted. For "12.3" the '.' is at index 2, so 4 - 2 - 1
     * = 1 fraction digit and one more is allowed; "12.34" gives 2 and is refused. "-12345678" has
     * length 9 and is refused.
     */
    private boolean isAppend() {
        String str = strNumber.toString();
        if (str.contains(".")) {
            int bitposition = strNumber.toString().indexOf(".");
            Log.e("bitposition", "" + bitposition);
            int len = strNumber.toString().length() - bitposition - 1;
            return len < 2;
        } else {
            if (strNumber.toString().length() < 9) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Shows the text unformatted in all three views; it is used only for a lone "-", which
     * Double.parseDouble would reject.
     */
    private void updateNumberFu(boolean isNext) {
        total_zi.setText(strNumber.toString());
        et_cal_text.setText("" + strNumber);
        total_number.setText("" + strNumber);
        myOnItemClickListener.onSetNumber(strNumber.toString(), isCollection, isNext);
    }

    /**
     * isNext is passed on to the listener; every call in this class passes false.
     */
    private void updateNumber(boolean isNext) {
        // A lone "-" is shown as zero and, unlike other texts, is not sent to the listener.
        if (("" + strNumber).equals("-")) {
            total_zi.setText("零");
            et_cal_text.setText("0");
            total_number.setText("0");
        } else {
            String number = strNumber.toString();
            String result = "";
            // An empty amount leaves result empty, so the uppercase view is blanked and the
            // listener gets an empty string.
            if (!StringUtil.isEmpty(number)) {
                String toString = "" + strNumber;
                result = MoneyToCNFormat.formatToCN(Double.parseDouble(toString));
            }
            // The formatter returns this exact string when the amount is over its limit. The
            // extra digit is then removed from strNumber, and the displays and listener are left
            // unchanged.
            if ("金额超出最大金额亿".equals(result)) {
                strNumber.deleteCharAt(strNumber.length() - 1);
                ToastUtils.showToast("已超出最大金额");
            } else {
                total_zi.setText(result);
                et_cal_text.setText("" + strNumber);
                total_number.setText("" + strNumber);
                myOnItemClickListener.onSetNumber(strNumber.toString(), isCollection, isNext);
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Must be set before any key is pressed, since the key handlers call it without a null check.
     */
    public void setOnSetNumberListener(OnSetNumberListener myOnItemClickListener) {

        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * jffs is the amount text or a prompt; isNext is true only from the confirm key.
     */
    public interface OnSetNumberListener {
        void onSetNumber(String jffs, boolean isCollection, boolean isNext);
    }

    /**
     * Told of each side change made through the radio group.
     */
    private EntryRowFragment4.OnSetUpdateListener onSetUpdateListener;

    public void setOnSetUpdateListener(EntryRowFragment4.OnSetUpdateListener onSetUpdateListener) {
        this.onSetUpdateListener = onSetUpdateListener;
    }

    public interface OnSetUpdateListener {
        void onSetUpdate(boolean isCollection);
    }
}
