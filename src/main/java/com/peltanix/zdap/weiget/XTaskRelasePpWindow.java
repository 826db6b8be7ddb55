/*
 * Bottom popup that lets the user pick a value for the activity that created it, in one of four
 * modes chosen by the type field: certificate type, certificate level, exam, or classes. After the
 * caller sets type (and, for mode 4, the two certificate ids), initPopupContent binds the views,
 * hides the search row, builds one adapter and fills it. Modes 1 to 3 take their lists from the
 * activity, and classes come from a network request. Item clicks set selection flags on the
 * adapter's beans and track the last touched index in oldPosition. The submit button reads those
 * flags back and hands the choice to the activity before dismissing.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XppWindowAdapter;
import com.peltanix.zdap.entity.UserTypeBean;
import com.peltanix.zdap.entity.XMineZSBean;
import com.peltanix.zdap.entity.XTaskClassBean;
import com.peltanix.zdap.entity.XTestCaseBean;
import com.peltanix.zdap.mvp.activity.XRelaseTaskActivity;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.IntTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

//发布任务、考试界面的弹窗
public class XTaskRelasePpWindow extends BottomPopupView {
    private Context mContext;
    private ImageView ppwindow_close_btn;
    private TextView ppwindow_submit_btn;
    private RecyclerView ppwindow_rv_x;
    private int pageIndex = 1,pageSize = 10;
    private List<UserTypeBean> mList = new ArrayList<>();
    private XppWindowAdapter xppWindowAdapter;
    private RelativeLayout ppwindow_search_rl;
    private TextView editText;
    private LinearLayoutManager layoutManager;
    private SmartRefreshLayout ppwindow_refreshLayout;
    private EditText ppwindow_search_edit;
    private int allNum = 0;
    /**
     * Index of the last clicked row; the single-choice modes clear this index before selecting the
     * new one, so it starts at 0 and points at the first row until a click moves it.
     */
    private int oldPosition = 0;
    private XRelaseTaskActivity xRelaseTaskActivity;
    private long schoolId;
    private long userId;
    /**
     * Sent as query parameters by the class request in mode 4; if their setters are never called
     * they go out as the string "0".
     */
    private long certificateTypeId = 0;
    private long certificateLevelId = 0;
    /**
     * Must be set before initPopupContent runs, because it picks the loader there and later picks
     * the submit branch; any other value loads nothing, and submit then only dismisses.
     */
    private int type;//1证书类型  2证书等级  3选择考试  4选择班级

    public void setCertificateTypeId(long certificateTypeId) {
        this.certificateTypeId = certificateTypeId;
    }

    public void setCertificateLevelId(long certificateLevelId) {
        this.certificateLevelId = certificateLevelId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The activity reference is both the data source for modes 1 to 3 and the receiver of the
     * submitted choice.
     */
    public XTaskRelasePpWindow(Context mContext,XRelaseTaskActivity xRelaseTaskActivity) {
        super(mContext);
        this.mContext = mContext;
        this.xRelaseTaskActivity = xRelaseTaskActivity;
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
        ppwindow_refreshLayout = (SmartRefreshLayout) findViewById(R.id.ppwindow_refreshLayout);
        ppwindow_search_edit = (EditText)findViewById(R.id.ppwindow_search_edit);
        // The search row is hidden in every mode, so the search field is looked up but takes no
        // part in selection.
        ppwindow_search_rl.setVisibility(View.GONE);
        // The adapter has to exist before any initData method runs, since each one sets data and a
        // click listener on it.
        initRv();
        if (type == 1) {
            initData();//证书类型
        } else if (type == 2) {
            initData1();//证书等级
        } else if (type == 3) {
            initData2();
        }else if (type == 4){
            initData3();
        }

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
        // Both ids are sent as decimal strings, e.g. type id 3 and level id 0 become "3" and "0".
        Map<String,String> map = new HashMap<>();
        map.put("CertificateTypeId",certificateTypeId+"");
        map.put("CertificateLevelId",certificateLevelId+"");
        HttpSubscribe.GetCertificateClassesList(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                XTaskClassBean xTaskClassBean = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create().fromJson(result,XTaskClassBean.class);
                // Only a non-empty data list replaces the adapter contents; a null result, an
                // empty list or a failure (onFault does nothing) leaves the list as it was, which
                // is empty on first open.
                if (xTaskClassBean != null) {
                    if(xTaskClassBean.getData() != null && xTaskClassBean.getData().size() > 0){
                        xppWindowAdapter.setNewData(xTaskClassBean.getData());
                    }
                }
            }

            @Override
            public void onFault(String errorMsg, int type) {

            }
        }));
        // Class mode is multi-choice: each click flips only the clicked bean's flag, so any number
        // of rows can be selected.
        xppWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_x_ppwindow_duoxuan) {
                    XTaskClassBean.DataBean bean = (XTaskClassBean.DataBean) xppWindowAdapter.getData().get(position);
                    if(bean.isSeleted()){
                       bean.setSeleted(false);
                    }else {
                        bean.setSeleted(true);
                    }
                    // oldPosition is updated here, but the class branch of submit reads only the
                    // selected flags.
                    oldPosition = position;
                    // Redraws every row rather than just the clicked one.
                    xppWindowAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 选择考试
     */
    public void initData2() {
        // Shows the activity's exam list as returned, without clearing any selection flags it
        // already carries.
        xppWindowAdapter.setNewData(xRelaseTaskActivity.getXtestCaseList());
        xppWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_x_ppwindow_duoxuan) {
                    XTestCaseBean.DataBean bean = (XTestCaseBean.DataBean) xppWindowAdapter.getData().get(position);
                    //老的设置false.新的设置为true
                    XTestCaseBean.DataBean dataBean = (XTestCaseBean.DataBean) xppWindowAdapter.getData().get(oldPosition);
                    // Clearing before setting means a repeat click on the selected row keeps it
                    // selected; e.g. with oldPosition 0 and a click on row 2, row 0 is turned off,
                    // row 2 on, both rows are redrawn, and oldPosition becomes 2.
                    dataBean.setSeleted(false);
                    bean.setSeleted(true);
                    xppWindowAdapter.notifyItemChanged(position);
                    xppWindowAdapter.notifyItemChanged(oldPosition);
                    oldPosition = position;
                }
            }
        });
    }

    /**
     * 等级数据类型
     */
    public void initData1() {
        // Level mode works like exam mode: single choice over the activity's level list, with the
        // same clear-then-set click handling.
        xppWindowAdapter.setNewData(xRelaseTaskActivity.getLevslsList());
        xppWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_x_ppwindow_duoxuan) {
                    XMineZSBean.DataBean.CertificateLevelDetailBean bean = (XMineZSBean.DataBean.CertificateLevelDetailBean) xppWindowAdapter.getData().get(position);
                    //老的设置false.新的设置为true
                    XMineZSBean.DataBean.CertificateLevelDetailBean dataBean = (XMineZSBean.DataBean.CertificateLevelDetailBean) xppWindowAdapter.getData().get(oldPosition);
                    dataBean.setSeleted(false);
                    bean.setSeleted(true);
                    xppWindowAdapter.notifyItemChanged(position);
                    xppWindowAdapter.notifyItemChanged(oldPosition);
                    oldPosition = position;
                }
            }
        });
    }

    /**
     * 获取证书类型
     */
    public void initData() {
        List<UserTypeBean> mList = new ArrayList<>();
        List<XMineZSBean.DataBean> dataBeanList = xRelaseTaskActivity.getXzsList();
        // Every flag is cleared before display, so this mode opens with no row marked, whatever
        // was chosen on an earlier opening.
        for (int i = 0; i < dataBeanList.size(); i++) {
            dataBeanList.get(i).setIsSelected(false);
        }
        xppWindowAdapter.setNewData(dataBeanList);
        xppWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_x_ppwindow_duoxuan) {
                    XMineZSBean.DataBean bean = (XMineZSBean.DataBean) xppWindowAdapter.getData().get(position);
                    //老的设置false.新的设置为true
                    XMineZSBean.DataBean dataBean = (XMineZSBean.DataBean) xppWindowAdapter.getData().get(oldPosition);
                    dataBean.setIsSelected(false);
                    bean.setIsSelected(true);
                    xppWindowAdapter.notifyItemChanged(position);
                    xppWindowAdapter.notifyItemChanged(oldPosition);
                    oldPosition = position;
                }
            }
        });
    }

    private void initLsn(){
        // Each branch casts the adapter's data to the bean type that the matching initData method
        // loaded, so type must not change between loading and submit.
        ppwindow_submit_btn.setOnClickListener(view -> {
            if(type == 1){//证书类型
                 List<XMineZSBean.DataBean> datas = xppWindowAdapter.getData();
                // The first selected row in list order wins; if none is selected the activity is
                // not called and the popup still closes.
                for (int i = 0; i < datas.size(); i++) {
                    if(datas.get(i).isSeleted()) {
                        // Besides name and id, this passes oldPosition, the index of the last
                        // clicked row.
                        xRelaseTaskActivity.setCertificateTypeId(datas.get(i).getName(),datas.get(i).getId(),oldPosition);
                        break;
                    }
                }

            }else if(type == 2) {//证书等级
                List<XMineZSBean.DataBean.CertificateLevelDetailBean> datas = xppWindowAdapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    if(datas.get(i).isSeleted()) {
                        xRelaseTaskActivity.setLevslsText(datas.get(i).getName(),datas.get(i).getId());
                        break;
                    }
                }


            }else if(type == 3) {//选择考试
                List<XTestCaseBean.DataBean> datas = xppWindowAdapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    if(datas.get(i).isSeleted()) {
                        xRelaseTaskActivity.setXTestCaseTest(datas.get(i).getName(),datas.get(i).getId());
                        break;
                    }
                }


            }else if(type == 4) {//选择班级
                List<XTaskClassBean.DataBean> datas = xppWindowAdapter.getData();
                // Names and ids are each followed by a comma, e.g. classes A (id 5) and B (id 7)
                // give "A,B," and "5,7,". With nothing selected both strings are empty, and
                // setClassText is still called.
                StringBuffer className = new StringBuffer();
                StringBuffer classId = new StringBuffer();
                for (int i = 0; i < datas.size(); i++) {
                    if(datas.get(i).isSeleted()) {
                        className.append(datas.get(i).getName()+",");
                        classId.append(datas.get(i).getId()+",");
                    }
                }

                xRelaseTaskActivity.setClassText(className.toString(),classId.toString());
            }
            // Dismisses after every submit, whether or not anything was chosen.
            dismiss();
        });
        ppwindow_close_btn.setOnClickListener(view -> {
            dismiss();
        });
    }

}
