package com.peltanix.zdap.weiget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.ToastUtils;

/**
 * 答题，更多popupwindow
 */

public class AnswerMorePopWindow extends AttachPopupView {
  private TextView answer_check;
   private TextView answer_back;
    private Activity context;
    /**
     * The context field is never assigned here and stays null.
     */
    public AnswerMorePopWindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    initView();
    }

    private void initView() {
        answer_check = (TextView) findViewById(R.id.answer_check);
        answer_back = (TextView) findViewById(R.id.answer_back);
        answer_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("答案解析");
            }
        });
        answer_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("返回任务");
            }
        });
    }
        @Override
        public void dismiss() {
           super.dismiss();

        }

    @Override
    protected int getImplLayoutId() {
        return R.layout.answer_more_popup;
    }
}
