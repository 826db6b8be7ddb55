/*
 * Shows a centered confirmation prompt whose text depends on mode 0 or 1. Confirm calls the
 * OnPopupClickListener and then closes the popup; cancel only closes it. setMode can be called
 * before or after the views exist. Before, it only stores the mode, and initPopupContent applies
 * the text; after, it updates the text at once.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.peltanix.zdap.R;

public class CheckOutView extends CenterPopupView {
    private TextView check_out_text, check_out_cancle, check_out_sure;
    private OnPopupClickListener onItemClickListener;
    private Context context;
    /**
     * Defaults to 0, so the first prompt is shown unless setMode(1) is called. Any other value
     * leaves the layout's own text in place.
     */
    private int mode;
    private OnItemClk onItemClk;

    public OnItemClk getOnItemClk() {
        return onItemClk;
    }

    public void setOnItemClk(OnItemClk onItemClk) {
        this.onItemClk = onItemClk;
    }

    public CheckOutView(Context context) {
        super(context);
        this.context = context;
    }

    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 0) {
            // The text view is null until initPopupContent runs; this check lets setMode be called
            // before the popup is shown.
            if (check_out_text != null)
                check_out_text.setText("结账后冻结所有分录，确认结账？");
        } else if (mode == 1) {
            if (check_out_text != null)
                check_out_text.setText("确定进行反结账？");
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        check_out_text = findViewById(R.id.check_out_text);
        check_out_cancle = findViewById(R.id.check_out_cancle);
        check_out_sure = findViewById(R.id.check_out_sure);
        check_out_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if (mode == 0) {
            check_out_text.setText("结账后冻结所有分录，确认结账？");
        } else if (mode == 1) {
            check_out_text.setText("确定进行反结账？");
        }
        //确认提交
        check_out_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set through setOnPopupClickListener before confirm is
                // tapped. It runs before dismiss.
                onItemClickListener.onPopupClick();
                dismiss();
            }
        });
    }

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.onItemClickListener = onPopupClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.check_out_pop;
    }

    public interface OnItemClk {
        void onConfirmBtn(long pos);
    }

    public interface OnPopupClickListener {
        void onPopupClick();
    }
}
