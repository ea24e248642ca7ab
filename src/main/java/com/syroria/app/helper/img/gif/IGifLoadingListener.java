package com.syroria.app.helper.img.gif;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 加载gif的监听
 */
public interface IGifLoadingListener extends ImageLoadingListener {

    /**
     * 开始加载
     */
    void onGifLoadStart(String uri, ImageView view, GifConfig gifConfig);

    /**
     * 加载中
     *
     * @param percent 百分比
     * @param max
     */
    void onGifLoadProgress(double percent, double max);

    /**
     * 加载成功
     */
    void onGifLoadSuccess(String uri, ImageView imageView, File gifFile, GifConfig config);

    /**
     * 加载失败
     */
    void onGifLoadFail();

    /**
     * 解析gif成功后如何处理
     */
    void onGifParserSuccess(String uri, ImageView imageView, File gifFile, GifDrawable gifDrawable);
}
