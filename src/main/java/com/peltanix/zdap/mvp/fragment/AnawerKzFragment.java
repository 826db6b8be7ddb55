/*
 * Inflates a fixed course layout and loads no data; createPresenter returns null, and newInstance
 * only packs the two given strings into the arguments under "a" and "b".
 */
package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;

public class AnawerKzFragment extends BaseFragment {

    private View view;

    public static AnawerKzFragment newInstance(String a, String b) {
        AnawerKzFragment fragment = new AnawerKzFragment();
        Bundle args = new Bundle();
        args.putString("a", a);
        args.putString("b", b);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_course_kz, null);
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
