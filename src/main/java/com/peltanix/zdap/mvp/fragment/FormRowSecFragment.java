/*
 * Shows a searchable list of subjects and reports the tapped subject to an OnSetSubjectListener.
 * initData builds the views and asks the presenter for subject data; getParam1 supplies the id and
 * type stored by setParms. The presenter's answer comes back in Result, which keeps the full
 * entity. Typing in the search box filters that stored list into the adapter. Clearing the box
 * posts a message to mHandler, which puts the full list back.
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
import com.peltanix.zdap.adapter.RowSecAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.AssistAccount;
import com.peltanix.zdap.entity.AssistAccountBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.mvp.contract.FromAbstractContract;
import com.peltanix.zdap.mvp.presenter.FromAbstractPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormRowSecFragment extends BaseFragment<FromAbstractPresenter> implements FromAbstractContract.View {

    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    private RowSecAdapter adapter;
    private String type;
    private String id;
    private HashMap<String, String> subjectMap;
    private View view;
    private boolean isFirstRow;
    /**
     * Set through setOnOnSetSubjectListener before the user can tap. The skip view and the item
     * rows both call it with no null check.
     */
    private OnSetSubjectListener myOnItemClickListener;
    private TextView tv_skip;
    private EditText et_search;
    private RowSecAdapter rowSecAdapter;
    private String positionStr;
    private FormSubjectEntity formSubjectEntity;
    /**
     * Rebuilt on every search: the subjects whose "code name" text contains the search string, in
     * their original order.
     */
    private List<FormSubjectEntity.DataBean> searchDatas;
    /**
     * Runs parallel to searchDatas and holds each match's index in the full list, so
     * searchDatas.get(k) came from full index positions.get(k).
     */
    private List<Integer> positions;
    private final int EDIT_CHANGE = 1476;
    private final int EDIT_UNCHANGE = 1488;
    private String searchStr;
    private String subjectType;
    private String gradeId;

    /**
     * Call before the subject request is built, because getParam1 reads id and type from these
     * fields.
     */
    public void setParms(String id, String type, boolean isFirstRow) {
        this.id = id;
        this.type = type;
        this.isFirstRow = isFirstRow;
    }

    @Override
    public FromAbstractPresenter createPresenter() {
        return new FromAbstractPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_form_sec, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        tv_skip = (TextView) view.findViewById(R.id.tv_skip);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        et_search = (EditText) view.findViewById(R.id.et_search);
        // A staggered grid with one vertical span lays the rows out as a plain single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // The adapter starts with no data and stays empty until Result delivers a non-empty
        // subject list.
        adapter = new RowSecAdapter(R.layout
                .item_form_one, null);
        recyclerView.setAdapter(adapter);

        // The reply arrives later in Result, or in Error on failure. Any search typed before then
        // finds no stored entity and changes nothing.
        presenter.getFromSubjectData();
        initListener();
        // The skip option stays hidden here whatever isFirstRow was set to.
        tv_skip.setVisibility(View.GONE);

    }

    private void initListener() {
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip reports a placeholder label, position 0 and a null bean.
                myOnItemClickListener.onSubject("请选择科目", 0, null);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // i indexes the adapter's current list, and after a search that list holds only
                // the matches. If a search matches full-list items 3 and 7, tapping the second row
                // reports position 1 with item 7's bean.
                positionStr = FormRowSecFragment.this.adapter.getData().get(i).getSubjectName();
                myOnItemClickListener.onSubject(positionStr, i, FormRowSecFragment.this.adapter.getData().get(i));
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input, even just spaces, shows a toast and returns true to consume the
                    // action. Otherwise the list is filtered with searchStr, the untrimmed text
                    // saved by onTextChanged, and false is returned so the editor's default
                    // handling still runs.
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        Toast.makeText(getContext(), "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        getSearchData(searchStr);
                    }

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
                // Every edit filters again at once. Emptying the box skips filtering and posts
                // EDIT_UNCHANGE, so the full list is restored on the handler's thread.
                if (charSequence.length() > 0) {
                    searchStr = charSequence.toString();
                    getSearchData(searchStr);
                } else {
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    // Restores the full subject list once the search box is cleared
    Handler mHandler = new Handler() {
        // A Handler built with no Looper argument binds to the looper of the thread that creates
        // the fragment, so handleMessage runs there.
        @Override
        public void handleMessage(Message msg) {

                if (msg.what == EDIT_UNCHANGE) {
                    et_search.setHint("搜索科目");
                    // formSubjectEntity is null until the subject data arrives.
                    if (formSubjectEntity != null) {
                        adapter.setNewData(formSubjectEntity.getData());
                    }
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

    @Override
    public void Error(String error, int code) {
        ToastUtils.showToast(error);
    }

    @Override
    public void Result(FormSubjectEntity formSubjectEntity) {
        // The entity is stored before the check, so later searches use the newest reply even when
        // it is empty. Empty or null data leaves the adapter showing what it already had.
        this.formSubjectEntity = formSubjectEntity;
        if (formSubjectEntity.getData() != null && formSubjectEntity.getData().size() > 0) {
            adapter.setNewData(formSubjectEntity.getData());
        }
    }

    @Override
    public void Success(FormAbstractEntity formAbstractEntity) {

    }

    @Override
    public Map<String, String> getParam1() {
        if (subjectMap == null) {
            subjectMap = new HashMap<>();
        }
        // The map is reused and overwritten on each call. type is joined to "" so a null type is
        // sent as the text "null", while a null id is stored as a null value.
        subjectMap.put("id", id);
        subjectMap.put("type", "" + type);
        return subjectMap;
    }

    @Override
    public Map<String, String> getParam() {
        return null;
    }

    @Override
    public void Show(AssistAccount assistAccount) {

    }

    @Override
    public AssistAccountBean getAssistAccountBean() {
        return null;
    }

    private void getSearchData(String searchStr) {
        searchDatas = new ArrayList<>();
        positions = new ArrayList<>();
        int i = 0;
        // Nothing is filtered until Result has stored subject data with a list.
        if (formSubjectEntity == null || formSubjectEntity.getData() == null) {
            return;
        }
        for (FormSubjectEntity.DataBean dataBean : formSubjectEntity.getData()) {
            // Matching is a case-sensitive substring test on code, space and name. For code "1001"
            // and name "Cash" the text is "1001 Cash", which matches "01 C" or "Cash" but not
            // "cash".
            String name = dataBean.getSubjectCode() + " " + dataBean.getSubjectName();
            if (name.contains(searchStr)) {
                searchDatas.add(dataBean);
                positions.add(i);
            }
            i++;
        }
        // The filtered list replaces the adapter data even when it is empty, so a search with no
        // hits shows an empty list.
        if(adapter!=null){
            adapter.setNewData(searchDatas);
        }

    }

    public void setOnOnSetSubjectListener(OnSetSubjectListener onItemClickListener) {
        this.myOnItemClickListener = onItemClickListener;
    }

    public interface OnSetSubjectListener {
        /**
         * Called with the shown name, its position in the list on screen, and the bean. For skip
         * the name is a placeholder and the bean is null.
         */
        void onSubject(String name, int fragmentPosition, FormSubjectEntity.DataBean dataBean);
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
