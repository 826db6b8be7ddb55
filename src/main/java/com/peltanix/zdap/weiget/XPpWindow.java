/*
 * A bottom sheet that lets the user pick one entry and writes its name into a caller-supplied
 * TextView. The entry list depends on `type`. With type 1 it is a list of schools, fetched page by
 * page from `HttpSubscribe.GetSchoolListPage`, with name search, pull-to-refresh and load-more.
 * With type 2 it is a fixed list of two user types. Rows are single-select: `oldPosition` tracks
 * the marked row, and both `schoolId` and `userId` are read back through their getters after a tap
 * or a submit. `setType` and `setTextView` must be called before the content is initialised and
 * before submit is tapped.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XppWindowAdapter;
import com.peltanix.zdap.entity.UserTypeBean;
import com.peltanix.zdap.entity.XSchoolBean;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.IntTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class XPpWindow extends BottomPopupView {

    private SmartRefreshLayout ppwindow_refreshLayout;
    private RelativeLayout ppwindow_search_rl;
    private RecyclerView ppwindow_rv_x;
    private TextView ppwindow_submit_btn;
    private ImageView ppwindow_close_btn;
    private Context mContext;
    private XppWindowAdapter xppWindowAdapter;
    private EditText ppwindow_search_edit;
    private LinearLayoutManager layoutManager;
    /**
     * The page to request, counting from 1. A search and a pull-to-refresh reset it to 1, and
     * load-more raises it by one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * With 1, schools are fetched from the server. With 2, the two fixed user-type rows are shown.
     * Any other value leaves the list empty and makes submit only close the popup.
     */
    private int type;
    private List<UserTypeBean> mList = new ArrayList<>();
    /**
     * The view that receives the chosen name on submit. Submit writes to it without a null check,
     * so it has to be set beforehand.
     */
    private TextView editText;
    /**
     * The page count from the last reply that passed the check in `onSuccess`. Load-more compares
     * `pageIndex` against it to decide whether another page exists.
     */
    private int allNum = 0;

    /**
     * The index of the marked row. It starts at 0 and is reset to 0 on each first page, so a
     * submit without any tap takes the first row.
     */
    private int oldPosition = 0;
    private long schoolId;
    private long userId;

    public long getSchoolId() {
        return schoolId;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * `initPopupContent` and every listener read the type, so this must be called before the popup
     * content is built.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setTextView(TextView editText) {
        this.editText = editText;
    }

    public XPpWindow(Context mContext) {
        super(mContext);
        this.mContext = mContext;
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

        // `initData` fills the adapter, so `initRv` has to create the adapter first. The listeners
        // are attached afterwards, once the adapter exists.
        initRv();
        initData();
        initLsn();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the search box on close; `show()` makes it visible again 500 ms after the next
        // opening.
        ppwindow_search_edit.setVisibility(GONE);
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ppwindow_rv_x.setLayoutManager(layoutManager);
        xppWindowAdapter = new XppWindowAdapter();
        ppwindow_rv_x.setAdapter(xppWindowAdapter);
    }

    @Override
    public BasePopupView show() {


        // Uses a `Handler` on the calling thread's looper. The search box appears half a second
        // after `show()` returns, not together with the popup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ppwindow_search_edit.setVisibility(VISIBLE);
            }
        }, 500);
        return super.show();
    }

    private void initData() {
        // Registers `IntTypeAdapter` for both `int` and `Integer`, so every integer field in the
        // reply is parsed through it rather than Gson's default.
        Gson newGson = new GsonBuilder()
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                .create();
        Map<String, String> map = new HashMap<>();
        if (type == 1) {
            // The name filter is sent only when the box holds text. An empty box requests the
            // unfiltered page.
            if (ppwindow_search_edit.getText().toString().length() > 0) {
                map.put("name", ppwindow_search_edit.getText().toString());
            }
            map.put("pageIndex", "" + pageIndex);
            map.put("pageSize", "" + pageSize);

            HttpSubscribe.GetSchoolListPage(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    XSchoolBean xSchoolBean = newGson.fromJson(result, XSchoolBean.class);
                    // An empty first page empties the list; an empty later page or an unparsable
                    // one leaves the adapter untouched and only stops both indicators.
                    if (null != xSchoolBean && null != xSchoolBean.getData() && (xSchoolBean.getData().size() > 0 || pageIndex == 1)) {
                        // If the server reports 3 pages, load-more fetches pages 2 and 3. When
                        // `pageIndex` reaches 3, the next pull ends with no more data.
                        allNum = xSchoolBean.getPageCount();
                        if (pageIndex == 1) {
                            oldPosition = 0;
                            // The first page replaces the rows and resets the selection to row 0,
                            // so a stale index from a longer earlier list is not kept.
                            xppWindowAdapter.setNewData(xSchoolBean.getData());
                            ppwindow_refreshLayout.finishRefresh();
                        } else {
                            xppWindowAdapter.addData(xSchoolBean.getData());
                            ppwindow_refreshLayout.finishLoadMore();
                        }
                    } else {
                        ppwindow_refreshLayout.finishLoadMore();
                        ppwindow_refreshLayout.finishRefresh();
                    }
                }

                @Override
                public void onFault(String errorNo, int i) {
                    ppwindow_refreshLayout.finishLoadMore();
                    ppwindow_refreshLayout.finishRefresh();
                }
            }));
        } else if (type == 2) {
            // Type 2 has no search, so the search row is removed and the list comes from the two
            // entries built here instead of a request.
            ppwindow_search_rl.setVisibility(GONE);
            UserTypeBean student = new UserTypeBean("学生", 1, false);
            UserTypeBean taicher = new UserTypeBean("老师", 2, false);
            mList.add(student);
            mList.add(taicher);
            xppWindowAdapter.setNewData(mList);
        }
    }

    private void initLsn() {
        ppwindow_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action restarts the query from page 1. Other actions
                // return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(ppwindow_search_edit);
                    pageIndex = 1;
                    initData();
                    return true;
                }
                return false;
            }
        });

        ppwindow_submit_btn.setOnClickListener(view -> {
            // With no school listed, submit only closes the popup.
            if (type == 1 && !xppWindowAdapter.getData().isEmpty()) {
                // The cast holds because type 1 fills the adapter only with `XSchoolBean.DataBean`
                // items. The row at `oldPosition` is taken whether or not the user ever tapped.
                XSchoolBean.DataBean dataBean = (XSchoolBean.DataBean) xppWindowAdapter.getData().get(oldPosition);
                schoolId = dataBean.getId();
                editText.setText(dataBean.getName());
            } else if (type == 2) {
                UserTypeBean dataBean = (UserTypeBean) xppWindowAdapter.getData().get(oldPosition);
                userId = dataBean.getId();
                editText.setText(dataBean.getName());
            }
            dismiss();
        });

        xppWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_x_ppwindow_duoxuan) {
                    if (type == 1) {
                        XSchoolBean.DataBean dataBean = (XSchoolBean.DataBean) xppWindowAdapter.getData().get(position);
                        ((XSchoolBean.DataBean) xppWindowAdapter.getData().get(oldPosition)).setSeleted(false);
                        dataBean.setSeleted(true);
                        schoolId = dataBean.getId();
                    } else if (type == 2) {
                        UserTypeBean dataBean = (UserTypeBean) xppWindowAdapter.getData().get(position);
                        ((UserTypeBean) xppWindowAdapter.getData().get(oldPosition)).setSeleted(false);
                        dataBean.setSeleted(true);
                        userId = dataBean.getId();
                    }
                    // Both rows are refreshed: the new one shows its mark and the old one loses
                    // it. `oldPosition` is updated only after both notifications.
                    xppWindowAdapter.notifyItemChanged(position);
                    xppWindowAdapter.notifyItemChanged(oldPosition);
                    oldPosition = position;
                }
            }
        });
        ppwindow_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page only while pages remain. Otherwise it switches
                // the footer to its no-more-data state without a request.
                if (pageIndex < allNum) {
                    pageIndex++;
                    initData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        ppwindow_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data state left by an earlier load-more, so paging works
                // again after the list restarts from page 1.
                refreshLayout.setNoMoreData(false);
                initData();
            }
        });
        ppwindow_close_btn.setOnClickListener(view -> dismiss());
    }

}
