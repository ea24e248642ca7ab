/*
 * Shows large images in a SubsamplingScaleImageView by first downloading them to a local file. A
 * single shared instance remembers url-to-path pairs in an in-memory map. loadLongPic reuses a
 * cached path or downloads the file; setView then reads the bitmap size and sets the image with an
 * initial scale fitted to the view width. If the view has not been laid out yet, setting the image
 * waits for the first global layout pass.
 */
package com.syroria.app.helper.img;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.syroria.app.Application;
import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.manager.FileDownloadManager;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.subscaleview.ImageSource;
import com.syroria.app.widget.subscaleview.ImageViewState;
import com.syroria.app.widget.subscaleview.SubsamplingScaleImageView;

import java.util.HashMap;

import okhttp3.Request;

public class LongPicHelper {

    private static LongPicHelper mImageHelper;
    /**
     * Maps a remote URL to its downloaded file path; entries are only added, by downloads or
     * setCache, and never removed here.
     */
    private HashMap<String,String> urlCache = new HashMap<>();
    private Context context;
    private LongPicHelper(Context context){
        this.context = context;
    }
    public static LongPicHelper getInstance(){
        if(mImageHelper==null){
            mImageHelper = new LongPicHelper(Application.context);
        }
        return mImageHelper;
    }
    public String getCache(String url){
        return  urlCache.get(url);
    }
    public void loadLongPic(final String url, final SubsamplingScaleImageView imageView){
        String s = urlCache.get(url);
        LogUtil.i("LongPicHelper", "url:" + url+"s :"+s);

        // A null or empty path counts as not cached and triggers a fresh download.
        if(s!=null&&!s.equals("")){
            LogUtil.i("LongPicHelper","该长图有缓存:"+url+" path:"+s);
            setView(s,imageView);
        }
        else{
            // Each download goes to a file under CACHE_DIR named by the current time in
            // milliseconds.
            FileDownloadManager.getInstance().downloadFile(url, Constant.CACHE_DIR + System.currentTimeMillis(), null, new FileDownLoadCallBack() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String path) {
                    LogUtil.i("LongPicHelper", "onResponse:" + path + url);

                    setView(path, imageView);
                    // Recording the path lets the next loadLongPic for this URL skip the download.
                    urlCache.put(url, path);


                }

                @Override
                public void onProgress(double total, double current) {

                }
            });
        }
    }
    private void setView(final String path, final SubsamplingScaleImageView imageView){

        final int[] bitmapHW = BitmapUtil.getBitmapHW(path);
        final int width = bitmapHW[0];
        final int height = bitmapHW[1];
        final double scale = width / height;

        // A zero width means the view is not measured yet, and the fitting scale depends on that
        // width.
        if(imageView.getWidth()==0) {
            // wait for layout so the view width is known
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Removed first so the image is set only once, not on every later layout pass.
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int view_height = (int) (imageView.getWidth() / scale);
                    LogUtil.i("LongPicHelper", "width:" + bitmapHW[0] + "height:" + bitmapHW[1] + "scale:" + scale + "view_height:" + view_height + "view_width:" + imageView.getWidth());
                    float initImageScale = getInitImageScale(width, height, view_height, imageView.getWidth());
                    imageView.setImage(ImageSource.uri(path), new ImageViewState(initImageScale, new PointF(0, 0), 0));
                }
            });
        }else{
            int view_height = (int) (imageView.getWidth() / scale);
            float initImageScale = getInitImageScale(width, height, view_height, imageView.getWidth());
            LogUtil.i("LongPicHelper", "width:" + bitmapHW[0] + "height:" + bitmapHW[1] + "scale:" + scale + "view_height:" + view_height + "view_width:" + imageView.getWidth());
            imageView.setImage(ImageSource.uri(path), new ImageViewState(initImageScale, new PointF(0, 0), 0));
        }

    }

    private void setParams(int width, int height, SubsamplingScaleImageView imageView){
        LogUtil.i("LongPicHelper","bit_width:"+width+"bit_height:"+width);

        float scale = width / height;

        int imgHeight = (int)(imageView.getWidth() / scale);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = imgHeight;

        imageView.setLayoutParams(params);
        imageView.setVisibility(View.VISIBLE);
        imageView.setMaxScale(1);
        imageView.setMinScale(1);
    }
    /**
     * Lets a caller register an already-local file for a URL so that loadLongPic uses it instead
     * of downloading.
     */
    public void setCache(String url,String path){
        urlCache.put(url,path);
    }

    /**
     * Every branch that matches returns view_width / bit_width, so the image fills the view's
     * width; e.g. a 540-wide bitmap in a 1080-wide view gives 2.0. The default 1 remains in two
     * cases. One is when bit_width equals view_width and bit_height is not above view_height,
     * where the ratio is 1 anyway. The other is when bit_width is below view_width and bit_height
     * equals view_height.
     */
    private float getInitImageScale(int bit_width,int bit_height,int view_height,int view_width){
        float initImageScale = 1;
        if(bit_width>view_width&&bit_height>view_height){
            initImageScale = view_width*1f / bit_width;
        }
        else if(bit_width<view_width&&bit_height<view_height){
            initImageScale = view_width*1f / bit_width;
        }
        else if(bit_width<=view_width&&bit_height>view_height) {
            initImageScale = view_width*1f / bit_width;
        }else if(bit_width>view_width&&bit_height<=view_height){
            initImageScale = view_width*1f / bit_width;
        }
        return initImageScale;
    }

}
