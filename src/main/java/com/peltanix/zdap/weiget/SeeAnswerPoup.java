/*
 * A centered confirmation dialog warning that viewing the answer gives no score. Its texts are set
 * in code when the content initializes. Cancel only dismisses, while confirm calls
 * OnPopupClickListener first and then dismisses.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.peltanix.zdap.R;

/**
 * 查看答案提示弹窗
 */
public class SeeAnswerPoup extends CenterPopupView {


    private TextView check_out_text;
    private TextView check_out_cancle;
    private TextView check_out_sure;

    private Context context;
    public SeeAnswerPoup(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.web_answer_pop;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        check_out_text = findViewById(R.id.check_out_text);
        check_out_cancle = findViewById(R.id.check_out_cancle);
        check_out_sure = findViewById(R.id.check_out_sure);
        check_out_sure.setText("确定");
        check_out_cancle.setText("取消");
        check_out_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        // The warning text is set only when the layout has that view.
        if (check_out_text!=null){
            check_out_text.setText("查看答案后不得分,确定继续？");

        }
        check_out_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so setOnPopupClickListener must be called before
                // confirm is tapped.
                onItemClickListener.onPopupClick();
                dismiss();
            }
        });

    }

    private OnPopupClickListener onItemClickListener;

    public interface OnItemClk {
        void onConfirmBtn(long id);
    }
    public void setOnPopupClickListener(OnPopupClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnPopupClickListener{
        void onPopupClick();
    }
}
