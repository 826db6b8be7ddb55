/*
 * Bottom popup for choosing any number of classes for the activity that created it. When its
 * content is initialized, it binds the views, hides the search row, builds the adapter and
 * requests the class list for the stored user id, filling the adapter on success. Clicks toggle
 * each class's selected flag. Submit copies the selected classes into new beans, hands them to the
 * activity and closes.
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
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.core.BottomPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XppWindowAdapter;
import com.peltanix.zdap.entity.UserTypeBean;
import com.peltanix.zdap.entity.XClassBean;
import com.peltanix.zdap.entity.XTZRelaseBean;
import com.peltanix.zdap.mvp.activity.XTzRelaseActivity;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.IntTypeAdapter;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

//班级选择弹窗
public class XTzRelasePpWindow extends BottomPopupView {
    private Context mContext;
    private ImageView ppwindow_close_btn;
    private TextView ppwindow_submit_btn;
    private RecyclerView ppwindow_rv_x;
    private List<UserTypeBean> mList = new ArrayList<>();
    private XppWindowAdapter xppWindowAdapter;
    private RelativeLayout ppwindow_search_rl;
    private TextView editText;
    private LinearLayoutManager layoutManager;
    private EditText ppwindow_search_edit;
    private int oldPosition = 0;
    /**
     * Supplies the context for reading the stored user id and receives the submitted classes.
     */
    private XTzRelaseActivity xTzRelaseActivity;

    public XTzRelasePpWindow(Context mContext,XTzRelaseActivity xTzRelaseActivity) {
        super(mContext);
        this.mContext = mContext;
        this.xTzRelaseActivity = xTzRelaseActivity;
    }

    public void setTextView(TextView text){
        editText = text;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppwindow_x;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ppwindow_close_btn = (ImageView)findViewById(R.id.ppwindow_close_btn);
        ppwindow_submit_btn = (TextView)findViewById(R.id.ppwindow_submit_btn);
        ppwindow_rv_x = (RecyclerView)findViewById(R.id.ppwindow_rv_x);
        ppwindow_search_rl = (RelativeLayout)findViewById(R.id.ppwindow_search_rl);
        ppwindow_search_edit = (EditText)findViewById(R.id.ppwindow_search_edit);
        // The search row is always hidden, so the search field plays no part in selection.
        ppwindow_search_rl.setVisibility(View.GONE);
        // Order matters: initData3 and initLsn both use the adapter that initRv creates.
        initRv();
        initData3();
        initLsn();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initRv(){
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ppwindow_rv_x.setLayoutManager(layoutManager);
        xppWindowAdapter = new XppWindowAdapter();
        ppwindow_rv_x.setAdapter(xppWindowAdapter);
    }

    /**
     * 选择班级
     */
    public void initData3() {
        Map<String,String> map = new HashMap<>();
        // Filters on the user id stored under the key XuserId, sent as a decimal string, e.g. 42
        // becomes "42".
        map.put("createUserId",ShareUtils.getLong(xTzRelaseActivity,"XuserId",0)+"");
        HttpSubscribe.GetClassesList(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                XClassBean xClassBean = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create().fromJson(result,XClassBean.class);
                // Only a non-empty list replaces the adapter data; a null body, an empty list or a
                // failure, whose handler does nothing, leaves the list empty.
                if (xClassBean != null) {
                    if(xClassBean.getData() != null && xClassBean.getData().size() > 0){
                        xppWindowAdapter.setNewData(xClassBean.getData());
                    }
                }
            }

            @Override
            public void onFault(String errorMsg, int type) {

            }
        }));
        // Each click flips only the clicked class's flag, so selection is multi-choice, and the
        // whole list is redrawn afterwards.
        xppWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_x_ppwindow_duoxuan) {
                    XClassBean.DataBean bean = (XClassBean.DataBean) xppWindowAdapter.getData().get(position);
                    if(bean.isSeleted()){
                        bean.setSeleted(false);
                    }else {
                        bean.setSeleted(true);
                    }
                    oldPosition = position;
                    xppWindowAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initLsn(){
        ppwindow_submit_btn.setOnClickListener(view -> {
            // Walks the list in order and copies the id and name of each selected class into a
            // fresh ClassesBean, so the activity receives new objects rather than the adapter's
            // beans.
            List<XClassBean.DataBean> datas = xppWindowAdapter.getData();
            List<XTZRelaseBean.ClassesBean> classesBeans = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                if(datas.get(i).isSeleted()) {
                    XTZRelaseBean.ClassesBean classesBean = new XTZRelaseBean.ClassesBean();
                    classesBean.setId(datas.get(i).getId());
                    classesBean.setName(datas.get(i).getName());
                    classesBeans.add(classesBean);
                }
            }

            // Called even when nothing is selected, in which case the activity receives an empty
            // list; the popup closes either way.
            xTzRelaseActivity.setClassBean(classesBeans);
            dismiss();
        });
        ppwindow_close_btn.setOnClickListener(view -> {
            dismiss();
        });
    }

}
