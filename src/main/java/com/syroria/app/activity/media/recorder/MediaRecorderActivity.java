/*
 * Runs a full-screen camera screen that takes a photo on a tap or records a video while the
 * control is held (mode 1 allows only taps), then shows a review screen to delete, confirm or edit
 * the result. init wires the control-view callbacks and an orientation listener that feeds
 * rotation to the recorder. onResume creates the recorder on first resume and re-prepares it
 * later, and onPause stops the preview. The fields takePic, isTaking and picByte carry the current
 * capture from the capture callbacks to the review buttons. Confirming posts a MediaRecorderEvent
 * holding the file path over EventBus and closes the screen.
 */
package com.syroria.app.activity.media.recorder;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.crop.CropActivity;
import com.syroria.app.activity.media.FFMPEGCamera;
import com.syroria.app.activity.media.MediaRecorderBase;
import com.syroria.app.activity.media.MediaRecorderCamera;
import com.syroria.app.activity.video.edit.VideoEditActivity;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.entity.VideoFile;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.MediaRecorderEvent;
import com.syroria.app.event.VideoEditEvent;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.ClickUtil;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.VideoUtil;
import com.syroria.app.widget.MediaRecoderControlView;
import com.syroria.app.widget.VideoRecorderProgressView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;

/**
 * Acts as the recorder's prepared and picture listener: onPrepared resizes the preview surface,
 * and onPicData receives the captured photo as encoded bytes plus a rotation.
 */
public class MediaRecorderActivity extends ExtraBaseActivity implements MediaRecorderBase.OnPreparedListener, MediaRecorderBase.OnPicListener {

    @BindView(R.id.video_recorder_surface_view)
    SurfaceView videoRecorderSurfaceView;
    @BindView(R.id.video_recorder_control_layout)
    RelativeLayout videoRecorderControlLayout;
    @BindView(R.id.video_recorder_media_recorder_control_view)
    MediaRecoderControlView videoRecorderMediaRecorderControlView;
    @BindView(R.id.video_recorder_media_delete_img)
    ImageView videoRecorderMediaDeleteImg;
    @BindView(R.id.video_recorder_media_ok_img)
    ImageView videoRecorderMediaOkImg;
    @BindView(R.id.video_recorder_media_save_layout)
    RelativeLayout videoRecorderMediaSaveLayout;
    @BindView(R.id.video_recorder_media_video_view)
    VideoView videoRecorderMediaVideoView;
    @BindView(R.id.video_recorder_switch_img)
    ImageView videoRecorderSwitchImg;
    @BindView(R.id.video_recorder_tip_txt)
    TextView videoRecorderTipTxt;
    @BindView(R.id.video_recorder_back)
    ImageView videoRecorderBack;
    @BindView(R.id.video_recorder_media_edit_pic_img)
    ImageView editPicImage;
    /**
     * Created in initMediaRecorder on the first onResume, then stopped, released and set to null
     * in onDestroy.
     */
    private MediaRecorderCamera mMediaRecorder;
    private OrientationEventListener orientationEventListener;
    /**
     * Raw bytes from the last onPicData; they are written to disk only when the user confirms or
     * opens the crop screen.
     */
    private byte[] picByte;
    @BindView(R.id.video_recorder_media_edit_img)
    ImageView videoRecorderMediaEditImg;
    /**
     * 从哪跳转过来的
     */
    private String from="";
    @BindView(R.id.video_recorder_video_recorder_progress_view)
    VideoRecorderProgressView videoRecorderVideoRecorderProgressView;
    @BindView(R.id.video_recorder_media_img)
    ImageView videoRecorderMediaImg;

    /**
     * True after a tap capture and false after a hold-to-record start; the confirm and delete
     * buttons branch on it to handle a photo or a video.
     */
    private boolean takePic = false;
    /**
     * Blocks a second tap while a capture is in flight; OnFinish, a failed decode in onPicData, or
     * showing the photo preview clears it.
     */
    private boolean isTaking = false;

