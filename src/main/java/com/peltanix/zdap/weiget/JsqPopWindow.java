/*
 * Shows a calculator in a popup over an activity. The constructor inflates the layout, sets up the
 * window, binds twenty-five keys and sizes them from the display height. Key presses build a
 * string in the shared expression field and mirror it into the lower text box. The equals key
 * hands that string to Calculate, while the function keys act directly on the number currently
 * shown in the lower box. Both paths play the same slide-and-fade on the lower box and compute
 * only when it ends, writing the formula to the upper box and the result to the lower one.
 */
package com.peltanix.zdap.weiget;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.Calculate;

public class JsqPopWindow extends PopupWindow {
    private View view;
    private LinearLayout display;
    private FrameLayout fl_btn;

    protected EditText text1;
    protected EditText text2;

    private int screen_height;
    private int screen_width;
    private Button[] buttons;
    /**
     * Pending input as typed. It is emptied by the clear key, by a digit after a result, and on
     * any evaluation error, and it is replaced by the result after evaluation.
     */
    private String expression = "";
    /**
     * Name of the function key last pressed. It is set just before endNum so that its
     * animation-end callback knows which function to apply.
     */
    private String fuhao;
    /**
     * True while a result or the error text is on screen. A digit then discards expression, and
     * equals is ignored until clear, delete, an operator or the dot key resets the flag.
     */
    private boolean last_equal = false;
    private Activity context;
    private View board;


    public JsqPopWindow(Activity context) {
        super(context);
        this.context = context;
        // initPopWindow must run first, because it inflates view, which initView searches for
        // every child.
        initPopWindow();
        initView();
    }

    private void initView() {
        text1 = (EditText) view.findViewById(R.id.text1);
        text2 = (EditText) view.findViewById(R.id.text2);
        fl_btn = (FrameLayout) view.findViewById(R.id.fl_btn);
        // Twenty-five slots, indexed in the order set in initSimpleBoard; every listener addresses
        // its key by these indices.
        buttons = new Button[25];
        initSimpleBoard(buttons);
        // Sizing runs after the board is filled because it sets heights on the buttons array.
        initWidthHeight();
        fl_btn.setOnClickListener(view -> {
            dismiss();
        });

    }

