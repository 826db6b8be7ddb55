/*
 * A video player that adds a "巩固练习" text button to the inherited topContainer when it is
 * constructed. The page reaches the button through getbtn_consolidation to attach its own click
 * handling. SetDemoQsVideoMode removes the button from layout with GONE.
 */
package com.peltanix.zdap.video.cache;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.song.videoplayer.QSVideoView;

/**
 * 课程视频播放器：在 QSVideoView 的顶栏右侧加一个"巩固练习"按钮（点击由页面处理，页面按是否购买决定去做题还是去购买）。
 * SetDemoQsVideoMode() 用于演示视频，不显示该按钮。
 */
public class DemoQSVideoView extends QSVideoView {
    /** 页面传入的是否已购买；是否允许做题由页面在按钮点击里判断 */
    public boolean isVip;
    /**
     * Created in the constructor, so it exists before any method can be called.
     */
    private final TextView btnConsolidation;

    public DemoQSVideoView(Context context) {
        this(context, null);
    }

    public DemoQSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        btnConsolidation = new TextView(context);
        btnConsolidation.setId(View.generateViewId());
        btnConsolidation.setTextColor(Color.WHITE);
        btnConsolidation.setGravity(Gravity.CENTER);
        // Converts 8dp to pixels with rounding; at density 3 this is (int) 24.5 = 24.
        int pad = (int) (getResources().getDisplayMetrics().density * 8 + 0.5f);
        btnConsolidation.setPadding(pad, 0, pad, 0);
        btnConsolidation.setText("巩固练习");
        View spacer = new View(context);
        // The zero-width spacer with weight 1 takes the free width ahead of the button, which
        // pushes the button to the end of the row.
        topContainer.addView(spacer, new LinearLayout.LayoutParams(0, 1, 1));
        topContainer.addView(btnConsolidation);
    }

    /**
     * 演示模式：隐藏"巩固练习"按钮。
     */
    public void SetDemoQsVideoMode() {
        btnConsolidation.setVisibility(View.GONE);
    }

    public View getbtn_consolidation() {
        return btnConsolidation;
    }
}
