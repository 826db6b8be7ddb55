/*
 * Hosts AfterSchoolChildFragment in R.id.sec_frag under a fixed "课后习题" header with a back button.
 * initView reads the course id, title, shop id and purchase flag from the launch intent and wires
 * the back button. It then passes those values to the fragment through newInstance, and the
 * activity itself makes no requests.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.fragment.AfterSchoolChildFragment;

public class AfterSchoolKzParentActivity extends BaseMvpActivity {
    private FrameLayout sec_frag;
    private TextView tv_title;
    private ImageView iv_back;
    private String courseId;
    private String title;
    private long shopId;
    private boolean isBuy;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager supportFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_frag);
        initView();
    }

    private void initView() {
        // The extras are read before addFragment runs because the fragment is built from them. A
        // missing "courseId" reaches the fragment as the text "null" after courseId+"", and a
        // missing "shopId" reaches it as 0.
        courseId = getIntent().getStringExtra("courseId");
        title = getIntent().getStringExtra("title");
        shopId = getIntent().getLongExtra("shopId",0);
        isBuy = getIntent().getBooleanExtra("isBuy",false);
        sec_frag = findViewById(R.id.sec_frag);
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        tv_title.setText("课后习题");
        initLsn();
        addFragment();
    }

    private void initLsn() {
        iv_back.setOnClickListener((view)->{
            finish();
        });
    }

    private  void addFragment(){
        supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.findFragmentById(R.id.sec_frag) != null) {
            return;
        }
        fragmentTransaction = supportFragmentManager.beginTransaction();
        AfterSchoolChildFragment str = AfterSchoolChildFragment.newInstance(courseId+"",isBuy,shopId,title);
        // The fragment is added only when the manager has not already restored one into
        // R.id.sec_frag, so recreation after a configuration change keeps a single copy.
        fragmentTransaction.add(R.id.sec_frag, str).commit();
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because nothing in this activity calls a presenter.
        return null;
    }

}
