/*
 * Lists assist accounts as parent headers, each followed by its child entries, and reports the
 * tapped child to an OnParentItemListener. setData stores a case id and subject id, and
 * getAssistAccountBean hands them to the presenter. When a presenter already exists, setData
 * fetches the data again. The reply arrives in Show, and initList flattens it into header and
 * child sections for the adapter. A skip view, visible unless setId marked the first row, reports
 * null instead of an entry.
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
import com.peltanix.zdap.adapter.AssistAccountParentAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.AssistAccount;
import com.peltanix.zdap.entity.AssistAccountBean;
import com.peltanix.zdap.entity.AssistAccountSection;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.mvp.contract.FromAbstractContract;
import com.peltanix.zdap.mvp.presenter.FromAbstractPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FormRowThirdFragment extends BaseFragment<FromAbstractPresenter> implements FromAbstractContract.View {
    private OnFragmentInteractionListener mListener;
    private OnParentItemListener myOnItemClickListener;
    private AssistAccountParentAdapter assistParentAdapter;
    private View view;
    private boolean isFirstRow;
    private RecyclerView recyclerView;
    private TextView tv_skip;
    /**
     * Holds "" until setData runs, so the request bean carries an empty subject id rather than
     * null before then.
     */
    private String subjectId = "";
    private AssistAccount assistAccount;
    /**
     * A long that starts at 0, so before setData the request sends the case id "0".
     */
    private long caseId;

    public void setData(long caseId, String subjectId) {
        this.caseId = caseId;
        this.subjectId = subjectId;
        // Before the presenter exists, only the fields are stored. The fetch in init then picks
        // them up.
        if (presenter != null) {
            presenter.getAssistAccountData();
        }
    }

    /**
     * Must run before initData, because init reads isFirstRow once to decide whether the skip view
     * shows.
     */
    public void setId(boolean isFirstRow) {
        this.isFirstRow = isFirstRow;
    }

    @Override
    public FromAbstractPresenter createPresenter() {
        return new FromAbstractPresenter();
    }

    @Override
    public View initView() {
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
        // The adapter takes the child row layout, the parent header layout and a starting empty
        // list.
        assistParentAdapter = new AssistAccountParentAdapter(R.layout
                .assist_child_item, R.layout.assist_parent_item, new ArrayList<>());
        recyclerView.setAdapter(assistParentAdapter);

        assistParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Passes the tapped section's t. For a child row this is the ChildrenBean that
                // initList tagged with its parent's id and name.
                myOnItemClickListener.onParentItem(assistParentAdapter.getData().get(i).t);
            }
        });
        presenter.getAssistAccountData();
        if (isFirstRow) {
            tv_skip.setVisibility(View.GONE);
        } else {
            tv_skip.setVisibility(View.VISIBLE);
        }
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null tells the listener the user skipped choosing an entry.
                myOnItemClickListener.onParentItem(null);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void Show(AssistAccount assistAccount) {
        this.assistAccount = assistAccount;
        // An empty or null response clears the previous list.
        if (assistAccount.getData() != null && assistAccount.getData().size() > 0) {
            assistParentAdapter.setNewData(initList());
        } else {
            assistParentAdapter.setNewData(new ArrayList<>());
        }
    }

    private List<AssistAccountSection> initList() {
        // For parent A (type 2, children x and y) and parent B (no children), the result is header
        // A, x, y, header B. Both x and y carry parent id "2" and parent name A.
        List<AssistAccount.DataBean> data = assistAccount.getData();
        List<AssistAccountSection> list = new ArrayList<>();
        if (data.size() == 0) {
            return list;
        }
        for (int i = 0; i < data.size(); i++) {
            list.add(new AssistAccountSection(true, data.get(i).getName()));
            // The list of children is expected to be non-null. An empty one adds just the header.
            if (data.get(i).getChildren().size() == 0)
                continue;
            for (int j = 0; j < data.get(i).getChildren().size(); j++) {
                AssistAccountSection accountSection = new AssistAccountSection(data.get(i).getChildren().get(j));
                // The parent's type, turned into text, serves as the parent id on each child.
                accountSection.t.setParenId(data.get(i).getType() + "");
                accountSection.t.setParentName(data.get(i).getName());
                list.add(accountSection);
            }
        }
        return list;
    }

    @Override
    public void Error(String error, int code) {
        ToastUtils.showToast(error);
    }

    @Override
    public Map<String, String> getParam() {
        return null;
    }

    @Override
    public void Result(FormSubjectEntity formSubjectEntity) {

    }

    @Override
    public void Success(FormAbstractEntity formAbstractEntity) {

    }

    @Override
    public Map<String, String> getParam1() {
        return null;
    }

    @Override
    public AssistAccountBean getAssistAccountBean() {
        AssistAccountBean assistAccountBean = new AssistAccountBean();
        // caseId is turned into text, so the default 0 is sent as "0".
        assistAccountBean.setCaseId(caseId + "");
        assistAccountBean.setSubjectId(subjectId);
        return assistAccountBean;
    }

    public void setOnParentItemListener(OnParentItemListener onItemClickListener) {
        this.myOnItemClickListener = onItemClickListener;
    }

    public interface OnParentItemListener {
        void onParentItem(AssistAccount.DataBean.ChildrenBean childrenBean);
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
