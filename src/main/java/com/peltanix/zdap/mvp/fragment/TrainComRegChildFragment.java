package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.other.FragInitInt;
import com.peltanix.zdap.utils.UrlUtil;
import com.zzhoujay.richtext.RichText;

public class TrainComRegChildFragment extends BaseFragment implements FragInitInt {

    private View mineView;
    private RelativeLayout home_mine_btn;
    /*富文本控件*/
    private TextView tv_content;
    private String content;
    private boolean isBindData;
    private int index;


    /**
     * Used when the system recreates the fragment; content and index come back from the arguments.
     */
    public TrainComRegChildFragment() {
    }

    /**
     * 构造方法
     * content and index are also kept in the arguments for a recreated fragment.
     */
    public TrainComRegChildFragment(String content, int index) {
        this.content = content;
        this.index = index;
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("index", index);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            content = getArguments().getString("content");
            index = getArguments().getInt("index");
        }
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_comp_reg_child, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // The RichText cache directory is set up before any content is bound.
        RichText.initCacheDir(getActivity());
        initViews(mineView);
        initLsn();
    }

    private void initViews(View mineView) {
        tv_content = (TextView) mineView.findViewById(R.id.tv_content);
        // Only the page at index 0 binds its content right away; the others wait for netReq.
        if (index == 0) {
            RichText.from(UrlUtil.getURLDecoderString(content)).bind(this).into(tv_content);
            isBindData = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases RichText work bound to this fragment and drops the view references.
        RichText.clear(this);
        mineView = null;
        tv_content = null;
        isBindData = false;
    }

    @Override
    public void netReq() {
        // isBindData makes netReq bind only once per view; onDestroyView resets it, so a view that
        // is created again is bound when its page is shown.
        if (isBindData) return;
        RichText.from(UrlUtil.getURLDecoderString(content)).bind(this).into(tv_content);
        isBindData = true;
    }

    private void initLsn() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
