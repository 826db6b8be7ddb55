/*
 * Shows a vertical list from HomeCaseAdapter filled with locally built data and no server request.
 * It has no presenter, because createPresenter returns null. initView only inflates the layout;
 * initData then finds the RecyclerView, sets up its layout and spacing, and fills it. The adapter
 * must exist before setData runs.
 */
package com.peltanix.zdap.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.HomeCaseAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.util.ArrayList;
import java.util.List;

public class HomeCaseFragment extends BaseFragment {
    private View homeCaseView;
    private RecyclerView fragment_home_case_rv;
    private LinearLayoutManager linearLayoutManager;
    private HomeCaseAdapter homeCaseAdapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View initView() {
        homeCaseView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_home_case, null);
        return homeCaseView;
    }

    @Override
    public void initData() {
        super.initData();
        // The views are bound here, not in initView, so this relies on initView having already
        // stored homeCaseView.
        initViews(homeCaseView);
        initRv();

        setData();
    }

    private void initViews(View view) {
        fragment_home_case_rv = view.findViewById(R.id.fragment_home_case_rv);
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment_home_case_rv.setLayoutManager(linearLayoutManager);
        // The dimension resource is read in pixels and truncated to int before being given to the
        // spacing decoration.
        fragment_home_case_rv.addItemDecoration(new SpaceItemDecoration1(0, (int) getResources().getDimension(R.dimen.x_5dp), 3));
        homeCaseAdapter = new HomeCaseAdapter();
        fragment_home_case_rv.setAdapter(homeCaseAdapter);
    }

    private void setData() {
        List<String> data = new ArrayList<>();
        // Builds five identical "1" strings, so the adapter always shows exactly five rows.
        for (int i = 0; i < 5; i++) {
            data.add("1");
        }
        homeCaseAdapter.setNewData(data);
    }

}
