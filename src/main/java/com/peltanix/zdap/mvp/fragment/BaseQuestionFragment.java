/*
 * Base class for question-screen fragments. onCreate builds a Gson with IntTypeAdapter registered
 * for int and Integer, creates and attaches the presenter from createPresenter, prepares a wake
 * lock and inflates an empty-state view. onCreateView rebuilds the presenter if onDestroyView
 * cleared it, then returns the subclass's initView, and onActivityCreated calls the initData hook
 * afterwards. The presenter's lifetime follows the view: it is attached before each view is built
 * and detached when that view is destroyed. startQuestionIntent routes a topic by its question
 * type to MyQuestionActivity, a login popup or NewQuestionActivity, while the IBaseView callbacks
 * and request hooks stay empty for subclasses to override.
 */
package com.peltanix.zdap.mvp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.youth.banner.loader.ImageLoader;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.NewCompanyInfo;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.ZongheData;
import com.peltanix.zdap.mvp.activity.MyQuestionActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.IntTypeAdapter;
import com.peltanix.zdap.weiget.LoginQuestionPopWindow;

/**
 * P is the presenter type returned by createPresenter, and the fragment passes itself to
 * attachView as the IBaseView.
 */
public abstract class BaseQuestionFragment<P extends BasePresenter> extends Fragment implements IBaseView {


    public PowerManager pm;
    public PowerManager.WakeLock powerlock;
    public FragmentActivity mActivity;
    public P presenter; //p层管理类
    protected LayoutInflater mInflater;
    public Gson baseGson;
    public int indexHttpPosition = 0;//每次刷新加载的page
    private View emptyView;
    private TextView emptyText;
    private ImageView emptyImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mActivity is captured once here and is what getContext returns, so getContext keeps
        // returning this activity for as long as the fragment instance lives.
        mActivity = getActivity();
        baseGson = new GsonBuilder()
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                .create();
        // The presenter is built here for the first view, and onCreateView builds another one only
        // if this field is null again.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }

