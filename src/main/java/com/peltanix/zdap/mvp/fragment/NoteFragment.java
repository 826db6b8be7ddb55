/*
 * Shows the notes for one course on the video playback screen and lets the user delete or edit
 * them. setNoteData supplies the course id that getParam sends as "sid" when the presenter loads
 * the list; ShowList fills the adapter from the first load or from a pull-to-refresh. Deleting
 * stores the note's id and row in fields, asks for confirmation, then has the presenter call back
 * RemoveSuccess, which removes that row. Editing hands the note to the host PlayVideoActivity.
 */
package com.peltanix.zdap.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.Notedapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.NoteBean;
import com.peltanix.zdap.entity.NoteEntity;
import com.peltanix.zdap.mvp.activity.PlayVideoActivity;
import com.peltanix.zdap.mvp.contract.NoteContract;
import com.peltanix.zdap.mvp.presenter.NotePresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteFragment extends BaseFragment<NotePresenter> implements NoteContract.View {

    private View view;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Cast from getActivity() in initView, so this fragment must be hosted by PlayVideoActivity.
     */
    private PlayVideoActivity playVideoActivity;//播放器的父容器
    private RecyclerView recyclerView;
    public Notedapter notedapter;
    private LinearLayout emptyView;
    /**
     * Stays 0 unless setNoteData is called before the list is requested.
     */
    private long couresId;//课程ID
    /**
     * deleteId and deletePos are kept between the tap and the presenter's callback; getRemoveParam
     * sends the id and RemoveSuccess removes the row at the position.
     */
    private long deleteId;//笔记id

    private int deletePos;//删除笔记的位置

    public void setNoteData(long couresId) {
        this.couresId = couresId;
    }

    @Override
    public void initData() {
        presenter.GetCourseNoteList();
    }

    @Override
    public NotePresenter createPresenter() {
        return new NotePresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_note, null);
        playVideoActivity = ((PlayVideoActivity) getActivity());

        // Views and the adapter are created before initData starts a request and before
        // initListener attaches to notedapter, which would otherwise still be null.
        initViews();
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        notedapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<NoteEntity> data = null;
                switch (view.getId()) {
                    case R.id.note_item_delete:
                        data = notedapter.getData();
                        deleteId = data.get(position).getId();
                        deletePos = position;
                        // Nothing is deleted until the right-hand button is pressed; the left one
                        // only closes the dialog.
                        AlertDialogUtils.getInstance().showTwoBtnDialog4(getContext(), "取消", "删除", "提示", "你确定要删除此笔记吗？", new DialogInt() {
                            @Override
                            public void onRightClick() {
                                presenter.RemoveSuccess();
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });

                        break;
                    case R.id.note_item_update:
                        data = notedapter.getData();
                        // Passes the note's id, the note and its row so the activity can open its
                        // edit window for it.
                        playVideoActivity.jumpWindowSoft(data.get(position).getId(), data.get(position), position);
                        break;
                }
            }
        });

    }

    private void initViews() {
        recyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        emptyView = view.findViewById(R.id.emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; ShowList supplies the rows.
        notedapter = new Notedapter(R.layout.note_item, null);
        notedapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(notedapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.GetCourseNoteListRef();
        });

    }

    @Override
    public Map<String, String> getRemoveParam() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", deleteId + "");
        return parmas;
    }

    @Override
    public void RemoveSuccess(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showToast("删除笔记成功！");
            // Removes only the row at deletePos and animates that removal, without reloading the
            // list.
            notedapter.getData().remove(deletePos);
            notedapter.notifyItemRemoved(deletePos);
        }
    }

    @Override
    public Map<String, String> getParam() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("sid", couresId+"");
        return parmas;
    }

    @Override
    public void Success(boolean isSuccess) {

    }

    @Override
    public void Error(String errorCode, int num) {

    }

    @Override
    public void AddWatchSucess(boolean isSuccess) {

    }

    @Override
    public void ShowList(List<NoteEntity> notebeans, int pageIndex) {
        if (notebeans != null && notebeans.size() > 0) {
            if (pageIndex == 0) {
                notedapter.setNewData(notebeans);
            } else if (pageIndex == 1) {//下拉刷新
                notedapter.setNewData(notebeans);
                // The refresh indicator closes after a 2000 ms delay, and load-more is re-enabled.
                mRefreshLayout.finishRefresh(2000);
                mRefreshLayout.setNoMoreData(false);
            }
        } else {
            notedapter.setEmptyView(getEmptyView());
            notedapter.setNewData(new ArrayList<>());
            mRefreshLayout.finishRefresh(2000);
            mRefreshLayout.setNoMoreData(false);
        }
    }


    @Override
    public NoteBean getNoteBean() {
        return null;
    }
}
