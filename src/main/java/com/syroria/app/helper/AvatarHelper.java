/*
 * Picks an image from the camera or gallery, optionally crops it, and delivers the result as a
 * file path or a decoded bitmap. A pick call stores the activity, the AvatarType and any callback
 * in this single shared instance, then starts an activity with REQUEST_PICK. The host activity
 * must forward its onActivityResult to one of the result methods here. Those methods take the
 * returned Uri, or fall back to the temp file or MediaStore Uri saved when the camera was
 * launched, then either decode it or start CropImageActivity with REQUEST_CROP. On the crop
 * result, the stored type decides whether the file goes to uploadAvatar or to the callback; a new
 * pick before the old result arrives overwrites that state.
 */
package com.syroria.app.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Build;
import android.provider.MediaStore;

import com.syroria.app.activity.picSelect.CropImageActivity;
import com.syroria.app.activity.picSelect.PicSelectorUtil;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UriUtil;
import com.syroria.app.widget.cropImageView.CropImageUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("unused")
public class AvatarHelper {

    /**
     * Fallback bound, in pixels, for a decoded image edge when the GL texture limit reads as zero;
     * see getMaxImageSize.
     */
    private static final int SIZE_DEFAULT = 2048;
    /**
     * Cap on the decode bound, applied even when the GL texture limit is larger.
     */
    private static final int SIZE_LIMIT = 4096;
    public static final int RESULT_ERROR = 404;
    /**
     * The host activity must pass this code back unchanged; it routes the result to decoding or to
     * the crop launch.
     */
    public static final int REQUEST_PICK = 2640;
    /**
     * Marks the crop result, which leads to upload or to the callback.
     */
    public static final int REQUEST_CROP = 2656;
    private final String TAG = "AvatarHelper";
    /**
     * Volatile so that the reference published inside the lock in getInstance is seen fully built
     * by other threads.
     */
    private static volatile AvatarHelper instance;
    /**
     * Set only by pickAndCallback and read when a crop result arrives for the *_PICK types.
     */
    private OnPickCallback mOnPickCallback;
    public Activity mActivity;
    /**
     * The flow chosen at pick time; after cropping it decides between uploadAvatar and the
     * callback.
     */
    private AvatarType mType;
    /**
     * MediaStore row inserted by getImagePickerFromCamera; the six-argument onActivityResult falls
     * back to it when the result carries no data.
     */
    private Uri imageUri;
    /**
     * Camera output file created in showCameraAction; the fallback source when the result Intent
     * carries no data.
     */
    private File mTmpFile;
    public static String ERROR = "error";


    private AvatarHelper() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the first test from each creating one.
     */
    public static AvatarHelper getInstance() {
        if (instance == null) {
            synchronized (AvatarHelper.class) {
                if (instance == null) {
                    instance = new AvatarHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Removes the file at path if it exists; the boolean from delete is ignored, so a failed
     * delete goes unreported.
     */
    public void deleteCachePic(String path) {
        File mtmpFile = new File(path);
        LogUtil.i(TAG, "mTmpFile.exists()?---->" + mtmpFile.exists());
        if (mtmpFile.exists()) {
            mtmpFile.delete();
        }
    }

    /**
     * Starts the upload flow without the permission check that pickAndCallback makes; only the two
     * *_UPLOAD types are accepted and any other type throws.
     */
    public void pickAndUpload(Activity activity, AvatarType type) {
        this.mActivity = activity;
        this.mType = type;
        if (mType == AvatarType.CAMERA_UPLOAD) {
            // Each call to getImagePickerFromCamera inserts a MediaStore row and overwrites
            // imageUri, so the intent that is launched carries the Uri from the second call.
            if (getImagePickerFromCamera(activity) == null) {
                ToastUtil.show("拍照异常");
                return;
            } else {
                activity.startActivityForResult(getImagePickerFromCamera(activity), REQUEST_PICK);
            }
        } else if (mType == AvatarType.GALLERY_UPLOAD) {
            activity.startActivityForResult(getImagePickerFromGallery(), REQUEST_PICK);
        } else {
            throw new IllegalArgumentException("type参数错误，请用AvatarType.CAMERA_UPLOAD或者AvatarType.GALLERY_UPLOAD");
        }
    }


    /**
     * The fields are assigned inside the grant listener, so they change only once that listener
     * runs; only the *_PICK types are accepted, and any other type throws from within the
     * listener.
     */
    public void pickAndCallback(final Activity activity, final AvatarType type, final OnPickCallback callback) {
        PermissionHelper.getHelper().checkNecessaryPermission(activity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                mActivity = activity;
                mType = type;
                mOnPickCallback = callback;
                if (mType == AvatarType.CAMERA_PICK) {
                    showCameraAction(activity);
                } else if (mType == AvatarType.GALLERY_PICK) {
                    activity.startActivityForResult(getImagePickerFromGallery(), REQUEST_PICK);
                } else {
                    throw new IllegalArgumentException("type参数错误，请用AvatarType.CAMERA_PICK或者AvatarType.GALLERY_PICK");
                }
            }
        });
    }

    /**
     * A second, camera-specific permission check guards the capture itself.
     */
    private void showCameraAction(final Activity activity) {
        PermissionHelper.getHelper().checkCameraPermission(activity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity returns null when no installed app can handle image capture.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    try {
                        // If creation throws, mTmpFile keeps whatever value it held before, and
                        // the exists check below tests that value.
                        mTmpFile = PicSelectorUtil.createTmpFile(activity);
                        LogUtil.i(TAG, "临时文件地址:" + mTmpFile.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Spaces are stripped from the model name so that it matches the compact form
                    // in the comparison below.
                    String model = Build.MODEL.replaceAll(" ", "");
                    if (mTmpFile != null && mTmpFile.exists()) {
                        // The HTC A9w gets no output extra
                        if (!model.equals("HTCA9w")) {
                            // With EXTRA_OUTPUT the camera writes to this file and usually returns
                            // no data, which is why the result handlers fall back to mTmpFile.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                        }
                        activity.startActivityForResult(intent, REQUEST_PICK);
                    } else {
                        ToastUtil.show("图片错误");
                    }
                } else {
                    ToastUtil.show("没有系统相机");
                }
            }
        });
    }

    private Intent getImagePickerFromGallery() {
        Intent imagePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        imagePickerIntent.setType("image/*");
        return imagePickerIntent;
    }

    private Intent getImagePickerFromCamera(Activity activity) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamp is used only as the title of the new MediaStore row.
        SimpleDateFormat dateForamt = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
        String time = dateForamt.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, time);
        imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return cameraIntent;
    }


