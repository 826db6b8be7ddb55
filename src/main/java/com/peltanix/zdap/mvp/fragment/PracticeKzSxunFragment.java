/*
 * Shows a two-pane chapter and section list for one course and opens the question screen for a
 * chosen section. The left list holds chapters fetched with the course id, and the right list
 * holds the sections of the selected chapter, fetched with that chapter's id. indexHttpPosition is
 * set to 0 before the chapter request and to 1 before each section request. That value decides
 * both the parameters getMapInfo returns and which list Success fills. Once chapters arrive, a
 * delayed handler message highlights the first row and loads its sections. Each selected chapter
 * id is also passed to the hosting PracticeKzActivity.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.PracticeKzSsxunLeftAdapter;
import com.peltanix.zdap.adapter.PracticeKzSxunRightAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.PraciceTeachingSxunBean;
import com.peltanix.zdap.entity.PracticeKzSxBean;
import com.peltanix.zdap.mvp.activity.PracticeKzActivity;
import com.peltanix.zdap.mvp.activity.QuestionActivity;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PracticeKzSxunFragment extends BaseFragment<PracticeTeachingPresenter> implements PracticeTeachingContract.View {

    private View view;

    private RecyclerView shopsxun_preview_zjxt_left_rv, shopsxun_preview_zjxt_right_rv;
    private TextView zj_name;
    private LinearLayoutManager linearLayoutManager, linearLayoutManager1;
    private PracticeKzSsxunLeftAdapter practiceTeachingSsxunLeftAdapter;
    private PracticeKzSxunRightAdapter practiceTeachingSxunRightAdapter;

    /**
     * Name and underline views of the highlighted chapter row, compared by reference on each tap
     * to tell whether the selection changed.
     */
    private TextView oldText, oldText1;
    private long oldId;

    private List<PracticeKzSxBean.DataBean> leftData = new ArrayList<>();
    private List<PraciceTeachingSxunBean.DataBean> rightData = new ArrayList<>();

    private int showType = 1;
    private int citeType = 1;

    /**
     * Holds "-1" until a chapter is selected, then is sent as "sid" by getMapInfo and passed to
     * the host activity through setZId.
     */
    private String zId = "-1";//左边列表点击节的id

    // Highlights the first chapter once the left list has been laid out, then loads its sections
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 111 is posted 200 ms after the chapter list is set, so that row 0 has been
            // laid out. If it has not, findViewByPosition(0) returns null and no row is
            // highlighted.
            if (msg.what == 111) {
                // get(0) below relies on a non-empty list; Success posts message 111 only when the
                // chapter list it received had at least one entry.
                if(practiceTeachingSsxunLeftAdapter.getData()!=null){
                    if(linearLayoutManager.findViewByPosition(0)!=null && linearLayoutManager.findViewByPosition(0).findViewById(R.id.item_practice_teaching_ssxun_name)!=null){
                        oldText = linearLayoutManager.findViewByPosition(0).findViewById(R.id.item_practice_teaching_ssxun_name);
                        oldText1 = linearLayoutManager.findViewByPosition(0).findViewById(R.id.item_practice_teaching_ssxun_line);
                        oldText.setBackgroundColor(Color.parseColor(("#FFFFFF")));
                        oldText.setTextColor(Color.parseColor(("#008CFF")));
                        oldText1.setVisibility(View.VISIBLE);
                        // indexHttpPosition is switched to 1 before the request so that getMapInfo
                        // sends this chapter id as "sid" and Success routes the reply to the right
                        // list.
                        zId = practiceTeachingSsxunLeftAdapter.getData().get(0).getId() + "";
                        indexHttpPosition = 1;
                        presenter.GetKzSectionGradeList();
                        if(practiceKzActivity!=null){
                            practiceKzActivity.setZId(zId);
                        }

                    }
                }

            }
        }
    };

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_shopsxun_preview_zjxt, null);
        return view;
    }
    private String cid;
    private String titleName;
    private boolean isTrain;
    private boolean isPay;
    private long caseId;
    private boolean isMine;
    /**
     * Marks that the first resume has passed, so later resumes can refresh the section list.
     */
    boolean isFirstShow = false;

    public PracticeKzSxunFragment() {
    }

    /**
     * Of these arguments, this class reads only cid, for the chapter request, and isPay, which
     * gates opening questions.
     */
    public PracticeKzSxunFragment(String cid, String titleName,boolean isTrain,boolean isPay,long caseId,boolean isMine) {
        this.cid = cid;
        this.titleName = titleName;
        this.isTrain = isTrain;
        this.isPay = isPay;
        this.caseId = caseId;
        this.isMine = isMine;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume skips the refresh because initData has already started the chapter
        // request. Later resumes, such as a return from QuestionActivity, re-request sections for
        // the current zId with whatever indexHttpPosition was last set.
        if(isFirstShow){
            presenter.GetKzSectionGradeList();

        }
        isFirstShow = true;
    }

    @Override
    public void initData() {
        super.initData();
        // The host is kept only when it is a PracticeKzActivity; otherwise practiceKzActivity
        // stays null and every setZId call is skipped.
        if (getActivity() instanceof PracticeKzActivity) {
            practiceKzActivity = (PracticeKzActivity) getActivity();
        }

        // Views must be found before initRv binds adapters to them, and adapters must exist before
        // initLsn and the first Success use them.
        initViews();
        initRv();
        // Set before the chapter request so that getMapInfo sends "cid" and the reply fills the
        // left list.
        indexHttpPosition = 0;
        presenter.GetKzSectionList();
        initLsn();
    }

    private void initViews() {
        shopsxun_preview_zjxt_left_rv = view.findViewById(R.id.shopsxun_preview_zjxt_left_rv);
        shopsxun_preview_zjxt_right_rv = view.findViewById(R.id.shopsxun_preview_zjxt_right_rv);
        zj_name = view.findViewById(R.id.zj_name);
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        shopsxun_preview_zjxt_left_rv.setLayoutManager(linearLayoutManager);
        practiceTeachingSsxunLeftAdapter = new PracticeKzSsxunLeftAdapter();
        practiceTeachingSsxunLeftAdapter.setEmptyView(getEmptyView());
        shopsxun_preview_zjxt_left_rv.setAdapter(practiceTeachingSsxunLeftAdapter);

        linearLayoutManager1 = new LinearLayoutManager(mActivity);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        shopsxun_preview_zjxt_right_rv.setLayoutManager(linearLayoutManager1);
        practiceTeachingSxunRightAdapter = new PracticeKzSxunRightAdapter();
        practiceTeachingSxunRightAdapter.setEmptyView(getEmptyView());
        shopsxun_preview_zjxt_right_rv.setAdapter(practiceTeachingSxunRightAdapter);
    }

    private void initLsn() {
        practiceTeachingSsxunLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's own name and underline views, used for highlighting and for the
                // header text.
                TextView text = view.findViewById(R.id.item_practice_teaching_ssxun_name);
                TextView text1 = view.findViewById(R.id.item_practice_teaching_ssxun_line);
                // Recolours rows only when the tapped row differs from the highlighted one.
                // oldText is null until the handler's first selection or an earlier tap has set
                // it; there is no old row to reset then.
                if (text != null && text != oldText && text1 != oldText1 && text1 != null) {
                    if (oldText != null && oldText1 != null) {
                        oldText.setBackgroundColor(Color.parseColor(("#F8F9FF")));
                        oldText.setTextColor(Color.parseColor(("#333333")));
                        oldText1.setVisibility(View.GONE);
                    }
                    text.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    text.setTextColor(Color.parseColor(("#008CFF")));
                    text1.setVisibility(View.VISIBLE);
                }
                // Stored even when the same row is tapped again, so the next tap compares against
                // the current row.
                oldText = text;
                oldText1 = text1;

                rightData.clear();
                // The header takes the row's displayed text, whereas Success built the first
                // header from the chapter's sort number and name.
                zj_name.setText(text.getText().toString());
                zId = practiceTeachingSsxunLeftAdapter.getData().get(position).getId() + "";
                indexHttpPosition = 1;
                presenter.GetKzSectionGradeList();

                if(practiceKzActivity!=null){
                    practiceKzActivity.setZId(zId);
                }
            }
        });
        practiceTeachingSxunRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unpaid courses only get a toast. Paid ones open QuestionActivity only for
                // sections whose total question count is above zero, passing the section name,
                // grade, course and section ids.
                if(isPay) {
                    PracticeKzSxBean.DataBean bean = practiceTeachingSxunRightAdapter.getData().get(position);
                    if (bean.getTotalQuestionCount() <= 0) {
                        ToastUtils.showToast("该节暂无题目");
                    } else {
                        Intent intent = new Intent(getActivity(), QuestionActivity.class);
                        long gradeId = bean.getGradeId();
                        long cid = bean.getCourseId();
                        long sid = bean.getSectionId();
                        intent.putExtra("title", bean.getName());
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("cid", cid);
                        intent.putExtra("sid", sid);
                        // Request code 105. On return, onResume reloads the section list.
                        startActivityForResult(intent, 105);
                    }
                }else{
                    ToastUtils.showToast("请先购买该课程");
                }
            }
        });

    }

    private PracticeKzActivity practiceKzActivity;

    @Override
    public void Success(String result) {
        // Non-empty data goes to the left list when indexHttpPosition is 0 and to the right list
        // when it is 1. Empty data always replaces the right list, and a null parse result changes
        // nothing.
        PracticeKzSxBean shopSsxunZjxtBean = baseGson.fromJson(result, PracticeKzSxBean.class);
        if (shopSsxunZjxtBean != null)
            if (shopSsxunZjxtBean.getData().size() > 0) {
                if (indexHttpPosition == 0) {
                    leftData = shopSsxunZjxtBean.getData();
                    practiceTeachingSsxunLeftAdapter.setNewData(leftData);
                    // For a first chapter with sort 3 and name "A", the header reads "第3章:A".
                    zj_name.setText("第" + leftData.get(0).getSort() + "章:" + leftData.get(0).getName());
                    // The 200 ms delay gives the left list time to lay out row 0 before the
                    // handler looks it up.
                    mHandler.sendEmptyMessageDelayed(111, 200);

                } else if (indexHttpPosition == 1) {
                    practiceTeachingSxunRightAdapter.setNewData(shopSsxunZjxtBean.getData());
                }

            } else {
                practiceTeachingSxunRightAdapter.setNewData(shopSsxunZjxtBean.getData());

            }

    }

    @Override
    public void Error(String result, int index) {
        // Only the message is shown; index is not used.
        ToastUtils.showToast(result);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Returns {"cid": cid} for the chapter request, {"sid": zId} for a section request, and
        // null for any other indexHttpPosition.
        Map map = null;
        if (indexHttpPosition == 0) {
            map = new HashMap();
            map.put("cid", cid + "");
        } else if (indexHttpPosition == 1) {
            map = new HashMap();
            map.put("sid", zId + "");


        }
        return map;
    }
}
