/*
 * Provides a settings popup in two forms: a menu panel with three menu entries and a two-button
 * toggle (tv_mid / tv_large), and a compact exam panel with a single auto-skip toggle. Each
 * constructor inflates its layout, wires its clicks to the onBottomButtonClick callback and sets
 * the shared PopupWindow options. A tap does nothing until a callback is set, and the menu-panel
 * handlers dismiss the popup after calling it. showBottom and showAsDropDown display the popup,
 * dim the caller's activity window through the shared params field, and undo the dimming on
 * dismiss.
 */
package com.peltanix.zdap.weiget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.CommonUtil;

public class CaseSetPoup extends PopupWindow {
    private View view;
    private Context mContext;
    private onBottomButtonClick onBottomButtonClick;
    /**
     * Holds the last value given to setNight; nothing else updates it.
     */
    private boolean isNight;
    private WindowManager.LayoutParams params;
    private TextView tv_night, tv_record;
    private TextView pop_share_button;
    private Button pop_view_bt;
    private LinearLayout offlinepay, onlinepay;
    /**
     * Starting toggle state from the constructor; only the exam panel's auto-skip handler changes
     * it afterwards.
     */
    private boolean isAuto;

    public void setOnBottomButtonClick(CaseSetPoup.onBottomButtonClick onBottomButtonClick) {
        this.onBottomButtonClick = onBottomButtonClick;
    }

    public boolean isNight() {
        return isNight;
    }

    /**
     * Swaps the night label text and the night and record icons. tv_night and tv_record are bound
     * only by the first two constructors, so call this only on popups built with them. true shows
     * the 白天模式 text, false the 夜间模式 text.
     */
    public void setNight(boolean night) {
        isNight = night;
        if (isNight) {
            tv_night.setText("白天模式");
            CommonUtil.setTvDrawable(tv_night, mContext, R.drawable.ic_night_un);
            CommonUtil.setTvDrawable(tv_record, mContext, R.drawable.ic_record);
        } else {

            tv_night.setText("夜间模式");
            CommonUtil.setTvDrawable(tv_night, mContext, R.drawable.ic_night);
            CommonUtil.setTvDrawable(tv_record, mContext, R.drawable.ic_record_dark);

        }
    }

