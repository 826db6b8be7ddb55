/*
 * Provides a quantity picker with plus and minus buttons and an editable number field, capped at
 * an inventory limit. The buttons step the count between 0 and inventory, swap drawables on both
 * buttons at the limits and report each new count to onNumListener. Typed input goes through a
 * TextWatcher that parses the text, stores it and pulls it back down to inventory when it is
 * higher. Only the two-argument constructor inflates the layout and wires these listeners.
 */
package com.peltanix.zdap.zyw.Weiget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.StringUtil;

public class AddMinusView extends LinearLayout implements View.OnClickListener {
    private EditText tv_num;
    private TextView btn_add;
    private TextView btn_minus;
    private long buynum = 0;//购买数量
    private long inventory = 10;//库存
    private String text;
    private Context mContext;
    private onNumListener onNumListener;


    public AddMinusView(Context context) {
        super(context);
    }


    /**
     * Inflates into this view and finds the three children, which onClick, setText and getText
     * rely on.
     */
    public AddMinusView(final Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_add_minus1, this);
        btn_add = view.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        btn_minus = view.findViewById(R.id.btn_minus);
        btn_minus.setOnClickListener(this);
        tv_num = findViewById(R.id.tv_num);
        tv_num.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable charSequence) {

                        // Empty text is ignored. With inventory 10, typing 25 first stores buynum
                        // = 25. setText("10") then runs this watcher again, which stores 10 and
                        // reports 10, and the outer call reports 10 as well, so the listener hears
                        // 10 twice.
                        if (StringUtil.isNotEmpty(charSequence.toString(), true)) {
                            long a = Long.parseLong(charSequence.toString());
                            buynum = a;
                            if (a > inventory) {
                                a = inventory;
                                btn_add.setBackgroundResource(R.drawable.shape_btn_add);
                                tv_num.setText(inventory + "");
                            }
                            if (onNumListener != null) {
                                onNumListener.onNowNum(a);
                            }
                        }
                    }
                });
    }


    public long getInventory() {
        return inventory;
    }

    public long getBuynum() {
        return buynum;
    }

    /**
     * Changes the stored count only: the number field is not updated and the listener is not told.
     */
    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    @Override
    public void onClick(View view) {
        // Plus is allowed only while buynum is below inventory. With inventory 10 and buynum 9, a
        // tap makes 10, shows it, reports it and switches the plus button to shape_btn_add. Any
        // later tap only reapplies that drawable.
        switch (view.getId()) {
            case R.id.btn_add:
                if (buynum < inventory) {
                    buynum++;
                    tv_num.setText(buynum + "");
                    if (onNumListener != null) {
                        onNumListener.onNowNum(buynum);
                    }
                    btn_minus.setBackgroundResource(R.drawable.shape_round_del);
                    if (buynum == inventory) {
                        btn_add.setBackgroundResource(R.drawable.shape_btn_add);
                    }
                } else {
                    btn_add.setBackgroundResource(R.drawable.shape_btn_add);
                }
                break;
            case R.id.btn_minus:

                // Minus mirrors plus with 0 as the floor. Going down also resets the plus button
                // to shape_round_add, since the count is then below inventory.
                if (buynum > 0) {
                    buynum--;
                    if (onNumListener != null) {
                        onNumListener.onNowNum(buynum);
                    }
                    tv_num.setText(buynum + "");
                    btn_add.setBackgroundResource(R.drawable.shape_round_add);
                    if (buynum == 0) {
                        btn_minus.setBackgroundResource(R.drawable.shape_btn_del);
                    }
                } else {
                    btn_minus.setBackgroundResource(R.drawable.shape_btn_del);
                }
                break;

        }
    }

    /**
     * Sets the cap only; a count already above the new cap stays until the next typed entry or
     * button tap. Returns this for chaining.
     */
    public AddMinusView setInventory(long inventory) {
        this.inventory = inventory;
        return this;
    }

    public String getText() {
        return tv_num.getText().toString();
    }

    public void setText(String text) {
        tv_num.setText(text);
    }

    public AddMinusView setOnNowNumListener(onNumListener onNowNumListener) {
        this.onNumListener = onNowNumListener;
        return this;
    }

    public interface onNumListener {
        void onNowNum(long nowNum);
    }
}
