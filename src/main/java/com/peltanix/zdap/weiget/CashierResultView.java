/*
 * Shows a centred XPopup dialog that reports a score and whether the answer was right, laid out
 * according to a mode number. The six-argument constructor stores the values. initPopupContent
 * reads them to fill the icon and two texts of pop_cashier_result once it is inflated. The close
 * button and onDismiss together call OnPopupDismissListener once per close, and isClosed stops the
 * second call.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CheckDtBeanIn;
import com.peltanix.zdap.utils.GlideUtils;

public class CashierResultView extends CenterPopupView {
    private OnItemClk onItemClk ;
    private OnPopupDismissListener onItemClickListener;
    private Context context;
    private String imgUrl ;
    private String text ;
    private String score ;
    private boolean IsRightAnswers ;
    private int mode;
    /**
     * Becomes true once the close button has already told the listener, so onDismiss skips its own
     * call.
     */
    private boolean isClosed = false;

    private CheckDtBeanIn compInfBean;
    public CashierResultView(Context context, CheckDtBeanIn compInfBean) {
        super(context);
        this.context = context;
        this.compInfBean = compInfBean;
    }

    /**
     * mark is shown after 得分:, and mode selects one of the message layouts in initPopupContent.
     */
    public CashierResultView(Context context,String imgUrl, String text,String mark,boolean IsRightAnswers ,int mode) {
        super(context);
        this.context = context;
        this.imgUrl=imgUrl;
        this.text=text;
        this.score=mark;
        this.mode=mode;
        this.IsRightAnswers=IsRightAnswers;
    }

    public OnItemClk getOnItemClk() {
        return onItemClk;
    }

    public void setOnItemClk(OnItemClk onItemClk) {
        this.onItemClk = onItemClk;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ImageView iv_pop_del = findViewById(R.id.iv_pop_del);
        ImageView iv_tip = findViewById(R.id.iv_tip);
        TextView tv_cont=findViewById(R.id.tv_cont);
        TextView tv_bot=findViewById(R.id.tv_bot);
        iv_pop_del.setColorFilter(Color.parseColor("#DCDCDC"));
        iv_pop_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies before dismissing and sets isClosed only when a listener exists.
                // Example: tapping close runs onPopupClick here once and sets isClosed to true, so
                // the onDismiss that follows does not call it again.
                if (onItemClickListener != null) {
                    onItemClickListener.onPopupClick();
                    isClosed = true;
                }
                dismiss();
            }
        });
        // Only modes 0, 1 and 3 are handled; any other value leaves the icon and texts as the
        // layout defines them. Mode 0 loads imgUrl and shows the caller's text when wrong, and a
        // fixed icon with praise text when right.
        if(mode==0){
            tv_cont.setText("得分:"+score);
            if(!IsRightAnswers){
                GlideUtils.getInstance().display(iv_tip, imgUrl);
                tv_cont.setTextColor(context.getResources().getColor(R.color.red));
                tv_bot.setText(text);
            }else {
                iv_tip.setImageResource(R.mipmap.img_hint_r);
                tv_bot.setText("付款正确，优秀！");
                tv_cont.setTextColor(context.getResources().getColor(R.color.score));
            }

        }if(mode==1){
            // Mode 1 ignores IsRightAnswers, imgUrl and text: it always shows the fixed icon, the
            // score colour and a fixed receipt prompt.
            iv_tip.setImageResource(R.mipmap.img_hint_r);
            tv_cont.setTextColor(context.getResources().getColor(R.color.score));
            tv_cont.setText("得分:"+score);
            tv_bot.setText("获取电子回单并添加到票据中");

        }
        // Mode 3 uses the same fixed icon for both outcomes and changes only the score colour and
        // bottom text; imgUrl and text are not read.
        if(mode==3){
            tv_cont.setText("得分:"+score);
            if(!IsRightAnswers){
                iv_tip.setImageResource(R.mipmap.img_hint_r);
                tv_cont.setTextColor(context.getResources().getColor(R.color.red));
                tv_bot.setText("回答错误！");
            }else {
                iv_tip.setImageResource(R.mipmap.img_hint_r);
                tv_bot.setText("付款正确，优秀！");
                tv_cont.setTextColor(context.getResources().getColor(R.color.score));
            }
        }
    }

    @Override
    protected void onDismiss(){
        // Runs on every dismissal, including outside taps, so the listener is also told when the
        // close button was not used.
        super.onDismiss();
        //通知dismiss，关闭按钮已通知过时不再重复
        if (onItemClickListener != null&&!isClosed) {
            onItemClickListener.onPopupClick();
        }
    }

    /**
     * 点击监听事件回调接口
     */
    public interface OnPopupDismissListener {
        void onPopupClick();

    }
    public void setOnPopupDismissListener(OnPopupDismissListener listener) {
        onItemClickListener = listener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_cashier_result;
    }

    public interface OnItemClk{
        void onConfirmBtn( long SendBackReasonId);
    }

}
