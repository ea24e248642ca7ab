/*
 * Video player that plays a URL from the launching intent in a VideoView with a MediaController,
 * forces an orientation chosen by an intent extra, and closes when playback completes or the back
 * image is tapped. beforeInit reads the orientation extra. init finishes at once when the "url"
 * extra is null or empty; otherwise it starts playback through initVideoView, which keeps a
 * loading indicator up until the player is prepared. Playback is paused whenever the activity goes
 * to the background.
 */
package com.syroria.app.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LogUtil;

/**
 * 视频播放页面
 * */
public class VideoActivity extends ExtraBaseActivity implements VideoActivityView {

    /**
     * Values for the SCREEN_ORIENTATION extra; LANDSCAPE and PORTRAIT are compared in beforeInit.
     */
    public static final String SCREEN_ORIENTATION = "screenOrientation";
    public static final String LANDSCAPE = "landscape";
    public static final String PORTRAIT = "portrait";
    @BindView(R.id.video)
    VideoView mVideoView;
    @BindView(R.id.h5_back)
    ImageView backIv;
    private MediaController mediaController;//视频控制相关
    private String url;

    /**
     * Without an orientation extra, beforeInit falls back to landscape.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * screenOrientation should be LANDSCAPE or PORTRAIT for beforeInit to act on it.
     */
    public static void start(Context context, String url, String screenOrientation) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(SCREEN_ORIENTATION, screenOrientation);
        context.startActivity(intent);
    }


    @Override
    protected void beforeInit() {
        //未指定方向时默认横屏
        String initScreenOrientation = getIntent().getStringExtra(SCREEN_ORIENTATION);
        // A null, empty or "landscape" extra forces landscape, and "portrait" forces portrait. Any other
        // value requests nothing and leaves the orientation as it was.
        if (initScreenOrientation == null || initScreenOrientation.equals("") || initScreenOrientation.equals(LANDSCAPE)) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (initScreenOrientation.equals(PORTRAIT)) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void init() {
        url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty covers both a missing extra and an empty one. The return keeps
        // initVideoView from running.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        initVideoView();
    }

    @Override
    protected IBasePresenter getPresenter() {
        return new VideoActivityPresenterImpl(this);
    }

    /**
     * super.onPause() runs first and then the player is paused; this class adds no matching resume
     * step.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 暂停播放(切换到后台和按home时调用)
        mVideoView.pause();
    }

    /**
     * 播放视频
     */
    private void initVideoView() {
        LogUtil.i(TAG, "播放路径 :" + url);
        // Uri.parse does not validate its input, so a bad URL is only noticed when the player
        // tries to open it.
        Uri uri = Uri.parse(url);
        //设置视频路径
        mVideoView.setVideoURI(uri);
        //实例化控制栏对象
        mediaController = new MediaController(self);
        //设置播放控制
        mVideoView.setMediaController(mediaController);
        //开始播放
        mVideoView.start();
        // Shown after start() and hidden only once onPrepared fires below.
        showLoading(false);
        //播放完毕后关闭页面
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Closing on completion means the page never offers a replay.
                finish();
            }
        });

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mPlayer) {
               hideLoading();
            }
        });

    }






    //页面销毁方法
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.h5_back)
    public void onViewClicked() {
        finishActivity();
    }
}
