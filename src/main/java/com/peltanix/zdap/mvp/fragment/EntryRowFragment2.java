/*
 * Shows a searchable list of accounting subjects for an entry row and reports the chosen subject
 * to OnSetSubjectListener. setParms supplies the subject list and whether non-leaf subjects may
 * appear. When they are hidden, initData removes non-leaf subjects from that same list and then
 * shows what remains. Search text is matched against each subject's "code name" label, every
 * non-empty edit replaces the shown rows with the matches, and clearing the box posts a message
 * that restores the hint and the full list. A tap builds the same label and passes it with the
 * position and the bean, so the listener must be set first.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.EntrySecAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.CaseInfBean;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.NameListBean;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.PaidBean;
import com.peltanix.zdap.entity.ProductionBean;
import com.peltanix.zdap.entity.SubmitBean;
import com.peltanix.zdap.mvp.contract.CourseDrawerContract;
import com.peltanix.zdap.mvp.presenter.CourseDrawerPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账务录入，账务分录  科目选择
 */
public class EntryRowFragment2 extends BaseFragment<CourseDrawerPresenter> implements CourseDrawerContract.View {
    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    private boolean isFirstRow;
    private EntrySecAdapter adapter;
    private String id;
    /**
     * Set through setOnOnSetSubjectListener and called without a null check from both the skip
     * handler and the row-click handler.
     */
    private OnSetSubjectListener myOnItemClickListener;
    private FormSubjectEntity formSubjectEntity;
    private HashMap<String, String> subjectMap;
    private View view;
    private EditText et_search;
    /**
     * 搜索的内容
     */
    private String searchStr;
    private List<NewSubjectEntity.DataBean> searchDatas;
    /**
     * Holds the index in subTypeBeanOuts of each match, in the same order as searchDatas.
     */
    private List<Integer> positions;
    /**
     *搜索输入框输入完毕  数据不变
     * 还原hint  还原list数据
     */
    private final int EDIT_CHANGE = 1476;
    private final int EDIT_UNCHANGE = 1488;

    /**
     * 科目集合
     */
    private List<NewSubjectEntity.DataBean> subTypeBeanOuts;
    private TextView tv_skip;
    /**
     * 核算类别
     */
    private String subjectType;
    private String gradeId;
    /**
     * Label of the last tapped subject, built as code, one space, then name; for code 1001 and
     * name Cash it is "1001 Cash".
     */
    private String positionStr;

    /**
     * 是否显示非末级科目
     */
    private boolean isShow = true;

    /**
     * Call before initData, which reads all three values. The list is kept by reference, so with
     * isShow false initData removes non-leaf subjects from the caller's own list.
     */
    public void setParms(boolean isFirstRow, List<NewSubjectEntity.DataBean> subTypeBeanOuts, boolean isShow) {
        this.isFirstRow = isFirstRow;
        this.subTypeBeanOuts = subTypeBeanOuts;
        this.isShow = isShow;
    }

    @Override
    public CourseDrawerPresenter createPresenter() {
        return new CourseDrawerPresenter();
    }

    @Override
    public View initView() {
        // Kept in a field because initData finds every child view through it.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_form_sec1, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        tv_skip = (TextView) view.findViewById(R.id.tv_skip);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        et_search = (EditText) view.findViewById(R.id.et_search);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Created empty; rows are supplied below only for a non-empty subject list.
        adapter = new EntrySecAdapter(R.layout.item_form_one1, null);
        recyclerView.setAdapter(adapter);
        // Runs before tv_skip is hidden, so the skip listener is registered even though the button
        // starts out gone.
        initListener();
        // Hidden here whatever isFirstRow holds.
        tv_skip.setVisibility(View.GONE);
        if (subTypeBeanOuts != null && subTypeBeanOuts.size() > 0) {
            if (!isShow) {
                // 只保留末级科目
                for (int i = subTypeBeanOuts.size() - 1; i >= 0; i--) {
                    // Walks from the end so that each removal only shifts elements already
                    // visited; for isLastNode values [0, 1, 1, 0], indices 3 and 0 are removed and
                    // the two leaf subjects remain.
                    if (subTypeBeanOuts.get(i).getIsLastNode() != 1) {
                        subTypeBeanOuts.remove(i);
                    }
                }
            }
            // Shows the possibly trimmed list, and a cleared search later restores this same
            // trimmed list.
            adapter.setNewData(subTypeBeanOuts);

        }
    }

