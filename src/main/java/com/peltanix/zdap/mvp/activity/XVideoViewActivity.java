/*
 * Full-screen player for the URL in the "playUrl" extra, with a standard MediaController and a
 * tap-toggled overlay holding the back button. A Handler drives three messages: 200 records the
 * playback position every second, 111 hides the overlay, and 1004 reloads the stream and seeks
 * back to the last recorded position. When playback fails with extra -1004, the error listener
 * stops the position loop and the player and schedules 1004 two seconds later, so playback resumes
 * near where it broke. onDestroy clears every pending message.
 */
package com.peltanix.zdap.mvp.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.utils.Log;

//全屏播放的videview播放器View
public class XVideoViewActivity extends BaseMvpActivity {

    private VideoView land_video_view;
    private ImageView video_view_back;//返回键
    private ProgressBar video_pb;//视频缓冲时的狂菊花
    private RelativeLayout x_video_view_rl;//视频控制框
    private String playUrl;

    private MediaController mediaController;
    /**
     * Last position in milliseconds recorded by message 200, used as the seek target on reload. It
     * can be up to one second behind the point of failure.
     */
    private int cuPos=0;
    /**
     * 视频播放的回调部分
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    x_video_view_rl.setVisibility(View.GONE);
                    break;
                case 200:
                    cuPos = land_video_view.getCurrentPosition();
                    Log.e("当前时间:"+cuPos);
                    // Reschedules itself, so a single 200 message keeps a once-per-second loop
                    // running until it is removed.
                    mHandler.sendEmptyMessageDelayed(200, 1000);
                    //刷新时间
                    break;
                case 1004:
                    // Sets the same URI again and seeks to cuPos. Playback restarts in the
                    // seek-complete listener that onPrepared sets on the new player, and the
                    // position loop starts again here.
                    land_video_view.setVideoURI(Uri.parse(playUrl));
                    // 获得焦点
                    land_video_view.requestFocus();
                    land_video_view.seekTo(cuPos);
                    mHandler.sendEmptyMessage(200);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_videoview);
        initView();
        initLsn();
    }


    private void initView() {
        land_video_view = (VideoView) findViewById(R.id.land_video_view);

        video_view_back = (ImageView) findViewById(R.id.video_view_back);
        video_pb = (ProgressBar) findViewById(R.id.video_pb);
        x_video_view_rl = (RelativeLayout) findViewById(R.id.x_video_view_rl);

        playUrl = getIntent().getStringExtra("playUrl");
        // 控制VideoView的控制器

        mediaController=new MediaController(this);
        // 设置播放的地址
        land_video_view.setVideoURI(Uri.parse(playUrl));
        mediaController.setMediaPlayer(land_video_view);
        land_video_view.setMediaController(mediaController);
        // Playback is requested before the player is prepared; the spinner stays up until the
        // first frame is rendered.
        land_video_view.start();
        video_pb.setVisibility(View.VISIBLE);
        initTimer();
    }


    private void initTimer() {
        // Starts the once-per-second position loop.
        mHandler.sendEmptyMessage(200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending message so no position read or reload runs after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initLsn() {
        land_video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The spinner stays visible until the first frame renders or a seek completes.
                video_pb.setVisibility(View.VISIBLE);
                Log.e("videoError", "setOnPreparedListener");
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            video_pb.setVisibility(View.GONE);
                        }
                        return true;
                    }
                });
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer) {
                        // Runs after each seek, including the one made on reload: hides the
                        // spinner, resumes playback and hides the controller.
                        video_pb.setVisibility(View.GONE);
                        land_video_view.start();
                        mediaController.hide();
                    }
                });
            }
        });

        land_video_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                /**
                 * 视频播放出错后的处理
                 */
                if (extra == -1004) {
                    //网络断流
                    //播放报错
                    mHandler.removeMessages(200);
                    Log.e("videoError","时长："+cuPos);
                    // cuPos still holds the last position recorded before the failure, because the
                    // 200 loop was removed just above.
                    land_video_view.stopPlayback();
                    video_pb.setVisibility(View.VISIBLE);
                    // Clearing any queued reload first means repeated errors leave one reload
                    // pending, two seconds after the latest error.
                    mHandler.removeMessages(1004);
                    mHandler.sendEmptyMessageDelayed(1004, 2000);

                }
                Log.e("videoError",what+"------------"+extra);
                // Returning true for every error marks it as handled, so VideoView shows no error
                // dialog of its own.
                return true;
            }
        });


        land_video_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each tap toggles the overlay and restarts the 3-second auto-hide, so the overlay
                // disappears 3 s after the last tap.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    mHandler.removeMessages(111);
                    if (x_video_view_rl.getVisibility() == View.VISIBLE) {
                        x_video_view_rl.setVisibility(View.GONE);

                    } else {
                        x_video_view_rl.setVisibility(View.VISIBLE);
                    }
                    mHandler.sendEmptyMessageDelayed(111, 3000);
                }
                // Returning false leaves the touch to VideoView, which toggles the MediaController
                // itself.
                return false;
            }
        });

        video_view_back.setOnClickListener(v->{
            finish();
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen makes no server calls.
        return null;
    }
}
