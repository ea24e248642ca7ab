package com.syroria.app.activity.media;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.syroria.app.utils.LogUtil;

import java.io.File;
import java.io.IOException;

/**
 * Camera preview and capture on android.hardware.Camera: prepare opens the camera (back camera
 * first) on the given surface, takePhoto hands the JPEG bytes to the OnPicListener, and the
 * subclass records the clip. Where no camera can be opened, prepare reports nothing and every
 * call is a no-op.
 */
public abstract class MediaRecorderBase implements SurfaceHolder.Callback {
    protected static final String TAG = "MediaRecorderBase";

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnPicListener {
        void onPicData(byte[] data, int rotation);
    }

    protected Camera camera;
    protected SurfaceHolder surfaceHolder;
    protected MediaObject mediaObject;
    protected OnPreparedListener onPreparedListener;
    protected OnPicListener onPicListener;
    protected int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    protected int orientationRotation = 0;
    protected boolean previewing = false;
    protected boolean startPreview = false;
    protected boolean surfaceCreated = false;

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnPicListener(OnPicListener listener) {
        onPicListener = listener;
    }

    public MediaObject setOutputDirectory(String key, String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mediaObject = new MediaObject(key, path);
        return mediaObject;
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        if (holder != null) {
            holder.addCallback(this);
        }
        surfaceHolder = holder;
    }

    public Camera getCamera() {
        return camera;
    }

    public void setStartPreview(boolean start) {
        startPreview = start;
    }

    public void setOrientation_rotation(int rotation) {
        orientationRotation = rotation;
    }

    /**
     * The rotation to store with a capture: the sensor orientation of the open camera plus the
     * device's turn (mirrored for the front camera).
     */
    public int getRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (RuntimeException e) {
            return orientationRotation;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - orientationRotation + 360) % 360;
        }
        return (info.orientation + orientationRotation) % 360;
    }

    public void prepare() {
        if (camera == null) {
            try {
                camera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                LogUtil.i(TAG, "camera open failed: " + e);
                camera = null;
                return;
            }
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        startPreview = true;
        if (surfaceCreated) {
            startPreview();
        }
    }

    public void startPreview() {
        if (camera == null || previewing) {
            return;
        }
        try {
            if (surfaceHolder != null) {
                camera.setPreviewDisplay(surfaceHolder);
            }
            camera.setDisplayOrientation(90);
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            LogUtil.i(TAG, "startPreview failed: " + e);
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                LogUtil.i(TAG, "stopPreview failed: " + e);
            }
        }
        previewing = false;
    }

    public void takePhoto() {
        if (camera == null) {
            return;
        }
        final int rotation = getRotation();
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera c) {
                    previewing = false;
                    if (onPicListener != null && data != null) {
                        onPicListener.onPicData(data, rotation);
                    }
                }
            });
        } catch (RuntimeException e) {
            LogUtil.i(TAG, "takePicture failed: " + e);
        }
    }

    public void switchCamera() {
        if (Camera.getNumberOfCameras() < 2) {
            return;
        }
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        stopPreview();
        releaseCamera();
        prepare();
    }

    public abstract void startRecord();

    public abstract void stopRecord();

    protected void releaseCamera() {
        if (camera != null) {
            try {
                camera.release();
            } catch (RuntimeException e) {
                LogUtil.i(TAG, "release failed: " + e);
            }
            camera = null;
        }
        previewing = false;
    }

    public void release() {
        stopPreview();
        releaseCamera();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        surfaceCreated = true;
        if (startPreview) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceCreated = false;
        stopPreview();
    }
}
