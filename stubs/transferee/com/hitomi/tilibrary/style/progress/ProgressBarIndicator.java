// Replacement for Transferee (com.hitomi.tilibrary), written from the app's calls: a spinning
// ProgressBar in the middle of a page while its image loads.
package com.hitomi.tilibrary.style.progress;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.hitomi.tilibrary.style.IProgressIndicator;

public class ProgressBarIndicator implements IProgressIndicator {

    private final SparseArray<ProgressBar> bars = new SparseArray<>();

    public ProgressBarIndicator() {
    }

    @Override
    public void attach(int position, FrameLayout parent) {
        ProgressBar bar = new ProgressBar(parent.getContext());
        bar.setIndeterminate(true);
        bar.setVisibility(View.GONE);
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bars.put(position, bar);
    }

    @Override
    public void onStart(int position) {
        ProgressBar bar = bars.get(position);
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish(int position) {
        ProgressBar bar = bars.get(position);
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
    }
}
