/*
 * Shows a list of SummaryBean entries for choosing the summary of an entry row, with a search box
 * that filters the list. The list comes from setId, which has to be called before initData reads
 * it; the presenter callbacks are all empty, so nothing else fills it. Typing filters by name
 * through getSearchData, and clearing the box posts a message to mHandler that restores the full
 * list. A tap on an item or on the skip text reports the choice to OnSetAbstractListener.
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
import com.peltanix.zdap.adapter.FenluOneAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.CaseInfBean;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.NameListBean;
import com.peltanix.zdap.entity.PaidBean;
import com.peltanix.zdap.entity.ProductionBean;
import com.peltanix.zdap.entity.SubmitBean;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.mvp.contract.CourseDrawerContract;
import com.peltanix.zdap.mvp.presenter.CourseDrawerPresenter;
import com.peltanix.zdap.utils.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenluRowFragment1 extends BaseFragment<CourseDrawerPresenter> implements CourseDrawerContract.View, View.OnClickListener {
    private View view;
    private RecyclerView recyclerView;
    private OnFragmentInteractionListener mListener;
    private TextView tv_skip;

    private boolean isFirstRow;
    private List<SummaryBean> submitBeanOuts;

    /**
     * Both values are read in initData. A later call does not redraw the list, but search and
     * reset then use the new list.
     */
    public void setId(boolean isFirstRow, List<SummaryBean> submitBeanOuts) {
        this.isFirstRow = isFirstRow;
        this.submitBeanOuts = submitBeanOuts;
    }

    @Override
    public CourseDrawerPresenter createPresenter() {
        return new CourseDrawerPresenter();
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
        // A span count of 1 makes the staggered grid a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with no data; it is filled below only when submitBeanOuts has items.
        adapter = new FenluOneAdapter(R.layout.item_form_one, null);
        recyclerView.setAdapter(adapter);

        // On the first row the skip text is hidden; every other row shows it.
        if (isFirstRow) {
            tv_skip.setVisibility(View.GONE);
        } else {
            tv_skip.setVisibility(View.VISIBLE);
        }


        initListener();

        if (submitBeanOuts != null && submitBeanOuts.size() > 0) {
            adapter.setNewData(submitBeanOuts);
        }
    }

    private NestedScrollView scrollView;
    private EditText et_search;

    /**
     * 打开键盘监听
     */
    private void initInputLsn() {
        // When the keyboard opens, the scroll view's height is set to the keyboard height; the
        // cast requires its layout params to be ViewPager.LayoutParams. Nothing is done when the
        // keyboard closes.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            //键盘打开时
            @Override
            public void keyBoardShow(int keyHeight) {
                ViewPager.LayoutParams layout = (ViewPager.LayoutParams) scrollView.getLayoutParams();
                layout.height = keyHeight;
                scrollView.requestLayout();
            }

            //键盘关闭时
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
                // position indexes the list the adapter shows now, which after a search is the
                // filtered list. The name and bean are therefore read from that list, not from
                // submitBeanOuts.
                myOnItemClickListener.onAbstract(FenluRowFragment1.this.adapter.getData().get(position).getName(), position, FenluRowFragment1.this.adapter.getData().get(position));
            }
        });


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // An empty search shows a toast and returns true to consume the action. Otherwise
                // the filter reruns with searchStr, the last non-empty text typed, and false is
                // returned so the action's default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change filters at once; when the box becomes empty the reset is posted to
                // mHandler instead of being done here.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                // Skipping reports the prompt text as the name, with index 0 and a null bean, so
                // the listener must accept a null bean.
                String itemName = "请选择摘要（选填）";
                myOnItemClickListener.onAbstract(itemName, 0, null);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CompInfLeftFragment.OnFragmentInteractionListener) {
            mListener = (FenluRowFragment1.OnFragmentInteractionListener) context;
        }
    }


    /**
     * The presenter result callbacks below do nothing, and the map getters return null.
     */
    @Override
    public void AbstractResult(FormAbstractEntity result) {
    }

    @Override
    public void SubjectResult(FormSubjectEntity result) {

    }

    @Override
    public void Success(String msg) {
    }

    @Override
    public void Error(String msg, int from) {
    }

    private List<SummaryBean> searchDatas;
    private List<Integer> positions;
    private String searchStr;

    /**
     * Matching is a case-sensitive substring test on getName. It iterates submitBeanOuts, so
     * typing while that list is null finds no matches, and a null name throws.
     */
    private void getSearchData(String str) {
        // Fresh lists are built on each call, so an earlier result is replaced, not added to. For
        // "ab" over names ["abc", "xb", "cab"], searchDatas holds the first and third beans and
        // positions holds 0 and 2.
        searchDatas = new ArrayList<>();
        positions = new ArrayList<>();
        int index = 0;
        for (SummaryBean bean : submitBeanOuts != null ? submitBeanOuts : new ArrayList<SummaryBean>()) {
            if (bean.getName().contains(str)) {
                searchDatas.add(bean);
                positions.add(index);
            }
            index += 1;
        }
        if (adapter != null) {
            adapter.setNewData(searchDatas);
        }
    }

    /**
     * Message code that mHandler checks before restoring the list.
     */
    private final int EDIT_UNCHANGE = 1488;

    /**
     * Created without a Looper argument, so it runs on the thread that constructs the fragment;
     * the restore happens only after the current text-change callback returns.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EDIT_UNCHANGE) {
                // Puts the hint back and shows the whole unfiltered list again; if submitBeanOuts
                // is null, the adapter gets null.
                et_search.setHint("搜索摘要");
                adapter.setNewData(submitBeanOuts);
            }
        }
    };

    private OnSetAbstractListener myOnItemClickListener;
    private HashMap<String, String> abstractMap;
    private FenluOneAdapter adapter;
    private FormAbstractEntity formAbstractEntity;
    private String id;

    /**
     * Must be set before the user taps an item or the skip text, since both call it without a null
     * check.
     */
    public void setOnSetAbstractListener(OnSetAbstractListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    private void initDatas() {
    }

    public interface OnSetAbstractListener {
        /**
         * index is the position in the shown list, or 0 when skipping; the bean is null when
         * skipping.
         */
        void onAbstract(String name, int index, SummaryBean name1);
    }

    @Override
    public void showDepartList(List<DepartListBean.DataBean> list) {

    }

    @Override
    public void showMenuList(List<NameListBean.DataBean> list) {
    }

    @Override
    public void showProductionInf(ProductionBean.DataBean productionBean) {
    }

    @Override
    public void showCaseInf(CaseInfBean.DataBean caseInfBean) {
    }

    @Override
    public void showPaidInf(PaidBean.DataBean paidBean) {
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    @Override
    public void afterSubmit(SubmitBean bean) {

    }

    @Override
    public Map<String, String> getAbstract() {
        return null;
    }

    @Override
    public Map<String, String> getSubject() {
        return null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