    /**
     * Builds the menu panel with all three menu entries visible; auto decides which toggle button
     * is drawn as the active one.
     */
    public CaseSetPoup(Context context, boolean auto) {
        mContext = context;
        isAuto = auto;
        view = LayoutInflater.from(context).inflate(R.layout.pop_case_set, null);
        TextView tv_mid = view.findViewById(R.id.tv_mid);
        tv_night = view.findViewById(R.id.tv_night);
        tv_record = view.findViewById(R.id.tv_record);
        TextView tv_large = view.findViewById(R.id.tv_large);
        // true gives tv_mid the shape_toggle_gredient background with white text and tv_large the
        // other background with coloured text; false swaps the two styles, so one button of the
        // pair always stands out.
        if (auto) {
            tv_mid.setBackgroundResource(R.drawable.shape_toggle_gredient);
            tv_mid.setTextColor(Color.WHITE);
            tv_large.setBackgroundResource(R.drawable.shape_toggle_gredient1);
            tv_large.setTextColor(Color.parseColor("#ff02abff"));
        } else {
            tv_mid.setBackgroundResource(R.drawable.shape_toggle_gredient_opposite);
            tv_large.setBackgroundResource(R.drawable.shape_toggle_gredient1_opp);
            tv_large.setTextColor(Color.WHITE);
            tv_mid.setTextColor(Color.parseColor("#ff02abff"));
        }
        // cl_menu1 to cl_menu3 map to menu1Click to menu3Click, tv_mid to menu4Click and tv_large
        // to menu5Click. Each one closes the popup after its callback; with no callback set, a tap
        // neither notifies nor dismisses.
        view.findViewById(R.id.cl_menu1).setOnClickListener(v -> {
            if (onBottomButtonClick != null) {
                onBottomButtonClick.menu1Click(v);
                dismiss();
            }
        });
        view.findViewById(R.id.cl_menu2).setOnClickListener(v -> {
            if (onBottomButtonClick != null) {
                onBottomButtonClick.menu2Click(v);
                dismiss();
            }
        });
        view.findViewById(R.id.cl_menu3).setOnClickListener(v -> {
            if (onBottomButtonClick != null) {
                onBottomButtonClick.menu3Click(v);
                dismiss();
            }
        });
        tv_mid.setOnClickListener(v -> {
            if (onBottomButtonClick != null) {
                onBottomButtonClick.menu4Click(v);
                dismiss();
            }
        });
        tv_large.setOnClickListener(v -> {
            if (onBottomButtonClick != null) {
                onBottomButtonClick.menu5Click(v);
                dismiss();
            }
        });


        // A tap outside closes the focusable popup, and the transparent background leaves only the
        // layout visible. The height wraps the content while the width spans the full width.
        setOutsideTouchable(true);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * isv 为 true 时隐藏第三个菜单，并去掉第二个菜单的左边距
     */
    public CaseSetPoup(Context context, boolean auto, boolean isv) {
        // Same panel and wiring as the two-argument constructor; the isv change is applied before
        // the toggles are styled.
        mContext = context;
        isAuto = auto;
        view = LayoutInflater.from(context).inflate(R.layout.pop_case_set, null);
        View cl_menu2 = view.findViewById(R.id.cl_menu2);
        View cl_menu3 = view.findViewById(R.id.cl_menu3);
        if(isv) {
            cl_menu3.setVisibility(View.GONE);
            // The cast needs cl_menu2's parent in pop_case_set to be a ConstraintLayout. The
            // edited params are set back so the layout picks up the new margin.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cl_menu2.getLayoutParams();
            layoutParams.leftMargin = 0;
            cl_menu2.setLayoutParams(layoutParams);
        }
        TextView tv_mid = view.findViewById(R.id.tv_mid);
        tv_night = view.findViewById(R.id.tv_night);
        tv_record = view.findViewById(R.id.tv_record);
        TextView tv_large = view.findViewById(R.id.tv_large);
        if (auto) {
            tv_mid.setBackgroundResource(R.drawable.shape_toggle_gredient);
            tv_mid.setTextColor(Color.WHITE);
            tv_large.setBackgroundResource(R.drawable.shape_toggle_gredient1);
            tv_large.setTextColor(Color.parseColor("#ff02abff"));
        } else {
            tv_mid.setBackgroundResource(R.drawable.shape_toggle_gredient_opposite);
            tv_large.setBackgroundResource(R.drawable.shape_toggle_gredient1_opp);
            tv_large.setTextColor(Color.WHITE);
            tv_mid.setTextColor(Color.parseColor("#ff02abff"));
        }
        view.findViewById(R.id.cl_menu1).setOnClickListener(v -> {
            if (onBottomButtonClick != null) {
                onBottomButtonClick.menu1Click(v);
                dismiss();
            }
        });
        cl_menu2.setOnClickListener(v -> {
            if (onBottomButtonClick != null) {
                onBottomButtonClick.menu2Click(v);
                dismiss();
            }
        });
        // Still wired when isv hides cl_menu3, but a GONE view gets no taps, so menu3Click then
        // never fires.
        cl_menu3.setOnClickListener(v -> {
            if (onBottomButtonClick != null) {
                onBottomButtonClick.menu3Click(v);
                dismiss();
            }
        });
        tv_mid.setOnClickListener(v -> {
            if (onBottomButtonClick != null) {
                onBottomButtonClick.menu4Click(v);
                dismiss();
            }
        });
        tv_large.setOnClickListener(v -> {
            if (onBottomButtonClick != null) {
                onBottomButtonClick.menu5Click(v);
                dismiss();
            }
        });


        setOutsideTouchable(true);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Builds the exam panel: isOn chooses pop_exam_view or pop_exam_view_copy and seeds isAuto.
     * Only tv_auto_skip is wired, so menu1Click to menu3Click never fire here and tv_night and
     * tv_record stay null.
     */
    public CaseSetPoup(Context context, boolean isOn, int type) {
        isAuto = isOn;
        mContext = context;
        if (isOn) {
            view = LayoutInflater.from(context).inflate(R.layout.pop_exam_view, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.pop_exam_view_copy, null);
        }
        TextView tv_auto_skip = view.findViewById(R.id.tv_auto_skip);
        tv_auto_skip.setOnClickListener(v -> {
            if (onBottomButtonClick != null) {
                // Shows the icon for the state being switched to, then flips isAuto; the icon and
                // flag change only when a listener is set, which gets menu4Click (on) or menu5Click (off).
                if (isAuto) {
                    Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_set_skip_un);
                    // setCompoundDrawables draws nothing without bounds, so each icon is sized to
                    // its minimum width and height first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_auto_skip.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_set_skip);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_auto_skip.setCompoundDrawables(drawable, null, null, null);
                }
                // Example: built with isOn true, the first tap shows ic_set_skip_un, sets isAuto
                // to false and calls menu5Click; a second tap shows ic_set_skip again and calls
                // menu4Click.
                isAuto = !isAuto;
                if (isAuto) {
                    onBottomButtonClick.menu4Click(v);
                } else {
                    onBottomButtonClick.menu5Click(v);
                }
            }
        });
        setOutsideTouchable(true);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the menu panel, this one wraps its width to the exam layout instead of spanning
        // the screen.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the popup centred in the window that holds v, not at the bottom; v only supplies that
     * window. The dismiss listener set here replaces any that was set earlier, because a
     * PopupWindow keeps just one.
     */
    public void showBottom(View v, final Activity activity) {

        showAtLocation(v, Gravity.CENTER, 0, 0);
        params = activity
                .getWindow().getAttributes();
        // Alpha 0.5 makes the whole activity window half transparent behind the popup, which gives
        // the dimming.
        params.alpha =0.5f;
        activity.getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full opacity however the popup closes, whether by a handler's dismiss
                // or an outside tap.
                params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Shows the popup below the anchor v, with the same dimming, restore and listener replacement
     * as showBottom; it calls PopupWindow's one-argument showAsDropDown.
     */
    public void showAsDropDown(View v, final Activity activity) {

        this.showAsDropDown(v);
        params = activity
                .getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * menu1Click to menu3Click come from the three menu entries. menu4Click and menu5Click come
     * from tv_mid and tv_large in the menu panel, or from the auto-skip toggle turning on and off
     * in the exam panel.
     */
    public interface onBottomButtonClick {

        void menu1Click(View v);

        void menu2Click(View v);

        void menu3Click(View v);

        void menu4Click(View v);

        void menu5Click(View v);

    }
}
