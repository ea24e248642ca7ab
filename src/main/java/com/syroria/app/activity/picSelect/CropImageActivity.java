package com.syroria.app.activity.picSelect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.widget.ToolBar;
import com.syroria.app.widget.cropImageView.CropImageUtil;
import com.syroria.app.widget.cropImageView.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops a picked picture (the intent's data uri) in a circular window ("is_crop_circle"), a
 * square one, or for cards ("from" = "card") and QR codes ("isCropqr") a 2:3 rectangle. "Done"
 * writes the crop as a JPEG and returns its file uri as the result's data (RESULT_OK).
 */
public class CropImageActivity extends ExtraBaseActivity {

    @BindView(R.id.crop_image_view)
    CropImageView mCropImageView;

    /** Longest side the picture is decoded to, so large photos don't exhaust memory. */
    private static final int MAX_DECODE_SIDE = 2048;

    public static void start(Activity activity, boolean isCropCircle, Uri uri, int requestCode) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.setData(uri);
        intent.putExtra("is_crop_circle", isCropCircle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, boolean isCropCircle, Uri uri, boolean isCropqr, int requestCode) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.setData(uri);
        intent.putExtra("is_crop_circle", isCropCircle);
        intent.putExtra("isCropqr", isCropqr);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_image;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        setNavTitle("裁剪");
        Intent intent = getIntent();
        boolean isCropCircle = intent.getBooleanExtra("is_crop_circle", false);
        boolean isCropqr = intent.getBooleanExtra("isCropqr", false);
        mCropImageView.setCropCircle(isCropCircle);
        if (!isCropCircle && ("card".equals(intent.getStringExtra("from")) || isCropqr)) {
            mCropImageView.setRectangle(true);
        }
        Bitmap bitmap = loadBitmap(intent.getData());
        if (bitmap == null) {
            ToastUtil.show("图片加载失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mCropImageView.setImageBitmap(bitmap);

        ToolBar toolBar = getToolBar();
        if (toolBar != null && toolBar.getRightText() != null) {
            TextView done = toolBar.getRightText();
            done.setText("完成");
            done.setVisibility(View.VISIBLE);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveCrop();
                }
            });
        }
    }

    private void saveCrop() {
        Bitmap cropped = mCropImageView.crop();
        if (cropped == null) {
            ToastUtil.show("裁剪失败");
            return;
        }
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            LogUtil.e(TAG, "saveCrop: " + e);
            ToastUtil.show("裁剪失败");
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        Intent result = new Intent();
        result.setData(Uri.fromFile(file));
        setResult(RESULT_OK, result);
        finish();
    }

    /** Decodes the picture, scaled down to MAX_DECODE_SIDE and turned upright by its EXIF rotation. */
    private Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(uri, bounds);
            int sample = 1;
            while (bounds.outWidth / sample > MAX_DECODE_SIDE || bounds.outHeight / sample > MAX_DECODE_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(uri, options);
            if (bitmap == null) {
                return null;
            }
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
            int rotation = path == null ? 0 : CropImageUtil.getPicRotation(path);
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            return bitmap;
        } catch (IOException | RuntimeException e) {
            LogUtil.e(TAG, "loadBitmap: " + e);
            return null;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
