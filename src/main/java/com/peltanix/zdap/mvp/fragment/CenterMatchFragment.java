/*
 * Shows the static fragment_center_match layout and nothing else: it has no presenter, and
 * initView only inflates the layout and keeps its root view.
 */
package com.peltanix.zdap.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;

/*我的竞赛*/
public class CenterMatchFragment extends BaseFragment {

    private View centerMatchView;
    @Override
    public View initView() {
        centerMatchView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_center_match, null);
        return centerMatchView;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
