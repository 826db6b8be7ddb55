/*
 * Shows a searchable list of summary entries for one accounting entry row and reports the chosen
 * entry to a registered listener. The caller hands in the full list through setId before initData
 * runs, and initData builds the adapter and shows that list. Each non-empty change in the search
 * box replaces the adapter's rows with a filtered list built by getSearchData. Clearing the box
 * posts a message whose handler restores the hint and the full list. A row tap passes the name,
 * the position within the rows shown at that moment and the bean to OnSetAbstractListener, so that
 * listener must be set before any tap.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.EntryOneAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.CaseInfBean;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.NameListBean;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.PaidBean;
import com.peltanix.zdap.entity.ProductionBean;
import com.peltanix.zdap.entity.SubmitBean;
import com.peltanix.zdap.mvp.contract.CourseDrawerContract;
import com.peltanix.zdap.mvp.presenter.CourseDrawerPresenter;
import com.peltanix.zdap.utils.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账务录入，账务分录  摘要选择
 */
public class EntryRowFragment1 extends BaseFragment<CourseDrawerPresenter> implements CourseDrawerContract.View,
        View.OnClickListener {
    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    private boolean isFirstRow;
    private EntryOneAdapter adapter;
    private String id;
    /**
     * Set through setOnSetAbstractListener; the row-click and skip handlers call it without a null
     * check, so it must be registered before the user can tap anything.
     */
    private OnSetAbstractListener myOnItemClickListener;
    private FormAbstractEntity formAbstractEntity;
    private HashMap<String, String> abstractMap;
    private View view;
    private EditText et_search;
    /**
     * 搜索的内容
     */
    private String searchStr;
    /**
     * 摘要集合数据
     */
    private List<NewSummaryEntity.DataBean> submitBeanOuts;
    /**
     * Rebuilt as a new list on every search, so it never shares storage with submitBeanOuts; it
     * stays on screen until the search text is cleared.
     */
    private List<NewSummaryEntity.DataBean> searchDatas;
    /**
     * Holds the index in submitBeanOuts of each match, in the same order as searchDatas; for names
     * [Rent, Salary, Rent deposit] and the text "Rent" it holds [0, 2].
     */
    private List<Integer> positions;
    /**
     *搜索输入框输入完毕  数据不变
     * 还原hint  还原list数据
     */
    private final int EDIT_UNCHANGE = 1488;
    private NestedScrollView scrollView;

    /**
     * Stores the list by reference, so it must be called before initData runs. The same list is
     * later restored after a search is cleared. Passing null or an empty list leaves the adapter
     * empty, and getSearchData then finds no matches.
     */
    public void setId(boolean isFirstRow, List<NewSummaryEntity.DataBean> submitBeanOuts) {
        this.isFirstRow = isFirstRow;
        this.submitBeanOuts = submitBeanOuts;
    }

    @Override
    public CourseDrawerPresenter createPresenter() {
        return new CourseDrawerPresenter();
    }

    @Override
    public View initView() {
        // Kept in a field because initData runs later and finds every child view through it, so
        // initView must run before initData.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_form_first1, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        et_search = (EditText) view.findViewById(R.id.et_search);
        // A vertical staggered grid with one span lays the rows out as a plain single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Created empty; rows are supplied below only when setId gave a non-empty list.
        adapter = new EntryOneAdapter(R.layout.item_form_one1, null);
        recyclerView.setAdapter(adapter);
        // Must come after the adapter is created, because initListener registers the item-click
        // listener on it.
        initListener();

        if (submitBeanOuts != null && submitBeanOuts.size() > 0) {
            adapter.setNewData(submitBeanOuts);
        }
    }

    private void initInputLsn() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //根据键盘高度调整一个scrollView的高度
                ViewPager.LayoutParams lp = (ViewPager.LayoutParams) scrollView.getLayoutParams();
                lp.height = height;
                scrollView.requestLayout();
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current rows, not submitBeanOuts: while a
                // search shows only [Rent deposit] out of [Rent, Salary, Rent deposit], tapping it
                // reports position 0 rather than 2.
                myOnItemClickListener.onAbstract(EntryRowFragment1.this.adapter.getData().get(position).getName(), position, EntryRowFragment1.this.adapter.getData().get(position));
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only text shows a toast and returns true, which consumes
                    // the action without searching.
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        Toast.makeText(getContext(), "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Uses searchStr, the last non-empty text stored by the watcher, without
                    // trimming, so leading or trailing spaces take part in the match.
                    getSearchData(searchStr);
                }
                // Returning false for other actions, and after a search, leaves the action
                // unconsumed so the editor's default handling still runs.
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, so the list follows the text as it is typed.
                if (s.length() > 0) {
                    searchStr = s.toString();
                    getSearchData(searchStr);
                } else {
                    // An empty box restores the full list through the handler instead of directly,
                    // so the reset runs after this text-change callback has returned.
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * These CourseDrawerContract callbacks do nothing in this fragment, and its request-map
     * getters below return null.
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
    public void onClick(View v) {
        // Only tv_skip is handled; it reports the placeholder text with position 0 and a null
        // bean, so the listener must accept a null entry.
        switch (v.getId()) {
            case R.id.tv_skip:
                myOnItemClickListener.onAbstract("请选择摘要（选填）", 0, null);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept only when it implements the interface; otherwise mListener stays null.
        if (context instanceof EntryRowFragment1.OnFragmentInteractionListener) {
            mListener = (EntryRowFragment1.OnFragmentInteractionListener) context;
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Case-sensitive substring match on each name, so "rent" does not match "Rent"; a null or
     * empty source gives an empty result list.
     */
    private void getSearchData(String s) {
        searchDatas = new ArrayList<>();
        positions = new ArrayList<>();
        for (int i = 0; submitBeanOuts != null && i < submitBeanOuts.size(); i++) {
            if (submitBeanOuts.get(i).getName().contains(s)) {
                searchDatas.add(submitBeanOuts.get(i));
                positions.add(i);
            }
        }
        // Before initData the adapter is null, so a search at that point only fills searchDatas
        // and positions and leaves the screen unchanged.
        if (adapter != null) {
            adapter.setNewData(searchDatas);
        }
    }

    /**
     * The no-argument constructor binds it to the looper of the thread that creates the fragment,
     * and only EDIT_UNCHANGE is acted on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == EDIT_UNCHANGE) {
                et_search.setHint("搜索摘要");
                // Puts back the list given to setId, undoing any filtering.
                adapter.setNewData(submitBeanOuts);
            }
        }
    };

    /**
     * 设置监听
     */
    public void setOnSetAbstractListener(OnSetAbstractListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * The position passed to onAbstract is relative to the rows shown at tap time, and dataBean is
     * null when the skip action fires.
     */
    public interface OnSetAbstractListener {
        void onAbstract(String abstractName, int position, NewSummaryEntity.DataBean dataBean);
    }

    private void initDatas() {
    }

}
