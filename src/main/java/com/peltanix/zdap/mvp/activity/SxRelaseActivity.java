/*
 * Shows the school's list of training cases, lets the user narrow it by typed text or by an
 * industry picked from a drop-down, and opens one of two publishing screens for a case. Requests
 * share the inherited indexPostType flag: 1 means the paged case list, for which getMapinfo builds
 * parameters and Success parses the reply, and 2 means the filter parameters, fetched through
 * filterReply right after each case-list reply or failure. The last case-list reply is kept in
 * sxRelaseBean, and both the text search and the industry filter rebuild the adapter's list from
 * it locally instead of asking the server again. initViews must run before initRv and initLsn,
 * since both use the views and popup it creates, and it also fires the first list request.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.SxRelaseAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.BTaskPopupBean;
import com.peltanix.zdap.entity.SxRelaseBean;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.mvp.contract.SxRelaseContract;
import com.peltanix.zdap.mvp.presenter.SxRelasePresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BTaskPopup;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 实训案例列表页
* */
public class SxRelaseActivity extends BaseMvpActivity<SxRelasePresenter> implements SxRelaseContract.View {

    private LinearLayout shaixuanlan;
    private LinearLayout sx_relase_search_ll;
    private RelativeLayout b_kc_btn;
    private RelativeLayout b_kc_zt_btn;
    private ImageView b_kc_img;
    private TextView b_kc_tv;
    private SmartRefreshLayout refreshLayout;
    private ImageView b_kc_zt_img;
    private TextView b_kc_zt_tv;
    private SxRelaseAdapter sxRelaseAdapter;
    private ImageView sx_relase_search_img;
    private ImageView sx_relase_search_del;
    private EditText sx_relase_search_edit;
    private TextView sx_relase_search_btn;
    private RecyclerView sx_relase_rv;
    private LinearLayoutManager layoutManager;
    private RelativeLayout titleBackBtn;
    private TextView titleName;

    private BTaskPopup bTaskPopup;
    private int pageNum = 1;//第几页
    private int pageSize = 100;//一页多少个
    /**
     * Last case-list reply whose data was non-null; a later page replaces it with that page alone,
     * so the text and industry filters only see the most recent page even when the adapter shows
     * several appended pages.
     */
    private SxRelaseBean sxRelaseBean;
    /**
     * Industry options taken from the filter reply; the industry button opens the drop-down only
     * while this list is non-empty.
     */
    private List<BTaskPopupBean.DataBean.IndustryListBean> popupBean = new ArrayList<>();
    /**
     * Current search text, written in onTextChanged and read by the handler when message 14 is
     * processed.
     */
    private String textInput = "";

    /**
     * Built during construction on the activity's thread, so messages sent from the text watcher
     * are handled on the UI thread after onTextChanged returns; by then textInput already holds
     * the new text even though it is assigned after sendEmptyMessage.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 14:

                    //搜索
                    sx_relase_search_btn.setText("搜索");
                    // With no reply yet the filtered list stays empty and the adapter is cleared.
                    List<SxRelaseBean.DataBean> data = sxRelaseBean != null ? sxRelaseBean.getData() : null;
                    List<SxRelaseBean.DataBean> mdata = new ArrayList<>();
                    if (data != null) {

                        for (SxRelaseBean.DataBean data1 : data) {
                            // Case-sensitive substring match on the case name: with textInput
                            // "ab", a name "xabc" is kept and "aXb" is dropped.
                            if (data1.getCaseName().contains(textInput)) {
                                mdata.add(data1);
                            }
                        }

                    }

                    sxRelaseAdapter.setNewData(mdata);

                    break;
                // Field emptied: show the whole last reply again and label the button 取消 so that
                // clicking it closes the search bar.
                case 15:
                    //取消
                    sxRelaseAdapter.setNewData(sxRelaseBean != null ? sxRelaseBean.getData() : null);
                    sx_relase_search_btn.setText("取消");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The filter parameters answer through this listener of their own. It reads the reply as type
     * 2 and then puts back the type in force, so a case list asked for meanwhile (pull-to-refresh)
     * is still read as type 1 and neither reply is parsed as the other. A failed filter request
     * changes nothing.
     */
    private final OnSuccessAndFaultListener filterReply = new OnSuccessAndFaultListener() {
        @Override
        public void onSuccess(String result) {
            int pending = indexPostType;
            indexPostType = 2;
            Success(result);
            indexPostType = pending;
        }

        @Override
        public void onFault(String errorMsg, int code) {

        }
    };

