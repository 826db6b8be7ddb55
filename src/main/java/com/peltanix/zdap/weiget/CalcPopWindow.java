/*
 * Popup number pad that builds a string from digit, decimal point, percent, minus and backspace
 * keys, shows it in an EditText and hands it to a listener on confirm. The constructor inflates
 * the layout first and then looks up and wires the keys. Every handler edits the shared expression
 * field and then overwrites the EditText with it, putting the cursor at the end. Confirming passes
 * the string to the OnSetNumberListener, if one is set, then resets the input and dismisses the
 * window.
 */
package com.peltanix.zdap.weiget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

/**
 * 计算器界面
 */

public class CalcPopWindow extends PopupWindow {

    /**
     * Root of the inflated layout; every key lookup searches inside it, so it must exist before
     * initView runs.
     */
    private View view;

    /**
     * Slots 0 to 9 hold the digit keys in value order, 10 minus, 11 point, 12 percent and 13
     * confirm; the digit loop relies on the slot index matching the digit.
     */
    private Button[] buttons;

    /**
     * Receives the string on confirm; when it is null, confirm only clears the input and closes
     * the window.
     */
    private OnSetNumberListener myOnItemClickListener;

    private View board;

    EditText edit_tv;

    private ImageView tv_dele;

    /**
     * Current input; starts empty and is reset to empty after each confirm.
     */
    private String expression = "";

    private boolean last_equal = false;

    private Activity context;

    public CalcPopWindow(Activity context){
        super(context);
        this.context=context;
        // initPopWindow must run first because initSimpleBoard calls findViewById on the view it
        // inflates; the reverse order would dereference a null view.
        initPopWindow();
        initView();
    }


    private void initView(){

        buttons = new Button[25];

        //初始化数字面板
        initSimpleBoard(buttons);

    }

    /**
     * 初始化数字键盘
     */
    private void initSimpleBoard(Button[] buttons){
        buttons[0] = (Button) view.findViewById(R.id.tv_0);
        buttons[1] = (Button) view.findViewById(R.id.tv_1);
        buttons[2] = (Button) view.findViewById(R.id.tv_2);
        buttons[3] = (Button) view.findViewById(R.id.tv_3);
        buttons[4] = (Button) view.findViewById(R.id.tv_4);
        buttons[5] = (Button) view.findViewById(R.id.tv_5);
        buttons[6] = (Button) view.findViewById(R.id.tv_6);
        buttons[7] = (Button) view.findViewById(R.id.tv_7);
        buttons[8] = (Button) view.findViewById(R.id.tv_8);
        buttons[9] = (Button) view.findViewById(R.id.tv_9);
        tv_dele =  view.findViewById(R.id.tv_delete);
        buttons[10] = (Button) view.findViewById(R.id.tv_minus);//负号
        buttons[11] = (Button) view.findViewById(R.id.tv_dian);//点
        buttons[12] = (Button) view.findViewById(R.id.tv_percent);//百分号
        buttons[13] = (Button) view.findViewById(R.id.btn_save);//确定按钮

        edit_tv= view.findViewById(R.id.edit_tv);

        //初始化通用事件
        initCommonBtns(buttons);

    }

    /**
     * 初始化通用事件
     */
    private void initCommonBtns(final Button[] buttons) {

        for (int i = 0; i < 10; i++) {

            // Each listener captures its own final copy of the index, so the key in slot m appends
            // its own label.
            final int m = i;
            buttons[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    expression = expression + buttons[m].getText();

                    // Drops a leading zero only when the text has no point: "0" then 5 gives "05",
                    // which becomes "5"; "0" then 0 gives "0"; "0.5" is kept; "-05" is kept
                    // because its first character is the minus.
                    StringBuffer addsb = new StringBuffer(expression);
                    if ("0".equals(String.valueOf(addsb.charAt(0)))) {
                        if(expression.length()>1 && !expression.contains(".")){
                            addsb.deleteCharAt(0);
                        }
                    }
                    expression = addsb.toString();

                    Log.i("hello", "result=" + expression);

                    edit_tv.setText(expression);
                    edit_tv.setSelection(expression.length());
                }
            });
        }

        tv_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backspace on empty input does nothing, which keeps substring from getting a
                // negative end index.
                if(expression.length()<1){
                    return;
                }
                expression = expression.substring(0,expression.length()-1);

                Log.i("hello", "result=" + expression);

                edit_tv.setText(expression);
                edit_tv.setSelection(expression.length());
            }
        });

        buttons[10].setOnClickListener(new View.OnClickListener() {//负号事件

            @Override
            public void onClick(View v) {
                Log.i("hello", "result=" + expression);
                // On empty input the key starts the number with a minus sign.
                if(StringUtil.isEmpty(expression)){
                    StringBuffer addsb = new StringBuffer();
                    addsb.insert(0,"-");
                    expression = addsb.toString();

                    edit_tv.setText(expression);
                    edit_tv.setSelection(expression.length());

                }else{
                    // On non-empty input the key only removes a leading minus; it never adds one
                    // to text that already has characters.
                    StringBuffer addsb = new StringBuffer(expression);
                    if ("-".equals(String.valueOf(addsb.charAt(0)))) {
                        addsb.deleteCharAt(0);
                    }

                    expression = addsb.toString();

                    edit_tv.setText(expression);
                    edit_tv.setSelection(expression.length());
                }
            }
        });

        buttons[11].setOnClickListener(new View.OnClickListener() {//点

            @Override
            public void onClick(View v) {
                Log.i("hello", "result=" + expression);

                // A second decimal point is ignored, so the text holds at most one.
                if(!expression.contains(".")){
                    expression = expression + buttons[11].getText();

                    edit_tv.setText(expression);
                    edit_tv.setSelection(expression.length());
                }
            }
        });

        buttons[12].setOnClickListener(new View.OnClickListener() {//百分号

            @Override
            public void onClick(View v) {
                Log.i("hello", "result=" + expression);

                // Likewise, the percent sign is appended at most once, though digits can still
                // follow it.
                if(!expression.contains("%")){
                    expression = expression + buttons[12].getText();

                    edit_tv.setText(expression);
                    edit_tv.setSelection(expression.length());
                }
            }
        });

        // Confirm clears the text before closing, so the next opening starts empty. The registered
        // OnSetNumberListener receives the text first.
        buttons[13].setOnClickListener(new View.OnClickListener() {//确定按钮

            @Override
            public void onClick(View v) {

                Log.i("hello", "result=" + expression);
                ToastUtils.showToast("关闭弹窗");
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onSetNumber(expression);
                }
                expression="";
                edit_tv.setText("");
                dismiss();

            }
        });

    }


    private void initPopWindow(){
        // Inflating with a null root means the width and height set below decide the popup size.
        view= LayoutInflater.from(context).inflate(R.layout.dialog_calc,null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the EditText take input and lets the back key close the popup; outside
        // touches close it too.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pop_shop_anim);
        // The color int has alpha 0, so the window background is fully transparent behind the
        // layout.
        setBackgroundDrawable(new ColorDrawable(0xffffff));
    }

    @Override
    public void dismiss(){
        super.dismiss();
    }

    /**
     * Replaces any listener set earlier; only one listener is kept at a time.
     */
    public void setOnSetNumberListener(OnSetNumberListener onItemClickListener){
        this.myOnItemClickListener = onItemClickListener;
    }

    public interface OnSetNumberListener{
        void onSetNumber(String number);
    }


}
