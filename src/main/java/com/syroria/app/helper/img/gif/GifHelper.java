/*
 * Resolves a GIF URL to a local file and reports each stage to an IGifLoadingListener. Cache files
 * are named from the MD5 of the URL plus a suffix. If the "_success" file exists, success is
 * reported at once. Otherwise the shared download manager writes to a "_loading" file, which is
 * renamed to the "_success" name when complete. The URL is stored as the view's tag so later code
 * can compare it with the view's current request.
 */
package com.syroria.app.helper.img.gif;

import android.util.Log;
import android.widget.ImageView;

import com.syroria.app.R;
import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.MD5Utils;

import java.io.File;

import okhttp3.Request;

public class GifHelper {

    private static GifHelper mImageHelper;
    private String TAG = "GifHelper";

    private static final String SUCCESS_TAG="_success";
    private static final String LOADING_TAG="_loading";

    /**
     * Created lazily without locking, which assumes callers reach it from a single thread.
     */
    public static GifHelper getInstance(){

        if(mImageHelper == null){

            mImageHelper = new GifHelper();
        }

        return mImageHelper;
    }

    public void load(String url,ImageView imageView){
        load(url,imageView,new GifLoadListener());
    }

    /**
     * Uses the default placeholder resource and the caller's auto-play choice with the built-in
     * listener.
     */
    public void load(String url,ImageView imageView,boolean autoPlay){
        load(url,imageView,new GifConfig.Builder()
                    .setPlaceholder(R.mipmap.default_pic)
                    .setAuto_play(autoPlay)
                    .build(),
                    new GifLoadListener());
    }

    /**
     * When a custom listener is given, auto-play is forced off and the default placeholder is
     * used.
     */
    public void load(String url,ImageView imageView, IGifLoadingListener loadingListener){

        load(url,imageView,new GifConfig.Builder()
                .setPlaceholder(R.mipmap.default_pic)
                .setAuto_play(false)
                .build(),loadingListener);
    }

    public void load(String url, ImageView imageView, GifConfig config){

        load(url,imageView,config,new GifLoadListener());
    }

    public void load(final String url, final ImageView imageView, final GifConfig gifConfig, final IGifLoadingListener iGifLoadingListener){

        Log.i(TAG,"onGifLoadStart:"+url);
        // Called synchronously before the cache check, so the listener always sees start before
        // success, failure or progress.
        iGifLoadingListener.onGifLoadStart(url,imageView,gifConfig);

        final String gif_key = url;
        // The MD5 of the URL gives a file-safe cache name. The same URL always maps to the same
        // two files.
        final String md5 = MD5Utils.MD5Encode(url);

        String dytaiCache_url=Constant.CACHE_DIR+md5+SUCCESS_TAG;

        final File gif_file = new File(dytaiCache_url);

        // Tags the view with this URL before any result arrives. A recycled view then carries only
        // its newest URL.
        imageView.setTag(gif_key);

        if(gif_file.exists()){

            Log.i(TAG,"gif exists:"+url);
            iGifLoadingListener.onGifLoadSuccess(url,imageView,gif_file,gifConfig);

        }else{

            //如果没有缓存就下载
            dytaiCache_url=Constant.CACHE_DIR+md5+LOADING_TAG;

            Log.i(TAG,"gif loading:"+url);

            // Writes to the "_loading" name so a partial download never satisfies the "_success"
            // existence check in load or checkGifCache.
            GifDownloadManager.getInstance().downloadFile(url, dytaiCache_url, new FileDownLoadCallBack() {

                @Override
                public void onError(Request request, Exception e) {

                    iGifLoadingListener.onGifLoadFail();
                    Log.i(TAG,"gif onGifLoadFail:");
                }

                @Override
                public void onResponse(String successPath) {


                    LogUtil.i(TAG,"onResponse:"+successPath);

                    File fileTmp = new File(successPath);

                    File fileTmp2 = new File(Constant.CACHE_DIR+md5+SUCCESS_TAG);

                    // Moves the finished file to the success name, so the next load for this URL
                    // takes the cache branch.
                    fileTmp.renameTo(fileTmp2);

                    iGifLoadingListener.onGifLoadSuccess(url,imageView,fileTmp2,gifConfig);
                }

                @Override
                public void onProgress(double total, double current) {
                    // When the server gave no length, total is -1 and this ratio is negative.
                    Log.i(TAG,"gif onProgress :"+current/total);

                    iGifLoadingListener.onGifLoadProgress(total,current);
                }
            });

        }
    }


    /**
     * Uses the same name formula as load, so it is true only after a download has completed and
     * been renamed.
     */
    public boolean checkGifCache(String url){

        String md5 = MD5Utils.MD5Encode(url);

        String dytaiCache_url = Constant.CACHE_DIR + md5 + SUCCESS_TAG;

        File file = new File(dytaiCache_url);

        return file.exists();
    }

    /**
     * Returns the expected cache path whether or not the file exists yet.
     */
    public File getGifCacheFile(String url){

        String md5 = MD5Utils.MD5Encode(url);

        String dytaiCache_url = Constant.CACHE_DIR + md5 + SUCCESS_TAG;

        return new File(dytaiCache_url);
    }
}