    private void initListener() {
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping reports placeholder text with position 0 and a null bean.
                myOnItemClickListener.onSubject("请选择科目", 0, null);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current rows, so during a search it counts
                // within the filtered matches, not within subTypeBeanOuts.
                positionStr = EntryRowFragment2.this.adapter.getData().get(position).getSubjectCode() + " " + EntryRowFragment2.this.adapter.getData().get(position).getSubjectName();
                myOnItemClickListener.onSubject(positionStr, position, EntryRowFragment2.this.adapter.getData().get(position));
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only text shows a toast and consumes the action.
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        Toast.makeText(getContext(), "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Searches with searchStr, the last non-empty text the watcher stored, without
                    // trimming.
                    getSearchData(searchStr);
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty edit filters at once against the full subject list.
                if (s.length() > 0) {
                    searchStr = s.toString();
                    getSearchData(searchStr);
                } else {
                    // An empty box hands the reset to the handler, which runs it after this
                    // callback returns.
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * These contract callbacks do nothing in this fragment, and its request-map getters return
     * null.
     */
    @Override
    public void Success(String message) {

    }

    @Override
    public void Error(String message, int code) {

    }

    @Override
    public void showMenuList(List<NameListBean.DataBean> dataBeans) {

    }

    @Override
    public void showProductionInf(ProductionBean.DataBean productionBean) {

    }

    @Override
    public void showCaseInf(CaseInfBean.DataBean caseInfBean) {

    }

    @Override
    public void showPaidInf(PaidBean.DataBean dataBean) {

    }

    @Override
    public void showDepartList(List<DepartListBean.DataBean> dataBeans) {

    }

    @Override
    public Map<String, String> getAbstract() {
        return null;
    }

    @Override
    public void AbstractResult(FormAbstractEntity formAbstractEntity) {
    }

    @Override
    public Map<String, String> getSubject() {
        return null;
    }

    @Override
    public void SubjectResult(FormSubjectEntity formSubjectEntity) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    @Override
    public void afterSubmit(SubmitBean submitBean) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept only when it implements the interface; otherwise mListener stays null.
        if (context instanceof EntryRowFragment2.OnFragmentInteractionListener) {
            mListener = (EntryRowFragment2.OnFragmentInteractionListener) context;
        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Case-sensitive substring match on the combined code-and-name label. If subTypeBeanOuts is
     * null, nothing matches.
     */
    private void getSearchData(String s) {
        searchDatas = new ArrayList<>();
        positions = new ArrayList<>();
        for (int i = 0; subTypeBeanOuts != null && i < subTypeBeanOuts.size(); i++) {
            String str = subTypeBeanOuts.get(i).getSubjectCode() + " " + subTypeBeanOuts.get(i).getSubjectName();
            // With subjects "1001 Cash" and "1002 Bank", the text "100" matches both, while "Cash"
            // matches only the first.
            if (str.contains(s)) {
                searchDatas.add(subTypeBeanOuts.get(i));
                positions.add(i);
            }
        }
        // Before initData the adapter is null, so the matches are computed but not shown.
        if (adapter != null) {
            adapter.setNewData(searchDatas);
        }
    }

    /**
     * The no-argument constructor binds it to the looper of the thread that creates the fragment,
     * and only EDIT_UNCHANGE is handled.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == EDIT_UNCHANGE) {
                et_search.setHint("搜索科目");
                // Restores the list from setParms, which no longer holds non-leaf subjects when
                // isShow was false.
                adapter.setNewData(subTypeBeanOuts);
            }
        }
    };

    /**
     * 设置监听
     */
    public void setOnOnSetSubjectListener(OnSetSubjectListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * dataBean is null when the skip action fires, and position is relative to the rows shown at
     * tap time.
     */
    public interface OnSetSubjectListener {
        void onSubject(String Subject, int position, NewSubjectEntity.DataBean dataBean);
    }
}
