/*
 * Shows a company's basic tax information and a list of declaration items for one task. init binds
 * the widgets, attaches an adapter with no rows, and fires two presenter requests. getCaseInfo
 * supplies TaskId and GradeId for the company details, and getDeclarationInfo supplies id for the
 * list. Answers come back through Success, which fills the text fields, Result, which fills the
 * list, or Error, which shows a toast. The two answers update separate views, so neither depends
 * on the other.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.TaxDeclarationAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.CaseInfoEntity;
import com.peltanix.zdap.entity.DeclarationInfoEntity;
import com.peltanix.zdap.mvp.contract.TaxDeclarationContract;
import com.peltanix.zdap.mvp.presenter.TaxDeclarationPresenter;
import com.peltanix.zdap.utils.SoftInputUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 申报资料查看fragment
 */
public class TaxDeclarationFragment extends BaseFragment<TaxDeclarationPresenter> implements View.OnClickListener, TaxDeclarationContract.View {

    private View view;
    private long taskId, gradeId, id;
    private RecyclerView recyclerView;
    private CaseInfoEntity caseInfoEntity;

    private TaxDeclarationAdapter taxDeclarationAdapter;
    /*纳税人识别号*/
    private TextView taxpayer_identification_content;
    /*统一社会信用代码*/
    private TextView social_credit_code_content;
    /*纳税企业*/
    private TextView tax_paying_company_content;
    /*法定代表人/负责人*/
    private TextView legal_representative_content;
    /*纳税人状态*/
    private TextView taxpayer_status_content;
    /*行业*/
    private TextView industry_content;
    /*登记注册类型*/
    private TextView registration_type_content;

    /**
     * Used when the system recreates the fragment.
     */
    public TaxDeclarationFragment() {
    }

    /**
     * The ids are also kept in the arguments, so a fragment the system recreates through the
     * empty constructor gets them back in onCreate.
     */
    public TaxDeclarationFragment(long taskId, long gradeId, long id) {
        this.taskId = taskId;
        this.gradeId = gradeId;
        this.id = id;
        Bundle args = new Bundle();
        args.putLong("taskId", taskId);
        args.putLong("gradeId", gradeId);
        args.putLong("id", id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong returns 0 for an absent key, so an id that was never stored reads back as 0.
            taskId = getArguments().getLong("taskId");
            gradeId = getArguments().getLong("gradeId");
            id = getArguments().getLong("id");
        }
    }

    @Override
    public TaxDeclarationPresenter createPresenter() {
        return new TaxDeclarationPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_tax_declaration, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        init();
    }

    private void init() {
        recyclerView = view.findViewById(R.id.recyclerView);
        taxpayer_identification_content = view.findViewById(R.id.taxpayer_identification_content);
        social_credit_code_content = view.findViewById(R.id.social_credit_code_content);
        tax_paying_company_content = view.findViewById(R.id.tax_paying_company_content);
        legal_representative_content = view.findViewById(R.id.legal_representative_content);
        taxpayer_status_content = view.findViewById(R.id.taxpayer_status_content);
        industry_content = view.findViewById(R.id.industry_content);
        registration_type_content = view.findViewById(R.id.registration_type_content);
        // A one-column vertical staggered grid lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // Starts with no data; Result supplies the rows later.
        taxDeclarationAdapter = new TaxDeclarationAdapter(R.layout.tax_declaration_item, null);
        recyclerView.setAdapter(taxDeclarationAdapter);
        presenter.getDeclarationData();

        presenter.getInfoData();
    }

    private OnFragmentInteractionListener mListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements the interface; otherwise mListener
        // stays null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
        // Any open keyboard is closed as soon as the fragment attaches.
        SoftInputUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void Success(CaseInfoEntity caseInfoEntity) {
        this.caseInfoEntity = caseInfoEntity;
        updateInfo();
    }

    @Override
    public void Result(DeclarationInfoEntity declarationInfoEntity) {
        // A null or empty list is ignored, so rows shown from an earlier response stay in place.
        if (declarationInfoEntity.getData() != null && declarationInfoEntity.getData().size() > 0) {
            taxDeclarationAdapter.setNewData(declarationInfoEntity.getData());
        }
    }

    @Override
    public void Error(String error,int code) {
        // Only the message is shown; the code is not used here.
        ToastUtils.showToast(error);
    }

    @Override
    public Map<String, String> getCaseInfo() {
        Map<String, String> map = new HashMap<>();
        // Ids are sent as decimal strings, for example taskId 15 becomes "15".
        map.put("TaskId", "" + taskId);
        map.put("GradeId", "" + gradeId);
        return map;
    }

    @Override
    public Map<String, String> getDeclarationInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        return map;
    }

    /*更新基本资料*/
    private void updateInfo() {
        // Every field is read from caseInfoEntity, which Success sets just before calling this
        // method.
        taxpayer_identification_content.setText(caseInfoEntity.getData().getUniformCode());
        social_credit_code_content.setText(caseInfoEntity.getData().getUniformCode());
        tax_paying_company_content.setText(caseInfoEntity.getData().getName());
        legal_representative_content.setText(caseInfoEntity.getData().getLegalRepresentative());
        // The status is fixed text, not taken from the response.
        taxpayer_status_content.setText("正常");
        industry_content.setText(caseInfoEntity.getData().getIndustryName());
        registration_type_content.setText(caseInfoEntity.getData().getRegisterType());
    }


}
