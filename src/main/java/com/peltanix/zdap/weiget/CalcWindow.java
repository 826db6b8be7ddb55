/*
 * Shows a popup keypad that builds a number as text and sends the whole text to an
 * OnSetNumberListener after each key tap. The constructor must inflate the layout in initPopWindow
 * before initView runs, because initSimpleBoard looks every key up inside that inflated view. All
 * key handlers edit one shared expression string. Every handler except delete on empty text then
 * calls the listener without a null check, so setOnSetNumberListener must be called before the
 * keypad is used.
 */
package com.peltanix.zdap.weiget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;

public class CalcWindow extends PopupWindow {
    private View view;
    private Activity context;
    /**
     * Sized for 25 keys, but only indexes 0 to 13 are filled; 0 to 9 are the digit keys tv_0 to
     * tv_9 in that order.
     */
    private Button buttons[];
    private ImageView tv_dele;
    private View board;
    private OnSetNumberListener myOnItemClickListener;

    /**
     * Current keypad text, starting empty; every handler reads and rewrites it, then reports it.
     */
    private String expression = "";
    private boolean last_equal = false;


    public CalcWindow(Activity context ) {
        super(context);
        this.context = context;
        initPopWindow();
        initView();
    }

    private void initView() {
        buttons = new Button[25];
        initSimpleBoard(buttons);
    }

    //数字键盘布局，索引为0~13的按钮
    private void initSimpleBoard(Button[] buttons) {
        buttons[0] = view.findViewById(R.id.tv_0);
        buttons[1] = view.findViewById(R.id.tv_1);
        buttons[2] = view.findViewById(R.id.tv_2);
        buttons[3] = view.findViewById(R.id.tv_3);
        buttons[4] = view.findViewById(R.id.tv_4);
        buttons[5] = view.findViewById(R.id.tv_5);
        buttons[6] = view.findViewById(R.id.tv_6);
        buttons[7] = view.findViewById(R.id.tv_7);
        buttons[8] = view.findViewById(R.id.tv_8);
        buttons[9] = view.findViewById(R.id.tv_9);
        tv_dele = view.findViewById(R.id.tv_delete);
        buttons[10] = view.findViewById(R.id.tv_minus);
        buttons[11] = view.findViewById(R.id.tv_dian);
        buttons[12] = view.findViewById(R.id.tv_percent);
        buttons[13] = view.findViewById(R.id.btn_save);
        initCommonBtns(buttons);
    }

    //初始化公共部分按钮的事件
    private void initCommonBtns(Button[] buttons) {
        for (int i = 0; i < 10; i++) {
            // Java lets the anonymous listener capture only an effectively final variable, so each
            // key gets its own copy of the loop index.
            int m = i;
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expression = expression + buttons[m].getText();
                    StringBuffer sb = new StringBuffer(expression);
                    //去掉整数部分多余的前导0
                    if ("0".equals(String.valueOf(sb.charAt(0))) &&expression.length()>1&&!expression.contains(".")) {
                        sb.deleteCharAt(0);
                    }
                    expression = sb.toString();
                    myOnItemClickListener.onSetNumber(expression);
                    Log.i("hello", "result=" + expression);
                }
            });
        }

        tv_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete on empty text returns early and sends no update.
                if (expression.length() < 1) {
                    return;
                }
                expression = expression.substring(0, expression.length() - 1);
                Log.i("hello", "result=" + expression);
                myOnItemClickListener.onSetNumber(expression);
            }
        });
        //负号按钮事件：空时输入负号，已有负号时去掉
        buttons[10].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("hello", "result=" + expression);

                // With text present this key only removes a leading minus: "-12" becomes "12", and
                // "12" is sent back unchanged. A minus is added only to empty text, which gives
                // "-".
                if (!StringUtil.isEmpty( expression)) {
                    StringBuffer sb1 = new StringBuffer( expression);
                    if ("-".equals(String.valueOf(sb1.charAt(0)))) {
                        sb1.deleteCharAt(0);
                    }
                    expression = sb1.toString();
                    myOnItemClickListener.onSetNumber(expression);
                    return;
                }

                StringBuffer sb = new StringBuffer();
                sb.insert(0, "-");
                expression = sb.toString();
                myOnItemClickListener.onSetNumber(expression);
            }
        });

        //小数点按钮事件
        buttons[11].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("hello", "result=" + expression);

                // Appends the key's text only while the expression has no '.', so a second tap
                // just resends the current value.
                if (!expression.contains(".")) {
                    expression += buttons[11].getText();
                }
                myOnItemClickListener.onSetNumber(expression);
            }
        });
        buttons[12].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("hello", "result=" + expression);

                // Same guard as the decimal key, but checked against '%'.
                if (!expression.contains("%")) {
                    expression += buttons[12].getText();
                }
                myOnItemClickListener.onSetNumber(expression);
            }
        });
    }

    //初始化布局并设置弹窗的属性
    private void initPopWindow() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_calc1, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets the popup take input and close on a tap
        // outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pop_shop_anim);


        // An alpha byte of 00 makes this background fully transparent, so only the inflated layout
        // shows.
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }



    public void setOnSetNumberListener(OnSetNumberListener listener) {
        myOnItemClickListener = listener;
    }




    /**
     * Receives the full current keypad text, not just the key that was tapped.
     */
    public interface OnSetNumberListener {
      void onSetNumber(String  num);
    }

}
