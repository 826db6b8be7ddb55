package com.peltanix.zdap.weiget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.zdap.R;

/**
 * 编辑师生库的考试 和训练 菜单 PopupWindow
 */

public class BTaskEditPpWindow extends PopupWindow {
    private View view;
    private Activity activity;
    private RelativeLayout del_btn;
    private TextView ppwindow_del_btn, ppwindow_fzbrw_btn, ppwindow_xgjmxx_btn;
    private OnClickBLsn onClickBLsn;

    public BTaskEditPpWindow(final Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.ppwindow_b_task_edit, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable and outside-touchable together with a background drawable let a back press or
        // an outside tap dismiss the window.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A ColorDrawable of 0 is fully transparent, so the full-screen area shows what lies
        // beneath while still taking a background.
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(cd);

        setAnimationStyle(R.style.pop_shop_anim);

        del_btn = (RelativeLayout) view
                .findViewById(R.id.del_btn);
        ppwindow_del_btn = (TextView) view.findViewById(R.id.ppwindow_del_btn);
        ppwindow_fzbrw_btn = (TextView) view.findViewById(R.id.ppwindow_fzbrw_btn);
        ppwindow_xgjmxx_btn = (TextView) view.findViewById(R.id.ppwindow_xgjmxx_btn);

        del_btn.setOnClickListener(view -> dismiss());
        ppwindow_xgjmxx_btn.setOnClickListener(view -> {
            if (onClickBLsn != null) {
                onClickBLsn.ppwindow_xgjmxx_btn();
            }
        });
        // This button has an empty handler: a tap does nothing.
        ppwindow_fzbrw_btn.setOnClickListener(view -> {


        });
        // This button and the xgjmxx button only call back, and they do not close the window.
        ppwindow_del_btn.setOnClickListener(view -> {
            if (onClickBLsn != null) {
                onClickBLsn.ppwindow_del_btn();
            }
        });
    }


    /**
     * Despite the name, this sets the label of the delete button; updateText sets the xgjmxx
     * button.
     */
    public void updateText1(String t) {
        ppwindow_del_btn.setText(t);
    }

    public void updateText(String t) {
        ppwindow_xgjmxx_btn.setText(t);
    }

    public void setOnClickBLsn(OnClickBLsn onClickBLsn) {
        this.onClickBLsn = onClickBLsn;
    }

    /**
     * 接口
     */
    public interface OnClickBLsn {
        void ppwindow_del_btn();

        void ppwindow_xgjmxx_btn();
    }
}
