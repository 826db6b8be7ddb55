/*
 * Shows a transparent, centred loading window with an animated image that closes itself. The delay
 * starts in the constructor: 2.5 seconds after construction, the OnLoadingListener's onLoadFinish
 * runs and the window is dismissed, whether or not show was called.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.GlideUtils;

public class VerticalLoadWindow extends BaseWindow {
    protected View mainView;
    Button hintBt;

    OnLoadingListener onLoadingListener;
    private Context context;

    public VerticalLoadWindow(Context context) {
        this.context = context;
        initMainView();
    }


    /**
     * 弹出框的View初始化
     */
    private void initMainView() {
        mainView = LayoutInflater.from(context).inflate(R.layout.dialog_company_info, null);
        this.setContentView(mainView);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView iv_loading = mainView.findViewById(R.id.load_gif);
        GlideUtils.getInstance().setGifDraw(R.drawable.land_loading, iv_loading);

        // Handler() binds to the Looper of the constructing thread, so the window must be created
        // on a thread that has one, and setOnLoadingListener must be called before the 2500 ms
        // pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoadingListener.onLoadFinish();
                dismiss();
            }
        }, 2500);

    }

    public void show(View view) {
        // Sets a transparent background and focus before showing; the window is placed with
        // Gravity.CENTER and zero offset, using the given view as anchor.
        Drawable dw = context.getResources().getDrawable(R.color.transparent);
        setBackgroundDrawable(dw);
        setFocusable(true);
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }


    public interface OnLoadingListener {
        void onLoadFinish();
    }

}
