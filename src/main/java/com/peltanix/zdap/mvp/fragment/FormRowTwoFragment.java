/*
 * Subject picker fragment that requests the subject list through CourseDrawerPresenter, shows it
 * in a single-column RecyclerView and filters it as the user types. SubjectResult stores the full
 * list in formSubjectEntity, and getSearchData builds a filtered copy from it. Clearing the search
 * field restores the full list through mHandler. A tap on a row reports that row's subject name,
 * index and item to the OnSetSubjectListener, which must be set before the user can tap.
 * getSubject returns whatever id and type setParms last stored.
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
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormRowTwoFragment extends BaseFragment<CourseDrawerPresenter> implements CourseDrawerContract.View {


    private EditText et_search;
    private TextView tv_skip;
    private RecyclerView recyclerView;
    private String id;
    private String type;
    private boolean isFirstRow;
    private OnFragmentInteractionListener mListener;
    private RowSecAdapter adapter;
    private HashMap<String, String> subjectMap;
    private FormSubjectEntity formSubjectEntity;
    private String positionStr;
    private View view;
    private RowSecAdapter rowSecAdapter;
    private String subjectType;
    private String gradeId;

    @Override
    public CourseDrawerPresenter createPresenter() {
        return new CourseDrawerPresenter();
    }

    public void setParms(String id, String type, boolean isFirstRow) {
        this.id = id;
        this.type = type;
        this.isFirstRow = isFirstRow;
    }
    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_form_sec, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        tv_skip = view.findViewById(R.id.tv_skip);
        recyclerView = view.findViewById(R.id.recyclerView);
        et_search = view.findViewById(R.id.et_search);
        // One span in vertical orientation makes the staggered grid a plain single-column list.
        // The adapter starts with no data until SubjectResult fills it.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RowSecAdapter(R.layout.item_form_one, null);
        recyclerView.setAdapter(adapter);
        // The request runs before the listeners are attached, and formSubjectEntity stays null
        // until SubjectResult arrives. Typing before then filters an empty list.
        presenter.getFromSubjectData();
        initListener();
        tv_skip.setVisibility(View.GONE);
    }

    private void initListener() {
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the prompt text 请选择科目 with position 0 and no item; initData hides this
                // view after the listener is attached.
                myOnItemClickListener.onSubject("请选择科目",0, null);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which may be a filtered list: after
                // [A, B, C] is filtered to [B, C], tapping C gives position 1, not 2.
                positionStr = FormRowTwoFragment.this.adapter.getData().get(position).getSubjectName();
                myOnItemClickListener.onSubject(positionStr,position, FormRowTwoFragment.this.adapter.getData().get(position));
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank or whitespace-only text shows a toast and consumes the action. Otherwise
                // the filter re-runs with searchStr, the last value saved by the text watcher.
                // Returning false there lets the default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(TextUtils.isEmpty(et_search.getText().toString().trim())){
                        Toast.makeText(getContext(),"请输入您想搜索的内容",Toast.LENGTH_SHORT).show();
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
                // Each non-empty change re-filters at once; an emptied field posts EDIT_UNCHANGE,
                // so the handler restores the full list.
                if(s.length()>0){
                    searchStr=s.toString();
                    getSearchData(searchStr);
                }else{
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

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
    public void Error(String error, int msg) {
        ToastUtils.showToast(error);
    }

    /**
     * Only Error and the subject callbacks affect this screen; the other view callbacks leave it
     * unchanged, and getMapInfo and getAbstract return null.
     */
    @Override
    public void showMenuList(List<NameListBean.DataBean> dataBeans) {

    }

    @Override
    public void showDepartList(List<DepartListBean.DataBean> dataBeans) {

    }

    @Override
    public void showCaseInf(CaseInfBean.DataBean dataBeans) {

    }

    @Override
    public void showProductionInf(ProductionBean.DataBean dataBeans) {

    }

    @Override
    public void showPaidInf(PaidBean.DataBean dataBeans) {

    }

    @Override
    public void afterSubmit(SubmitBean dataBeans) {

    }

    private List<FormSubjectEntity.DataBean> searchDatas;
    @Override
    public Map<String, String> getSubject() {
        if (subjectMap == null) {
            subjectMap = new HashMap<>();
        }
        subjectMap.put("id", id);
        subjectMap.put("type", "" +type);
        return subjectMap;
    }

    @Override
    public void SubjectResult(FormSubjectEntity formSubjectEntity) {
            this.formSubjectEntity=formSubjectEntity;
        // An empty or null result leaves the adapter unchanged, but formSubjectEntity is still
        // replaced. Null data then leaves the search with nothing to match.
        if (formSubjectEntity.getData()!=null&&formSubjectEntity.getData().size()>0) {
            adapter.setNewData(formSubjectEntity.getData());
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    @Override
    public Map<String, String> getAbstract() {
        return null;
    }

    @Override
    public void AbstractResult(FormAbstractEntity formAbstractEntity) {

    }
    @Override
    public void Success(String s) {

    }

    /**
     * Matches s as a case-sensitive substring of "code name" for each subject, so a query can hit
     * either part or span the space between them. Before SubjectResult, or with null data, it
     * filters an empty list and the list goes blank. positions records each match's index in the
     * full list, so matches at 1 and 2 give [1, 2]. The adapter gets a new list, so the full data
     * in formSubjectEntity stays intact.
     */
    private void getSearchData(String s){
        searchDatas=new ArrayList<>();
        positions=new ArrayList<>();
        int position = 0;
        List<FormSubjectEntity.DataBean> allDatas = formSubjectEntity == null || formSubjectEntity.getData() == null ? new ArrayList<FormSubjectEntity.DataBean>() : formSubjectEntity.getData();
        for(FormSubjectEntity.DataBean dataBean:allDatas){
            String subjectStr=dataBean.getSubjectCode()+" "+dataBean.getSubjectName();
            if(subjectStr.contains(s)){
                searchDatas.add(dataBean);
                positions.add(position);
            }
            position++;
        }
        if(adapter!=null){
            adapter.setNewData(searchDatas);
        }
    }
    private List<Integer> positions;
    private String searchStr;
    private final int EDIT_CHANGE = 1476;
    private final int EDIT_UNCHANGE = 1488;
    /**
     * Handles only EDIT_UNCHANGE: it resets the hint and shows the full list again once one has
     * arrived. A Handler made with no looper argument uses the looper of the thread that creates
     * the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EDIT_UNCHANGE) {
                et_search.setHint("搜索科目");
                if (formSubjectEntity != null) {
                    adapter.setNewData(formSubjectEntity.getData());
                }
            }
        }
    };
    /**
     * Receives the chosen subject; the skip view and the item clicks call it without a null check.
     */
    private OnSetSubjectListener myOnItemClickListener;

    public void setOnOnSetSubjectListener(OnSetSubjectListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public interface OnSetSubjectListener {

        void onSubject(String subject,int position,FormSubjectEntity.DataBean itemData);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