    /**
     * Decodes the picked image into a rotated Bitmap instead of cropping it; returns null for
     * other request codes, a cancelled result, an undecodable image, an IOException or an
     * OutOfMemoryError.
     */
    public Bitmap onActivityResult4Path(Activity activity, int requestCode, int resultCode, Intent result) {
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {

            final Uri uri;
            // A gallery pick returns its Uri in the data; a camera capture with EXTRA_OUTPUT
            // returns none, so the temp file is used instead.
            if (result != null && result.getData() != null) {
                uri = result.getData();
            } else {
                if (mTmpFile == null) {
                    ToastUtil.show("请检查权限是否开启");
                    return null;
                }
                uri = Uri.fromFile(mTmpFile);
            }
            if (uri != null) {
                InputStream inputStream = null;
                try {
                    Bitmap bitmap;
                    // The Uri is opened twice: once for the bounds-only pass inside this call,
                    // then again below to decode the pixels.
                    int SampleSize = calculateBitmapSampleSize(activity, uri);
                    LogUtil.i(TAG, "sampleSize" + SampleSize);
                    inputStream = activity.getContentResolver().openInputStream(uri);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = SampleSize;
                    bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    if (bitmap == null) {
                        return null;
                    }
                    Matrix matrix = new Matrix();
                    int rotation = 0;
                    try {
                        // Rotation needs a filesystem path; if resolving or reading it fails,
                        // rotation stays 0 and the image is returned unrotated.
                        rotation = CropImageUtil.getPicRotation(UriUtil.getRealPathFromUri(activity, uri));
                        LogUtil.i(TAG, "rotation:" + rotation);
                    } catch (Exception e) {
                        LogUtil.i(TAG, "e:" + e.getMessage());
                    }
                    matrix.setRotate(rotation);
                    // A rotation of 90 or 270 swaps the output width and height relative to the
                    // decoded bitmap.
                    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                } catch (IOException e) {
                    // falls through to return null
                } catch (OutOfMemoryError e) {
                    // falls through to return null
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the smallest power of two that brings both edges within getMaxImageSize. Example:
     * for 6000x4000 with a 4096 limit, 6000/1 exceeds 4096, so the size doubles to 2; 3000 and
     * 2000 fit, giving 2. If the bounds decode fails, the dimensions are -1 and the result is 1.
     */
    private int calculateBitmapSampleSize(Activity activity, Uri bitmapUri) throws IOException {
        InputStream is = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            is = activity.getContentResolver().openInputStream(bitmapUri);
            BitmapFactory.decodeStream(is, null, options);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
        int sampleSize = 1;

        final int IMAGE_MAX_SIZE = getMaxImageSize();
        while (true) {
            if (options.outHeight / sampleSize > IMAGE_MAX_SIZE || options.outWidth / sampleSize > IMAGE_MAX_SIZE) {
                sampleSize = sampleSize << 1;
            } else {
                break;
            }
        }
        return sampleSize;
    }

    /**
     * Example: a texture limit of 8192 gives min(8192, 4096) = 4096; a limit of 0 gives 2048.
     */
    private int getMaxImageSize() {
        int textureLimit = getMaxTextureSize();
        if (textureLimit == 0) {
            return SIZE_DEFAULT;
        } else {
            return Math.min(textureLimit, SIZE_LIMIT);
        }
    }

    /**
     * glGetIntegerv writes into the array only when a GL context is current; otherwise the array
     * keeps its initial 0, which getMaxImageSize treats as unknown.
     */
    private int getMaxTextureSize() {
        final int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    /**
     * Card variant: handles a missing result the same way as the five-argument onActivityResult,
     * but builds the crop Intent by hand with a rectangular crop and from set to card.
     */
    public void onActivityResultForCardCrop(Activity activity, int requestCode, int resultCode, Intent result) {
        LogUtil.i(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode + "result" + result);
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {

            final Uri uri;
            if (result != null && result.getData() != null) {
                uri = result.getData();
            } else {
                if (mTmpFile == null) {
                    ToastUtil.show("请检查权限是否开启");
                    return;
                }
                uri = Uri.fromFile(mTmpFile);
            }
            // Asks the media scanner to index the picked image before it is cropped.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Intent cropIntent = new Intent();
            cropIntent.setClass(activity, CropImageActivity.class);
            cropIntent.setData(uri);
            cropIntent.putExtra("is_crop_circle", false);
            cropIntent.putExtra("from", "card");
            activity.startActivityForResult(cropIntent, REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (result != null && result.getData() != null) {
                Uri resultUri = result.getData();
                // Only the path of the returned Uri is used, so the crop result is expected to be
                // a file Uri.
                File file = new File(resultUri.getPath());
                // The upload types go to uploadAvatar; any other type reaches the callback, and
                // only if one was set.
                if (mType == AvatarType.CAMERA_UPLOAD || mType == AvatarType.GALLERY_UPLOAD) {
                    uploadAvatar(file);
                } else {
                    if (mOnPickCallback != null) {
                        mOnPickCallback.onPickResult(file.getAbsolutePath());
                    }
                }
            } else {
                LogUtil.e(TAG, "回调的数据异常");
            }

        }
    }


    /**
     * General result router: REQUEST_PICK opens CropImageActivity, with is_crop_circle choosing
     * the crop shape, and REQUEST_CROP delivers the cropped file.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent result, boolean is_crop_circle) {
        LogUtil.i(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode + "result" + result);
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            final Uri uri;
            if (result != null && result.getData() != null) {
                uri = result.getData();
            } else {
                if (mTmpFile == null) {
                    ToastUtil.show("请检查权限是否开启");
                    return;
                }
                uri = Uri.fromFile(mTmpFile);
            }
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            CropImageActivity.start(activity,is_crop_circle,uri, REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (result != null && result.getData() != null) {
                Uri resultUri = result.getData();
                File file = new File(resultUri.getPath());
                if (mType == AvatarType.CAMERA_UPLOAD || mType == AvatarType.GALLERY_UPLOAD) {
                    uploadAvatar(file);
                } else {
                    if (mOnPickCallback != null) {
                        mOnPickCallback.onPickResult(file.getAbsolutePath());
                    }
                }
            } else {
                LogUtil.e(TAG, "回调的数据异常");
            }

        }
    }


    /**
     * Unlike the other overloads, a missing result falls back to imageUri (or to mTmpFile for a
     * camera pick), and no media scan is sent. For the upload types the crop result is dropped.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent result, boolean is_crop_circle,boolean isCropqr) {
        LogUtil.i(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode + "result" + result);
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            final Uri uri;
            if (result != null && result.getData() != null) {
                uri = result.getData();
            } else if (mType == AvatarType.CAMERA_PICK && mTmpFile != null) {
                uri = Uri.fromFile(mTmpFile);
            } else {
                // imageUri is set only when a camera intent was built in pickAndUpload; otherwise
                // it is null, and that null is passed to the crop screen.
                uri = imageUri;
            }
            LogUtil.i(TAG, "uri:" + uri);
            // isCropqr is passed to CropImageActivity unchanged.
            CropImageActivity.start(activity, is_crop_circle, uri,isCropqr,REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (result != null && result.getData() != null) {
                Uri resultUri = result.getData();
                File file = new File(resultUri.getPath());
                if (mType != AvatarType.CAMERA_UPLOAD && mType != AvatarType.GALLERY_UPLOAD && mOnPickCallback != null) {
                    mOnPickCallback.onPickResult(file.getAbsolutePath());
                }
            } else {
                LogUtil.e(TAG, "回调的数据异常");
            }

        }
    }


    private void uploadAvatar(File file) {
    }


    /**
     * Receives the absolute path of the cropped file for the *_PICK flows.
     */
    public interface OnPickCallback {
        void onPickResult(String path);
    }


    /**
     * The *_UPLOAD values are meant for pickAndUpload and the *_PICK values for pickAndCallback;
     * each method rejects the other pair.
     */
    public enum AvatarType {
        CAMERA_UPLOAD, GALLERY_UPLOAD, CAMERA_PICK, GALLERY_PICK
    }
}
