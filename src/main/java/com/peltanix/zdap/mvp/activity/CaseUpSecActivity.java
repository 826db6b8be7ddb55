/*
 * Keeps five content fields in a fixed order that both loading and previewing rely on: summary,
 * proposed scheme, implementation, decision basis and execution result. The type text comes only
 * from the intent extra, while the title and contents can be filled from the server reply.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.zyw.activity.CasePreviewActivity2;
import com.peltanix.zdap.zyw.contract.CasePreviewContract;
import com.peltanix.zdap.zyw.entity.CasePrevBeanOut;
import com.peltanix.zdap.zyw.entity.CaseTotalBean;
import com.peltanix.zdap.zyw.presenter.CasePreviewPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of writing a case: edits its type, title and five parts. With isNet the case of caseId
 * is loaded through the preview's call; 预览 posts the edited CaseTotalBean sticky and opens
 * CasePreviewActivity2, which shows it.
 */
public class CaseUpSecActivity extends BaseMvpActivity<CasePreviewPresenter> implements CasePreviewContract.View {

    private ImageView iv_back;
    private EditText et_type, et_title;
    /**
     * Index order matters: showCase fills them as 0 to 4, and preview builds the children in the
     * same order.
     */
    private EditText[] et_contents;
    private Button btn_preview;
    private boolean isNet, isList;
    private long caseId;

    @Override
    public CasePreviewPresenter createPresenter() {
        return new CasePreviewPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_up_sec);
        initViews();
        // Extras are read after initViews, because et_type must exist before it is filled.
        isNet = getIntent().getBooleanExtra("isNet", false);
        isList = getIntent().getBooleanExtra("isList", false);
        caseId = getIntent().getLongExtra("caseId", 0);
        // A missing "type" extra gives null, which leaves the field empty.
        et_type.setText(getIntent().getStringExtra("type"));
        // Without isNet the form starts blank, and caseId stays 0 unless it was passed in.
        if (isNet) {
            presenter.prevCase(caseId);
        }
    }

    private void initViews() {
        iv_back = findViewById(R.id.iv_back);
        et_type = findViewById(R.id.et_type);
        et_title = findViewById(R.id.et_title);
        et_contents = new EditText[]{findViewById(R.id.et_content1), findViewById(R.id.et_content2),
                findViewById(R.id.et_content3), findViewById(R.id.et_content4), findViewById(R.id.et_content5)};
        btn_preview = findViewById(R.id.btn_preview);
        iv_back.setOnClickListener(view -> finish());
        btn_preview.setOnClickListener(view -> preview());
    }

    private void preview() {
        List<CaseTotalBean.CaseListBean> childs = new ArrayList<>();
        // Builds one child per field, always five, each holding that field's text and an empty
        // beans list.
        for (EditText et_content : et_contents) {
            CaseTotalBean.CaseListBean child = new CaseTotalBean.CaseListBean();
            child.setContent(StringUtil.get(et_content));
            child.setBeans(new ArrayList<>());
            childs.add(child);
        }
        CaseTotalBean bean = new CaseTotalBean();
        bean.setType(StringUtil.get(et_type));
        bean.setTitle(StringUtil.get(et_title));
        bean.setChilds(childs);
        // Posted sticky before the next screen starts, so CasePreviewActivity2 can still receive
        // it after it subscribes.
        EventBusUtils.postSticky(bean);
        Intent intent = new Intent(this, CasePreviewActivity2.class);
        // caseId and isList are forwarded unchanged, so a new case carries 0.
        intent.putExtra("caseId", caseId);
        intent.putExtra("isList", isList);
        startActivity(intent);
    }

    @Override
    public void showCase(CasePrevBeanOut results) {
        // Overwrites the title and all five contents with the loaded case; the type field is left
        // as it is.
        et_title.setText(results.getTitle());
        et_contents[0].setText(results.getCaseSummary());
        et_contents[1].setText(results.getProposedScheme());
        et_contents[2].setText(results.getImplementation());
        et_contents[3].setText(results.getDecisionMakingBasis());
        et_contents[4].setText(results.getExecutionResult());
    }

    @Override
    public void showTags(ArrayList<String> list) {

    }

    @Override
    public void showUpTime(String upTime) {

    }
}
