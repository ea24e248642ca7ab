/*
 * Default handling of a GIF load for an ImageView. When loading starts it shows the configured
 * placeholder image and size. When the file arrives it decodes it into a GifDrawable, shows it,
 * starts or stops it according to the config, and applies the after-load size. The progress,
 * failure, parser-success and image-loader callbacks are empty here so a subclass can override
 * them. onGifLoadSuccess calls onGifLoadFail when decoding throws an IOException, and calls
 * onGifParserSuccess once the drawable is shown.
 */
package com.syroria.app.helper.img.gif;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 加载gif监听
 * 默认的处理
 * 把自定义的gif返回出去给请求者
 */

public class GifLoadListener implements IGifLoadingListener {
    public static final String TAG = "GifLoadListener";

    @Override
    public void onGifLoadStart(final String uri, final ImageView imageView, GifConfig config) {
        int placeholder = config.getPlaceholder();
        Log.i(TAG, "onGifLoadStart:" + placeholder);
        // A placeholder of 0 means no placeholder resource, and the view's current image is left
        // as it is.
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }

        ViewGroup.LayoutParams placeholder_size = config.getPlaceholder_Size();
        if (placeholder_size != null) {
            LogUtil.i(TAG,"设置占位大小");
            // The view's existing layout params are edited in place, so the view must already have
            // layout params or this line throws.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = placeholder_size.width;
            layoutParams.height = placeholder_size.height;
            imageView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onGifLoadProgress(double progress, double max) {

    }

    @Override
    public void onGifLoadSuccess(String uri, ImageView imageView, File file, GifConfig config) {
        try {
            if (imageView == null || imageView.getContext() == null) {
                return;
            }
            //判断tag，防止快速滑动的过程中显示错误
            String tag = (String) imageView.getTag();
            // Only a view whose tag is still this uri is updated, so a view reused for another URL
            // during fast scrolling keeps its own image; a non-String tag would fail the cast
            // above.
            if (tag != null && tag.equals(uri)) {
                // The previous image is cleared before decoding, so the old picture is gone even
                // if decoding fails.
                imageView.setImageResource(R.mipmap.transparent);
                // Decoding reads the file here and can throw the IOException handled below.
                GifDrawable gifFromFile = new GifDrawable(file);
                imageView.setImageDrawable(gifFromFile);
                //根据自动播放标志播放
                if (!config.getAutoPlay()) {
                    gifFromFile.stop();
                } else {
                    gifFromFile.start();
                }
                // The after-load size is applied only after a successful decode, replacing any
                // placeholder size set in onGifLoadStart.
                ViewGroup.LayoutParams afterLoadSize = config.getAfterLoadViewSize();
                if (afterLoadSize != null) {
                    ViewGroup.LayoutParams gifSize = imageView.getLayoutParams();
                    gifSize.height = afterLoadSize.height;
                    gifSize.width = afterLoadSize.width;
                    imageView.setLayoutParams(gifSize);
                    LogUtil.i(TAG, "设置加载gif后视图大小");
                }
                //解析完gif图后的工作
                onGifParserSuccess(uri, imageView, file, gifFromFile);
            }
        } catch (IOException e) {
            // This calls the empty failure hook; a subclass overriding it receives no exception or
            // uri.
            onGifLoadFail();
            e.printStackTrace();
        }
    }

    @Override
    public void onGifLoadFail() {

    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }

    @Override
    public void onGifParserSuccess(String uri, ImageView imageView, File file, GifDrawable gifDrawable) {

    }
}
