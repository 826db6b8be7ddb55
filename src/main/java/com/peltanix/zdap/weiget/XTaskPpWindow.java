/*
 * A bottom sheet for picking several classes, filled with the class list that
 * `XTaskDetailActivity` already holds. Each tap on a row's check view toggles that row. Submit
 * joins the names and the ids of the marked rows into two comma-terminated strings and passes them
 * to `setClassText`. Only type 1 loads the list and acts on submit, and `setType` must be called
 * before the content is initialised. The close button dismisses the sheet for any type.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XppWindowAdapter;
import com.peltanix.zdap.entity.UserTypeBean;
import com.peltanix.zdap.entity.XTaskClassBean;
import com.peltanix.zdap.mvp.activity.XTaskDetailActivity;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class XTaskPpWindow extends BottomPopupView {

    private SmartRefreshLayout ppwindow_refreshLayout;
    private RelativeLayout ppwindow_search_rl;
    private RecyclerView ppwindow_rv_x;
    private TextView ppwindow_submit_btn;
    private ImageView ppwindow_close_btn;
    private Context mContext;
    private XppWindowAdapter xppWindowAdapter;
    private EditText ppwindow_search_edit;
    private LinearLayoutManager layoutManager;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Only type 1 makes the content step load the class list and makes submit report a result.
     * With any other type the list stays empty and submit does nothing.
     */
    private int type;
    private List<UserTypeBean> mList = new ArrayList<>();
    private TextView editText;
    private int allNum = 0;

    private int oldPosition = 0;
    private long schoolId;
    private long userId;
    /**
     * Both the source of the class list and the receiver of the chosen names and ids.
     */
    private XTaskDetailActivity xTaskDetailActivity;

    public long getSchoolId() {
        return schoolId;
    }

    public long getUserId() {
        return userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTextView(TextView editText) {
        this.editText = editText;
    }

    public XTaskPpWindow(Context mContext, XTaskDetailActivity xTaskDetailActivity) {
        super(mContext);
        this.mContext = mContext;
        this.xTaskDetailActivity = xTaskDetailActivity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppwindow_x;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ppwindow_close_btn = findViewById(R.id.ppwindow_close_btn);
        ppwindow_submit_btn = findViewById(R.id.ppwindow_submit_btn);
        ppwindow_rv_x = findViewById(R.id.ppwindow_rv_x);
        ppwindow_search_rl = findViewById(R.id.ppwindow_search_rl);
        ppwindow_refreshLayout = findViewById(R.id.ppwindow_refreshLayout);
        ppwindow_search_edit = findViewById(R.id.ppwindow_search_edit);

        // Classes come only from the activity, so the search row is always hidden.
        ppwindow_search_rl.setVisibility(GONE);

        initRv();
        // The list is loaded only for type 1. `initData` is public so the caller can reload it
        // once the activity has the classes.
        if (type == 1) {
            initData();
        }
        initLsn();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ppwindow_rv_x.setLayoutManager(layoutManager);
        xppWindowAdapter = new XppWindowAdapter();
        ppwindow_rv_x.setAdapter(xppWindowAdapter);
    }

    public void initData() {
        // A null class list leaves the adapter empty and shows a toast. Submit then passes two
        // empty strings.
        if (xTaskDetailActivity.getxTaskClassDataBeans() != null) {
            xppWindowAdapter.setNewData(xTaskDetailActivity.getxTaskClassDataBeans());
            xppWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    if (view.getId() == R.id.item_x_ppwindow_duoxuan) {
                        XTaskClassBean.DataBean dataBean = (XTaskClassBean.DataBean) xppWindowAdapter.getData().get(i);
                        // Selection toggles per row with no limit, so any number of classes can be
                        // marked.
                        if (dataBean.isSeleted()) {
                            dataBean.setSeleted(false);
                        } else {
                            dataBean.setSeleted(true);
                        }
                        oldPosition = i;
                        // Rebinds every row, not only the tapped one.
                        xppWindowAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            ToastUtils.showToast("暂未获取到班级信息");
        }
    }

    private void initLsn() {

        ppwindow_submit_btn.setOnClickListener(view -> {
            if (type == 1) {
                // Reads the adapter's current rows, so the result follows the on-screen order and
                // the current marks.
                List<XTaskClassBean.DataBean> dataBean = xppWindowAdapter.getData();
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBuffer1 = new StringBuffer();
                for (int i = 0; i < dataBean.size(); i++) {
                    if (dataBean.get(i).isSeleted()) {
                        // Marked rows A (id 3) and B (id 7) give "A," and "3,". Each entry ends
                        // with a comma, including the last.
                        stringBuffer.append(dataBean.get(i).getName() + ",");
                        stringBuffer1.append(dataBean.get(i).getId() + ",");
                    }
                }
                // The sheet closes only after the activity has received both strings. For types
                // other than 1, submit leaves the sheet open.
                xTaskDetailActivity.setClassText(stringBuffer.toString(), stringBuffer1.toString());
                dismiss();
            }
        });
        ppwindow_close_btn.setOnClickListener(view -> dismiss());

    }
}
