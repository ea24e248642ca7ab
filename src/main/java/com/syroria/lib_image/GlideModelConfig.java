/*
 * Glide module whose applyOptions sets the memory cache, bitmap pool, internal disk cache sizes
 * and RGB_565 decoding; registerComponents adds nothing.
 */
package com.syroria.lib_image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class GlideModelConfig implements GlideModule {
    /**
     * 1024*1024*100 is 104857600 bytes, handed to InternalCacheDiskCacheFactory as its size.
     */
    int diskCacheSize = 1024*1024*100;  // 最多可以缓存多少字节的数据
    /**
     * Equals maxMemory divided by 8192; a 268435456 maximum gives 32768, used as the byte size of
     * both the memory cache and the bitmap pool.
     */
    int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);// 内存使用率降低为原来的1/2

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
