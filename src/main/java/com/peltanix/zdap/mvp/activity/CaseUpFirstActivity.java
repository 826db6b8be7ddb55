/*
 * Shows the first case-upload screen from its layout, wiring handlers to four buttons and a
 * background view, and closing itself from the back arrow; it uses no presenter.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;

public class CaseUpFirstActivity extends BaseMvpActivity {

    private Button btn_1, btn_2, btn_3, btn_4;
    private View v_bg_white1;
    private ImageView iv_back;

    @Override
    public BasePresenter createPresenter() {
        // No presenter, because this screen makes no requests.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_up_first);
        initViews();
    }

    /**
     * Must run after setContentView, since every view here is looked up in that layout.
     */
    private void initViews() {
        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        btn_3 = findViewById(R.id.btn_3);
        btn_4 = findViewById(R.id.btn_4);
        v_bg_white1 = findViewById(R.id.v_bg_white1);
        iv_back = findViewById(R.id.iv_back);
        btn_1.setOnClickListener(view -> {
        });
        btn_2.setOnClickListener(view -> {
        });
        btn_3.setOnClickListener(view -> {
        });
        btn_4.setOnClickListener(view -> {
        });
        v_bg_white1.setOnClickListener(view -> {
        });
        // The back arrow just finishes this screen.
        iv_back.setOnClickListener(view -> finish());
    }

}
