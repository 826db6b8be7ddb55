/*
 * Shows a course's sections as two linked lists: top-level sections on the left and the children
 * of the selected one on the right. initData builds both lists and asks the presenter for
 * sections, using GetSectionList1 when isMine is set and GetSectionList otherwise, with courseId
 * taken from getMapInfo. Success splits the result and posts message 111, whose handler highlights
 * the first left row and fills the right list. Left taps move the highlight and refill the right
 * list, and right taps open ExamCourseSecActivity when isPay is set. allData, leftData, rightData
 * and the oldText/oldText1 pair are shared by Success, the handler and the left click listener.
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
import com.peltanix.zdap.adapter.PracticeTeachingSsxunLeftAdapter;
import com.peltanix.zdap.adapter.PracticeTeachingSxunRightAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.PraciceTeachingSxunBean;
import com.peltanix.zdap.mvp.activity.ExamCourseSecActivity;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PracticeTeachingSxunFragment extends BaseFragment<PracticeTeachingPresenter> implements PracticeTeachingContract.View {

	private View view;
	private RecyclerView shopsxun_preview_zjxt_left_rv;
	private RecyclerView shopsxun_preview_zjxt_right_rv;
	private LinearLayoutManager linearLayoutManager, linearLayoutManager1;

	private PracticeTeachingSxunRightAdapter practiceTeachingSxunRightAdapter;
	private PracticeTeachingSsxunLeftAdapter practiceTeachingSsxunLeftAdapter;

	/**
	 * Course id as text; it is sent as courseId and must parse as a long when a section is opened.
	 */
	private String cid;
	/**
	 * Items whose parentId is 0, in server order; left row positions index this list.
	 */
	private List<PraciceTeachingSxunBean.DataBean> leftData = new ArrayList<>();
	/**
	 * Children of the selected left item; the same list object is handed to the right adapter each
	 * time it is refilled.
	 */
	private List<PraciceTeachingSxunBean.DataBean> rightData = new ArrayList<>();
	private List<PraciceTeachingSxunBean.DataBean> allData = new ArrayList<>();
	private TextView zj_name;
	/**
	 * Name view of the highlighted left row; oldText1 is the underline view of that same row.
	 */
	private TextView oldText;
	private TextView oldText1;
	private String titleName;
	/**
	 * showType and citeType stay at 1 in this class and are only forwarded as extras.
	 */
	private int showType = 1;
	private int citeType = 1;
	private long oldId;
	private boolean isTrain;
	private boolean isPay;
	private long caseId;
	private boolean isMine;

	public PracticeTeachingSxunFragment() {
	}

	public PracticeTeachingSxunFragment(String cid, String titleName, boolean isTrain, boolean isPay, long caseId, boolean isMine) {
		this.cid = cid;
		this.titleName = titleName;
		this.isTrain = isTrain;
		this.isPay = isPay;
		this.caseId = caseId;
		this.isMine = isMine;
	}

	@Override
	public PracticeTeachingPresenter createPresenter() {
		return new PracticeTeachingPresenter();
	}

	@Override
	public View initView() {
		view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_shopsxun_preview_zjxt, null);
		return view;
	}

	@Override
	public void initData() {
		super.initData();
		initViews();
		initRv();
		indexHttpPosition = 0;
		if (isMine) {
			presenter.GetSectionList1();
		} else {
			presenter.GetSectionList();
		}
		initLsn();
	}

	private void initViews() {
		shopsxun_preview_zjxt_left_rv = view.findViewById(R.id.shopsxun_preview_zjxt_left_rv);
		shopsxun_preview_zjxt_right_rv = view.findViewById(R.id.shopsxun_preview_zjxt_right_rv);
		zj_name = view.findViewById(R.id.zj_name);
	}

	private void initRv() {
		linearLayoutManager = new LinearLayoutManager(mActivity);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		shopsxun_preview_zjxt_left_rv.setLayoutManager(linearLayoutManager);
		practiceTeachingSsxunLeftAdapter = new PracticeTeachingSsxunLeftAdapter();
		practiceTeachingSsxunLeftAdapter.setEmptyView(getEmptyView());
		shopsxun_preview_zjxt_left_rv.setAdapter(practiceTeachingSsxunLeftAdapter);

		linearLayoutManager1 = new LinearLayoutManager(mActivity);
		linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
		shopsxun_preview_zjxt_right_rv.setLayoutManager(linearLayoutManager1);
		practiceTeachingSxunRightAdapter = new PracticeTeachingSxunRightAdapter();
		practiceTeachingSxunRightAdapter.setEmptyView(getEmptyView());
		shopsxun_preview_zjxt_right_rv.setAdapter(practiceTeachingSxunRightAdapter);
	}

	private void initLsn() {
		practiceTeachingSsxunLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				TextView item_practice_teaching_ssxun_name = view.findViewById(R.id.item_practice_teaching_ssxun_name);
				TextView item_practice_teaching_ssxun_line = view.findViewById(R.id.item_practice_teaching_ssxun_line);
				if (item_practice_teaching_ssxun_name != null) {
					// Restyling runs only when a different row with both views present is tapped,
					// so tapping the selected row again changes nothing. If oldText is still null
					// because the delayed selection has not run, there is no old row to reset.
					if (item_practice_teaching_ssxun_name != oldText && item_practice_teaching_ssxun_line != oldText1 && item_practice_teaching_ssxun_line != null) {
						if (oldText != null && oldText1 != null) {
							oldText.setBackgroundColor(Color.parseColor("#F8F9FF"));
							oldText.setTextColor(Color.parseColor("#333333"));
							oldText1.setVisibility(View.GONE);
						}

						item_practice_teaching_ssxun_name.setBackgroundColor(Color.WHITE);
						item_practice_teaching_ssxun_name.setTextColor(Color.parseColor("#008CFF"));
						item_practice_teaching_ssxun_line.setVisibility(View.VISIBLE);
					}
				}
				// The tapped row becomes the highlighted row even when the restyling above was
				// skipped.
				oldText = item_practice_teaching_ssxun_name;
				oldText1 = item_practice_teaching_ssxun_line;
				// Cleared first so children of the previously selected item don't remain.
				rightData.clear();
				zj_name.setText(item_practice_teaching_ssxun_name.getText().toString());
				for (int i = 0; i < allData.size(); i++) {
					// Example: an item with id 5 and parentId 0 sits on the left; tapping it
					// collects every item whose parentId is 5.
					if (allData.get(i).getParentId() == leftData.get(position).getId()) {
						rightData.add(allData.get(i));
					}
				}

				practiceTeachingSxunRightAdapter.setNewData(rightData);
			}
		});
		practiceTeachingSxunRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (isPay) {

					// Reads from the adapter's own data, which is rightData after a left tap.
					PraciceTeachingSxunBean.DataBean dataBean = practiceTeachingSxunRightAdapter.getData().get(position);
					Intent intent = new Intent(getActivity(), ExamCourseSecActivity.class);
					intent.putExtra("SectionId", dataBean.getId());
					intent.putExtra("caseId", caseId);
					intent.putExtra("courseName", titleName);
					// Long.parseLong throws NumberFormatException if cid is not a decimal number.
					intent.putExtra("CourseId", Long.parseLong(cid));
					intent.putExtra("showType", showType);
					intent.putExtra("citeType", citeType);
					intent.putExtra("isTrain", isTrain);
					intent.putExtra("subtitle", dataBean.getSectionTitle());
					intent.putExtra("isTeacherTask", true);
					startActivity(intent);


				} else {
					ToastUtils.showToast("请先购买该课程");
				}

			}
		});
	}

	/**
	 * The no-argument Handler uses the Looper of the thread that creates the fragment, so
	 * handleMessage runs there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 111) {
				if (practiceTeachingSsxunLeftAdapter.getData() == null) {
					return;
				}
				// If row 0 is not laid out yet, findViewByPosition(0) returns null and the
				// selection is skipped.
				View firstRow = linearLayoutManager.findViewByPosition(0);
				if (firstRow == null || firstRow.findViewById(R.id.item_practice_teaching_ssxun_name) == null) {
					return;
				}
				oldText = firstRow.findViewById(R.id.item_practice_teaching_ssxun_name);
				oldText1 = firstRow.findViewById(R.id.item_practice_teaching_ssxun_line);
				oldText.setBackgroundColor(Color.WHITE);
				oldText.setTextColor(Color.parseColor("#008CFF"));
				oldText1.setVisibility(View.VISIBLE);

				// Unlike the left click path, rightData is not cleared here, so matches are
				// appended to whatever it holds.
				for (int i = 0; i < allData.size(); i++) {
					if (allData.get(i).getParentId() == leftData.get(0).getId()) {
						rightData.add(allData.get(i));
					}
				}
				practiceTeachingSxunRightAdapter.setNewData(rightData);
			}
		}
	};

	@Override
	public void Success(String jsonString) {
		// Parses the whole response with Gson; an empty data list leaves both lists untouched.
		PraciceTeachingSxunBean practiceTeachingSxunBean = baseGson.fromJson(jsonString, PraciceTeachingSxunBean.class);
		if (practiceTeachingSxunBean != null && practiceTeachingSxunBean.getData().size() > 0) {
			// Replaces allData with the server list, but new top-level items are appended to
			// leftData rather than replacing it.
			allData = practiceTeachingSxunBean.getData();
			for (int i = 0; i < allData.size(); i++) {
				if (allData.get(i).getParentId() == 0) {
					leftData.add(allData.get(i));
				}
			}
			practiceTeachingSsxunLeftAdapter.setNewData(leftData);
			// The header shows the first top-level item as "sectionName:sectionTitle", while left
			// taps later show only the row's visible text.
			zj_name.setText(leftData.get(0).getSectionName() + ":" + leftData.get(0).getSectionTitle());
			// The 200 ms delay gives the RecyclerView time to lay out the new rows before the
			// handler looks up row 0.
			mHandler.sendEmptyMessageDelayed(111, 200);
		}


	}

	@Override
	public void Error(String msg, int id) {
		ToastUtils.showToast(msg);
	}

	@Override
	public Map<String, String> getMapInfo() {
		Map<String, String> map = new HashMap<>();
		// Concatenating with an empty string turns a null cid into the text "null".
		map.put("courseId", cid + "");
		return map;
	}


}
