/*
 * Plays a single video full screen from a VideoInfoEntity passed in the launching Intent. Playback
 * is tied to the lifecycle: it resumes, pauses and releases with the activity, and it is rebuilt
 * from the same entity when the configuration changes.
 */
package com.syroria.app.activity.video.play;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.entity.VideoInfoEntity;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.VideoPlayView;

public class VideoPlayActivity extends ExtraBaseActivity {

    @BindView(R.id.video_play_video_play_view)
    VideoPlayView videoPlayVideoPlayView;

    private VideoInfoEntity entity;

    /**
     * Callers should use this launcher because init reads the entity back under the same "entity"
     * key, and it must be Serializable to travel in the Intent.
     */
    public static void start(Context self, VideoInfoEntity entity){
        Intent intent=new Intent(self,VideoPlayActivity.class);
        intent.putExtra("entity",entity);
        self.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void init() {
        // The entity is kept in a field because onConfigurationChanged needs it again to restart
        // playback.
        entity= (VideoInfoEntity) getIntent().getSerializableExtra("entity");
        videoPlayVideoPlayView.setDataPlay(entity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayVideoPlayView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayVideoPlayView.pause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.i(TAG, "onConfigurationChanged orientation:" + newConfig.orientation);
        // The player is reset with the saved entity rather than just resumed, so the video is laid
        // out again for the new orientation.
        videoPlayVideoPlayView.resetVideoViewPlay(entity);
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy so its resources are freed while the
        // activity is still intact.
        videoPlayVideoPlayView.release();
        super.onDestroy();
    }
}
