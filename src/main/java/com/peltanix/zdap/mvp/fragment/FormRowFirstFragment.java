/*
 * Shows a searchable list of summary entries for an id and reports the picked entry to the
 * OnSetAbstractListener that was registered. setId must come before the view is built, because
 * initData asks the presenter for the list and getParam supplies that id. Success stores the whole
 * list in formAbstractEntity and shows it. Typing filters the stored list by name, and clearing
 * the field posts a message whose handler puts the full list back. Tapping a row, or the skip text
 * shown only when this is not the first row, calls onAbstract, so the listener must be set first;
 * neither path checks it for null.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.RowAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.AssistAccount;
import com.peltanix.zdap.entity.AssistAccountBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.mvp.contract.FromAbstractContract;
import com.peltanix.zdap.mvp.presenter.FromAbstractPresenter;
import com.peltanix.zdap.utils.SoftKeyBoardListener;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 摘要的 首行
 */

public class FormRowFirstFragment extends BaseFragment<FromAbstractPresenter> implements FromAbstractContract.View, View.OnClickListener {

    /**
     * Set in onAttach only when the hosting context implements OnFragmentInteractionListener;
     * otherwise it stays null.
     */
    private OnFragmentInteractionListener mListener;
    private OnSetAbstractListener myOnItemClickListener;

    @Override
    public FromAbstractPresenter createPresenter() {
        return new FromAbstractPresenter();
    }

    private String id;
    private boolean isFirstRow;

    /**
     * isFirstRow is read once, in initData, to decide whether skip is visible, so a call made
     * after the view is built changes only the id that getParam sends.
     */
    public void setId(String id, boolean isFirstRow) {
        this.isFirstRow = isFirstRow;
        this.id = id;
    }


    //滑动列表相关
    private RecyclerView recyclerView;
    private TextView tv_skip;
    private RowAdapter adapter;
    private EditText et_search;
    private NestedScrollView scrollView;

    /**
     * Created on the first getParam call and reused after that; "id" is put again on each call, so
     * the latest setId value is the one sent.
     */
    private HashMap<String, String> abstractMap;
    private FormAbstractEntity formAbstractEntity;  //总摘要数据


    private View view;

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_form_first, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        tv_skip = view.findViewById(R.id.tv_skip);
        //滑动相关
        recyclerView = view.findViewById(R.id.recyclerView);
        scrollView = view.findViewById(R.id.scrollView);
        et_search = view.findViewById(R.id.et_search);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with no rows; the rows come in through Success.
        adapter = new RowAdapter(R.layout.item_form_one, null);
        recyclerView.setAdapter(adapter);
        presenter.getFromAbstractData();
        if (isFirstRow) {
            tv_skip.setVisibility(View.GONE);
        } else {
            tv_skip.setVisibility(View.VISIBLE);
        }
        initListener();
    }


    private void initInputLsn() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The cast requires scrollView's layout params to be ViewPager.LayoutParams. The
                // scroll view's height is then set to the reported keyboard height.
                ViewPager.LayoutParams params = (ViewPager.LayoutParams) scrollView.getLayoutParams();
                params.height = height;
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
                // The position indexes the adapter's current rows. After a search these are the
                // filtered rows, so the position is the row's place in the filtered list, not in
                // the full list.
                myOnItemClickListener.onAbstract(FormRowFirstFragment.this.adapter.getData().get(position).getName(), position, FormRowFirstFragment.this.adapter.getData().get(position));
            }
        });


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the search key, blank trimmed text shows a toast and consumes the event.
                // Otherwise the search runs with searchStr as last set by onTextChanged, and
                // returning false lets the editor's default action proceed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        Toast.makeText(getContext(), "\u8bf7\u8f93\u5165\u60a8\u60f3\u641c\u7d22\u7684\u5185\u5bb9", Toast.LENGTH_SHORT).show();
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
                // Every edit filters the full stored list again, not the previous result. Typing
                // "ab" runs a search for "a" and then for "ab".
                if (s.length() > 0) {
                    searchStr = s.toString();
                    getSearchData(searchStr);
                } else {
                    // Clearing the field posts a message instead of resetting directly; the
                    // handler below restores the full list when the message is handled.
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The message code is matched only by handleMessage below.
     */
    private final int EDIT_UNCHANGE = 1488;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EDIT_UNCHANGE) {
                et_search.setHint("\u641c\u7d22\u6458\u8981");
                // formAbstractEntity stays null until Success runs, so clearing the field before
                // then changes only the hint.
                if (formAbstractEntity != null) {
                    adapter.setNewData(formAbstractEntity.getData());
                }
            }
        }
    };


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void Result(FormSubjectEntity formSubjectEntity) {

    }

    @Override
    public void Show(AssistAccount list) {

    }

    @Override
    public void Success(FormAbstractEntity entity) {
        //刷新摘要
        formAbstractEntity = entity;
        // Null or empty data leaves the adapter's current rows in place. formAbstractEntity is
        // still replaced, so later searches run over the empty list.
        if (entity.getData() != null && entity.getData().size() > 0) {
            adapter.setNewData(entity.getData());

        }

    }

    @Override
    public void Error(String message, int flag) {
        ToastUtils.showToast(message);
    }

    @Override
    public AssistAccountBean getAssistAccountBean() {
        return null;
    }

    @Override
    public Map<String, String> getParam1() {

        return null;
    }

    @Override
    public Map<String, String> getParam() {
        if (abstractMap == null) {
            abstractMap = new HashMap<>();
        }
        abstractMap.put("id", id);

        return abstractMap;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                // Skip reports position 0 with a null entry, so the listener must accept a null
                // bean.
                myOnItemClickListener.onAbstract("\u8bf7\u9009\u62e9\u6458\u8981\uff08\u9009\u586b\uff09", 0, null);

                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    private List<FormAbstractEntity.DataBean> searchDatas;
    private List<Integer> positions;
    private String searchStr;

    /**
     * 搜索
     */
    private void getSearchData(String searchStr) {
        // Fresh lists are built for each search, so the adapter gets its own list and the stored
        // full list is never altered.
        searchDatas = new ArrayList<>();
        int i = 0;
        positions = new ArrayList<>();
        // With no stored entity or no data, the loop runs over an empty list and the adapter is
        // cleared.
        for (FormAbstractEntity.DataBean listBean : formAbstractEntity != null && formAbstractEntity.getData() != null ? formAbstractEntity.getData() : new ArrayList<FormAbstractEntity.DataBean>()) {
            if (listBean.getName().contains(searchStr)) {
                searchDatas.add(listBean);
                // positions holds indexes into the full list. For names [A, Bx, Cx] and the search
                // "x", searchDatas is [Bx, Cx] and positions is [1, 2].
                positions.add(i);
            }
            i++;
        }
        if (adapter != null) {
            adapter.setNewData(searchDatas);
        }
    }

    public void setOnSetAbstractListener(OnSetAbstractListener onItemClickListener) {
        this.myOnItemClickListener = onItemClickListener;
    }

    public interface OnSetAbstractListener {
        void onAbstract(String content, int position, FormAbstractEntity.DataBean bean);
    }

}
