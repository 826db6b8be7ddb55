/*
 * Shows the app's pop-ups: centered custom-view toasts, and modal AlertDialogs built from layouts
 * with buttons wired to caller callbacks. Most show methods follow one sequence: close the dialog
 * held in mDialog via dismissDialog(), return early if the Activity is finishing, inflate a layout
 * and fill its texts, attach click handlers, set window size and background, register this
 * instance as the dismiss listener, then show. The instance is a lazily created singleton, so
 * mDialog is shared by every caller and dismissDialog() reaches only the dialog last stored there.
 * Delayed closers (CountDownTimers and Handler posts) also go through dismissDialog(), so they
 * close whatever the field holds when they fire. Most methods cast the Context to Activity, and
 * the no-argument Handler constructor binds to the calling thread's Looper, so callers pass an
 * Activity and call from a thread with a Looper, normally the main thread.
 */
package com.peltanix.zdap.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CompanyDialogAdapter;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.other.DialogInt2;
import com.peltanix.zdap.other.DialogInt3;
import com.peltanix.zdap.other.DialogInt4;
import com.peltanix.zdap.other.DialogInt5;
import com.peltanix.zdap.other.DialogIntShixun;
import com.peltanix.zdap.other.OnclickListener;

import java.util.List;

/**
 * Each AlertDialog built here calls setOnDismissListener(this), so one onDismiss implementation
 * serves all of them. That implementation acts through the shared mDialog field, not through the
 * dialog passed in.
 */
public class AlertDialogUtils implements DialogInterface.OnDismissListener {

    /**
     * Created lazily by getInstance() and never cleared, so fields such as mDialog carry over from
     * one dialog to the next.
     */
    private static AlertDialogUtils ALERT_DIALOG_UTILS;

    /**
     * The one shared dialog reference: assigned by most show methods and read by dismissDialog()
     * and by every button handler that closes a dialog. showTwoBtnDialog5 shows its dialog through
     * a local variable, so that dialog never lands here.
     */
    private AlertDialog mDialog;
    /**
     * Holds the timer started last by showRotateDialog or showDialog1. Assigning a new timer does
     * not cancel the one it replaces, so both keep running to their own onFinish.
     */
    private CountDownTimer mCountDownTimer;
    private Animation mAnimation;
    private ImageView mIVRotate;
    private TextView mTvContent;

    /**
     * Every call takes the class lock before the null test, so the first caller creates the
     * instance and every later caller, on any thread, receives that same object. The inner
     * synchronized block re-enters the same lock.
     */
    public static AlertDialogUtils getInstance() {
        synchronized (AlertDialogUtils.class) {
            if (ALERT_DIALOG_UTILS == null) {
                synchronized (AlertDialogUtils.class) {
                    if (ALERT_DIALOG_UTILS == null) {
                        ALERT_DIALOG_UTILS = new AlertDialogUtils();
                    }
                }
            }
            return ALERT_DIALOG_UTILS;
        }
    }

    /**
     * Runs when any dialog registered with setOnDismissListener(this) closes. It delegates to
     * dismissDialog(), which looks at the field rather than the argument. For the dialog that just
     * closed, isShowing() is already false, so nothing more happens unless the field points at a
     * different dialog that is still showing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissDialog();
    }

    /**
     * Only a dialog still showing is closed. The field keeps its reference after dismissal; it is
     * never nulled here.
     */
    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * Chooses the success icon when flag is true and the failure icon otherwise, then shows a
     * centered toast. The value 2 is handed unchanged to Toast.setDuration.
     */
    public void showPublishDialog(Context context, boolean flag, String content) {
        if (flag) {
            showDialog(context, R.drawable.pop_ic_chenggong, content, 2);
        } else {
            showDialog(context, R.drawable.pop_ic_mimabuyizhi, content, 2);
        }
    }

    /**
     * Shows a toast, not a dialog, so it neither touches mDialog nor is closed by dismissDialog().
     * The layout is inflated with a null parent, so root layout parameters from the XML are not
     * applied, and the view is centered with zero offsets.
     */
    public void showDialog(Context context, @DrawableRes int id, String content, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        iv_icon.setImageResource(id);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Shows a transparent dialog with a rotating icon and a message, then returns that icon so the
     * caller can stop its animation or change it. The result is null when the Activity is
     * finishing. The Builder's default leaves the dialog cancelable, so back or outside touches
     * can close it.
     */
    public ImageView showRotateDialog3(Context context, String content) {
        dismissDialog();
        // The cast throws ClassCastException unless context is an Activity. A finishing Activity
        // makes the method return null before anything is built, so callers must null-check the
        // returned view.
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.dialog_base2, null);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        // The animation is started on the icon before the view is attached to the dialog; it
        // begins running once the icon is drawn.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        iv_icon.startAnimation(animation);
        TextView tvContent = view.findViewById(R.id.tv_content);
        mDialog.setView(view);
        // Makes the dialog window's own background transparent, so only the inflated layout's
        // shape shows on screen.
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        tvContent.setText(content);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        return iv_icon;
    }

