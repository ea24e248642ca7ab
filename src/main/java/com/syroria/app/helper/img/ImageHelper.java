/*
 * Wraps Universal Image Loader behind one shared helper. The constructor configures the global
 * ImageLoader. Each public loading method, unless it returns early, ends in the six-argument load,
 * which picks a displayer, builds DisplayImageOptions and hands the request to
 * ImageLoader.displayImage. The convenience overloads differ only in placeholder resource, corner
 * radius, displayer and listener. Because ImageLoader is a global singleton, load and the cache
 * methods re-run the configuration whenever it reports it is not initialised.
 */
package com.syroria.app.helper.img;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.helper.img.displayer.CircleDisplayer;
import com.syroria.app.helper.img.displayer.ThumbImageDisplayer;
import com.syroria.app.helper.img.listener.AutoOriginalImageListener;
import com.syroria.app.helper.img.listener.ThumbImageListener;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.UiUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public class ImageHelper {
    private String TAG = "ImageHelper";
    private static ImageHelper mImageHelper;

    public ImageHelper(){
        initImageLoader();
    }
    public static ImageHelper getInstance(){
        if(mImageHelper==null){
            mImageHelper = new ImageHelper();
        }
        return mImageHelper;
    }
    private void initImageLoader(){
        // One eighth of the heap ceiling goes to the memory cache; with a 256 MB maxMemory that is
        // 32 MB.
        int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        // Bitmaps kept in the memory and disk caches are capped at 7/12 of the screen size, e.g. a
        // 1080x1920 screen gives 630x1120.
        int width = UiUtil.getDeviceWidth()*7/12;
        int height = UiUtil.getDeviceHeight()*7/12;

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(Application.context)
            .threadPriority(Thread.NORM_PRIORITY - 2)
            .threadPoolSize(5)
            .denyCacheImageMultipleSizesInMemory()
            .diskCacheFileNameGenerator(new Md5FileNameGenerator())
            .tasksProcessingOrder(QueueProcessingType.FIFO)
            .memoryCache(new WeakMemoryCache())
            .memoryCacheSize(memoryCacheSize)
            .memoryCacheExtraOptions(width,height)
            .diskCacheExtraOptions(width,height, null)
        .writeDebugLogs()
        .build();

        ImageLoader.getInstance().init(config);

    }
    public void loadOriginalImg(String url,ImageView imageView){
        // AutoOriginalImageListener receives the checkTag flag; this plain overload always passes
        // true.
        load(url,imageView,0,R.mipmap.default_pic,null,new AutoOriginalImageListener(true));
    }
    public void loadOriginalImg(String url,ImageView imageView,boolean checkTag){
        load(url,imageView,0,R.mipmap.default_pic,null,new AutoOriginalImageListener(checkTag));
    }
    public void loadThumbImg(String url,ImageView imageView){

        // Thumbnails pass 0 as the placeholder, so no image is set while loading, for an empty URI
        // or on failure.
        load(url,imageView,0,0 ,new ThumbImageDisplayer(),new ThumbImageListener());
    }

    public void loadCirImage(String url,ImageView imageView){
        loadCirImage(url,R.mipmap.icon_default_circle,imageView);
    }
    public void loadCirImage(String url,ImageView imageView,boolean checkTag){
        loadCirImage(url,R.mipmap.icon_default_circle,imageView,checkTag);
    }
    /**
     * With checkTag, a view whose tag already equals url is left untouched, so binding the same
     * URL to the same view again does not restart the load. Otherwise the tag is set to url before
     * loading. A null or empty tag never matches.
     */
    public void loadCirImage(String url,int defaultRes,ImageView imageView,boolean checkTag){
        if(checkTag){
            String tag = (String) imageView.getTag();
            if(tag!=null&&!tag.equals("")){
                if(tag.equals(url)){
                    return;
                }
            }
        }
        String tag = url;
        imageView.setTag(tag);
        load(url,imageView,0,defaultRes,new CircleDisplayer(),null);

    }

    public void loadCirImage(String url,int defaultRes,ImageView imageView){
            loadCirImage(url,defaultRes,imageView,true);
    }
    public void load(String url,ImageView imageView){
        load(url,imageView,0,R.mipmap.default_pic,null,null);
    }
    public void load(String url,ImageView imageView, ImageLoadingListener imageLoadingListener){
        load(url,imageView,0,R.mipmap.default_pic,null,imageLoadingListener);
    }
    public void load(String url,ImageView imageView,Integer defaultRes){
        load(url,imageView,0,defaultRes,null,null);
    }
    public void loadRounded(String url,ImageView imageView,int radius){
        load(url,imageView,radius,R.mipmap.default_pic,null,null);
    }
    public void load(String url, ImageView imageView, int radius, int defaultImageRes, BitmapDisplayer displayer, ImageLoadingListener imageLoadingListener){
        // A caller-supplied displayer wins over radius; otherwise a radius of 8 gives
        // RoundedBitmapDisplayer(8), and a radius of 0 or below gives a plain
        // SimpleBitmapDisplayer.
        if(displayer==null){
            if(radius>0){
                displayer = new RoundedBitmapDisplayer(radius);
            }else{
                displayer = new SimpleBitmapDisplayer();
            }

        }
        DisplayImageOptions options;
        // A resource id of 0 means no placeholder, so no loading, empty-URI or failure image is
        // configured.
        if(defaultImageRes==0){
            //没有默认图片
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(displayer).build();
        }
        else{

            // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, at the cost of
            // transparency; both branches also cache in memory and on disk and honour EXIF
            // orientation.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultImageRes)   //设置图片在下载期间显示的图片
                    .showImageForEmptyUri(defaultImageRes)//设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(defaultImageRes)    //设置图片加载/解码过程中错误时候显示的图片
                    .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(displayer).build();
        }
        // Re-initialises when the global loader has no configuration, since displayImage needs an
        // initialised ImageLoader.
        if(!ImageLoader.getInstance().isInited()){
            initImageLoader();
        }

        ImageLoader.getInstance().displayImage(url,imageView,options,imageLoadingListener);

    }

    //获取缓存的大小
    public long getImgCacheSize() {
        // Measures only the disk cache directory; any failure, including one during
        // initialisation, is printed and reported as 0 bytes.
        long size = 0;
        try{
            if(!ImageLoader.getInstance().isInited()){
                initImageLoader();
            }
            File cacheDir = ImageLoader.getInstance().getDiskCache().getDirectory();
            size = FileUtil.getDirSize(cacheDir);
        }catch (Exception e){
            e.printStackTrace();
        }

        return size;
    }
    public void clearImgCache(){
        if(!ImageLoader.getInstance().isInited()){
            initImageLoader();
        }
        // Only the disk cache is cleared; bitmaps already in the memory cache are not touched
        // here.
        ImageLoader.getInstance().clearDiskCache();
    }
}
