/*
 * Helpers for camera and video setup. They read a video's thumbnail and metadata through
 * MediaStore and MediaMetadataRetriever, check for a front camera, and pick preview or picture
 * sizes and frame rates from lists the camera reports. They also set the preview's display
 * orientation. getVideoSize and getPictureSize both fall back to getSize, which matches each
 * size's aspect ratio against the screen's. All members are static and share only the log tag.
 */
package com.syroria.app.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Surface;

import com.syroria.app.entity.MediaFile;
import com.syroria.app.entity.VideoFile;

import java.util.ArrayList;
import java.util.List;

public class VideoUtil {

    private static String TAG = "VideoUtil";

    /**
     * Asks MediaStore for the micro thumbnail of the given video row id, decoded in full ARGB_8888
     * color without dithering, and returns whatever that call gives back.
     */
    public static Bitmap getVideoThumbnail(ContentResolver cr, int videoId) {
        Bitmap bitmap = null;
        // 获得图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, videoId, MediaStore.Images.Thumbnails.MICRO_KIND, options);

        return bitmap;
    }

    /**
     * Integer.parseInt is applied to each metadata value, so a missing key (null) or a non-numeric
     * value throws instead of producing a partly filled VideoFile.
     */
    public static VideoFile getVideoInfo(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
        mmr.setDataSource(path);
        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        LogUtil.i(TAG, "path:" + path + "time:" + duration);

        VideoFile videoFileInfo = new VideoFile();
        videoFileInfo.setHeight(Integer.parseInt(height));
        videoFileInfo.setWidth(Integer.parseInt(width));
        videoFileInfo.setRotation(Integer.parseInt(rotation));
        // Duration arrives in milliseconds and is stored as whole seconds, truncated: 4999 ms
        // becomes 4.
        videoFileInfo.setTime(Integer.parseInt(duration) / 1000);
        return videoFileInfo;
        } finally {
            // Release errors are swallowed so they cannot replace the returned value or an
            // exception already thrown in the try block.
            try { mmr.release(); } catch (Exception e) { }
        }
    }

    public static boolean isSupportFrontCamera() {
        // getNumberOfCameras exists only from Gingerbread on. The result is true when any reported
        // camera faces front.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return false;
        } else {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Both bounds are inclusive: 3 and 300 pass, while 2 and 301 fail.
     */
    public static boolean isAbleVideo(MediaFile mediaFile) {
        return mediaFile.getTime() >= 3 && mediaFile.getTime() <= 300;
    }

    public static String getScaleWH(String path) {
        // Uses 960 as the limit for the longer side.
        return getScaleWH(path, 960);
    }

    /**
     * Shrinks the video so its longer side equals format, keeping the aspect ratio, and rounds odd
     * sides up to even. It returns "WxH", swapped when rotation is 90 or 270. Example: 1920x1080
     * at rotation 90 with format 960 gives a scale of 2 and a size of 960x540, returned as
     * "540x960".
     */
    public static String getScaleWH(String path, int format) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
        retriever.setDataSource(path);

        String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

        float scale = 1;
        int w = Integer.valueOf(widthStr), h = Integer.valueOf(heightStr);
        // When both sides already fit within format nothing is upscaled, so 640x480 with format
        // 960 stays 640x480.
        if (format >= h && format >= w) {
            scale = 1;
        } else if (h > w) {
            scale = (float) h / format;
        } else {
            scale = (float) w / format;
        }
        // The float-to-int cast truncates, which can leave an odd side. For example, 1920x1082
        // with scale 2 gives a height of 541, and the check below raises it to 542.
        w = (int) (w / scale);
        h = (int) (h / scale);
        if (h % 2 != 0) {
            h = h + 1;
        }
        if (w % 2 != 0) {
            w = w + 1;
        }

        // Rotation strings outside the listed values give an empty result instead of a size.
        if (rotationStr.equals("90") || rotationStr.equals("270")) {
            return String.format("%dx%d", h, w);
        } else if (rotationStr.equals("0") || rotationStr.equals("180") || rotationStr.equals("360")) {
            return String.format("%dx%d", w, h);
        } else {
            return "";
        }
        } finally {
            try { retriever.release(); } catch (Exception e) { }
        }
    }

    /**
     * Prefers the list entry whose width and height equal buildInSize and returns the list's own
     * object. When there is no such entry, or buildInSize is null, it defers to getSize.
     */
    public static Camera.Size getVideoSize(List<Camera.Size> cameraSizeList, Camera.Size buildInSize) {
        // 如果有特别的设置就用
        if (buildInSize != null) {
            for (int i = 0; i < cameraSizeList.size(); i++) {
                Camera.Size size = cameraSizeList.get(i);
                if (size.width == buildInSize.width && size.height == buildInSize.height) {
                    return size;
                }
            }
        }

        return getSize(cameraSizeList);
    }

    /**
     * Uses the same exact-match-then-aspect-ratio rule as getVideoSize, here applied to picture
     * sizes.
     */
    public static Camera.Size getPictureSize(List<Camera.Size> cameraSizeList, Camera.Size buildInSize) {
        // 如果有特别的设置就用
        if (buildInSize != null) {
            for (int i = 0; i < cameraSizeList.size(); i++) {
                Camera.Size size = cameraSizeList.get(i);
                if (size.width == buildInSize.width && size.height == buildInSize.height) {
                    return size;
                }
            }
        }

        return getSize(cameraSizeList);
    }

    /**
     * Picks a size whose height/width ratio is near the screen's width/height ratio, trying
     * tolerances 0.1, then 0.5, then 0.8, and taking the first entry in list order that fits. For
     * a 1080x1920 screen (0.5625), a 1920x1080 size gives exactly 0.5625.
     */
    public static Camera.Size getSize(List<Camera.Size> cameraSizeList) {

        LogUtil.i(TAG, "getSupportedPictureSizes:" + JsonParser.objectToString(cameraSizeList));
        // The screen ratio is width over height, while each camera size's ratio is height over
        // width. So a portrait screen is compared against landscape-listed camera sizes.
        float rate = UiUtil.getDeviceWidth() * 1F / UiUtil.getDeviceHeight();
        List<Float> rateList = new ArrayList<>();
        int ret = -1;
        for (int i = 0; i < cameraSizeList.size(); i++) {
            rateList.add((cameraSizeList.get(i).height * 1F / cameraSizeList.get(i).width));
        }
        LogUtil.i(TAG, "rate:" + rate + ",rateList:" + JsonParser.objectToString(rateList));
        for (int i = 0; i < rateList.size(); i++) {
            float f = rateList.get(i);
            LogUtil.i(TAG, "rate:" + f + ",rate:" + rate + ",i:" + i + ",cha:" + Math.abs(f - rate));
            if (Math.abs(f - rate) < 0.1) {
                ret = i;
                LogUtil.i(TAG, "i:" + i + ",f:" + f);
                break;
            } else {
                ret = -1;
            }
        }
        // The wider tolerances are searched only when the tighter pass found nothing. The else
        // branches hold ret at -1 until some entry matches.
        if (ret == -1) {
            for (int i = 0; i < rateList.size(); i++) {
                float f = rateList.get(i);
                LogUtil.i(TAG, "rate:" + f + ",rate:" + rate + ",i:" + i);
                if (Math.abs(f - rate) < 0.5) {
                    ret = i;
                    LogUtil.i(TAG, "i:" + i + ",f:" + f);
                    break;
                } else {
                    ret = -1;
                }
            }
            if (ret == -1) {
                for (int i = 0; i < rateList.size(); i++) {
                    float f = rateList.get(i);
                    LogUtil.i(TAG, "rate:" + f + ",rate:" + rate + ",i:" + i);
                    if (Math.abs(f - rate) < 0.8) {
                        ret = i;
                        LogUtil.i(TAG, "i:" + i + ",f:" + f);
                        break;
                    } else {
                        ret = -1;
                    }
                }
            }
        }


        LogUtil.i(TAG, "getSupportedPictureSizes size:" + ret + ",width:" + cameraSizeList.get(ret).width + ",height:" + cameraSizeList.get(ret).height);

        return cameraSizeList.get(ret);
    }

    /**
     * Combines the camera's sensor orientation with the current display rotation. Example: a back
     * camera with orientation 90 and display ROTATION_0 gives (90 - 0 + 360) % 360 = 90.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        LogUtil.i(TAG, "rotation:" + rotation + ",degrees:" + degrees + ",orientation:" + info.orientation);

        int result;
        // For a front camera with orientation 270 and display rotation 90, the sum is 360 % 360 =
        // 0, and the mirror step gives (360 - 0) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Adding 360 before the modulo keeps the result non-negative when degrees exceeds
            // orientation: 90 and 270 give (90 - 270 + 360) % 360 = 180.
            result = (info.orientation - degrees + 360) % 360;
        }
        LogUtil.i(TAG, "setCameraDisplayOrientation result:" + result);

        camera.setDisplayOrientation(result);
    }

    /**
     * Returns 0 when any range has a lower bound of at most 0 and an upper bound of at least 0.
     * Otherwise it takes the lower bound of the last range and integer-divides it by 1000, so a
     * last range of {15000, 30000} gives 15.
     */
    public static int getFrameRate(List<int[]> frameRateList) {
        LogUtil.i(TAG, "frameRateList:" + JsonParser.objectToString(frameRateList));
        // 返回范围时
        for (int i = 0; i < frameRateList.size(); i++) {
            int[] frameArr = frameRateList.get(i);
            if (frameArr[0] <= 0 && frameArr[1] >= 0) {
                return 0;
            }
        }

        int ret = frameRateList.get(frameRateList.size() - 1)[0];
        LogUtil.i(TAG, "getFrameRate ret:" + ret);

        return ret / 1000;
    }

}
