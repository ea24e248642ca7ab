package com.syroria.app.activity.media;

import android.content.Context;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import com.syroria.app.utils.LogUtil;

/**
 * Records the clip of a capture session with the platform MediaRecorder on the open camera,
 * into the session's output video path.
 */
public class MediaRecorderCamera extends MediaRecorderBase {
    private final Context context;
    private MediaRecorder mediaRecorder;
    private boolean recording = false;

    public MediaRecorderCamera(Context context) {
        this.context = context;
    }

    @Override
    public void startRecord() {
        if (camera == null || mediaObject == null || recording) {
            return;
        }
        try {
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P));
            mediaRecorder.setOrientationHint(getRotation());
            mediaRecorder.setOutputFile(mediaObject.getOutputVideoPath());
            if (surfaceHolder != null) {
                mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            }
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
        } catch (Exception e) {
            LogUtil.i(TAG, "startRecord failed: " + e);
            releaseRecorder();
        }
    }

    @Override
    public void stopRecord() {
        if (mediaRecorder != null && recording) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                LogUtil.i(TAG, "stopRecord failed: " + e);
            }
        }
        recording = false;
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if (camera != null) {
                try {
                    camera.lock();
                } catch (RuntimeException e) {
                    LogUtil.i(TAG, "camera lock failed: " + e);
                }
            }
        }
    }

    @Override
    public void release() {
        stopRecord();
        super.release();
    }
}