    @Override
    public SxRelasePresenter createPresenter() {
        return new SxRelasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sx_relase);
        // Sets up RichText's cache for this screen; onDestroy releases it with RichText.recycle.
        RichText.initCacheDir(this);
        initViews();
        initRv();
        initLsn();
        // Load-more is switched off, so the list is filled only by the first request and
        // pull-to-refresh; onLoadMore runs only if this is enabled again.
        refreshLayout.setEnableLoadMore(false);

    }

    //绑定布局控件
    private void initViews() {
        shaixuanlan = (LinearLayout) $(R.id.shaixuanlan);
        sx_relase_search_ll = (LinearLayout) $(R.id.sx_relase_search_ll);
        b_kc_btn = (RelativeLayout) $(R.id.b_kc_btn);
        b_kc_zt_btn = (RelativeLayout) $(R.id.b_kc_zt_btn);
        b_kc_tv = (TextView) $(R.id.b_kc_tv);
        b_kc_img = (ImageView) $(R.id.b_kc_img);
        refreshLayout = (SmartRefreshLayout) $(R.id.refreshLayout);
        b_kc_zt_tv = (TextView) $(R.id.b_kc_zt_tv);
        b_kc_zt_img = (ImageView) $(R.id.b_kc_zt_img);
        sx_relase_search_img = (ImageView) $(R.id.sx_relase_search_img);
        sx_relase_search_del = (ImageView) $(R.id.sx_relase_search_del);
        sx_relase_search_edit = (EditText) $(R.id.sx_relase_search_edit);
        sx_relase_rv = (RecyclerView) $(R.id.sx_relase_rv);
        sx_relase_search_btn = (TextView) $(R.id.sx_relase_search_btn);
        titleBackBtn = (RelativeLayout) $(R.id.title_back_btn);
        titleName = (TextView) $(R.id.title_name);

        // Created here because initLsn attaches its item and dismiss listeners, and it must exist
        // before that.
        bTaskPopup = new BTaskPopup(this);

        titleName.setText("实训案例");

        // The flag is set before the call so that getMapinfo returns list parameters and Success
        // reads the reply as a case list; the filter parameters then follow from Success or Error.
        indexPostType = 1;
        presenter.GetSchoolOrderCaseList();

    }

    //绑定recycleview
    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //设置布局管理器
        sx_relase_rv.setLayoutManager(layoutManager);

        sxRelaseAdapter = new SxRelaseAdapter();
        sx_relase_rv.setAdapter(sxRelaseAdapter);
    }

    //绑定监听
    private void initLsn() {
        sxRelaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, which may be filtered, not
                // sxRelaseBean's data.
                SxRelaseBean.DataBean dataBean = sxRelaseAdapter.getData().get(position);

                BaseEventBusBean baseEventBusBean = new BaseEventBusBean();
                baseEventBusBean.setData(dataBean);
                // Posted as sticky before the button check, so the screen started below can pick
                // up the case after it registers; it is posted even when the toast stops a step
                // publish.
                EventBusUtils.postSticky(baseEventBusBean);

                int moduleType = dataBean.getModuleType();


                switch (view.getId()) {
                    case R.id.item_sx_relase_btn1://发布步骤

                        // moduleType 0 allows only the full-set publish, so the step screen is not
                        // opened.
                        if (moduleType == 0) {
                            //只能发布整套
                            ToastUtils.showToast("此案例仅支持发布整套");
                        } else {
                            Intent intent = new Intent(SxRelaseActivity.this, SxRelase1Activity.class);
                            intent.putExtra("caseId", dataBean.getCaseId());
                            intent.putExtra("caseName", dataBean.getCaseName());
                            startActivity(intent);
                        }

                        break;
                    case R.id.item_sx_relase_btn2://整套发布

                        // isFullCase 1 marks a full publish; moduleType and hasSubjectivity are
                        // passed on from the clicked case.
                        Intent intent = new Intent(SxRelaseActivity.this, BRelaseTrainTaskActivity.class);
                        intent.putExtra("moduleType", moduleType);
                        intent.putExtra("isFullCase", 1);
                        intent.putExtra("hasSubjectivity", dataBean.getHasSubjectivity());
                        startActivity(intent);

                        break;
                }
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //列表加载
                indexPostType = 1;
                // Example: with pageCount 3 and pageNum 3 the footer shows no more data; with
                // pageNum 2 it becomes 3 and Success appends the page through addData, because
                // pageNum is no longer 1.
                if (pageNum >= sxRelaseBean.getPageCount()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum = pageNum + 1;
                    presenter.GetSchoolOrderCaseList();
                }
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                indexPostType = 1;
                // Back to page 1 so Success replaces the list with setNewData and finishes the
                // refresh; setNoMoreData(false) clears any earlier no-more footer.
                pageNum = 1;
                presenter.GetSchoolOrderCaseList();
                refreshLayout.setNoMoreData(false);
            }
        });


        titleBackBtn.setOnClickListener(new SxRelaseOnClickLsn());
        sx_relase_search_del.setOnClickListener(new SxRelaseOnClickLsn());
        sx_relase_search_btn.setOnClickListener(new SxRelaseOnClickLsn());
        sx_relase_search_img.setOnClickListener(new SxRelaseOnClickLsn());
        b_kc_btn.setOnClickListener(new SxRelaseOnClickLsn());
        b_kc_zt_btn.setOnClickListener(new SxRelaseOnClickLsn());

        //下拉框选项点击监听
        bTaskPopup.setOnItemClick(new BTaskPopup.OnItemClick() {
            @Override
            public void onItemClick(int index, BTaskPopupBean.DataBean.IndustryListBean data) {
                //点击了行业

                if (sxRelaseAdapter != null) {
                    List<SxRelaseBean.DataBean> data1 = new ArrayList<>();

                    if (sxRelaseBean != null && sxRelaseBean.getData() != null) {

                        // The 全部行业 option restores the whole last reply; any other option keeps
                        // the cases whose industry name contains its name. Example: of three
                        // cases, two with matching industry names leave two rows, and b_kc_tv
                        // shows the chosen name.
                        if (data.getName().equals("全部行业")) {
                            data1 = sxRelaseBean.getData();
                        } else {
                            for (SxRelaseBean.DataBean data2 : sxRelaseBean.getData()) {
                                if (data2.getIndustryName().contains(data.getName())) {
                                    data1.add(data2);
                                }
                            }
                        }

                    }


                    b_kc_tv.setText("" + data.getName());
                    sxRelaseAdapter.setNewData(data1);

                }

            }

            @Override
            public void onItemClick(int index, BTaskPopupBean.DataBean.SxListBean sxListBean) {
                //点击了实训
            }
        });

        // Resets both buttons to grey whichever one opened the popup, since the two share one
        // popup.
        bTaskPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭按钮还原
                b_kc_zt_tv.setTextColor(Color.parseColor("#666666"));
                b_kc_zt_img.setColorFilter(Color.parseColor("#8894A2"));

                b_kc_tv.setTextColor(Color.parseColor("#666666"));
                b_kc_img.setColorFilter(Color.parseColor("#8894A2"));

            }
        });


        //编辑框搜索条件监听
        sx_relase_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text filters the list (message 14); empty text restores it (message
                // 15).
                if (charSequence.length() > 0) {
                    mhandler.sendEmptyMessage(14);
                } else {
                    mhandler.sendEmptyMessage(15);
                }
                textInput = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    //点击监听
    class SxRelaseOnClickLsn implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.b_kc_btn:

                    // The drop-down needs the options from the filter reply; until they arrive,
                    // this click does nothing.
                    if (popupBean != null && popupBean.size() > 0) {
                        //行业下拉框
                        if (!bTaskPopup.isShowing()) {
                            bTaskPopup.showAsDropDown(b_kc_btn);

                            //打开按钮变红
                            b_kc_tv.setTextColor(Color.parseColor("#F44235"));
                            b_kc_img.setColorFilter(Color.parseColor("#F44235"));
                        }
                    }

                    break;
                case R.id.b_kc_zt_btn:

                    // Unlike the industry button, this one opens the popup without checking that
                    // options were loaded.
                    if (!bTaskPopup.isShowing()) {
                        bTaskPopup.showAsDropDown(b_kc_zt_btn);

                        //打开按钮变红
                        b_kc_zt_tv.setTextColor(Color.parseColor("#F44235"));
                        b_kc_zt_img.setColorFilter(Color.parseColor("#F44235"));

                    }

                    break;
                case R.id.sx_relase_search_img://搜索按钮
                    shaixuanlan.setVisibility(View.GONE);
                    sx_relase_search_ll.setVisibility(View.VISIBLE);

                    break;
                case R.id.sx_relase_search_btn://搜索取消按钮
                    // The bar closes only when the button reads 取消, which message 15 sets; while
                    // it reads 搜索 the list is already filtered live and the click does nothing
                    // here.
                    if (sx_relase_search_btn.getText().equals("取消")) {
                        sx_relase_search_ll.setVisibility(View.GONE);
                        shaixuanlan.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.sx_relase_search_del://清空搜索条件
                    // Emptying the field triggers onTextChanged with empty text, so message 15
                    // restores the full list and the 取消 label.
                    sx_relase_search_edit.setText("");

                    break;
                case R.id.title_back_btn:
                    finish();
                    break;
            }
        }
    }


    //绑定网络请求接口
    @Override
    public Map<String, String> getMapinfo() {
        //indexPostType == 1 案例列表
        if (indexPostType == 1) {
            // Example on the first load: pageIndex "1", pageSize "100", orderby "0".
            Map<String, String> params = new HashMap<>();
            params.put("pageIndex", "" + pageNum);
            params.put("pageSize", "" + pageSize);
            params.put("orderby", "0");
            return params;
        } else {
            // Any other flag gets no parameters; the filter request is built inside
            // HttpSubscribe.GetFilterParameters.
            return null;
        }
    }

    //成功接口
    @Override
    public void Success(String msg) {
        // A case-list reply replaces the adapter's data on page 1 and appends it on later pages; a
        // page with empty data is stored but leaves the adapter as it is.
        if (indexPostType == 1) {
            //更新案例列表数据
            SxRelaseBean sxRelaseBean1 = baseGson.fromJson(msg, SxRelaseBean.class);
            if (sxRelaseBean1 != null) {
                if (sxRelaseBean1.getData() != null) {
                    sxRelaseBean = sxRelaseBean1;
                    if (sxRelaseBean1.getData().size() > 0) {
                        if (pageNum == 1) {
                            sxRelaseAdapter.setNewData(sxRelaseBean1.getData());
                            refreshLayout.finishRefresh();
                        } else {
                            sxRelaseAdapter.addData(sxRelaseBean1.getData());
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }

            // Once a list reply is handled the flag stays 2 until refresh or load-more sets it
            // back to 1, so getMapinfo returns null in between.
            indexPostType = 2;
            HttpSubscribe.GetFilterParameters(new OnSuccessAndFaultSub(filterReply));

        } else if (indexPostType == 2) {
            BTaskPopupBean bTaskPopupBean = baseGson.fromJson(msg, BTaskPopupBean.class);
            if (bTaskPopupBean != null) {
                // Only a non-empty industry list replaces popupBean and fills the popup, so an
                // empty reply keeps any earlier options.
                if (bTaskPopupBean.getData() != null && bTaskPopupBean.getData().getIndustryList() != null && bTaskPopupBean.getData().getIndustryList().size() > 0) {
                    popupBean = bTaskPopupBean.getData().getIndustryList();
                    bTaskPopup.initRv(bTaskPopupBean.getData(), 1);
                }
            }
        }

    }

    //失败接口
    @Override
    public void Error(String msg, int type) {
        // Only case-list failures are handled: the refresh spinner stops, the message is shown,
        // and the filter parameters are still fetched so the industry drop-down can fill.
        if (indexPostType == 1) {
            refreshLayout.finishRefresh();
            ToastUtils.showToast(msg);
            indexPostType = 2;
            HttpSubscribe.GetFilterParameters(new OnSuccessAndFaultSub(filterReply));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText resources set up in onCreate.
        RichText.recycle();
    }
}
