/*
 * Loads the assist-account categories for a case and subject and shows them as a sectioned list,
 * reporting the picked item to OnParentItemListener. A load is started through the presenter when
 * initData builds the view, and again when setData changes the case or subject. getParam supplies
 * those two values as strings, and Show turns the returned data into header rows, each followed by
 * its children. setId must be called before initData, because it decides whether the skip button
 * appears; skipping reports null.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.AssistAccountParentAdapter1;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.AssistAccountSectionNew;
import com.peltanix.zdap.entity.NewAssistAccount;
import com.peltanix.zdap.mvp.contract.EntryAbstractContract;
import com.peltanix.zdap.mvp.presenter.EntryAbstractPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账务录入，账务分录   辅助账 父项
 */
public class EntryRowFragment3 extends BaseFragment<EntryAbstractPresenter> implements EntryAbstractContract.View {
    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    private boolean isFirstRow;
    private AssistAccountParentAdapter1 assistParentAdapter;
    private NewAssistAccount assistAccount;
    private OnParentItemListener myOnItemClickListener;
    private View view;
    private long caseId;
    private String subjectId = "";


    public void setData(long caseId, String subjectId) {
        this.caseId = caseId;
        this.subjectId = subjectId;
        // While the presenter is still null, only the values are stored and no request is made
        // here.
        if (presenter != null) {
            presenter.getAssistAccountData();//带有辅助账模块的科目信息列表
        }
    }

    /**
     * 跳过按钮，首行时隐藏
     */
    private TextView tv_skip;

    @Override
    public EntryAbstractPresenter createPresenter() {
        return new EntryAbstractPresenter();
    }

    /**
     * Must be called before initData, because init reads isFirstRow once to set the skip button's
     * visibility.
     */
    public void setId(boolean isFirstRow) {
        this.isFirstRow = isFirstRow;
    }

    @Override
    public View initView() {
        // Kept in a field because init finds the child views through it.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_form_third, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        init();
    }

    private void init() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tv_skip = (TextView) view.findViewById(R.id.tv_skip);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Item and header layouts are passed separately, and the adapter starts with an empty list
        // until Show fills it.
        assistParentAdapter = new AssistAccountParentAdapter1(R.layout.assist_child_item, R.layout.assist_parent_item, new ArrayList<>());
        recyclerView.setAdapter(assistParentAdapter);
        assistParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports the t item of the section at the tapped position in the adapter's
                // current rows.
                myOnItemClickListener.onParentItem(assistParentAdapter.getData().get(position).t);
            }
        });
        // Requests the data each time the view is initialised, using whatever caseId and subjectId
        // are stored at that point.
        presenter.getAssistAccountData();//带有辅助账模块的科目信息列表
        // The first row hides the skip button; every later row shows it.
        if (isFirstRow) {
            tv_skip.setVisibility(View.GONE);
        } else {
            tv_skip.setVisibility(View.VISIBLE);
        }
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping reports null in place of a selected item.
                myOnItemClickListener.onParentItem(null);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EntryRowFragment3.OnFragmentInteractionListener) {
            mListener = (EntryRowFragment3.OnFragmentInteractionListener) context;
        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * 辅助账数据
     *
     * @param assistAccount
     */
    @Override
    public void Show(NewAssistAccount assistAccount) {
        this.assistAccount = assistAccount;
        // A null or empty result clears the previous list.
        if (assistAccount.getData() != null && assistAccount.getData().size() > 0) {
            assistParentAdapter.setNewData(initList());
        } else {
            assistParentAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * 将辅助账数据合成一个分组list集合，子项记录父项的type和名称
     *
     * @return
     */
    private List<AssistAccountSectionNew> initList() {
        List<NewAssistAccount.DataBean> dataBeans = assistAccount.getData();
        List<AssistAccountSectionNew> mData = new ArrayList<>();
        // An empty source gives an empty list; Show only calls this method when the data is
        // non-empty.
        if (dataBeans.size() == 0) {
            return mData;
        } else {
            for (int i = 0; i < dataBeans.size(); i++) {
                // Each parent becomes a header row carrying its name, and a parent without
                // children keeps only that header.
                mData.add(new AssistAccountSectionNew(true, dataBeans.get(i).getName()));
                if (dataBeans.get(i).getChildren().size() == 0) {
                    continue;
                } else {
                    for (int j = 0; j < dataBeans.get(i).getChildren().size(); j++) {

                        AssistAccountSectionNew assistAccountSection1 = new AssistAccountSectionNew(dataBeans.get(i).getChildren().get(j));
                        // Children record the parent's type as a string and the parent's name; a
                        // parent of type 3 named Dept with children a and b gives [Dept header, a,
                        // b], each child carrying parent id "3" and parent name Dept.
                        assistAccountSection1.t.setParenId(dataBeans.get(i).getType() + "");
                        assistAccountSection1.t.setParentName(dataBeans.get(i).getName());
                        mData.add(assistAccountSection1);
                    }
                }
            }
        }
        return mData;
    }

    @Override
    public void Error(String message, int code) {
        // Shows the message as a toast; the code is not used.
        ToastUtils.showToast(message);
    }

    /**
     * 设置caseId，和subjectId
     *
     * @return
     */
    @Override
    public Map<String, String> getParam() {
        HashMap<String, String> map = new HashMap<>();
        // Both values become strings: an unset caseId gives "0", and a null subjectId passed to
        // setData gives "null".
        map.put("caseId", "" + caseId);
        map.put("subjectId", "" + subjectId);
        return map;
    }

    /**
     * 设置监听
     */
    public void setOnParentItemListener(OnParentItemListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * The argument is null when the user skips.
     */
    public interface OnParentItemListener {
        void onParentItem(NewAssistAccount.DataBean.ChildrenBean parentItem);
    }
}
