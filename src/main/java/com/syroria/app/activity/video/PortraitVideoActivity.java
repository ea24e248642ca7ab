/*
 * Video player that takes a URL from the launching intent, plays it in a VideoView with a
 * MediaController, and closes itself when playback completes or the back image is tapped. init
 * finishes at once when the "url" extra is missing or empty. Otherwise initVideoView sets the
 * source, starts playback and keeps a loading indicator up until the player reports it is
 * prepared. Unlike VideoActivity it requests no screen orientation.
 */
package com.syroria.app.activity.video;

import android.content.Context;
import android.content.Intent;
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
public class PortraitVideoActivity extends ExtraBaseActivity implements  VideoActivityView {

    public static final String SCREEN_ORIENTATION = "screenOrientation";
    public static final String LANDSCAPE = "landscape";
    public static final String PORTRAIT = "portrait";
    @BindView(R.id.video)
    VideoView mVideoView;
    @BindView(R.id.h5_back)
    ImageView backIv;
    private  MediaController  mediaController ;//视频控制相关
    private String url;

    /**
     * Launches with only the URL; the orientation extra is left unset.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PortraitVideoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Also stores the orientation string, though this class never reads SCREEN_ORIENTATION.
     */
    public static void start(Context context, String url, String screenOrientation) {
        Intent intent = new Intent(context, PortraitVideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(SCREEN_ORIENTATION, screenOrientation);
        context.startActivity(intent);
    }

    /**
     * Empty, so no orientation request is made before init.
     */
    @Override
    protected void beforeInit() {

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
        if (TextUtils.isEmpty(url)) {
            finish();
            // The return stops initVideoView from running with an empty URL while the activity is
            // finishing.
            return;
        }
        initVideoView();
    }

    @Override
    protected IBasePresenter getPresenter() {
        return new VideoActivityPresenterImpl(this);
    }

    /**
     * 播放视频
     */
    private void initVideoView() {
        LogUtil.i(TAG, "播放路径 :" + url);
        Uri uri = Uri.parse(url);
        //设置视频路径
        mVideoView.setVideoURI(uri);
        //实例化控制栏对象
        mediaController = new  MediaController(self);
        //设置播放控制
        mVideoView.setMediaController(mediaController);
        //开始播放
        mVideoView.start();
        // Shown right after start() and hidden only when onPrepared fires below.
        showLoading(false);
        //播放完毕后关闭页面
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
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
