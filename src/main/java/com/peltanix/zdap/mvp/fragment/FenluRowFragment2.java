/*
 * Shows a searchable list of subject entries and reports the entry the user taps. The host calls
 * setParms with the entries before the view is built, and initData then fills a single-column list
 * from them; when isShow is false, only entries whose getIsLastNode() is 1 are kept. Each
 * non-empty edit of the search box replaces the list with the matching entries, and clearing the
 * box posts EDIT_UNCHANGE so the handler puts the full list back. Taps go to the
 * OnSetSubjectListener set through setOnOnSetSubjectListener.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.FenluSecAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.CaseInfBean;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.NameListBean;
import com.peltanix.zdap.entity.PaidBean;
import com.peltanix.zdap.entity.ProductionBean;
import com.peltanix.zdap.entity.SubmitBean;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.mvp.contract.CourseDrawerContract;
import com.peltanix.zdap.mvp.presenter.CourseDrawerPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenluRowFragment2 extends BaseFragment<CourseDrawerPresenter> implements CourseDrawerContract.View {

    private OnFragmentInteractionListener mListener;

    @Override
    public CourseDrawerPresenter createPresenter() {
        return new CourseDrawerPresenter();
    }

    /**
     * Each CourseDrawerContract.View callback below is empty, so any result the presenter delivers
     * to this fragment is ignored.
     */
    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public void Success(String data) {

    }

    @Override
    public void showMenuList(List<NameListBean.DataBean> listBeans) {

    }

    @Override
    public void AbstractResult(FormAbstractEntity entity) {
    }

    @Override
    public void showDepartList(List<DepartListBean.DataBean> beans) {
    }

    @Override
    public void showCaseInf(CaseInfBean.DataBean entity) {
    }

    @Override
    public void showPaidInf(PaidBean.DataBean entity) {
    }

    @Override
    public void showProductionInf(ProductionBean.DataBean entity) {
    }

    @Override
    public void SubjectResult(FormSubjectEntity entity) {
    }

    @Override
    public void afterSubmit(SubmitBean submitBean) {
    }

    /**
     * All three map getters return null, so a presenter that asks this view for request parameters
     * gets null.
     */
    @Override
    public Map<String, String> getAbstract() {
        return null;
    }

    @Override
    public Map<String, String> getSubject() {
        return null;
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    /**
     * Full entry list from setParms; it is the source for every search and the list the handler
     * restores when the search box is cleared.
     */
    private List<SubTypeBeanOut> subTypeBeanOuts;
    private boolean isFirstRow;

    /**
     * initData reads these fields, so this call must come before initData to have any effect; a
     * later call only changes what the next search or restore uses.
     */
    public void setParms(boolean isFirstRow, List<SubTypeBeanOut> subTypeBeanOuts,boolean isShow) {
        this.isFirstRow = isFirstRow;
        this.subTypeBeanOuts = subTypeBeanOuts;
        this.isShow = isShow;
    }

    //adapter用来展示数据
    private FormSubjectEntity formSubjectEntity;
    private FenluSecAdapter adapter;

    private RecyclerView recyclerView;
    private EditText et_search;

    private View view;
    private String gradeId;
    private String id;
    private HashMap<String, String> subjectMap;

    private String subjectType;
    private String positionStr;

    /**
     * Message codes for mHandler; only EDIT_UNCHANGE is handled there.
     */
    private final int EDIT_CHANGE = 1476;
    private final int EDIT_UNCHANGE = 1488;

    /**
     * Last non-empty text seen by the text watcher; the keyboard search action searches with this
     * value.
     */
    private String searchStr;
    private boolean isShow = true;

    /**
     * Gets the label, the position and the entry for a tapped row, or the prompt text, 0 and null
     * when the skip view is clicked.
     */
    public interface OnSetSubjectListener {
        void onSubject(String a, int b, SubTypeBeanOut subTypeBeanOut);
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_form_sec, null);
        return view;
    }

    private List<SubTypeBeanOut> searchDatas;
    private List<Integer> positions;

    private TextView tv_skip;

    @Override
    public void initData() {
        super.initData();
        tv_skip = view.findViewById(R.id.tv_skip);
        recyclerView = view.findViewById(R.id.recyclerView);
        et_search = view.findViewById(R.id.et_search);
        // A staggered grid with one vertical span behaves as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new FenluSecAdapter(R.layout.item_form_one, null);
        recyclerView.setAdapter(adapter);
        initListener();
        // The skip view is hidden right after its click handler is attached, so that handler runs
        // only if something shows the view again.
        tv_skip.setVisibility(View.GONE);

        if (subTypeBeanOuts != null && subTypeBeanOuts.size() > 0) {
            // Removes entries in place and steps i back after each removal so the element shifted
            // into slot i is still checked; e.g. last-node flags [0,1,0] leave only the middle
            // entry.
            if (!isShow) {
                for (int i = 0; i < subTypeBeanOuts.size(); i++) {
                    if (subTypeBeanOuts.get(i).getIsLastNode() != 1) {
                        subTypeBeanOuts.remove(i);
                        i--;
                    }
                }
            }
            // The adapter gets the same list object held in subTypeBeanOuts, so the filtered list
            // is also what later searches and restores use.
            adapter.setNewData(subTypeBeanOuts);
        }

    }

    private void initListener() {

        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before this click, because it is called without a null
                // check.
                myOnItemClickListener.onSubject("请选择科目", 0, null);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The label is getCode1 plus a space plus the name, and the position is the index
                // in the list shown at that moment, which is the filtered list while a search is
                // active.
                positionStr = FenluRowFragment2.this.adapter.getData().get(position).getCode1() + " "
                        + FenluRowFragment2.this.adapter.getData().get(position).getSubjectName();
                myOnItemClickListener.onSubject(positionStr, position,
                        FenluRowFragment2.this.adapter.getData().get(position));

            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A blank or all-space query shows a toast and returns true to consume the action;
                // otherwise the search reruns with searchStr and false lets the editor handle the
                // action as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        Toast.makeText(getContext(), "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    getSearchData(searchStr);
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change that leaves text in the box runs a new search, so results follow
                // each keystroke.
                if (charSequence.length() > 0) {
                    searchStr = charSequence.toString();
                    getSearchData(searchStr);
                } else {
                    // Emptying the box goes through the handler, which resets the hint and shows
                    // the full list again.
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * Created with no Looper argument while the fragment is being built, so it handles messages on
     * the thread that created it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case EDIT_UNCHANGE:

                    et_search.setHint("搜索科目");
                    adapter.setNewData(subTypeBeanOuts);
                    break;
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Matching is a case-sensitive substring test on "code name". For example, "1001 Cash" matches
     * "01 C". The positions list records each match's index in the full list but is not read here.
     * If subTypeBeanOuts is null, nothing matches.
     */
    private void getSearchData(String str) {

        String subjectCode;
        searchDatas = new ArrayList<SubTypeBeanOut>();
        positions = new ArrayList<>();
        int position = 0;
        for (SubTypeBeanOut search : subTypeBeanOuts != null ? subTypeBeanOuts : new ArrayList<SubTypeBeanOut>()) {
            subjectCode = search.getSubjectCode() + " " + search.getSubjectName();
            if (subjectCode.contains(str)) {
                searchDatas.add(search);
                positions.add(position);
            }
            position++;

        }

        // The adapter is null until initData has run, so a search before that only rebuilds
        // searchDatas and positions.
        if (adapter != null) {
            adapter.setNewData(searchDatas);
        }
    }

    /**
     * Receives both row taps and skip clicks; both are invoked without a null check.
     */
    private OnSetSubjectListener myOnItemClickListener;

    public void setOnOnSetSubjectListener(OnSetSubjectListener listener) {
        myOnItemClickListener = listener;
    }
}
