/*
 * Plays a course's videos above a three-page pager (catalog, courseware, notes) and acts as the
 * view for NotePresenter, which saves notes, reports watch status and calls back into Success and
 * AddWatchSucess. The catalog adapter's selected parentPos and childPos pick the current video,
 * and play, getNoteBean, AddWatchSucess and the consolidation button all read it. The fields id
 * and UpdateNotebean tell whether the note popup creates a new note or edits one. When the screen
 * is stopped, the player is paused and then released after 15 seconds. onResume cancels that
 * release and seeks back to the saved position.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.NoteBean;
import com.peltanix.zdap.entity.NoteEntity;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.entity.VideoCatalogEntity;
import com.peltanix.zdap.mvp.contract.NoteContract;
import com.peltanix.zdap.mvp.fragment.CatalogFragment;
import com.peltanix.zdap.mvp.fragment.CoursewareFragment;
import com.peltanix.zdap.mvp.fragment.NoteFragment;
import com.peltanix.zdap.mvp.presenter.NotePresenter;
import com.peltanix.zdap.other.DialogInt3;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.video.cache.DemoQSVideoView;
import com.peltanix.zdap.weiget.NotePoup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.song.videoplayer.PlayListener;
import org.song.videoplayer.media.BaseMedia;

public class PlayVideoActivity extends BaseMvpActivity<NotePresenter> implements NoteContract.View{
    private DemoQSVideoView play_video_view;
    private SlidingTabLayout stl_main;
    private ViewPager video_viewpager;
    private ArrayList<Fragment> mFragments;
    private CatalogFragment catalogFragment;
    private CoursewareFragment coursewareFragment;
    /**
     * Note id being edited, or 0 for a new note. It is set by jumpWindowSoft, reset by the add
     * icon and by Success, and sent in getNoteBean.
     */
    public long id=0;
    private ImageView note_edit_tv;
    private NoteFragment noteFragment;
    private  String editContent;
    private int screenWidth, screenHeigh;
    private String cid,sid,title;//cid为课程ID
    public boolean isVip;//是否购买课程
    public long shopId;
    public int parentPos;//父视频集合下标
    public int childPos;//子视频集合下标
    /**
     * Row in the note adapter that jumpWindowSoft opened. Success rewrites that row in place after
     * an edit.
     */
    private int notePos=0;
    private Button btn_save;
    /**
     * Note being edited. It is non-null only from jumpWindowSoft until a successful save or a
     * click on the add icon.
     */
    private NoteEntity UpdateNotebean;
    /**
     * Playback time stored with the note. New notes take the current position; edits keep the
     * note's original time.
     */
    private String recordTime;
    private long sectionId;
    private Handler handler=new Handler();
    /**
     * Posted 15 s after onStop. It saves the position so onResume can seek back after the player
     * is released.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            //播放结束时不记录进度
            if (play_video_view.getCurrentState() != 5) {
                position = play_video_view.getPosition();
            }
            // Releasing the player means a screen left in the background past the delay no longer
            // holds it. onResume then restarts it from the saved position.
            play_video_view.release();
        }
    };
    /**
     * Set only by the sticky ShopDetailBean event. The purchase dialog opens PayOrderActivity only
     * when this is non-null.
     */
    private ShopDetailBean shopDetailBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        // Unregistered in onDestroy.
        EventBusUtils.register(this);
        initViews();
        // Must run before initViewPager, which passes cid to CatalogFragment, and before
        // initVideo, which copies isVip into the player.
        getIntentInfo();
        initViewPager();
        initVideo();
        initLsn();
    }

    private void initViews(){
        play_video_view=findViewById(R.id.play_video_view);
        stl_main=findViewById(R.id.stl_main);
        video_viewpager=findViewById(R.id.video_viewpager);
        note_edit_tv=findViewById(R.id.note_edit_tv);
        btn_save=findViewById(R.id.btn_save);
    }

    private void initViewPager(){
        mFragments = new ArrayList<>();
        catalogFragment=new CatalogFragment(cid);
        coursewareFragment=new CoursewareFragment();
        noteFragment=new NoteFragment();
        // A recreated screen's pager shows the pages the system restored instead of new ones, so
        // those are the ones kept here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CatalogFragment) {
                catalogFragment = (CatalogFragment) fragment;
            } else if (fragment instanceof CoursewareFragment) {
                coursewareFragment = (CoursewareFragment) fragment;
            } else if (fragment instanceof NoteFragment) {
                noteFragment = (NoteFragment) fragment;
            }
        }
        mFragments.add(catalogFragment);
        mFragments.add(coursewareFragment);
        mFragments.add(noteFragment);
        // Titles follow mFragments order, and onPageSelected relies on indices 0, 1 and 2 matching
        // catalog, courseware and notes.
        String[] titles = new String[]{"目录", "课件", "笔记"};
        stl_main.setViewPager(video_viewpager, titles, this, mFragments);
        video_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The edit icon and save button appear only on the notes page. Courseware and
                // notes reload their data each time their page is selected.
                if (position==0){
                    note_edit_tv.setVisibility(View.GONE);
                    btn_save.setVisibility(View.GONE);

                }else if (position==1){
                    note_edit_tv.setVisibility(View.GONE);
                    btn_save.setVisibility(View.GONE);
                    coursewareFragment.initData();

                }else if (position==2){
                    note_edit_tv.setVisibility(View.VISIBLE);
                    btn_save.setVisibility(View.VISIBLE);
                    noteFragment.initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //获取屏幕宽高
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
        // Captured once. Both note popups use the full width and half this height as their maximum
        // size.
        screenHeigh = metric.heightPixels; // 屏幕高度（像素）
        note_edit_tv.setClickable(true);
        note_edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the edit state makes this popup create a new note: Success and
                // getNoteBean then see id 0.
                id=0;
                UpdateNotebean=null;
                new XPopup.Builder(PlayVideoActivity.this)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .maxWidth(screenWidth)
                        .maxHeight(screenHeigh/2)
                        .autoOpenSoftInput(true)
                        .enableDrag(false)
                        .asCustom(new NotePoup(PlayVideoActivity.this,"",new DialogInt3() {
                    @Override
                    public void onUpdateNote(final String tag) {
                        editContent=tag;
                        if (StringUtil.isEmpty(editContent)){
                            ToastUtils.showToast("请输入内容");
                            return;
                        }
                        // A new note is stamped with the current playback time. The presenter then
                        // pulls the data through getNoteBean.
                        if (id==0){
                            recordTime=getPosition();
                            presenter.SaveNote();
                        }else {
                            if (UpdateNotebean!=null) {
                                if (editContent.equals(UpdateNotebean.getNote())) {
                                    ToastUtils.showToast("内容未修改");
                                    return;
                                }
                                recordTime=UpdateNotebean.getRecordTime();
                                presenter.SaveNote();
                            }
                        }
                    }
                })).show();
            }
        });
    }

    /**
     * Missing extras leave isVip false, shopId 0 and cid null.
     */
    private void getIntentInfo(){
        cid=getIntent().getStringExtra("cid");
        isVip=getIntent().getBooleanExtra("isVip",false);
        shopId=getIntent().getLongExtra("shopId",0);
    }

    //子Item课件刷新笔记列表
    public void updateFragment2(){
        parentPos=catalogFragment.catalogdapter.getParentPos();
        childPos=catalogFragment.catalogdapter.getChildPos();
        sectionId=catalogFragment.catalogdapter.getData().get(parentPos).getVideos().get(childPos).getId();
        coursewareFragment.setId(sectionId+"");
        noteFragment.setNoteData(sectionId);
    }
    //目录条目刷新笔记列表和课件
    public void updateFragment1(){
        parentPos=catalogFragment.catalogdapter.getParentPos();
        childPos=catalogFragment.catalogdapter.getChildPos();
        sectionId=catalogFragment.catalogdapter.getData().get(parentPos).getVideos().get(childPos).getId();
        coursewareFragment.setId(sectionId+"");
        noteFragment.setNoteData(sectionId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initVideo() {
        // The player is full width and 16:9. A screen 1080 px wide gives 1080 * 9 / 16 = 607 px,
        // because integer division drops the .5.
        play_video_view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels * 9 / 16));
        //播放界面全屏整个页面
        play_video_view.enterFullMode = 3;
        play_video_view.isWindowGesture = false;
        play_video_view.isVip=isVip;
        play_video_view.setPlayListener(new PlayListener() {
            int mode;

            @Override
            public void onStatus(int status) {
                // On state 5, the same state the background runnable skips, the replay button and
                // top bar are shown.
                if (status == 5) {
                    play_video_view.video_replay_btn.setVisibility(View.VISIBLE);
                    play_video_view.topContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onMode(int mode) {
                this.mode = mode;
            }

            @Override
            public void onEvent(int code, Integer... args) {
                if (code == 1001) {
                    int currentMode = this.mode;
                }
                if (code == 1005) {
                    // Closing the system float window finishes the whole screen.
                    if (args[0] == R.id.help_float_close && play_video_view.isSystemFloatMode()) {
                        PlayVideoActivity.this.finish();
                    }
                }
            }
        });
        //默认画面比例
        play_video_view.setAspectRatio(0);


    }

    /**
     * Releases any previous playback before setting up the new source, and keeps the url and
     * decoder. If the selected video still has watchStatus 0, it asks the presenter to record it
     * as watched. AddWatchSucess then sets the status to 1, so the video is not reported again.
     * The checks only test that the lists are non-empty, not that parentPos and childPos are in
     * range.
     */
    public void play(String url, Class<? extends BaseMedia> decodeMedia,String title) {
        play_video_view.release();
        play_video_view.setDecodeMedia(decodeMedia);
        play_video_view.setUp(url, title);
        play_video_view.openCache();
        play_video_view.play();
        this.url=url;
        this.decodeMedia=decodeMedia;
        if (catalogFragment.catalogdapter.getData()!=null&&catalogFragment.catalogdapter.getData().size()>0&&catalogFragment.catalogdapter.getData().get(parentPos).getVideos()!=null&&catalogFragment.catalogdapter.getData().get(parentPos).getVideos().size()>0&&catalogFragment.catalogdapter.getData().get(parentPos).
                getVideos().get(childPos).getWatchStatus()==0){
            //未看
            presenter.AddWatchStatus(catalogFragment.catalogdapter.getData().get(parentPos).getCourseId(),catalogFragment.catalogdapter.getData().get(parentPos).
                    getVideos().get(childPos).getSectionId(),catalogFragment.catalogdapter.getData().get(parentPos).
                    getVideos().get(childPos).getId());
        }
    }
    private String url;
    Class<? extends BaseMedia> decodeMedia;

    @Override
    public NotePresenter createPresenter() {
        return new NotePresenter();
    }


    @Override
    public void onBackPressed() {
        // The player handles Back first. If it took the event while in system float mode, the task
        // moves to the background and the activity is not finished, so onDestroy does not quit the
        // float window.
        if (play_video_view.onBackPressed()) {
            if (play_video_view.isSystemFloatMode()) {
                moveTaskToBack(true);
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Current playback position in milliseconds, formatted by generateTime.
     */
    public String getPosition(){
        return generateTime(play_video_view.getCurrentPosition());
    }

    /**
     * Milliseconds saved by the runnable. 0 means there is nothing to restore.
     */
    private int position;
    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if the video was playing when onPause ran.
        if (playFlag) {
            play_video_view.play();
        }
        // Returning within 15 s cancels the pending release, so the player is never torn down.
        handler.removeCallbacks(runnable);
        if (position>0){
            // The saved position is applied once and then cleared.
            play_video_view.seekTo(position);
            position=0;
        }
    }

    private boolean playFlag;

    @Override
    public void onPause() {
        super.onPause();
        // In system float mode the video keeps playing outside the activity, so it is not paused
        // here and no release is scheduled in onStop.
        if (play_video_view.isSystemFloatMode()) {
            return;
        }
        playFlag = play_video_view.isPlaying();
        play_video_view.pause();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (play_video_view.isSystemFloatMode()) {
            return;
        }
        // Delayed release. onResume cancels it if the user returns first.
        handler.postDelayed(runnable,15000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (play_video_view.isSystemFloatMode()) {
            play_video_view.quitWindowFloat();
        }
        play_video_view.release();
        play_video_view = null;
        EventBusUtils.unregister(this);
        // Removing the runnable is required because it dereferences play_video_view, which was
        // nulled just above.
        handler.removeCallbacks(runnable);

    }


    /**
     * Splits milliseconds into fields and drops hours when they are zero. For example, 3725000 ms
     * is 3725 s, which gives "01:02:05", and 125000 ms gives "02:05". Locale.US keeps the digits
     * ASCII.
     */
    private static String generateTime(int position) {
        int totalSeconds = position / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString() : String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Presenter errors give no feedback on this screen.
     */
    @Override
    public void Error(String meg, int code) {

    }

    @Override
    public void ShowList(List<NoteEntity> list, int flag) {

    }

    /**
     * Handles the result of SaveNote. An edit (id != 0) rewrites the adapter row at notePos with
     * the new text, time and title and refreshes only that row, because the list is not reloaded.
     * A new note instead makes the note fragment fetch its list again. Either way the edit state
     * is cleared afterwards.
     */
    @Override
    public void Success(boolean result) {
        if (result){
            if (id!=0){
                ToastUtils.showToast("修改笔记成功!");
                if (noteFragment.notedapter.getData()!=null&&noteFragment.notedapter.getData().size()>0){
                    if (UpdateNotebean!=null){//条目跳转进入修改笔记，修改后按保存不会修正条目里的笔记数据，需手动修改
                        noteFragment.notedapter.getData().get(notePos).setUpdateTime(getYearTime());
                        noteFragment.notedapter.getData().get(notePos).setRecordTime(UpdateNotebean.getRecordTime());
                        noteFragment.notedapter.getData().get(notePos).setNote(editContent);
                        noteFragment.notedapter.getData().get(notePos).setTitle(UpdateNotebean.getTitle());
                        noteFragment.notedapter.notifyItemChanged(notePos);
                    }
                }
            }else {
                ToastUtils.showToast("保存笔记成功!");
                noteFragment.presenter.GetCourseNoteList();
            }
            UpdateNotebean=null;
            id=0;
        }
    }

    @Override
    public void RemoveSuccess(boolean result) {
    }

    @Override
    public Map<String, String> getRemoveParam() {
        return null;
    }

    @Override
    public Map<String, String> getParam() {
        return null;
    }

    @Override
    public NoteBean getNoteBean() {
        // Built from the currently selected video. Changing parentPos or childPos between opening
        // the popup and saving would attach the note to another video.
        VideoCatalogEntity.DataBean.VideosBean videosBean=catalogFragment.catalogdapter.getData().get(parentPos).getVideos().get(childPos);
        NoteBean noteBean = new NoteBean();
        noteBean.setNote(editContent);
        noteBean.setTitle(videosBean.getName());
        noteBean.setRecordTime(recordTime);
        noteBean.setId(id);
        noteBean.setCourseId(catalogFragment.catalogdapter.getData().get(parentPos).getCourseId());//课程ID
        noteBean.setSectionId(videosBean.getId());//视频ID
        // Update time is always the moment of saving, for new notes and edits alike.
        noteBean.setUpdateTime(getYearTime());
        return noteBean;
    }

    @Override
    public void AddWatchSucess(boolean success) {
        if (success){
            //把该视频状态改为已看
            if (catalogFragment.catalogdapter.getData()!=null&&catalogFragment.catalogdapter.getData().size()>0){
                // The watched flag is updated locally and the chapter row refreshed, so the
                // catalog shows the change without reloading.
                catalogFragment.catalogdapter.getData().get(parentPos).getVideos().get(childPos).setWatchStatus(1);
                catalogFragment.catalogdapter.notifyItemChanged(parentPos);
            }
        }
    }

    //父Item跳转，控制输入框
    public void jumpWindowSoft(long id,NoteEntity bean,int pos) {
        // The popup is pre-filled with the note's text. Inside its callback, id is the captured
        // parameter, not the field.
        this.notePos=pos;
        this.UpdateNotebean=bean;
        // A null bean makes getNote throw. The exception is caught and logged, and no popup
        // appears, but the field id is still set below.
        try {
            new XPopup.Builder(PlayVideoActivity.this)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .maxWidth(screenWidth)
                    .maxHeight(screenHeigh / 2)
                    .autoOpenSoftInput(true)
                    .enableDrag(false)
                    .asCustom(new NotePoup(PlayVideoActivity.this, bean.getNote(), new DialogInt3() {
                        @Override
                        public void onUpdateNote(final String tag) {
                            editContent = tag;
                            if (StringUtil.isEmpty(editContent)) {
                                ToastUtils.showToast("请输入内容");
                                return;
                            }
                            if (id == 0) {
                                recordTime = getPosition();
                                presenter.SaveNote();
                            } else {
                                if (UpdateNotebean != null) {
                                    // Saving unchanged text is rejected. An edit keeps the note's
                                    // original record time.
                                    if (editContent.equals(UpdateNotebean.getNote())) {
                                        ToastUtils.showToast("内容未修改");
                                        return;
                                    }
                                    recordTime = UpdateNotebean.getRecordTime();
                                    presenter.SaveNote();
                                }
                            }
                        }
                    })).show();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Set after show(), but before any save can happen, because the save waits for the user in
        // the popup. Success reads this field.
        this.id=id;
    }
    private void initLsn(){
        // Buyers open the chapter's exercises (examType 1, gradeId 0, request code 105) for the
        // selected chapter's course and section. Everyone else gets the purchase prompt.
        play_video_view.getbtn_consolidation().setOnClickListener(v->{
            if (isVip){
                Intent intent2=new Intent(this,QuestionActivity.class);
                intent2.putExtra("title",catalogFragment.catalogdapter.getData().get(parentPos).getName());
                intent2.putExtra("gradeId",0l);
                intent2.putExtra("cid",catalogFragment.catalogdapter.getData().get(parentPos).getCourseId());
                intent2.putExtra("sid",catalogFragment.catalogdapter.getData().get(parentPos).getSectionId());
                intent2.putExtra("examType",1);
                startActivityForResult(intent2, 105);
            }else {
                showPayWindow("暂无购买，请先购买","去购买");
            }

        });

    }

    //弹出是否跳转购买界面
    public void showPayWindow(String content,String tag){
        // The video pauses at once and the dialog appears 300 ms later. Its button does nothing
        // unless a ShopDetailBean has arrived.
        play_video_view.pause();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //初始化窗口
                AlertDialogUtils.getInstance().showOneBtn(getContext(), "提示", content,tag, new OnclickListener() {
                    @Override
                    public void onFinish() {
                        Intent intent =new Intent(PlayVideoActivity.this, PayOrderActivity.class);
                        if (shopDetailBean!=null){
                            intent.putExtra("ShopDetailBean",shopDetailBean.getData());
                            startActivity(intent);
                        }
                    }
                });
            }
        },300);
    }

    /**
     * 获取当前日期时间
     *
     * @return
     */
    private String getYearTime() {
        // Current time in the default locale and time zone. It is used as the note update time
        // both in the request and in the locally edited row.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * Sticky and delivered on the main thread. A null event is ignored, so the last product detail
     * is kept.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShopDetailBean bean) {
        if (bean!=null){
            this.shopDetailBean=bean;
        }
    }

    /**
     * Empty and without a super call, so no immersion bar setup runs for this screen.
     */
    @Override
    protected void initImmersionBar() {
    }
}
