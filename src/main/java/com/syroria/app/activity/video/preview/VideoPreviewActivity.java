/*
 * Shows one video from a MediaFile passed in the intent and offers one of two actions, chosen by a
 * mode extra. In mode 0 a confirm button posts a VideoSelectorEvent carrying the file and closes.
 * In any other mode a delete button asks for confirmation, removes the file through MediaHelper
 * and posts an empty VideoSelectorEvent. The VideoPlayView receives the file in init and is
 * resumed and paused along with the activity lifecycle. The "mediaFile" and "mode" keys that start
 * writes must match the ones init reads.
 */
package com.syroria.app.activity.video.preview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.event.VideoSelectorEvent;
import com.syroria.app.helper.MediaHelper;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.widget.VideoPlayView;

import de.greenrobot.event.EventBus;

/**
 * 视频预览界面
 */

public class VideoPreviewActivity extends ExtraBaseActivity {

    @BindView(R.id.video_preview_video_play_view)
    VideoPlayView videoPreviewVideoPlayView;
    @BindView(R.id.video_preview_confirm_txt)
    TextView videoPreviewConfirmTxt;
    @BindView(R.id.video_preview_delete_img)
    ImageView videoPreviewDeleteImg;

    private MediaFile mediaFile;

    /**
     * Mode 0 opens the preview with a confirm action that hands the file back to the selector.
     */
    public static void startPreview(Context context, MediaFile mediaFile) {
        start(context, mediaFile, 0);
    }

    /**
     * Mode 1 opens an already chosen video with the option to delete it.
     */
    public static void startPost(Context context, MediaFile mediaFile) {
        start(context, mediaFile, 1);
    }

    /**
     * init treats any mode other than 0 like 1. The MediaFile is read back with
     * getSerializableExtra, so it travels in the intent as a Serializable.
     */
    public static void start(Context context, MediaFile mediaFile, int mode) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("mediaFile", mediaFile);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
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
        // The default is 0, so an intent without "mode" opens the confirm variant.
        int mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0) {
            videoPreviewConfirmTxt.setVisibility(View.VISIBLE);
            videoPreviewDeleteImg.setVisibility(View.GONE);
        } else {
            videoPreviewConfirmTxt.setVisibility(View.GONE);
            videoPreviewDeleteImg.setVisibility(View.VISIBLE);
        }

        // Kept in a field because both click branches post or remove this same instance.
        mediaFile = (MediaFile) getIntent().getSerializableExtra("mediaFile");
        videoPreviewVideoPlayView.setDataPreview(mediaFile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPreviewVideoPlayView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPreviewVideoPlayView.pause();
    }

    @OnClick({R.id.video_preview_back_img, R.id.video_preview_confirm_txt, R.id.video_preview_delete_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_preview_back_img:
                finish();
                break;
            case R.id.video_preview_confirm_txt:
                // VideoSelectorActivity answers an event that carries a file by making that file
                // its only selection and then confirming.
                EventBus.getDefault().post(new VideoSelectorEvent(mediaFile));
                finish();
                break;
            case R.id.video_preview_delete_img:
                final CustomDialog dialog = new CustomDialog(self);
                // The title is null, and the two buttons are cancel and confirm for the delete
                // question.
                dialog.showCusDialog(null, "确定删除该视频吗？", "取消", "确定");
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MediaHelper.getHelper().removeVideoFile(mediaFile);
                        // Unlike the confirm branch, this event is posted without a file.
                        EventBus.getDefault().post(new VideoSelectorEvent());
                        finish();
                    }
                });
                dialog.setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}
