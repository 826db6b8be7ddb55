/*
 * Backs the first page of a popup for releasing course tasks: it shows the chosen course and task
 * basket counts, plus buttons that open other screens or switch the owning TestFragment's pager.
 * The course name and id start from the stored kzName1 and kzId1 values and are replaced by the
 * result returned from KzSeletedActivity1. Counts come from two calls. GetTaskCartCountByCourseId
 * is answered in Success and gets its courseId from getMapInfo while indexHttpPosition is 1.
 * GetTaskBarTopicList is answered in showTree. setKcRelasePopwindow must be called before any
 * button that dismisses the popup is tapped.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.mvp.activity.KzSeletedActivity1;
import com.peltanix.zdap.mvp.activity.SxRelaseActivity;
import com.peltanix.zdap.mvp.activity.TaskBasket1Activity;
import com.peltanix.zdap.mvp.activity.TaskBasketActivity;
import com.peltanix.zdap.mvp.contract.KcRelaseContract;
import com.peltanix.zdap.mvp.presenter.KcRelasePresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.KcRelasePopwindow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KcRelaseFragment extends BaseFragment<KcRelasePresenter> implements KcRelaseContract.View {
    private View view;
    private RelativeLayout kc_relase_seleted_kc_btn;
    private ImageView ppwindow_kc_relase_del, znxt_btn, sdxt_btn, sxrw_btn;
    /**
     * Popup that holds this page; several click handlers dismiss it after starting an activity.
     */
    private KcRelasePopwindow kcRelasePopwindow;
    /**
     * Owner whose setPager the two mode buttons call with page 1 and the current course.
     */
    private TestFragment testFragment;
    private String kcName;
    private String kcId;
    private TextView kc_relase_task_num;
    private TextView ppwindow_tv;
    private TextView tv_bot_basket;

    public void setKcRelasePopwindow(KcRelasePopwindow kcRelasePopwindow) {
        this.kcRelasePopwindow = kcRelasePopwindow;
    }

    public KcRelaseFragment(TestFragment testFragment) {
        this.testFragment = testFragment;
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.ppwindow_kc_relase_fragment, null);
        return view;
    }

    @Override
    public KcRelasePresenter createPresenter() {
        return new KcRelasePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both counts are refreshed on every resume, so returning from the basket screens shows
        // current numbers. The step is set to 1 first so that Success parses the cart count reply.
        indexHttpPosition = 1;
        presenter.GetTaskCartCountByCourseId();

        presenter.GetTaskBarTopicList();
    }

    @Override
    public void initData() {
        super.initData();
        ppwindow_kc_relase_del = (ImageView) view.findViewById(R.id.ppwindow_kc_relase_del);
        znxt_btn = (ImageView) view.findViewById(R.id.znxt_btn);
        tv_bot_basket = (TextView) view.findViewById(R.id.tv_bot_basket);

        sdxt_btn = (ImageView) view.findViewById(R.id.sdxt_btn);
        sxrw_btn = (ImageView) view.findViewById(R.id.sxrw_btn);
        kc_relase_task_num = (TextView) view.findViewById(R.id.kc_relase_task_num);
        ppwindow_tv = (TextView) view.findViewById(R.id.ppwindow_tv);
        kc_relase_seleted_kc_btn = (RelativeLayout) view.findViewById(R.id.kc_relase_seleted_kc_btn);
        // Stored course selection, "" when none. In that case the label shows the placeholder text
        // that the mode buttons check for.
        kcName = ShareUtils.getString(getActivity(), "kzName1", "");
        kcId = ShareUtils.getString(getActivity(), "kzId1", "");
        if (!TextUtils.isEmpty(kcName)) {
            ppwindow_tv.setText(kcName);
        } else {
            ppwindow_tv.setText("请选择课程");
        }

        indexHttpPosition = 1;
        presenter.GetTaskCartCountByCourseId();

        initLsn();
    }

    private void initLsn() {
        tv_bot_basket.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), TaskBasket1Activity.class));
            kcRelasePopwindow.dismiss();
        });

        // Closes the popup held by the application object, not the one in the kcRelasePopwindow
        // field.
        ppwindow_kc_relase_del.setOnClickListener(view -> YsxApplication.getApp().getPopwindow().dismiss());
        znxt_btn.setOnClickListener(view -> {
            // The label text, not kcId, decides whether a course is chosen. The two mode buttons
            // differ only in the boolean they pass to setPager.
            if (ppwindow_tv.getText().toString().equals("请选择课程")) {
                ToastUtils.showToast("请选择课程");
                return;
            }
            testFragment.setPager(1, false, kcName, kcId);
        });
        sdxt_btn.setOnClickListener(view -> {
            if (ppwindow_tv.getText().toString().equals("请选择课程")) {
                ToastUtils.showToast("请选择课程");
                return;
            }
            testFragment.setPager(1, true, kcName, kcId);
        });
        sxrw_btn.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SxRelaseActivity.class));
            kcRelasePopwindow.dismiss();
        });
        // Request code 2580 is the one matched in onActivityResult.
        kc_relase_seleted_kc_btn.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), KzSeletedActivity1.class).putExtra("KcRelase", true), 2580));


        kc_relase_task_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the basket for the current course with its id and name, then closes the
                // popup through the field.
                startActivity(new Intent(getActivity(), TaskBasketActivity.class).putExtra("KcId", kcId).putExtra("KcName", kcName));
                KcRelaseFragment.this.kcRelasePopwindow.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5280 with data is accepted. kcId is replaced even when the returned
        // name is empty, but the label and count refresh only for a non-empty name. getStringExtra
        // gives null for a missing extra, so kcId can become null.
        if (requestCode == 2580 && resultCode == 5280 && data != null) {
            kcId = data.getStringExtra("kzId");
            kcName = data.getStringExtra("kzName");
            if (!TextUtils.isEmpty(kcName)) {
                ppwindow_tv.setText(kcName);
                presenter.GetTaskCartCountByCourseId();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void Success(String json) {
        if (indexHttpPosition==1){
            try {
                JSONObject jsonObject = new JSONObject(json);
                // "Data" holds the cart count: 3 shows the label with (3), while 0 or less hides
                // it. A missing or non-integer Data throws JSONException, which is printed and
                // leaves the label as it was.
                int data = jsonObject.getInt("Data");
                if (data>0){
                    kc_relase_task_num.setText("任务篮（"+data+"）");
                    kc_relase_task_num.setVisibility(View.VISIBLE);
                }else {
                    kc_relase_task_num.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        if (indexHttpPosition==1){
            Map<String, String> map = new HashMap<>();
            // kcId is sent as it is, so it can be "" when no course is stored or null after an
            // empty result. Other steps send no parameters.
            map.put("courseId",kcId);
            return map;
        }else {
            return null;
        }
    }

    @Override
    public void SuccessKnowledge(String json) {

    }

    @Override
    public Map<String, String> getKnowMapInfo() {
        return null;
    }

    @Override
    public void showTree(TaskBasketBeanOut bean) {
        // The bottom basket label follows the count from the topic list reply and is hidden when
        // the count is 0 or less.
        int count = bean.getData().getCount();

        if (count>0){
            tv_bot_basket.setText("任务篮("+count+")");
            tv_bot_basket.setVisibility(View.VISIBLE);
        }else {
            tv_bot_basket.setVisibility(View.GONE);
        }
    }
}
