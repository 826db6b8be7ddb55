/*
 * Shows a centred popup with a two-column grid of CartBean items and turns a tap into a choice of
 * position. The tapped index is used to read posBeans, so that list must line up with datas by
 * position. With a date set and isFrom equal to "fromSettleWeb", the choice is posted on EventBus
 * and the hosting TaskCalendaActivity is finished. With any other isFrom, the main drawer screen
 * is opened through IntentUtil with the stored ids and flags. The optional listener is then told,
 * and the popup always closes.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CartAdapter;
import com.peltanix.zdap.entity.CartBean;
import com.peltanix.zdap.entity.UsePosBean;
import com.peltanix.zdap.entity.postbean.MainDrawBean;
import com.peltanix.zdap.entity.postbean.SettleWebBean;
import com.peltanix.zdap.mvp.activity.TaskCalendaActivity;
import com.peltanix.zdap.utils.IntentUtil;
import com.peltanix.zdap.utils.SpacesItemDecoration4;
import com.peltanix.zdap.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DutyCartoonPopup extends CenterPopupView {

    private List<CartBean> datas = new ArrayList<>();
    private RecyclerView recyclerView;
    private Context context;
    private long compId;
    private String date;
    private long examId;
    private long monthTaskId;
    private boolean isPaid;
    private boolean isHomeCome;
    private long gradeId;
    /**
     * Read at the tapped adapter position, so it needs an entry at every index that datas shows.
     */
    private List<UsePosBean.DataBean> posBeans;
    /**
     * Only the exact value "fromSettleWeb" picks the event path; null or any other value opens the
     * main drawer screen.
     */
    private String isFrom;



    //构造器
    public DutyCartoonPopup(Context context, List<CartBean> datas){
        // This constructor leaves context, date and posBeans unset, so a tap skips routing and
        // the listener and only dismisses the popup.
        super(context);
        this.datas = datas;
    }

    public DutyCartoonPopup(Context context, List<CartBean> datas, String date, long examId, long
            monthTaskId, long gradeId, long compId, List<UsePosBean.DataBean> posBeans, String isFrom) {
        super(context);
        this.context = context;
        this.datas = datas;
        this.date = date;
        this.compId = compId;
        this.examId = examId;
        this.gradeId = gradeId;
        this.monthTaskId = monthTaskId;
        this.posBeans = posBeans;
        this.isFrom = isFrom;
    }

    /**
     * Read only when an item is tapped and passed on to goMainDrawerActivity, so it can be set any
     * time before the tap.
     */
    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    /**
     * Like setPaid, this flag is read only at tap time for the main drawer launch.
     */
    public void setHomeCome(boolean homeCome) {
        isHomeCome = homeCome;
    }

    private OnPopupClickListener onItemClickListener;

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        ImageView ivDel = findViewById(R.id.iv_del);
        ivDel.setOnClickListener(v -> dismiss());
        //3.设置排列方式并设置给recyclerview
        recyclerView.setLayoutManager(new GridLayoutManager(context,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.addItemDecoration(new SpacesItemDecoration4(40));
        //4.创建适配器并设置给recyclerview
        CartAdapter adapter = new CartAdapter(R.layout.item_cartoon, datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no date nothing is routed, yet the listener below still runs when posBeans
                // is set, and the popup still closes.
                if (StringUtil.isEmpty(date)) {
                } else {
                    if ("fromSettleWeb".equals(isFrom)) {
                        // The cast needs the context given to the constructor to be a
                        // TaskCalendaActivity, or the tap throws ClassCastException.
                        TaskCalendaActivity activity = (TaskCalendaActivity)context;

                        // Sticky posting keeps the SettleWebBean for subscribers that register
                        // later, while the MainDrawBean goes only to those registered now.
                        EventBus.getDefault().postSticky(new SettleWebBean(posBeans.get(position).getPositionName(),date,posBeans.get
                            (position)
                            .getPositionId()));
                        EventBus.getDefault().post(new MainDrawBean(posBeans.get(position).getPositionName(),date,posBeans.get
                            (position).getPositionId()));
                        // The activity is finished only after both events are posted.
                        activity.finish();
                    } else {
                        startMainDrawerActivity(posBeans.get(position).getPositionId(), posBeans.get(position)
                            .getPositionName());
                    }
                }
                // Passes the position together with the id and name of the posBeans entry at that
                // same index.
                if (onItemClickListener!=null && posBeans!=null){
                    onItemClickListener.onPopupClick(position,posBeans.get(position).getPositionId(),posBeans.get
                        (position).getPositionName());
                }
                dismiss();
            }
        });
    }

    public void setOnPopupClickListener(OnPopupClickListener listener){
        this.onItemClickListener = listener;
  }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_cartton;
    }

    public interface OnPopupClickListener{
        public void onPopupClick(int position, long postId, String postName);
    }


    /**
     * The same date is given for two arguments; examId, compId, monthTaskId, gradeId and both
     * flags come from fields as they stand at tap time.
     */
    private void startMainDrawerActivity(long positionId, String postName) {
        IntentUtil.get().goMainDrawerActivity(context, positionId, monthTaskId, gradeId, date, date, examId, postName,
            compId, isHomeCome,isPaid);
    }
}
