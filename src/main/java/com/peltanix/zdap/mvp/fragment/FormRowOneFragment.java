/*
 * Shows a searchable single-column list of abstract entries loaded through CourseDrawerPresenter
 * and passes the picked entry to OnSetAbstractListener. initData asks the presenter for data, and
 * AbstractResult keeps the whole result in formAbstractEntity and fills the adapter. Each change
 * to the search text filters that kept result into a new list by substring match. Clearing the
 * text sends a Handler message that puts the full list back. The skip link, hidden for the first
 * row, reports a placeholder with no entry.
 */
package com.peltanix.zdap.mvp.fragment;

import android.annotation.SuppressLint;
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.RowAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.CaseInfBean;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.NameListBean;
import com.peltanix.zdap.entity.PaidBean;
import com.peltanix.zdap.entity.ProductionBean;
import com.peltanix.zdap.entity.SubmitBean;
import com.peltanix.zdap.mvp.contract.CourseDrawerContract;
import com.peltanix.zdap.mvp.presenter.CourseDrawerPresenter;
import com.peltanix.zdap.utils.SoftKeyBoardListener;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 摘要
 */
public class FormRowOneFragment extends BaseFragment<CourseDrawerPresenter> implements CourseDrawerContract.View, View.OnClickListener {


    private EditText et_search;
    private RecyclerView recyclerView;
    private TextView tv_skip;
    private View view;
    private NestedScrollView scrollView;

    private OnFragmentInteractionListener mListener;
    private OnSetAbstractListener myOnItemClickListener;
    private RowAdapter adapter;

    /**
     * Full result from the last AbstractResult; searches filter it and a cleared search restores
     * it, so the adapter may show a subset while this keeps everything.
     */
    private FormAbstractEntity formAbstractEntity;

    private HashMap<String, String> abstractMap;

    /**
     * Last non-empty text typed into the search box; the keyboard search action filters with this
     * rather than re-reading the field.
     */
    private String searchStr;
    private List<FormAbstractEntity.DataBean> searchDatas;
    /**
     * Original index of each match, in the same order as searchDatas, rebuilt on every search.
     */
    private List<Integer> positions;

    private String id;
    private boolean isFirstRow;


    @Override
    public CourseDrawerPresenter createPresenter() {
        return new CourseDrawerPresenter();
    }

    /**
     * isFirstRow is read once in initData, so it must be set before then to affect the skip link;
     * id is what getAbstract returns.
     */
    public void setId(String id, boolean isFirstRow) {
        this.isFirstRow = isFirstRow;
        this.id = id;
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_form_first, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        tv_skip = view.findViewById(R.id.tv_skip);
        recyclerView = view.findViewById(R.id.recyclerView);
        scrollView = view.findViewById(R.id.scrollView);
        et_search = view.findViewById(R.id.et_search);
        // A one-span vertical staggered grid gives a plain single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));//单列纵向显示
        // Starts with no data; items appear only once AbstractResult or a search calls setNewData.
        adapter = new RowAdapter(R.layout.item_form_one, null);
        recyclerView.setAdapter(adapter);
        // The list stays empty until AbstractResult delivers data; a search typed before then
        // finds nothing to filter.
        presenter.getFromAbstractData();
        if (isFirstRow) {
            tv_skip.setVisibility(View.GONE);
        } else {
            tv_skip.setVisibility(View.VISIBLE);
        }
        initListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initInputLsn() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) scrollView.getLayoutParams();
                layoutParams.height = height;
                scrollView.requestLayout();
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    private void initListener() {
        tv_skip.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index in the adapter's current list, which after a search is the
                // filtered list and not the full result.
                myOnItemClickListener.onAbstract(FormRowOneFragment.this.adapter.getData().get(position).getName(), position, FormRowOneFragment.this.adapter.getData().get(position));
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only field shows a toast and consumes the action.
                    // Otherwise the list is filtered and false is returned, so the keyboard's
                    // default handling still runs.
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke. When the field becomes empty it posts a message
                // instead of filtering, and the handler restores the full list.
                if (s.length() > 0) {
                    searchStr = s.toString();
                    getSearchData(searchStr);
                } else {
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Message code that handleMessage matches to restore the list.
     */
    final private int EDIT_UNCHANGE = 1488;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EDIT_UNCHANGE) {
                et_search.setHint("搜索摘要");
                // Restores the full server list when the search box is cleared; formAbstractEntity
                // is null until AbstractResult has run.
                if (formAbstractEntity != null) {
                    adapter.setNewData(formAbstractEntity.getData());
                }
            }
        }
    };

    @Override
    public void Success(String data) {
    }

    @Override
    public void Error(String value, int method) {
        // Any presenter error is shown as a toast with its message text.
        ToastUtils.showToast(value);
    }

    @Override
    public void showMenuList(List<NameListBean.DataBean> dataList) {

    }

    @Override
    public void showProductionInf(ProductionBean.DataBean dataBean) {

    }

    @Override
    public void showDepartList(List<DepartListBean.DataBean> dataList) {

    }

    @Override
    public void showCaseInf(CaseInfBean.DataBean dataBean) {

    }

    @Override
    public void showPaidInf(PaidBean.DataBean dataBean) {

    }

    @Override
    public Map<String, String> getAbstract() {
        // Holds only the id key with the value given to setId; the value is null if setId was
        // never called.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        return map;
    }

    @Override
    public void AbstractResult(FormAbstractEntity formAbstractEntity) {
        this.formAbstractEntity = formAbstractEntity;
        // An empty or null result keeps the adapter's previous data but still replaces
        // formAbstractEntity, so a later search over null data finds nothing to filter.
        if (formAbstractEntity.getData() == null || formAbstractEntity.getData().size() <= 0) {
            return;
        }
        adapter.setNewData(formAbstractEntity.getData());
    }

    @Override
    public Map<String, String> getSubject() {
        return null;
    }

    @Override
    public void SubjectResult(FormSubjectEntity formSubjectEntity) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                // Skip reports the prompt text with position 0 and no entry, so the listener must
                // accept a null dataBean.
                myOnItemClickListener.onAbstract("请选择摘要（选填）", 0, null);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept only when the host activity implements this interface; otherwise it stays null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    private void getSearchData(String searchStr) {
        // Without a loaded result there is nothing to filter, and the adapter keeps whatever it
        // shows.
        if (formAbstractEntity == null || formAbstractEntity.getData() == null) {
            return;
        }
        searchDatas = new ArrayList<>();
        positions = new ArrayList<>();
        for (int i = 0; i < formAbstractEntity.getData().size(); i++) {
            // Case-sensitive substring match: names "A1", "B1" and "A2" searched with "A" give two
            // items and positions [0, 2].
            if (formAbstractEntity.getData().get(i).getName().contains(searchStr)) {
                searchDatas.add(formAbstractEntity.getData().get(i));
                positions.add(i);
            }
        }
        if (adapter != null)
            adapter.setNewData(searchDatas);
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    @Override
    public void afterSubmit(SubmitBean submitBean) {

    }

    /**
     * Must be set before any list item or the skip link is clicked, as both calls use it without a
     * null check.
     */
    public void setOnSetAbstractListener(FormRowOneFragment.OnSetAbstractListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public interface OnSetAbstractListener {
        /**
         * result is the entry name or the skip prompt; dataBean is null only for the skip link.
         */
        void onAbstract(String result, int position, FormAbstractEntity.DataBean dataBean);
    }
}
