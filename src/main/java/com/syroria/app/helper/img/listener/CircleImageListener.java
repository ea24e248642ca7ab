/*
 * Universal Image Loader listener for circular images. It puts a default circular bitmap, sized to
 * a quarter of the device width, into the ImageView in three cases: the first load start for a
 * given view, any load failure, and completion with a null or empty URI. CircleTagUtil records,
 * keyed by view hash code, whether a view has already been given the default, so later loads into
 * the same view keep its current image while loading.
 */
package com.syroria.app.helper.img.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.syroria.app.helper.ImageLoadCirDefaultCacheUtil;
import com.syroria.app.helper.img.displayer.CircleTagUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 加载圆形图的默认监听器
 */
public class CircleImageListener implements ImageLoadingListener {
    /**
     * Size passed for the default circular bitmap, computed once per listener by integer division;
     * for example, a 1080-pixel-wide device gives 270.
     */
    private int width = UiUtil.getDeviceWidth() / 4;
    private int defaultRes = 0;

    public CircleImageListener(int defaultRes) {
        this.defaultRes = defaultRes;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
        LogUtil.i("onLoadingStarted", "s:" + s);
        // The loader must pass an ImageView, or this cast throws.
        ImageView imageView = (ImageView) view;
        // The identity hash code is the key, so two different views with equal hash codes would
        // share one load flag.
        int hashCode = view.hashCode();
        //第一次加载的时候，先显示默认的圆形图
        if (!CircleTagUtil.getIsLoad(hashCode)) {
            imageView.setImageBitmap(ImageLoadCirDefaultCacheUtil.getCirCacheBitmap(imageView.getContext(), width));
            // Marking the view after showing the default means a second load start for the same
            // view skips the default image.
            CircleTagUtil.setLoad(hashCode);

        }
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        LogUtil.i("onLoadingFailed", "s:" + s);
        ImageView imageView = (ImageView) view;
        // On failure the default is shown every time, regardless of the first-load flag.
        imageView.setImageBitmap(ImageLoadCirDefaultCacheUtil.getCirCacheBitmap(imageView.getContext(), width));
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        LogUtil.i("onLoadingComplete", "s:" + s);
        //传的是null或空串才处理
        if (s == null || s.equals("")) {
            // A null or empty URI is treated like a missing image and gets the default circle.
            ImageView imageView = (ImageView) view;
            imageView.setImageBitmap(ImageLoadCirDefaultCacheUtil.getCirCacheBitmap(view.getContext(), width));
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        LogUtil.i("CircleImageListener", "s:" + s);
    }
}
