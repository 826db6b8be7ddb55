/*
 * Presents a centred popup whose two-column, non-scrolling grid lists CartBean items through
 * CartAdapter1, and handles a tap by picking the posBeans entry at the same index. When a date is
 * set and isFrom is "fromSettleWeb", only a sticky SettleWebBean with the date and position id is
 * posted before the hosting TaskCalendaActivity finishes. Otherwise the main drawer screen is
 * opened via IntentUtil. Afterwards the optional listener hears of the tap when posBeans exists,
 * and the popup is dismissed in every case. setPaid and setHomeCome feed the launch and are read
 * only at tap time.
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
import com.peltanix.zdap.adapter.CartAdapter1;
import com.peltanix.zdap.entity.CartBean;
import com.peltanix.zdap.entity.UsePosBean;
import com.peltanix.zdap.entity.postbean.SettleWebBean;
import com.peltanix.zdap.mvp.activity.TaskCalendaActivity;
import com.peltanix.zdap.utils.IntentUtil;
import com.peltanix.zdap.utils.SpacesItemDecoration4;
import com.peltanix.zdap.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DutyCartoonPopup1 extends CenterPopupView {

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
     * Indexed by the tapped adapter position, so it must hold at least as many entries as datas.
     */
    private List<UsePosBean.DataBean> posBeans;
    private String isFrom;


    //构造器
    public DutyCartoonPopup1(Context context, List<CartBean> datas){
        // Here too context, date and posBeans stay unset, so a tap skips the listener, which needs
        // posBeans.
        super(context);
        this.datas = datas;
    }

    public DutyCartoonPopup1(Context context, List<CartBean> datas, String date, long examId, long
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

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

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
        // Two columns; vertical scrolling is switched off so the list never scrolls inside the
        // popup.
        recyclerView.setLayoutManager(new GridLayoutManager(context,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Item spacing is 60 here, against 40 in DutyCartoonPopup.
        recyclerView.addItemDecoration(new SpacesItemDecoration4(60));
        //4.创建适配器并设置给recyclerview
        CartAdapter1 adapter = new CartAdapter1(R.layout.item_cartoon1, datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty date skips both routing paths, yet the listener check and dismiss below
                // still run.
                if (StringUtil.isEmpty(date)) {
                } else {
                    if ("fromSettleWeb".equals(isFrom)) {
                        // Requires the constructor's context to be a TaskCalendaActivity; any
                        // other context throws ClassCastException.
                        TaskCalendaActivity activity = (TaskCalendaActivity)context;

                        // This event carries no position name, unlike the launch path, which also
                        // passes the name.
                        EventBus.getDefault().postSticky(new SettleWebBean(date,posBeans.get(position)
                            .getPositionId()));
                        activity.finish();
                    } else {
                        startMainDrawerActivity(posBeans.get(position).getPositionId(), posBeans.get(position)
                            .getPositionName());
                    }
                }
                if (onItemClickListener!=null && posBeans!=null){
                    onItemClickListener.onPopupClick(position,posBeans.get(position).getPositionId(),posBeans.get
                        (position).getPositionName());
                }
                // Dismisses after routing and the listener, whichever path ran.
                dismiss();
            }
        });
    }

    public void setOnPopupClickListener(OnPopupClickListener listener){
        this.onItemClickListener = listener;
  }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_cartton1;
    }

    public interface OnPopupClickListener{
        public void onPopupClick(int position, long postId, String postName);
    }


    /**
     * Reads monthTaskId, gradeId, examId, compId and both flags as they stand at tap time, and
     * passes date for two arguments.
     */
    private void startMainDrawerActivity(long positionId, String postName) {
        IntentUtil.get().goMainDrawerActivity(context, positionId, monthTaskId, gradeId, date, date, examId, postName,
            compId, isHomeCome,isPaid);
    }
}
