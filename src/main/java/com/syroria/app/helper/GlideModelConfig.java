/*
 * Configures Glide through the GlideModule hook: the memory cache and the bitmap pool are each
 * sized to one twelfth of the maximum heap, images decode preferring RGB_565, and no extra
 * components are registered.
 */
package com.syroria.app.helper;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.syroria.app.utils.LogUtil;

public class GlideModelConfig implements GlideModule {

    /**
     * E.g. a 240 MB maximum heap gives 20 MB each for cache and pool, so together they take one
     * sixth.
     */
    int memorySize = (int) (Runtime.getRuntime().maxMemory()) / 12;    //设置图片内存缓存占用十二分之一
    int diskSize = 100 * 1024 * 1024;   //磁盘缓存大小

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(memorySize));
        builder.setBitmapPool(new LruBitmapPool(memorySize));
        LogUtil.i("GlideModelConfig", "applyOptions:" + memorySize);
        // RGB_565 uses 2 bytes per pixel with no alpha, against 4 for ARGB_8888.
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);  //解码格式设置为RGB_565
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
