/*
 * Base for MVP fragments. It builds a Gson that reads int fields through IntTypeAdapter, ties the
 * presenter to the fragment's lifetime, and drives lazy loading. onResume and setUserVisibleHint
 * both funnel into reqIfVisible, which fires onFirstVisible once per created view, and
 * onDestroyView clears that flag so a recreated view loads again. The permission step reuses the
 * static helpers of BaseMvpActivity and reports through the listener set with setOnPermissionLsn.
 */
package com.peltanix.zdap.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.IntTypeAdapter;

/**
 * 所有 MVP Fragment 的基类（与 mvp/fragment/BaseQuestionFragment 同一套路）：
 * onCreate 创建 P 层并 attachView，onDestroy 中 detachView；onCreateView 返回 initView()；
 * 视图建好后（onViewCreated）调用 initData()；每次视图建好后第一次对用户可见时调用一次 onFirstVisible()
 * （ViewPager 中的懒加载）。netReq()/netRequst()/netRequst(int) 由子类自己或宿主页面按需调用。
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    public FragmentActivity mActivity;
    public P presenter; //p层管理类
    public Gson baseGson;
    public int indexHttpPosition = 0;//每次刷新加载的page
    private View emptyView;
    private OnPermissionLsn onPermissionLsn;
    /** 本次视图创建后是否已因可见调用过 onFirstVisible */
    private boolean visibleReqDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity stays null until attach; for that case getEmptyView falls back to getContext.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        baseGson = new GsonBuilder()
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                .create();
        // createPresenter 可以返回 null
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs as soon as the view exists, so subclasses can look up views inside it.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        reqIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before resume is ignored here because onResume runs the same check
        // later, so whichever of the two events comes last triggers the load.
        if (isVisibleToUser && isResumed()) {
            reqIfVisible();
        }
    }

    private void reqIfVisible() {
        // All four conditions must hold: nothing has loaded yet for this view, a view exists, the
        // page is the visible one in its pager, and the fragment is not hidden. The flag is set
        // before the callback, so the callback fires at most once even if it triggers another
        // check.
        if (!visibleReqDone && getView() != null && getUserVisibleHint() && !isHidden()) {
            visibleReqDone = true;
            onFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pager that tears down a page's view and rebuilds it therefore gets onFirstVisible
        // again for the new view.
        visibleReqDone = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /*
     * 创建P层对象
     * */
    public abstract P createPresenter();

    public abstract View initView();

    public void initData() {

    }

    /*视图建好后第一次可见时调用*/
    public void onFirstVisible() {

    }

    /*子类自己或宿主切换页面时调用的请求*/
    public void netReq() {

    }

    /*如果走刷新加载*/
    public void netRequst() {

    }

    /*如果刷新加载走第二个*/
    public void netRequst(int page) {

    }

    public View getEmptyView() {
        if (emptyView == null) {
            // Inflated once with no parent and then cached, so every call returns the same
            // instance.
            emptyView = LayoutInflater.from(mActivity != null ? mActivity : getContext()).inflate(R.layout.emptyview_data1, null);
        }
        return emptyView;
    }

    public void setOnPermissionLsn(OnPermissionLsn onPermissionLsn) {
        this.onPermissionLsn = onPermissionLsn;
    }

    /**
     * 与 BaseMvpActivity.daojishi 相同的权限申请步骤，结果回调给 setOnPermissionLsn 设置的监听。
     */
    public void daojishi(String permissionKey) {
        Context context = getContext();
        // When there is no context (the fragment is not attached) or a cooldown is still running,
        // the step ends with false without asking the system.
        if (context == null || !BaseMvpActivity.startPermissionStep(context, permissionKey)) {
            notifyPermissionEnd(false);
            return;
        }
        String[] permissions = BaseMvpActivity.permissionsOf(permissionKey);
        if (BaseMvpActivity.allGranted(context, permissions)) {
            notifyPermissionEnd(true);
        } else {
            // The fragment's own requestPermissions sends the result to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(permissions, BaseMvpActivity.REQUEST_PERMISSION_STEP);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BaseMvpActivity.REQUEST_PERMISSION_STEP) {
            // Any denied permission, or an empty result from an interrupted request, reports
            // false.
            notifyPermissionEnd(BaseMvpActivity.allGranted(grantResults));
        }
    }

    private void notifyPermissionEnd(boolean end) {
        if (onPermissionLsn != null) {
            onPermissionLsn.isEnd(end);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onError(Object requestType, String message) {
    }

    @Override
    public void onEmpty(Object requestType) {
    }
}