    /**
     * Launches in mode 0 (tap for photo, hold for video) with no source tag.
     */
    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context,String from) {
        start(context, 0,from);
    }

    /**
     * Launches in mode 1, where only tap-to-photo is offered.
     */
    public static void startPic(Context context,String from) {
        start(context, 1,from);
    }

    /**
     * The mode goes into the "mode" extra, which init reads back.
     */
    public static void start(Context context, int mode) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, MediaRecorderActivity.class);
        bundle.putInt("mode", mode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Same as the two-argument form, and also stores the source tag under "pic_select_from".
     */
    public static void start(Context context, int mode,String from) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, MediaRecorderActivity.class);
        bundle.putInt("mode", mode);
        bundle.putString("pic_select_from",from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * 0 means tap or hold and 1 means tap only; init passes it to the control view and picks the
     * hint text from it.
     */
    private int mode = 0;
    @Override
    protected void init() {
        // Keeps the display on while the preview or a recording is running.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Every start helper puts a bundle, so the extras exist when the screen is launched
        // through them.
        Bundle bundle = getIntent().getExtras();
        mode = bundle.getInt("mode");
        from= bundle.getString("pic_select_from","");
        if (mode == 1) {
            videoRecorderTipTxt.setText("轻触拍照");
        } else {
            videoRecorderTipTxt.setText("轻触拍照，按住摄像");
        }

        videoRecorderMediaRecorderControlView.setMode(mode);
        LogUtil.i(TAG,"rotation:"+this.getWindowManager().getDefaultDisplay().getRotation());
        // Creates only the last directory level with mkdir, then hands the path to FFMPEGCamera,
        // where initMediaRecorder reads it back.
        String videoDir = Constant.MEDIA_DIR;
        File fileDir = new File(videoDir);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        FFMPEGCamera.setVideoCachePath(videoDir);
        // The camera-switch button is shown only when the device reports a front camera.
        if (VideoUtil.isSupportFrontCamera()) {
            videoRecorderSwitchImg.setVisibility(View.VISIBLE);
        } else {
            videoRecorderSwitchImg.setVisibility(View.GONE);
        }
        // The control view reports a tap through onShortClick, the start of a hold through
        // OnRecordStartClick, and the end of a hold through OnFinish.
        videoRecorderMediaRecorderControlView.setOnRecordListener(new MediaRecoderControlView.OnRecordListener() {
            @Override
            public void onShortClick() {
                LogUtil.i(TAG,"点击事件 isTaking:"+isTaking);
                // Both checks drop the tap without any UI change, so repeated taps cannot start
                // overlapping captures.
                if (isTaking){
                    return;
                }
                if (ClickUtil.isFastTakePic()){
                    return;
                }
                isTaking = true;
                takePic = true;
                videoRecorderMediaEditImg.setVisibility(View.GONE);
                // For a photo the video-edit button is hidden, and the crop button appears only
                // when the screen was opened from "pic_select_from".
                if (from.equals("pic_select_from")){
                    editPicImage.setVisibility(View.VISIBLE);
                }else {
                    editPicImage.setVisibility(View.GONE);
                }
                mMediaRecorder.getCamera().getParameters().setRotation(mMediaRecorder.getRotation());
                // The result comes back asynchronously through onPicData, which shows the preview
                // image.
                mMediaRecorder.takePhoto();
                videoRecorderTipTxt.setVisibility(View.GONE);
            }
            @Override
            public void OnRecordStartClick() {
                LogUtil.i(TAG, "开始录制");
                // Back and switch are hidden while recording; OnFinish makes them visible again.
                isTaking = true;
                takePic = false;
                videoRecorderVideoRecorderProgressView.setVisibility(View.VISIBLE);
                startRecord();
                videoRecorderMediaEditImg.setVisibility(View.VISIBLE);
                editPicImage.setVisibility(View.GONE);
                videoRecorderBack.setVisibility(View.GONE);
                videoRecorderSwitchImg.setVisibility(View.GONE);
                videoRecorderTipTxt.setVisibility(View.GONE);
            }

            @Override
            public void OnFinish(int resultCode) {
                // isTaking is cleared before the isFinishing check, so it resets even when the
                // screen is closing.
                isTaking = false;
                if (isFinishing()){
                    return;
                }
                videoRecorderBack.setVisibility(View.VISIBLE);
                videoRecorderSwitchImg.setVisibility(View.VISIBLE);
                LogUtil.i(TAG, " OnFinish resultCode:"+resultCode);
                // Going by the log text, 1 means the recording was kept and 0 means it was too
                // short; any other code only restores the back and switch buttons.
                switch (resultCode) {
                    case 1:
                        LogUtil.i(TAG, "录制结束");
                        stopRecord();
                        videoRecorderControlLayout.setVisibility(View.GONE);
                        videoRecorderMediaVideoView.setVisibility(View.VISIBLE);
                        videoRecorderMediaSaveLayout.setVisibility(View.VISIBLE);
                        String path = mMediaRecorder.getMediaObject().getOutputVideoPath();
                        VideoFile videoFile=VideoUtil.getVideoInfo(path);
                        LogUtil.i(TAG,"path:"+path+",height:"+videoFile.getHeight()+",width:"+videoFile.getWidth()+",rotation:"+videoFile.getRotation());
                        // Sizes the player to the full device width at the video's aspect ratio,
                        // swapping width and height for 90/270 rotation. With integer math, a
                        // 1280x720 clip on a 1080-wide screen gives 1080*1280/720=1920 when
                        // rotated 90, or 1080*720/1280=607 when unrotated.
                        if (videoFile.getRotation()%180==90){
                            videoRecorderMediaVideoView.getLayoutParams().height= UiUtil.getDeviceWidth()*videoFile.getWidth()/videoFile.getHeight();
                        }else {
                            videoRecorderMediaVideoView.getLayoutParams().height=UiUtil.getDeviceWidth()*videoFile.getHeight()/videoFile.getWidth();
                        }
                        // Puts the player surface above the camera SurfaceView so the playback is
                        // visible over the preview.
                        videoRecorderMediaVideoView.setZOrderOnTop(true);
                        videoRecorderMediaVideoView.setZOrderMediaOverlay(true);
                        videoRecorderMediaVideoView.setVideoURI(Uri.parse(path));
                        videoRecorderMediaVideoView.start();
                        // When playback completes it starts again with looping on, so the clip
                        // repeats until it is deleted or confirmed.
                        videoRecorderMediaVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mediaPlayer.start();
                                mediaPlayer.setLooping(true);
                            }
                        });
                        break;
                    case 0:
                        LogUtil.i(TAG, "录制时间过短");
                        // A recording that is too short is not shown; restarting the preview
                        // returns straight to capture.
                        mMediaRecorder.stopPreview();
                        mMediaRecorder.startPreview();
                        break;
                    default:
                        break;
                }
            }
        });

        // Forwards the recording progress value to the progress bar and hides the bar when
        // recording ends.
        videoRecorderMediaRecorderControlView.setOnRecorderProgressListener(new MediaRecoderControlView.OnRecorderProgressListener() {
            @Override
            public void onRecorderProgressListener(int data) {
                videoRecorderVideoRecorderProgressView.setData(data);
            }

            @Override
            public void onRecorderEndListener() {
                videoRecorderVideoRecorderProgressView.setVisibility(View.GONE);
            }
        });

        videoRecorderSurfaceView.setRotation(getWindowManager().getDefaultDisplay().getRotation());
        // A rate of 3 matches SensorManager.SENSOR_DELAY_NORMAL.
        orientationEventListener = new OrientationEventListener(this, 3) {
            @Override
            public void onOrientationChanged(final int orientation) {
                LogUtil.i(TAG, "onOrientationChanged===orientation:" + orientation);
                if (isFinishing()){
                    return;
                }
                if (mMediaRecorder==null){
                    return;
                }
                // Buckets the device angle into 90, 270, 180 or 0. For example, 100 gives 90, 300
                // gives 270, 200 gives 180, and 10 gives 0. The exact boundaries 45, 135, 225 and
                // 315, and ORIENTATION_UNKNOWN (-1), all fall through to 0.
                if (orientation > 45 && orientation < 135 || orientation > 225 && orientation < 315) {
                    //旋转视频，矩形角度需要切换
                    if (orientation>45 && orientation<135){
                        mMediaRecorder.setOrientation_rotation(90);
                    }else {
                        mMediaRecorder.setOrientation_rotation(270);
                    }
                    LogUtil.i(TAG, "横屏");
                } else {
                    if (orientation>135 && orientation<225){
                        mMediaRecorder.setOrientation_rotation(180);
                    }else {
                        mMediaRecorder.setOrientation_rotation(0);
                    }
                    LogUtil.i(TAG, "竖屏");
                }
            }
        };
        // The listener runs only when the sensor can report orientation; otherwise the recorder
        // keeps its current orientation value.
        if (orientationEventListener.canDetectOrientation()) {
            LogUtil.i(TAG, "canDetectOrientation enable");
            orientationEventListener.enable();
        } else {
            LogUtil.i(TAG, "canDetectOrientation disable");
            orientationEventListener.disable();
        }

    }

    @Override
    protected void onDestroy() {
        LogUtil.i(TAG, "onDestroy===");
        // The player is suspended and its listeners detached before the camera is torn down, and
        // the field is set to null.
        if (videoRecorderMediaVideoView != null) {
            videoRecorderMediaVideoView.suspend();
            videoRecorderMediaVideoView.setOnErrorListener(null);
            videoRecorderMediaVideoView.setOnPreparedListener(null);
            videoRecorderMediaVideoView.setOnCompletionListener(null);
            videoRecorderMediaVideoView = null;
        }
        // Stops the recording before the preview, then releases the camera.
        mMediaRecorder.stopRecord();
        mMediaRecorder.stopPreview();
        mMediaRecorder.release();
        mMediaRecorder=null;
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_recorder;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    /**
     * Handles every button on the capture and review screens.
     */
    @OnClick({R.id.video_recorder_back, R.id.video_recorder_media_ok_img, R.id.video_recorder_switch_img, R.id.video_recorder_media_delete_img,R.id.video_recorder_media_edit_img,R.id.video_recorder_media_edit_pic_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_recorder_back:
                finish();
                break;
            case R.id.video_recorder_media_ok_img:
                MediaRecorderEvent recorderEvent=new MediaRecorderEvent();
                // A photo exists only in memory until now, so its bytes are written to the output
                // photo path first. A video was already written by the recorder, so only its path
                // is sent.
                if (takePic) {
                    String picPath = mMediaRecorder.getMediaObject().getOutputPicPath();
                    LogUtil.i(TAG,"pic path:"+picPath);
                    FileUtil.getFileFromBytes(picByte, picPath);
                    recorderEvent.setMediaFile(new MediaFile(MediaFile.PIC, picPath));
                } else {
                    String videoPath = mMediaRecorder.getMediaObject().getOutputVideoPath();
                    LogUtil.i(TAG,"video path:"+videoPath);
                    recorderEvent.setMediaFile(new MediaFile(MediaFile.VIDEO, videoPath));
                }
                // Subscribers receive the MediaFile carrying the type and path, and this screen
                // then closes.
                EventBus.getDefault().post(recorderEvent);
                this.finish();
                break;
            case R.id.video_recorder_switch_img:
                if (mMediaRecorder != null) {
                    mMediaRecorder.switchCamera();
                }
                break;
            case R.id.video_recorder_media_delete_img:
                // Hides whichever preview is showing, restarts the camera preview and restores the
                // capture controls. takePic keeps its value until the next capture sets it.
                if (takePic) {
                    videoRecorderMediaImg.setVisibility(View.GONE);
                } else {
                    if (videoRecorderMediaVideoView.isPlaying()) {
                        videoRecorderMediaVideoView.stopPlayback();
                    }
                    videoRecorderMediaVideoView.setVisibility(View.GONE);
                }
                mMediaRecorder.stopPreview();
                mMediaRecorder.startPreview();
                videoRecorderControlLayout.setVisibility(View.VISIBLE);
                videoRecorderMediaSaveLayout.setVisibility(View.GONE);
                break;
           // Opens the video editor on the recorded file; onEvent(VideoEditEvent) closes this
           // screen when the editor reports back.
           case R.id.video_recorder_media_edit_img://短视频编辑
               String videoPathedit = mMediaRecorder.getMediaObject().getOutputVideoPath();
               MediaFile mediaFile=new MediaFile(MediaFile.VIDEO, videoPathedit);
               VideoEditActivity.start(self,mediaFile);
               break;
            // Writes the photo bytes to disk first so CropActivity can open the file named in the
            // "picPath" extra.
            case R.id.video_recorder_media_edit_pic_img://图片裁剪
                String picPath = mMediaRecorder.getMediaObject().getOutputPicPath();
                FileUtil.getFileFromBytes(picByte, picPath);
                Intent data = new Intent();
                data.putExtra("picPath",picPath);
                CropActivity.start(this, data, CropActivity.class);
                break;
        }
    }

  /**
   * Called by the recorder once it is prepared; stretches the preview surface to the full device
   * width and height.
   */
  @Override
   public void onPrepared() {
       initSurfaceView();
   }
   private void initSurfaceView() {
       videoRecorderSurfaceView.setLayoutParams(new RelativeLayout.LayoutParams(UiUtil.getDeviceWidth(), UiUtil.getDeviceHeight()));
   }
    /**
     * The first resume builds the recorder and later resumes re-prepare it. If the review screen
     * is up, video playback restarts. Otherwise, after any earlier pause, the preview is restarted
     * directly.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG,"isTaking:"+isTaking+",takePic:"+takePic+",isHome:"+isHome);
         if (mMediaRecorder == null) {
           initMediaRecorder();
         } else {
            mMediaRecorder.prepare();
        }
        if (videoRecorderMediaSaveLayout.getVisibility() == View.VISIBLE) {
           if (videoRecorderMediaVideoView.getVisibility() == View.VISIBLE) {
                LogUtil.i(TAG, "onResume===========================111");
                videoRecorderMediaVideoView.start();
            } else {
               LogUtil.i(TAG, "onResume===========================222");
            }
        }else {
            if (isHome){
                //这里不需要prepare否则重复初始化camera
                mMediaRecorder.startPreview();
            }
        }

    }
    /**
     * Set true on the first onPause and never reset here, so every later onResume that is not
     * showing a review restarts the preview.
     */
    private boolean isHome = false;
    /**
     * The recorder's start-preview flag is cleared before the preview stops; playback that is
     * stopped here restarts through start() in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isHome = true;
        mMediaRecorder.setStartPreview(false);
        mMediaRecorder.stopPreview();
        if (videoRecorderMediaVideoView.getVisibility() == View.VISIBLE) {
            LogUtil.i(TAG, "onPause===========================111");
            videoRecorderMediaVideoView.stopPlayback();
        } else {
            LogUtil.i(TAG, "onPause===========================222");
        }
    }

    /**
     * Each new recorder gets an output folder named after the current time in milliseconds,
     * appended directly to the cache path, so one recorder's files do not overwrite another's.
     */
    private void initMediaRecorder() {
            mMediaRecorder = new MediaRecorderCamera(self);

        mMediaRecorder.setOnPreparedListener(this);
        mMediaRecorder.setOnPicListener(this);
        File f = new File((FFMPEGCamera.getVideoCachePath()));
        // mkdirs creates any missing parent folders, unlike the single-level mkdir in init.
        if (!FileUtil.checkFile(f)) {
            f.mkdirs();
        }
        String key = String.valueOf(System.currentTimeMillis());
        mMediaRecorder.setOutputDirectory(key, FFMPEGCamera.getVideoCachePath() + key);
        mMediaRecorder.setSurfaceHolder(videoRecorderSurfaceView.getHolder());
        // The listeners are set before prepare, so the recorder can call onPrepared.
        mMediaRecorder.prepare();
    }


    /**
     * Both wrappers do nothing while the recorder is null.
     */
    private void startRecord() {
        if (mMediaRecorder != null) {
            mMediaRecorder.startRecord();
        }
    }

    private void stopRecord() {
        if (mMediaRecorder != null) {
            mMediaRecorder.stopRecord();
        }
    }

    /**
     * Keeps the bytes for a later save, then decodes them into a bitmap for the preview. If
     * decoding fails, it shows a toast and clears isTaking. The rotation is applied only for one
     * device model string; other devices get a 0-degree matrix, so the copy keeps the decoded
     * orientation. The preview is shown only if the image view is currently GONE; otherwise the
     * bitmap is not displayed and isTaking stays set.
     */
    @Override
    public void onPicData(final byte[] data, final int rotation) {
        LogUtil.i(TAG, "onPicData size:" + data.length + "rotation:" + rotation);
        picByte = data;
        Bitmap cameraBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (cameraBitmap == null) {
            ToastUtil.show("拍照失败");
            isTaking = false;
            return;
        }
        Matrix matrix = new Matrix();
        if ("SM-A7009".equals(Build.MODEL.replaceAll(" ", ""))) {
            matrix.setRotate(rotation);
        } else {
            matrix.setRotate(0);
        }
        Bitmap bitmap = Bitmap.createBitmap(cameraBitmap, 0, 0, cameraBitmap.getWidth(), cameraBitmap.getHeight(), matrix, true);
        if (bitmap != null) {
            if (videoRecorderMediaImg != null) {
                if (videoRecorderMediaImg.getVisibility() == View.GONE) {
                    videoRecorderMediaImg.setVisibility(View.VISIBLE);
                    videoRecorderMediaImg.setImageBitmap(bitmap);
                    videoRecorderControlLayout.setVisibility(View.GONE);
                    videoRecorderMediaSaveLayout.setVisibility(View.VISIBLE);
                    isTaking = false;
                }
            }
        }
    }

    /**
     * Only logs; the superclass handles the configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.i(TAG,"onConfigurationChanged=====");
    }

    /**
     * Any non-null edit event closes this screen, so the user does not return to the recorder
     * after editing.
     */
    @Subscribe
    public void onEvent(VideoEditEvent e){
        if(e==null){return;}
        finish();
    }
    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Closes the screen when the event name is "finish_take_photo"; getEvent() must return
     * non-null for equals to be called.
     */
    @Subscribe
    public void onEvent(BaseEvent e){
        if (e.getEvent().equals("finish_take_photo")){
            Log.i("AAAAA","FINISH_TAKE_PHOTO");
            finish();
        }
    }
}
