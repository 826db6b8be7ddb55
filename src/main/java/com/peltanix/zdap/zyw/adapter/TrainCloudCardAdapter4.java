/*
 * Renders an answer-card grid of questions. Each cell shows its 1-based number and the first
 * character of its position name, on a background chosen from the answer status under the current
 * mode. A selected question's blue background is set last, so it overrides the status background.
 * The mode is set through setMode and read on each bind.
 */
package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.CoreDutyExamBeanOut;

import java.util.List;

public class TrainCloudCardAdapter4 extends BaseQuickAdapter<CoreDutyExamBeanOut.QuestionInfoListBean, BaseViewHolder> {
    /**
     * The shown number comes from the cell's position; this counter is not used for it.
     */
    private int index=1;
    /**
     * 1 selects the two-background scheme in convert. Any other value, including the default 0,
     * selects the five-background scheme.
     */
    private int mode;
    private int status;

    public TrainCloudCardAdapter4(int layoutResId, List<CoreDutyExamBeanOut.QuestionInfoListBean>  data) {
        super(layoutResId, data);
    }


    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    @Override
    protected void convert(BaseViewHolder helper, CoreDutyExamBeanOut.QuestionInfoListBean item) {
        // Header views are subtracted so that the first question shows 1. With one header, layout
        // position 1 displays "1".
        helper.setText(R.id.tv_content,""+(helper.getLayoutPosition() - getHeaderLayoutCount() + 1));
        // substring(0,1) needs a non-empty name, because an empty one throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_type, item.getPositionName().substring(0,1));


        // In mode 1, status 0 gets shape_circle_5_grey and statuses 1 to 4 all get
        // shape_circle_5_zi. Other statuses keep the current background.
        if (mode ==1){
            switch (item.getQuestionAnswerStatus()){
                case 0:
                    helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_circle_5_grey);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_circle_5_zi);
                    break;

            }
        }else {
            // Here 0 gets grey, 5 zi, 2 green, 3 yel and 4 ora. Status 1 and unlisted values match
            // no case.
            switch (item.getQuestionAnswerStatus()){
                case 0:
                    helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_circle_5_grey);
                    break;
                case 5:
                    helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_circle_5_zi);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_circle_5_green);
                    break;
                case 3:
                   helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_circle_5_yel);
                    break;
                case 4:
                    helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_circle_5_ora);
                    break;
            }
        }
        // This runs after the status switch, so the selection background wins over the status one.
        if (item.isSel()){
            helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_circle_5_blue);

        }

        index++;

    }

    private String getType(int type) {
        switch (type) {
            case 0:
                return "单";
            case 1:
                return "多";
            case 2:
                return "判";
            case 3:
                return "表";
            case 4:
                return "分";
            case 5:
                return "填";
            case 6:
                return "图";
            case 7:
                return "综";
            case 8:

                return "结";
            case 9:
                return "填";
            case 10:
                return "财";
            case 19:
                return "不";
            case 20:
                return "多";
            default:
                return "";
        }

    }
}