    private void initWidthHeight() {
        Dimension one = getAreaOne(context);
        getAreaTwo(context);
        getAreaThree(context);
        // Only the display size (area one) is used for the layout: the popup is made in the
        // activity's onCreate, before the content area (area three) is laid out and while it is
        // still 0 by 0. The results of areas two and three are discarded.
        screen_width = one.mWidth;
        screen_height = one.mHeight;
        display = (LinearLayout) view.findViewById(R.id.display);
        // 设置控制台的高度
        display.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.x_100dp);
        // 简单版
        int line = 5;
        int x = screen_width / 6;
        // The keys share half the display height, five rows.
        int y = (screen_height - screen_height / (line - 3)) / 5;
        // For a 1920 px tall display, y = (1920 - 960) / 5 = 192 px, and the loop sets that height
        // on indices 0 to 23.
        for (int i = 0; i < 24; i++) {
            buttons[i].setHeight(y);
        }
    }


    private void initSimpleBoard(Button buttons[]) {
        buttons[0] = (Button) view.findViewById(R.id.zero);
        buttons[1] = (Button) view.findViewById(R.id.one);
        buttons[2] = (Button) view.findViewById(R.id.two);
        buttons[3] = (Button) view.findViewById(R.id.three);
        buttons[4] = (Button) view.findViewById(R.id.four);
        buttons[5] = (Button) view.findViewById(R.id.five);
        buttons[6] = (Button) view.findViewById(R.id.six);
        buttons[7] = (Button) view.findViewById(R.id.seven);
        buttons[8] = (Button) view.findViewById(R.id.eight);
        buttons[9] = (Button) view.findViewById(R.id.nine);
        buttons[10] = (Button) view.findViewById(R.id.empty);
        buttons[11] = (Button) view.findViewById(R.id.delete);
        buttons[12] = (Button) view.findViewById(R.id.divide);
        buttons[13] = (Button) view.findViewById(R.id.multiple);
        buttons[14] = (Button) view.findViewById(R.id.minus);
        buttons[15] = (Button) view.findViewById(R.id.plus);
        buttons[16] = (Button) view.findViewById(R.id.equal);
        buttons[17] = (Button) view.findViewById(R.id.dot);
        buttons[18] = (Button) view.findViewById(R.id.percent);
        buttons[19] = (Button) view.findViewById(R.id.sin);
        buttons[20] = (Button) view.findViewById(R.id.cos);
        buttons[21] = (Button) view.findViewById(R.id.tan);
        buttons[22] = (Button) view.findViewById(R.id.X);
        buttons[23] = (Button) view.findViewById(R.id.log);
        buttons[24] = (Button) view.findViewById(R.id.sqrt);
        initCommonBtns(buttons);
    }


    private void initCommonBtns(Button[] buttons) {
        // Digit keys sit at indices 0 to 9, and each appends its own label, so the label text is
        // what enters the expression.
        for (int i = 0; i < 10; i++) {
            // A copy of i that the anonymous listener can capture, since an inner class may only
            // use effectively final locals.
            final int ii = i;
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After 2+3= shows 5, pressing 7 drops the 5 and starts over with 7, whereas
                    // an operator key would append to the 5.
                    if (last_equal) {//为了处理上次运算结果
                        expression = "";
                        last_equal = false;
                    }
                    expression += buttons[ii].getText();
                    text2.setText(expression);
                    text2.setSelection(expression.length());//让光标的位置永远在最后
                }
            });
        }
        buttons[10].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Clear shows 0 in the box but leaves expression empty, so the next digit replaces
                // the 0 rather than following it.
                expression = "";
                text2.setText("0");
                text1.setText(null);
                last_equal = false;
            }

        });
        buttons[11].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // There is nothing to delete on empty input, and the flag is left as it was.
                if (expression.length() < 1)
                    return;
                // Removes the last character, which may be part of a result after equals; for
                // example, 12.5 becomes 12.
                expression = expression.substring(0, expression.length() - 1);
                text2.setText(expression);
                text2.setSelection(expression.length());
                last_equal = false;
            }

        });
        // Operator keys (indices 12 to 15, and 18) append their label without resetting after
        // equals, so a shown result becomes the left operand.
        buttons[12].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                expression += buttons[12].getText();
                text2.setText(expression);
                text2.setSelection(expression.length());
                last_equal = false;
            }
        });
        buttons[13].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                expression += buttons[13].getText();
                text2.setText(expression);
                text2.setSelection(expression.length());
                last_equal = false;
            }
        });
        buttons[14].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                expression += buttons[14].getText();
                text2.setText(expression);
                text2.setSelection(expression.length());
                last_equal = false;
            }
        });
        buttons[15].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                expression += buttons[15].getText();
                text2.setText(expression);
                text2.setSelection(expression.length());
                last_equal = false;
            }
        });
        buttons[18].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                expression += buttons[18].getText();
                text2.setText(expression);
                text2.setSelection(expression.length());
                last_equal = false;
            }
        });
        buttons[19].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Function keys only record which function was chosen; endNum reads fuhao when its
                // animation ends.
                fuhao = "sin";
                endNum();

            }
        });
        buttons[20].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                fuhao = "cos";
                endNum();

            }
        });
        buttons[21].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                fuhao = "tan";
                endNum();

            }
        });
        buttons[22].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                fuhao = "X²";
                endNum();

            }
        });
        buttons[23].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                fuhao = "log";
                endNum();

            }
        });
        buttons[24].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                fuhao = "√";
                endNum();

            }
        });

        // 等号
        buttons[16].setOnClickListener(new View.OnClickListener() {

            // Equals is ignored while a result is showing, which also blocks a second press during
            // the animation.
            public void onClick(View arg0) {
                if (last_equal) {//处理不断点等号
                    return;
                }
                // Slides the box up 100 px over 80 ms while it fades out over 75 ms; evaluation
                // waits for onAnimationEnd.
                AnimationSet animationSet = new AnimationSet(true);
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -100.0f);
                translateAnimation.setDuration(80);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(75);
                animationSet.addAnimation(translateAnimation);
                animationSet.addAnimation(alphaAnimation);
                text2.startAnimation(animationSet);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The upper box shows what was evaluated, such as 2+3=, with the cursor
                        // placed after the equals sign.
                        text1.setText(expression + "=");
                        text1.setSelection(expression.length() + 1);
                        try {
                            // Calculate.calculate receives the raw string. Any exception it throws
                            // shows the error text and empties expression.
                            expression = Calculate.calculate(expression);
                            text2.setText(expression);
                        } catch (Exception e) {
                            text2.setText("表达式错误!");
                            expression = "";
                        }
                    }
                });
                // The flag is set at once, before the callback writes the result, so presses
                // during the animation already see it.
                last_equal = true;
            }

        });


        buttons[17].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                expression += buttons[17].getText();
                text2.setText(expression);
                text2.setSelection(expression.length());
                last_equal = false;
            }
        });
    }

    /**
     * 初始化
     */
    private void initPopWindow() {
        // Inflated with no parent, because the popup supplies its own window and layout params.
        view = LayoutInflater.from(context).inflate(R.layout.ppwindow_jsq, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable lets the text fields and the back key work inside the popup, and touches
        // outside it dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pop_shop_anim);
        // Alpha is zero, so the background is fully transparent and only the layout's own
        // background shows.
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        setBackgroundDrawable(dw);
    }

    /**
     * Sets the activity window's alpha, from 0 (transparent) to 1 (opaque), and turns on dimming
     * behind the window.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    // 区域1，通过WindowManager获取
    private Dimension getAreaOne(Activity activity) {
        // Display size in pixels, as reported by getDefaultDisplay().getSize.
        Dimension dimension = new Dimension();
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        dimension.mWidth = size.x;
        dimension.mHeight = size.y;
        return dimension;
    }

    // 区域2，通过DecorView获取
    private Dimension getAreaTwo(Activity activity) {
        Dimension dimension = new Dimension();
        Rect outRect = new Rect();
        // The decor view's visible frame, which leaves out the status bar; its top and left are
        // printed to standard output.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        System.out.println("top:" + outRect.top + " ; left: " + outRect.left);
        dimension.mWidth = outRect.width();
        dimension.mHeight = outRect.height();
        return dimension;
    }

    // 区域3，通过Window获取。注：这个代表的是开发者可以用来画画的区域，不包括statusBar(titleBar)
    private Dimension getAreaThree(Activity activity) {
        Dimension dimension = new Dimension();
        Rect outRect = new Rect();
        // Bounds of the content view, which stay zero until that view has been laid out.
        activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getDrawingRect(outRect);
        dimension.mWidth = outRect.width();
        dimension.mHeight = outRect.height();
        return dimension;
    }

    /**
     * Runs the same slide-and-fade as equals on the lower box, then applies the function named by
     * fuhao to the number shown in text2 rather than to expression.
     */
    private void endNum() {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -100.0f);
        translateAnimation.setDuration(80);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(75);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        text2.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Writes the formula to the upper box using the key's label, except for the
                // square, which is shown as sqr(...).
                switch (fuhao) {
                    case "sin":
                        text1.setText(buttons[19].getText() + "(" + text2.getText().toString() + ")");
                        break;
                    case "cos":
                        text1.setText(buttons[20].getText() + "(" + text2.getText().toString() + ")");
                        break;
                    case "tan":
                        text1.setText(buttons[21].getText() + "(" + text2.getText().toString() + ")");
                        break;
                    case "X²":
                        text1.setText("sqr(" + text2.getText().toString() + ")");
                        break;
                    case "log":
                        text1.setText(buttons[23].getText() + "(" + text2.getText().toString() + ")");
                        break;
                    case "√":
                        text1.setText(buttons[24].getText() + "(" + text2.getText().toString() + ")");
                        break;
                }

                text1.setSelection(expression.length() + 1);
                try {
                    switch (fuhao) {
                        case "sin":
                            // Input is read as degrees and converted to radians by x·2π/360, so 30
                            // gives sin(π/6), close to 0.5.
                            expression = String.valueOf(Math.sin(Double.parseDouble(text2.getText().toString()) * 2 * Math.PI / 360));
                            break;
                        case "cos":
                            expression = String.valueOf(Math.cos(Double.parseDouble(text2.getText().toString()) * 2 * Math.PI / 360));
                            break;
                        case "tan":
                            expression = String.valueOf(Math.tan(Double.parseDouble(text2.getText().toString()) * 2 * Math.PI / 360));
                            break;
                        case "X²":
                            // Squares by multiplying the parsed value by itself; for example, 1.5
                            // gives 2.25.
                            expression = String.valueOf((Double.parseDouble(text2.getText().toString())) * (Double.parseDouble(text2.getText().toString())));
                            break;
                        case "log":
                            // Base-10 logarithm: 100 gives 2.0, zero gives -Infinity and negatives
                            // give NaN, since Math returns these rather than throwing.
                            expression = String.valueOf(Math.log10((Double.parseDouble(text2.getText().toString()))));
                            break;
                        case "√":
                            // Negative input gives NaN, which is shown as the result.
                            expression = String.valueOf(Math.sqrt(Double.parseDouble(text2.getText().toString())));
                            break;
                    }
                    text2.setText(expression);
                } catch (Exception e) {
                    text2.setText("表达式错误!");
                    expression = "";
                }
            }
        });
        // Marks a result as shown, so the next digit starts fresh. The flag is set at once, while
        // the result appears only when the animation ends.
        last_equal = true;
    }

    /**
     * Width and height in pixels, as returned by the three area helpers.
     */
    private class Dimension {
        public int mHeight;

        public int mWidth;

        public Dimension() {
        }
    }

}