    /**
     * Builds a full-screen two-button confirmation dialog. leftBtn labels btn_save, which calls
     * onLeftClick, and rightBtn labels btn_cancel, which calls onRightClick. The returned
     * tv_content TextView gets no text here; it is handed back for the caller to fill. The result
     * is null if the Activity is finishing.
     */
    public TextView showTwoBtnDialog3(Context context, String leftBtn, String rightBtn,
                                      String titleStr, String content, DialogInt listener) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomDialog)).create();
        View view = View.inflate(context, R.layout.dialog_confirm_cancel, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        ImageView ivClose = view.findViewById(R.id.iv_del);
        // Tints the close icon light gray with a color filter.
        ivClose.setColorFilter(Color.parseColor("#DCDCDC"));
        TextView tvContentR = view.findViewById(R.id.tv_content_r);
        tvContentR.setText(content);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_save = view.findViewById(R.id.btn_save);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tv1.setText(titleStr);
        btn_save.setText(leftBtn);
        btn_cancel.setText(rightBtn);
        // The dialog is closed before the callback runs. A callback that opens another dialog
        // through this instance therefore stores it in mDialog after the old one is gone, and the
        // new dialog is not closed by this handler.
        btn_cancel.setOnClickListener(v -> {
            dismissDialog();
            listener.onRightClick();
        });
        // The close icon only closes the dialog; neither listener callback fires.
        ivClose.setOnClickListener(v -> dismissDialog());
        btn_save.setOnClickListener(v -> {
            dismissDialog();
            listener.onLeftClick();
        });
        // With cancelable false, back presses and outside touches do not close the dialog. Only
        // the buttons, the close icon or code calling dismissDialog() can close it.
        mDialog.setCancelable(false);
        mDialog.setView(view);
        // Both window dimensions become MATCH_PARENT, so the dialog window covers the screen. The
        // layout inside decides where the visible card sits.
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        mDialog.getWindow().setAttributes(attributes);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        // This call comes after the rounded drawable, so the window ends with the transparent
        // color resource as its background.
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        // tv_content was found but left empty, so the caller sets its text after the dialog is on
        // screen.
        return tvContent;
    }

    /**
     * Same as the six-argument overload, except that the close icon is hidden and btn_cancel can
     * be recolored.
     */
    public TextView showTwoBtnDialog3(Context context, String leftBtn, String rightBtn,
                                      String titleStr, String content, DialogInt listener, String leftBtnTextColor) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomDialog)).create();
        View view = View.inflate(context, R.layout.dialog_confirm_cancel, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        ImageView ivClose = view.findViewById(R.id.iv_del);
        ivClose.setColorFilter(Color.parseColor("#DCDCDC"));
        TextView tvContentR = view.findViewById(R.id.tv_content_r);
        tvContentR.setText(content);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_save = view.findViewById(R.id.btn_save);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // The close icon is GONE, yet it still gets a click handler below. That handler cannot be
        // reached while the icon stays hidden.
        ivClose.setVisibility(View.GONE);
        tv1.setText(titleStr);
        btn_save.setText(leftBtn);
        btn_cancel.setText(rightBtn);
        // The color applies to btn_cancel, the button that shows rightBtn. A null or empty value
        // keeps the layout's color. Any other value must be a string Color.parseColor accepts,
        // such as "#FF3B30", or parseColor throws IllegalArgumentException before the dialog is
        // built.
        if (!TextUtils.isEmpty(leftBtnTextColor)) {
            btn_cancel.setTextColor(Color.parseColor(leftBtnTextColor));
        }
        btn_cancel.setOnClickListener(v -> {
            dismissDialog();
            listener.onRightClick();
        });
        ivClose.setOnClickListener(v -> dismissDialog());
        btn_save.setOnClickListener(v -> {
            dismissDialog();
            listener.onLeftClick();
        });
        mDialog.setCancelable(false);
        mDialog.setView(view);
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        mDialog.getWindow().setAttributes(attributes);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        return tvContent;
    }

    /**
     * Same as the six-argument overload, except that the close icon is hidden and the caller
     * decides whether btn_save, the leftBtn button, is visible.
     */
    public TextView showTwoBtnDialog3(Context context, String leftBtn, String rightBtn,
                                      String titleStr, String content, DialogInt listener, int visible) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomDialog)).create();
        View view = View.inflate(context, R.layout.dialog_confirm_cancel, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        ImageView ivClose = view.findViewById(R.id.iv_del);
        ivClose.setColorFilter(Color.parseColor("#DCDCDC"));
        TextView tvContentR = view.findViewById(R.id.tv_content_r);
        tvContentR.setText(content);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_save = view.findViewById(R.id.btn_save);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // visible goes straight to setVisibility, so callers pass View.VISIBLE, View.INVISIBLE or
        // View.GONE. With GONE, only the right button remains and the left callback cannot be
        // triggered.
        btn_save.setVisibility(visible);
        ivClose.setVisibility(View.GONE);
        tv1.setText(titleStr);
        btn_save.setText(leftBtn);
        btn_cancel.setText(rightBtn);
        btn_cancel.setOnClickListener(v -> {
            dismissDialog();
            listener.onRightClick();
        });
        ivClose.setOnClickListener(v -> dismissDialog());
        btn_save.setOnClickListener(v -> {
            dismissDialog();
            listener.onLeftClick();
        });
        mDialog.setCancelable(false);
        mDialog.setView(view);
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        mDialog.getWindow().setAttributes(attributes);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        return tvContent;
    }

    /**
     * Same flow as showTwoBtnDialog3, but it inflates the dialog_confirm_cancel5 layout and forces
     * the close icon to be visible. str1 labels btn_save, which calls onLeftClick; str2 labels
     * btn_cancel, which calls onRightClick.
     */
    public TextView showTwoBtnDialog4(Context context, String str1, String str2,
                                      String titleStr, String content, DialogInt listener) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomDialog)).create();
        View view = View.inflate(context, R.layout.dialog_confirm_cancel5, null);
        TextView tvTitle = view.findViewById(R.id.tv_1);
        ImageView ivClose = view.findViewById(R.id.iv_del);
        ivClose.setColorFilter(Color.parseColor("#DCDCDC"));
        TextView tvContentR = view.findViewById(R.id.tv_content_r);
        tvContentR.setText(content);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSave = view.findViewById(R.id.btn_save);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(titleStr);
        btnSave.setText(str1);
        btnCancel.setText(str2);
        btnCancel.setOnClickListener(v -> {
            dismissDialog();
            listener.onRightClick();
        });
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(v -> dismissDialog());
        btnSave.setOnClickListener(v -> {
            dismissDialog();
            listener.onLeftClick();
        });
        mDialog.setCancelable(false);
        mDialog.setView(view);
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        mDialog.getWindow().setAttributes(attributes);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        return tvContent;
    }


    /**
     * Builds the dialog_confirm_cancel6 two-button dialog and returns nothing. isWindow decides
     * whether a dialog already held in mDialog is closed first. Apart from that first step, both
     * branches build the same dialog.
     */
    public void showTwoBtnDialog4Copy(Context context, String str1, String str2, String title,
                                      String content, boolean isWindow, DialogInt listener) {
        // Unlike most methods here, the finishing check comes before any dismissal. A finishing
        // Activity therefore leaves an earlier dialog untouched.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // With isWindow true, the earlier dialog is closed and the field cleared before the new
        // dialog is built.
        if (isWindow) {
            dismissDialog();
            mDialog = null;
            mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomDialog))
                    .create();
            View view = View.inflate(context, R.layout.dialog_confirm_cancel6, null);
            TextView tvTitle = view.findViewById(R.id.tv_1);
            ImageView ivClose = view.findViewById(R.id.iv_del);
            ivClose.setColorFilter(Color.parseColor("#DCDCDC"));
            TextView tvContentR = view.findViewById(R.id.tv_content_r);
            tvContentR.setText(content);
            Button btnCancel = view.findViewById(R.id.btn_cancel);
            Button btnSave = view.findViewById(R.id.btn_save);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvTitle.setText(title);
            btnSave.setText(str1);
            btnCancel.setText(str2);
            btnCancel.setOnClickListener(v -> {
                dismissDialog();
                listener.onRightClick();
            });
            ivClose.setOnClickListener(v -> dismissDialog());
            btnSave.setOnClickListener(v -> {
                dismissDialog();
                listener.onLeftClick();
            });
            mDialog.setCancelable(false);
            mDialog.setView(view);
            WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            mDialog.getWindow().setAttributes(attributes);
            mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                    .getDrawable(context, R.drawable.shape_round_dialog_tra));
            mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
            mDialog.setOnDismissListener(this);
            mDialog.show();
        } else {
            // With isWindow false, the field is overwritten without calling dismissDialog(). An
            // earlier dialog still showing stays on screen, and dismissDialog() can no longer
            // reach it.
            mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomDialog))
                    .create();
            View view = View.inflate(context, R.layout.dialog_confirm_cancel6, null);
            TextView tvTitle = view.findViewById(R.id.tv_1);
            ImageView ivClose = view.findViewById(R.id.iv_del);
            ivClose.setColorFilter(Color.parseColor("#DCDCDC"));
            TextView tvContentR = view.findViewById(R.id.tv_content_r);
            tvContentR.setText(content);
            Button btnCancel = view.findViewById(R.id.btn_cancel);
            Button btnSave = view.findViewById(R.id.btn_save);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvTitle.setText(title);
            btnSave.setText(str1);
            btnCancel.setText(str2);
            btnCancel.setOnClickListener(v -> {
                dismissDialog();
                listener.onRightClick();
            });
            ivClose.setOnClickListener(v -> dismissDialog());
            btnSave.setOnClickListener(v -> {
                dismissDialog();
                listener.onLeftClick();
            });
            mDialog.setCancelable(false);
            mDialog.setView(view);
            WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            mDialog.getWindow().setAttributes(attributes);
            mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                    .getDrawable(context, R.drawable.shape_round_dialog_tra));
            mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
            mDialog.setOnDismissListener(this);
            mDialog.show();
        }

    }

    /**
     * Builds a full-screen two-button dialog with no separate title view. The title text goes into
     * tv_content_r, and that same view is returned so the caller can change it later. leftBtn
     * labels btn_save, which calls onLeftClick; rightBtn labels btn_cancel, which calls
     * onRightClick.
     */
    public TextView showTwoBtnDialog1(Context context, String title, String leftBtn,
                                      String rightBtn, DialogInt listener) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomDialog)).create();
        View view = View.inflate(context, R.layout.dialog_confirm_cancel1, null);
        TextView tvContentR = view.findViewById(R.id.tv_content_r);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSave = view.findViewById(R.id.btn_save);
        tvContentR.setText(title);
        btnSave.setText(leftBtn);
        btnCancel.setText(rightBtn);
        btnCancel.setOnClickListener(v -> {
            dismissDialog();
            listener.onRightClick();
        });
        btnSave.setOnClickListener(v -> {
            dismissDialog();
            listener.onLeftClick();
        });
        mDialog.setCancelable(false);
        mDialog.setView(view);
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        mDialog.getWindow().setAttributes(attributes);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        return tvContentR;
    }

    /**
     * Builds the dialog_see_answer dialog with the same button mapping as showTwoBtnDialog1. The
     * text goes into tv_content_r, which is returned. title must not be null, because it is
     * compared with equals below.
     */
    public TextView showTwoBtnDialog2(Context context, String title, String leftBtn,
                                      String rightBtn, DialogInt listener) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomDialog)).create();
        View view = View.inflate(context, R.layout.dialog_see_answer, null);
        TextView tvContentR = view.findViewById(R.id.tv_content_r);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSave = view.findViewById(R.id.btn_save);
        tvContentR.setText(title);
        // Only an exact match with this fixed message, which says the case was closed by the
        // teacher, hides the left button. Any other text, including one differing only in
        // punctuation, leaves both buttons visible.
        if (title.equals("该案例已被老师关闭")) {
            btnSave.setVisibility(View.GONE);
        }
        btnSave.setText(leftBtn);
        btnCancel.setText(rightBtn);
        btnCancel.setOnClickListener(v -> {
            dismissDialog();
            listener.onRightClick();
        });
        btnSave.setOnClickListener(v -> {
            dismissDialog();
            listener.onLeftClick();
        });
        mDialog.setCancelable(false);
        mDialog.setView(view);
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        mDialog.getWindow().setAttributes(attributes);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        return tvContentR;
    }

    /**
     * Like the five-argument overload, but the message is drawn in a caller-chosen color and the
     * closed-case check is not made.
     */
    public TextView showTwoBtnDialog2(Context context, String title, String leftBtn,
                                      String rightBtn, DialogInt listener, String color) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomDialog)).create();
        View view = View.inflate(context, R.layout.dialog_see_answer, null);
        TextView tvContentR = view.findViewById(R.id.tv_content_r);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSave = view.findViewById(R.id.btn_save);
        tvContentR.setText(title);
        // color must be a string Color.parseColor accepts, such as "#FF0000" or "red". Null, empty
        // or malformed input throws before the dialog is built.
        tvContentR.setTextColor(Color.parseColor(color));
        btnSave.setText(leftBtn);
        btnCancel.setText(rightBtn);
        // The right button text is always drawn in dark gray here, whatever the layout specifies.
        btnCancel.setTextColor(Color.parseColor("#333333"));
        btnCancel.setOnClickListener(v -> {
            dismissDialog();
            listener.onRightClick();
        });
        btnSave.setOnClickListener(v -> {
            dismissDialog();
            listener.onLeftClick();
        });
        mDialog.setCancelable(false);
        mDialog.setView(view);
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        mDialog.getWindow().setAttributes(attributes);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        return tvContentR;
    }

    /**
     * Written only by the radio group in showTwoBtnDialogCopy and read when its right button is
     * pressed. It starts true and is set from isCanCheck each time that dialog opens.
     */
    boolean isCanCheckExam = true;

    /**
     * Shows a spinning waiting icon with a message for 2 seconds, then closes it, notifies the
     * caller and shows a success toast. The dialog stays cancelable, but closing it early does not
     * stop the timer.
     */
    public void showRotateDialog(Context context, String content, OnclickListener onclickListener) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return;
        }
        mDialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.dialog_base, null);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        iv_icon.startAnimation(animation);
        // Glide loads the waiting image into the same ImageView that is already rotating, so the
        // animation spins the loaded image.
        GlideUtils.getInstance().display(iv_icon, R.drawable.pop_ic_dengdai);
        TextView tvContent = view.findViewById(R.id.tv_content);
        mDialog.setView(view);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        tvContent.setText(content);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        // Total length 2000 ms with a 1000 ms tick interval. onTick does nothing, so only onFinish
        // matters, about 2 seconds after start.
        mCountDownTimer = new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The animation is cleared, then the dialog closed, then the caller notified, then
                // the toast shown. dismissDialog() acts on the field, so a different dialog opened
                // within those 2 seconds is the one that gets closed.
                iv_icon.clearAnimation();
                dismissDialog();
                onclickListener.onFinish();
                showPublishDialog(context, true, "清理完毕");
            }
        }.start();
    }

    /**
     * Shows a non-cancelable message dialog that closes itself after 2 seconds. The caller's
     * listener fires only from the timer, not from the close icon.
     */
    public void showDialog1(Context context, String content, View.OnClickListener listener) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return;
        }
        mDialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.dialog_save, null);
        ImageView iv_del = view.findViewById(R.id.iv_del);
        TextView tvContent = view.findViewById(R.id.tv_2);
        tvContent.setText(content);
        // The close icon closes the dialog at once but does not stop the timer. The listener still
        // runs when the 2 seconds are up, and dismissDialog() then closes whatever the field holds
        // at that moment.
        iv_del.setOnClickListener(v -> dismissDialog());
        mDialog.setCancelable(false);
        mDialog.setView(view);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        mCountDownTimer = new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The close-icon ImageView is passed as the clicked view, since no real click
                // happened. The listener runs before the dialog is closed.
                listener.onClick(iv_del);
                dismissDialog();
            }
        }.start();
    }

    public enum TipModel {
        Failure, Success
    }


    /**
     * Shows a one-button dialog with a title, a message and a delete icon, and returns the message
     * view. btnSave calls onFinish; the delete icon only closes the dialog.
     */
    public TextView showOneBtn(Context context, String title, String content,
                               String leftBtn, OnclickListener listener) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.dialog_check, null);
        TextView tvContentR = view.findViewById(R.id.tv_content);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        TextView tv1 = view.findViewById(R.id.tv_1);
        tvContentR.setText(content);
        tv1.setText(title);
        Button btnSave = view.findViewById(R.id.btn_save);
        btnSave.setText(leftBtn);
        // Unlike the two-button dialogs, the callback runs first and the dialog is closed
        // afterwards. A dialog that onFinish opens through this instance is stored in mDialog and
        // is then closed by this dismissDialog() call.
        btnSave.setOnClickListener(v -> {
            listener.onFinish();
            dismissDialog();
        });
        ivDelete.setOnClickListener(v -> {
            dismissDialog();
        });
        mDialog.setCancelable(false);
        mDialog.setView(view);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        return tvContentR;
    }

    /**
     * One-button variant on the dialog_check1 layout: the title is the only text, in tv_content,
     * and the delete icon is always visible. The button calls onFinish and then closes the dialog.
     */
    public TextView showOneBtn(Context context, String title, String leftBtn, OnclickListener listener) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.dialog_check1, null);
        TextView tvContentR = view.findViewById(R.id.tv_content);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(View.VISIBLE);
        tvContentR.setText(title);
        Button btnSave = view.findViewById(R.id.btn_save);
        btnSave.setText(leftBtn);
        btnSave.setOnClickListener(v -> {
            listener.onFinish();
            dismissDialog();
        });
        ivDelete.setOnClickListener(v -> {
            dismissDialog();
        });
        mDialog.setCancelable(false);
        mDialog.setView(view);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        // The final background here is R.color.transparent, a different resource from the
        // zwy_transparent one used by the full-screen dialogs.
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        return tvContentR;
    }

    /**
     * Same as the previous overload, except that isCanShow decides whether the delete icon
     * appears. With false, the icon is GONE and only the button can close the dialog.
     */
    public TextView showOneBtn(Context context, String title, String leftBtn, boolean isCanShow, OnclickListener listener) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.dialog_check1, null);
        TextView tvContentR = view.findViewById(R.id.tv_content);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(isCanShow ? View.VISIBLE : View.GONE);
        tvContentR.setText(title);
        Button btnSave = view.findViewById(R.id.btn_save);
        btnSave.setText(leftBtn);
        btnSave.setOnClickListener(v -> {
            listener.onFinish();
            dismissDialog();
        });
        ivDelete.setOnClickListener(v -> {
            dismissDialog();
        });
        mDialog.setCancelable(false);
        mDialog.setView(view);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        return tvContentR;
    }


    /**
     * Builds a new dialog only when mDialog is null. Any earlier dialog is closed and the field
     * cleared first, so this method builds a new dialog each time.
     */
    public void showOneBtnCopy(Context context, String title, String leftBtn, boolean isCanShow, OnclickListener listener) {

        dismissDialog();
        mDialog = null;
        if (mDialog == null) {
            // No isFinishing() check is made and the context is never cast, so this method accepts
            // any Context and does not return early.
            mDialog = new AlertDialog.Builder(context).create();
            View view = View.inflate(context, R.layout.dialog_check1, null);
            TextView tvContentR = view.findViewById(R.id.tv_content);
            ImageView ivDelete = view.findViewById(R.id.iv_delete);
            ivDelete.setVisibility(isCanShow ? View.VISIBLE : View.GONE);
            tvContentR.setText(title);
            Button btnSave = view.findViewById(R.id.btn_save);
            btnSave.setText(leftBtn);
            btnSave.setOnClickListener(v -> {
                listener.onFinish();
                dismissDialog();
            });
            ivDelete.setOnClickListener(v -> {
                dismissDialog();
            });
            mDialog.setCancelable(false);
            mDialog.setView(view);
            mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                    .getDrawable(context, R.drawable.shape_round_dialog_tra));
            mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            mDialog.setOnDismissListener(this);
            mDialog.show();
        } else {
            View view = View.inflate(context, R.layout.dialog_check, null);
            mDialog.setView(view);
            mDialog.show();
        }


    }

    /**
     * Shows a cancelable note editor sized from the caller's dimensions, then raises the soft
     * keyboard. Save passes the typed text to onUpdateNote and closes the dialog. The EditText is
     * returned typed as TextView, or null if the Activity is finishing.
     */
    public TextView showNoteWindow(final Context context, int w, int h, DialogInt3 listener) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.dialog_note, null);
        EditText tv_content = view.findViewById(R.id.note_edit_tv);
        Button btn_save = view.findViewById(R.id.btn_save);
        // The window takes the full width w and half of h, set before show(). For example, w=1080
        // and h=1920 give a 1080 by 960 pixel window.
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = w;
        attributes.height = h / 2;
        mDialog.getWindow().setAttributes(attributes);
        btn_save.setOnClickListener(v -> {
            // The text is read when the button is pressed, so it includes everything typed up to
            // then. An empty field sends an empty string, not null.
            listener.onUpdateNote(tv_content.getText().toString());
            dismissDialog();
        });
        // Cancelable: back or an outside touch closes the dialog without calling onUpdateNote, so
        // the typed text is not delivered.
        mDialog.setCancelable(true);
        mDialog.setView(view);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        // The window ends with a white background, because this call replaces the rounded drawable
        // set just before it.
        mDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        mDialog.setOnDismissListener(this);
        mDialog.show();

        // 弹出输入法
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after show(), once the dialog window holding the EditText is
                // displayed. SHOW_IMPLICIT marks the request as not directly made by the user, so
                // the system may decline to open the keyboard.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(tv_content, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);
        return tv_content;
    }

    /**
     * Shows a non-cancelable notice with two buttons, whose long body text is assembled in tv_3.
     * Each button closes the dialog and then calls onLeftClick or onRightClick on dialogInt.
     */
    public void showTwoBtnDialog6(Context context, String leftBtn, String rightBtn, DialogInt2 dialogInt) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        // No dismissDialog() call precedes this assignment. A dialog still showing stays on
        // screen, and the field now points only at the new one.
        mDialog = new AlertDialog.Builder(context).create();
        String font = "#0589FA";
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(font));
        SpannableString spannableString = new SpannableString("《用户服务协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                dialogInt.onDeal();
            }
        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor(font));
        SpannableString spannableString1 = new SpannableString("原“启明课堂”品牌升级为“星河学苑”,APP同步更名为\"星河学苑\"，");
        // The colored span covers the whole string, so the entire middle sentence appears in the
        // blue set in font. The surrounding text keeps the view's default color.
        spannableString1.setSpan(foregroundColorSpan1, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        View view = View.inflate(context, R.layout.dialog_home1, null);
        TextView tv3 = view.findViewById(R.id.tv_3);
        tv3.setText("我们始终坚持“让天下会计人，人尽其才，才尽其用”的目标，多年来一直坚持专业、严谨的职业操守，一直坚持客户至上的服务理念，为了更好地聚焦会计行业的发展和会计职场的需求，将启明课堂平台打造成“一流的新商科理实一体”品牌，平台将于2020年06月01日启动品牌升级，");
        // The text is built in three parts: setText for the opening, the colored span, then a
        // plain closing passage. Changing the order changes which sentence is colored.
        tv3.append(spannableString1);
        tv3.append("您无需重新下载。 \n" +
                "感谢您一直以来的关注与支持，我们将继续努力，一如既往为您提供更优质的产品和更优质的服务！");
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSave = view.findViewById(R.id.btn_save);
        btnSave.setText(leftBtn);
        btnCancel.setText(rightBtn);
        btnCancel.setOnClickListener(v -> {
            dismissDialog();
            dialogInt.onRightClick();
        });
        btnSave.setOnClickListener(v -> {
            dismissDialog();
            dialogInt.onLeftClick();
        });
        mDialog.setCancelable(false);
        mDialog.setView(view);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
    }

    /**
     * Shows the agreement consent dialog. Its text contains two tappable blue links that call
     * onDeal and onPrivate, and its two buttons call onLeftClick and onRightClick. This dialog is
     * not cancelable-restricted and gets no dismiss listener.
     */
    public void showTwoBtnDialog5(Context context, String leftBtn, String rightBtn, DialogInt2 dialogInt) {

        // Calls dismiss() on whatever the field holds without checking isShowing(); a dialog that
        // is not showing is left closed.
        if (mDialog != null) {
            mDialog.dismiss();
        }

        if (((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String font = "#0589FA";
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(font));
        SpannableString spannableString = new SpannableString("《用户服务协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                dialogInt.onDeal();
            }
        };
        // Both spans cover the full length of the text, so a tap anywhere on it calls onDeal, and
        // the whole text is drawn in blue.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor(font));
        SpannableString spannableString1 = new SpannableString("《隐私政策》");
        ClickableSpan privateClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                dialogInt.onPrivate();
            }
        };
        // The second text gets the same treatment, wired to onPrivate.
        spannableString1.setSpan(privateClick, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(foregroundColorSpan1, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        View view = View.inflate(context, R.layout.dialog_home, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("请您务必仔细阅读我们的");
        tvContent.append(spannableString);
        tvContent.append("及");
        tvContent.append(spannableString1);
        tvContent.append("，若对上述内容有任何疑问或建议，欢迎随时联系我们。");
        // ClickableSpan.onClick only fires when the TextView has LinkMovementMethod. Without this
        // line both links would render blue but do nothing when tapped.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSave = view.findViewById(R.id.btn_save);
        btnSave.setText(leftBtn);
        btnCancel.setText(rightBtn);
        builder.setView(view);
        builder.create();
        // This local variable hides the field, so mDialog the field keeps its earlier value.
        // dismissDialog() and onDismiss cannot reach this dialog; only the two button handlers
        // below close it.
        AlertDialog mDialog = builder.create();
        // The dialog is an ordinary application window of the calling activity, so no overlay
        // permission is needed.
        mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        mDialog.show();
        // The handlers are attached after show(). They capture the local dialog, close it and then
        // call the callback.
        btnCancel.setOnClickListener(v -> {
            mDialog.dismiss();
            dialogInt.onRightClick();
        });
        btnSave.setOnClickListener(v -> {
            mDialog.dismiss();
            dialogInt.onLeftClick();
        });
    }


    /**
     * Shows an editor for a start and end time plus a yes/no choice. rightBtn labels btn_cancel,
     * which reports the current choice to onRightClick(boolean) and leaves the dialog open.
     * leftBtn labels btn_save, which calls onLeftClick and then closes the dialog. Tapping a time
     * line hands that view and its original time string to dialogInt4.
     */
    public void showTwoBtnDialogCopy(Context context, String rightBtn, String leftBtn,
                                     String time1, String time2, boolean isCanCheck, DialogIntShixun dialogInt, DialogInt4 dialogInt4) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return;
        }
        // Only the time value is wrapped in a dark-gray font tag; the label before it keeps the
        // TextView's color. The time strings go into the HTML unescaped, so characters such as <
        // inside them are parsed as markup.
        String str1 = "开始时间：" + "<font color='#333333'>" + time1 + "</font>";
        String str2 = "结束时间：" + "<font color='#333333'>" + time2 + "</font>";
        mDialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.dialog_confirm_cancel2, null);
        TextView etContent1 = view.findViewById(R.id.et_1);
        TextView etContent2 = view.findViewById(R.id.et_2);
        etContent1.setText(Html.fromHtml(str1));
        etContent2.setText(Html.fromHtml(str2));
        RadioGroup rgGroup = view.findViewById(R.id.rg_1);
        // The radio group's initial state comes from isCanCheck. The listener is attached only
        // afterwards, so isCanCheckExam is set from isCanCheck here directly.
        if (isCanCheck) {
            rgGroup.check(R.id.cb_check);
        } else {
            rgGroup.check(R.id.cb_check1);
        }
        isCanCheckExam = isCanCheck;
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known radio ids change the flag. Any other checked id, including -1
                // when the selection is cleared, leaves the previous value.
                switch (checkedId) {
                    case R.id.cb_check:
                        isCanCheckExam = true;
                        break;
                    case R.id.cb_check1:
                        isCanCheckExam = false;
                        break;
                    default:
                }
            }
        });
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSave = view.findViewById(R.id.btn_save);
        btnSave.setText(leftBtn);
        btnCancel.setText(rightBtn);
        // These receive the time strings passed to this call, not whatever the TextViews show
        // later. A caller that edits the displayed time keeps track of the new value itself.
        etContent1.setOnClickListener(v -> dialogInt4.onTopClick(v, time1));
        etContent2.setOnClickListener(v -> dialogInt4.onBotClick(v, time2));
        // This button does not close the dialog. The callback receives the choice as it stands at
        // the moment of the click.
        btnCancel.setOnClickListener(v -> dialogInt.onRightClick(isCanCheckExam));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismissDialog();
        });
        btnSave.setOnClickListener(v -> {
            dialogInt.onLeftClick();
            dismissDialog();
        });
        // No setCancelable call is made, so the dialog stays cancelable and back or an outside
        // touch closes it without any callback.
        mDialog.setView(view);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
    }


    /**
     * Shows a cancelable confirmation dialog with an optional title, and returns the message view.
     * Here leftBtn labels btn_cancel, which calls onRightClick, and rightBtn labels btn_save,
     * which calls onLeftClick; this is the reverse of the showTwoBtnDialog3 mapping.
     */
    public TextView showTwoBtnDialog(Context context, String leftBtn, String rightBtn, String title, String content, DialogInt listener) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.dialog_confirm_cancel, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSave = view.findViewById(R.id.btn_save);
        TextView tvContentR = view.findViewById(R.id.tv_content_r);
        // A null or empty title hides the title view entirely, so the message moves up instead of
        // leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            tv1.setText(title);
            tv1.setVisibility(View.VISIBLE);
        } else {
            tv1.setVisibility(View.GONE);
        }

        tvContentR.setText(content);
        btnSave.setText(rightBtn);
        btnCancel.setText(leftBtn);
        // The callback runs before the dialog is closed. A dialog opened inside the callback is
        // stored in mDialog and then closed by the dismissDialog() that follows.
        btnCancel.setOnClickListener(v -> {
            listener.onRightClick();
            dismissDialog();
        });
        // This layout's close control has the id iv_close. It closes the dialog without any
        // callback.
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismissDialog());
        btnSave.setOnClickListener(v -> {
            listener.onLeftClick();
            dismissDialog();
        });
        mDialog.setView(view);
        mDialog.getWindow().setBackgroundDrawable(AppCompatResources
                .getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
        return tvContentR;
    }

    /**
     * Shows a cancelable image-only tip. Tapping the image closes the dialog first and then calls
     * onFinish. A null listener is allowed, and then the tap only closes the dialog.
     */
    public void showTipDialog(Context context, OnclickListener onclickListener) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return;
        }
        // 使用自定义布局文件
        mDialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.dialog_tip_sec, null);

        ImageView ivTip = view.findViewById(R.id.iv_tip);
        ivTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (null != onclickListener) {
                    onclickListener.onFinish();
                }
            }
        });
        mDialog.setView(view);
        mDialog.getWindow()
                .setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mDialog.setOnDismissListener(this);
        mDialog.show();
    }

    /**
     * Shows a cancelable animated loading GIF that closes itself after 2 seconds. It returns the
     * ImageView, or null if the Activity is finishing.
     */
    public ImageView showLoadingDialog(final Context context) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomDialog)).create();
        View view = View.inflate(context, R.layout.dialog_company_info, null);
        ImageView load_gif = view.findViewById(R.id.load_gif);
        GlideUtils.getInstance().setGifDraw(R.drawable.gif_load, load_gif);
        // The delayed close goes through dismissDialog(), so after 2000 ms it closes whatever
        // dialog the field holds then, even one opened after this loader.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 2000);
        mDialog.setCancelable(true);
        mDialog.setView(view);
        // show() comes before the window attributes are set. Full width and content height,
        // centered, are applied to the window that is already showing.
        mDialog.show();
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(attributes);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.getWindow()
                .setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        mDialog.setOnDismissListener(this);
        return load_gif;
    }


    /**
     * Shows a cancelable dialog that lists the given sub-topics through CompanyDialogAdapter.
     * Tapping a row passes its adapter position to dialogInt and then closes the dialog. It
     * returns the tv_1 view without setting its text, or null if the Activity is finishing.
     */
    public TextView showTopicListDialog(Context context, List<TrainingTaskAllResultEntity.SubTopicInfosBean> datas,
                                        DialogInt5 dialogInt) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomDialog)).create();
        View view = View.inflate(context, R.layout.dialog_topic_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView tv1 = view.findViewById(R.id.tv_1);
        CompanyDialogAdapter adapter = new CompanyDialogAdapter(R.layout.item_company, datas);
        // A staggered grid with one vertical span works as a plain vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the row index in datas; for example, tapping the third row sends 2.
                dialogInt.onClick(position);
                dismissDialog();
            }
        });
        mDialog.setCancelable(true);
        mDialog.setView(view);
        mDialog.show();
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        // The height is fixed at the pixel value of the x_260dp dimension, and the width wraps the
        // content. Longer lists scroll inside the RecyclerView instead of making the window
        // taller.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.x_260dp);
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = dimensionPixelSize;
        mDialog.getWindow().setAttributes(attributes);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.getWindow()
                .setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        mDialog.setOnDismissListener(this);
        return tv1;
    }

    /**
     * Shows a cancelable square dialog at the left edge that displays content in tv_1. It returns
     * that view so the caller can change the text, or null if the Activity is finishing.
     */
    public TextView showTopicInfoDialog(Context context, String content) {
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return null;
        }
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomDialog)).create();
        View view = View.inflate(context, R.layout.dialog_topic_info, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        tv1.setText(content);
        mDialog.setCancelable(true);
        mDialog.setView(view);
        mDialog.show();
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        // The value read into marginLeft becomes a negative y offset. With LEFT gravity and no
        // vertical gravity, the window is centered vertically and then moved up by that amount.
        // For example, if x_50dp resolves to 75 px, the window sits flush left, 75 px above the
        // vertical center.
        int marginLeft = context.getResources().getDimensionPixelSize(R.dimen.x_50dp);
        // Width and height both use the x_300dp dimension, so the window is square.
        attributes.width = context.getResources().getDimensionPixelSize(R.dimen.x_300dp);
        attributes.height = context.getResources().getDimensionPixelSize(R.dimen.x_300dp);
        attributes.x = 0;
        attributes.y = -marginLeft;
        mDialog.getWindow().setGravity(Gravity.LEFT);
        mDialog.getWindow().setAttributes(attributes);
        mDialog.getWindow()
                .setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.shape_round_dialog_tra));
        mDialog.getWindow().setBackgroundDrawableResource(R.color.zwy_transparent);
        mDialog.setOnDismissListener(this);
        return tv1;
    }


}