        pm = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
        // The lock is not reference-counted, so one release undoes any number of acquire calls;
        // nothing in this class acquires or releases it.
        powerlock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "camera");
        powerlock.setReferenceCounted(false);

        // It is inflated with no parent, so the root's layout_ attributes are dropped until a
        // caller adds it to one; getEmptyView hands out this single instance, so it can sit in
        // only one parent at a time.
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.emptyview_data1, null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public TextView getEmptyText() {
        return emptyText;
    }

    public ImageView getEmptyImage() {
        return emptyImage;
    }

    /*
     * 创建P层对象
     * */
    public abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field is null here after onDestroyView, so a fragment whose view is rebuilt, for
        // example on return from the back stack, gets a newly attached presenter before initView
        // runs.
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
        return initView();
    }

    public abstract View initView();

    public void setStatusTextColor() {
        // 设置 Android 状态栏的字体颜色，状态栏为亮色的时候字体和图标是黑色，状态栏为暗色的时候字体和图标为白色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This runs only on API 23 and up, where the light-status-bar flag exists;
            // setSystemUiVisibility replaces the earlier flags instead of adding to them, and
            // getActivity must be non-null here.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so the view from initView already exists when a subclass's
        // initData runs.
        initData();
    }

    public void initData() {

    }

    public void netReq() {

    }

    /**
     * bean, trainingTopicsEntity and its data must be non-null, since every route reads from them;
     * activity and view are used only for questionType 12, as the popup's owner and its anchor.
     */
    public void startQuestionIntent(TrainingTopicsEntity.DataBean.TopicsBean bean, int currentPos, TrainingTopicsEntity trainingTopicsEntity, NewSubjectEntity newSubjectEntity, NewSummaryEntity newSummaryEntity, int moduleType, long caseId, long groupId, int examType, int gradeStatus, String caseName, Activity activity, View view) {
        final int questionType = bean.getQuestionType();

        // This object bundles the three entities; it is posted only on the activity routes, while
        // the popup receives the entities as arguments instead.
        ZongheData zongheData =new ZongheData();
        zongheData.setTrainingTopicsEntity(trainingTopicsEntity);
        zongheData.setNewSubjectEntity(newSubjectEntity);
        zongheData.setNewSummaryEntity(newSummaryEntity);
        // Types 0, 1 and 2 go to MyQuestionActivity, which is the only route that also passes
        // subject and summary as extras.
        if (questionType == 0 || questionType == 1 || questionType == 2) {
            Intent intent2 = new Intent(getActivity(), MyQuestionActivity.class);
            //传病例名称
            intent2.putExtra("caseName", caseName);
            intent2.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());

            // It is posted before startActivity, so the sticky copy already exists when the new
            // activity starts.
            EventBusUtils.postSticky(zongheData);
            intent2.putExtra("subject", newSubjectEntity);
            intent2.putExtra("summary", newSummaryEntity);
            intent2.putExtra("moduleType", moduleType);
            intent2.putExtra("groupId", groupId);
            intent2.putExtra("examType", examType);
            intent2.putExtra("questionType", questionType);
            intent2.putExtra("topicId", bean.getId());
            intent2.putExtra("caseId", caseId);
            intent2.putExtra("currentPos", currentPos);
            intent2.putExtra("gradeStatus", gradeStatus);
            startActivity(intent2);
        } else if (questionType == 12) {
            LoginQuestionPopWindow loginQuestionPopWindow = new LoginQuestionPopWindow(activity, activity, currentPos, questionType, bean.getId(), caseId, trainingTopicsEntity.getData().getGradeId(), groupId, moduleType, examType, newSubjectEntity, newSummaryEntity, new NewCompanyInfo(), gradeStatus, trainingTopicsEntity);
            loginQuestionPopWindow.showAsDropDown(view);
            //登录
        } else if ((questionType == 22 || questionType == 7)) {
            // Any running NewQuestionActivity is finished first, so the new launch does not stack
            // on top of an older instance.
            if (YsxApplication.getApp().isLiveActivity(NewQuestionActivity.class)) {
                YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
            }
            Intent intent1 = new Intent(getActivity(), NewQuestionActivity.class);
            //传病例名称
            intent1.putExtra("caseName", caseName);
            intent1.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());

            EventBusUtils.postSticky(zongheData);
            intent1.putExtra("moduleType", moduleType);
            intent1.putExtra("groupId", groupId);
            intent1.putExtra("examType", examType);
            intent1.putExtra("questionType", questionType);
            intent1.putExtra("topicId", bean.getId());
            intent1.putExtra("caseId", caseId);
            intent1.putExtra("currentPos", currentPos);
            intent1.putExtra("gradeStatus", gradeStatus);
            startActivity(intent1);

        } else {
            if (YsxApplication.getApp().isLiveActivity(NewQuestionActivity.class)) {
                YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
            }
            Intent intent1 = new Intent(getActivity(), NewQuestionActivity.class);
            //传病例名称
            intent1.putExtra("caseName", caseName);
            intent1.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());

            EventBusUtils.postSticky(zongheData);
            intent1.putExtra("moduleType", moduleType);
            intent1.putExtra("groupId", groupId);
            intent1.putExtra("examType", examType);
            intent1.putExtra("questionType", questionType);
            intent1.putExtra("topicId", bean.getId());
            intent1.putExtra("caseId", caseId);
            intent1.putExtra("currentPos", currentPos);
            intent1.putExtra("gradeStatus", gradeStatus);
            startActivity(intent1);

        }
    }

    /*如果走刷新加载*/
    public void netRequst() {

    }

    /*如果刷新加载走第二个*/
    public void netRequst(int page) {

    }


    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onError(Object requstType, String message) {

    }

    @Override
    public void onEmpty(Object requstType) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching when the view is destroyed, not in onDestroy, stops the presenter from
        // reporting to a fragment whose views are gone.
        if (presenter != null) {
            presenter.detachView();
            // Cleared after detaching so a later onCreateView cannot reach a detached presenter;
            // it is rebuilt in the next onCreateView.
            presenter = null;

        }
    }

    @Override
    public Context getContext() {
        // This returns the activity captured in onCreate instead of the host context, so it
        // returns null before onCreate has run.
        return mActivity;
    }

    /**
     * This is the image loader for the banner; as an inner class, each instance holds a reference
     * to the enclosing fragment.
     */
    public class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path must be a String, because any other type throws ClassCastException at the cast.
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
