/*
 * Plays one fixed video link in a player view sized to a 16:9 strip across the screen width, with
 * caching on and edge-swipe back turned off. The activity lifecycle drives the player. onPause
 * remembers whether it was playing and pauses it; onResume resumes and seeks back to any saved
 * position. onStop schedules a release after 15 seconds that first stores the position. These
 * pause and stop steps are skipped while the player is in system float mode, and onDestroy closes
 * that float window before releasing the player.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.mvp.contract.AfterSchoolContract;
import com.peltanix.zdap.mvp.presenter.AfterScholPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.video.cache.DemoQSVideoView;

import java.util.Locale;

import org.song.videoplayer.PlayListener;
import org.song.videoplayer.media.BaseMedia;
import org.song.videoplayer.media.IjkMedia;

/**
 * 视频播放界面
 */
public class ProcessVideoActivity extends BaseMvpActivity<AfterScholPresenter> implements AfterSchoolContract.View{
    private DemoQSVideoView play_video_view;
    private boolean playFlag;
    private String url;
    private int position;
    private ShopDetailBean shopBean;

    @Override
    public AfterScholPresenter createPresenter() {
        return new AfterScholPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        getIntentInfo();
        initViews();
        initVideo();
        initLsn();
    }

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //未播放完成时记住当前进度，回到界面时再跳转
            if (play_video_view.getCurrentState() != 5) {
                position = play_video_view.getPosition();
            }
            // Releasing after a stop frees the player while the screen stays hidden; a later
            // onResume seeks back to the stored position.
            play_video_view.release();
        }
    };

    private void initViews() {
        play_video_view = findViewById(R.id.video_view);
        //设置播放器的模式外观
        play_video_view.SetDemoQsVideoMode();
    }

    private void initVideo() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Height is the width times 9/16 in integer math; for example, 1080 pixels wide gives 9720
        // / 16 = 607 pixels tall.
        play_video_view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dm.widthPixels * 9 / 16));
        play_video_view.enterFullMode = 3;
        play_video_view.isWindowGesture = false;//屏蔽左右边缘滑动返回activity的手势
        play_video_view.setPlayListener(new PlayListener() {
            private int mode;

            @Override
            public void onEvent(int what, Integer... tag) {
                if (what == 1001) {
                }
                if (what == 1005) {
                    // The activity finishes only when this event's first tag is the float close id
                    // and the player is in system float mode.
                    if (tag[0] == R.id.help_float_close) {
                        if (play_video_view.isSystemFloatMode()) {
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onMode(int mode) {
                this.mode = mode;
            }

            @Override
            public void onStatus(int status) {
                //播放完成后显示重播按钮和顶部栏
                if (status == 5) {
                    play_video_view.video_replay_btn.setVisibility(View.VISIBLE);
                    play_video_view.topContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        play_video_view.setAspectRatio(0);//播放窗口竖屏宽高比
        //开始播放
        url = "http://cdn-media.example/2020-11-04/672230ff023b4718b0e0e57aa7a32562.mp4";
        play(url, IjkMedia.class, "测试");

    }

    /**
     * 切换解码并播放链接
     *
     * @param ur
     * @param decode
     */
    public void play(String ur, Class<? extends BaseMedia> decode, String title) {
        // Release runs first so the previous source is torn down before the decoder class is
        // swapped. url is updated last to record the link now playing.
        play_video_view.release();
        play_video_view.setDecodeMedia(decode);
        play_video_view.setUp(ur, title);
        play_video_view.openCache();
        play_video_view.play();
        url = ur;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public String getPosition() {
        return generateTime(play_video_view.getCurrentPosition());
    }

    @Override
    public void onResume() {
        super.onResume();
        // playFlag was set in onPause, so playback restarts only if it was running when the
        // activity paused.
        if (playFlag) {
            play_video_view.play();
        }
        // Cancelling here stops a release scheduled by onStop if the user returns within 15
        // seconds.
        handler.removeCallbacks(runnable);
        // A saved position is applied once and then cleared to 0, so later resumes do not seek
        // again.
        if (position > 0) {
            play_video_view.seekTo(position);
            position = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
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
        // The delay keeps the player set up for 15 seconds, so a return within that time finds it
        // still in place.
        handler.postDelayed(runnable, 15 * 1000);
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
        // Removing the callback stops the delayed release from running against the player field
        // that was just set to null.
        handler.removeCallbacks(runnable);
    }

    /**
     * @param time (单位：ms)
     * @return 返回的时间戳字符串为 [hh:mm:ss] 或 [mm:ss]
     */
    private static String generateTime(int time) {
        // Fields come from whole seconds. 3,725,000 ms gives 3725 s, which is 5 seconds, 2 minutes
        // and 1 hour, so "01:02:05". 125,000 ms gives 0 hours, so "02:05".
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString()
                : String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public void Error(String message) {

    }

    @Override
    public void Success(String result) {

    }

    private void getIntentInfo() {
    }

    @Override
    protected void initImmersionBar() {
    }

    private void initLsn() {
    }
}
