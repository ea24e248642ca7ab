/*
 * Builds the pages of an image viewer pager, one per ImageFile path. It picks a GIF view, a tiled
 * long-image view or a zoomable photo view according to what ImageTypeCheckUtil.check reports for
 * the path. Each builder adds a wrapper holding the image and a progress overlay to the container
 * and returns it; isViewFromObject then matches that wrapper and destroyItem removes it. fromLocal
 * and from_where choose between file and network loading. GIF drawables are kept per position so
 * the current page's animation can be restarted. Taps and long presses are forwarded with the page
 * position.
 */
package com.syroria.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syroria.app.R;
import com.syroria.app.activity.postTrends.PostTrendPicPreviewActivity;
import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.img.ImageTypeCheckUtil;
import com.syroria.app.helper.img.LongPicHelper;
import com.syroria.app.helper.img.gif.GifConfig;
import com.syroria.app.helper.img.gif.GifHelper;
import com.syroria.app.helper.img.gif.GifLoadListener;
import com.syroria.app.helper.img.listener.ThumbImageListener;
import com.syroria.app.manager.FileDownloadManager;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.photoview.PhotoView;
import com.syroria.app.widget.photoview.PhotoViewRelativeLayout;
import com.syroria.app.widget.subscaleview.ImageSource;
import com.syroria.app.widget.subscaleview.ImageViewState;
import com.syroria.app.widget.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class TouchImageAdapter extends PagerAdapter {

    private String TAG = "TouchImageAdapter";
    private List<ImageFile> images = new ArrayList<>();
    private List<ImageFile> thumbList;
    private Activity mContext;
    private boolean fromLocal;//图片来源
    private onImgClickListener listener;
    private String from_where;
    /**
     * Filled when a local GIF is created and when a network GIF finishes parsing; entries are
     * removed only by clear().
     */
    private HashMap<Integer, GifDrawable> gifDrawableHashMap = new HashMap<>();
    /**
     * Position the host treats as shown; a network GIF starts playing on load only when its
     * position matches this value.
     */
    private int current_item;

    public TouchImageAdapter(Activity context, List<ImageFile> images) {
        this.mContext = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }



    //首次显示影像的时候被调用
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = null;
        // Any value other than "gif" or "long_img" falls through to the normal zoomable view.
        String check = ImageTypeCheckUtil.check(images.get(position).getPath());
        Log.i(TAG, "check:" + check);
        // The container tag is overwritten on every call, so it holds the last instantiated
        // position, which need not be the visible one.
        container.setTag(position);
        switch (check) {
            case "gif":
                try {
                    view = GifView(container, position);
                }catch (IOException e){
                    e.printStackTrace();
                    view = showNoramlView(container, position);
                }
                break;
            case "long_img":
                view = LongPicView(container, position);
                break;
            default:
                view = showNoramlView(container, position);
        }
        return view;
    }

    /**
     * Rewinds and plays this position's GIF if its drawable is already stored. If it is still
     * downloading, the stored current_item lets the load callback start it instead.
     */
    public void gifStartByZero(int position){
        current_item = position;
        GifDrawable gifDrawable = gifDrawableHashMap.get(position);
        if(gifDrawable!=null){
            gifDrawable.seekTo(0);
            gifDrawable.start();
        }
    }

    /**
     * After this, gifStartByZero does nothing for a position until its page is instantiated again.
     */
    public void clear(){
        gifDrawableHashMap.clear();
    }

    private View GifView(ViewGroup Parentcontainer, final int position) throws IOException{
        final GifImageView imageView = new GifImageView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The same params object is shared by the image and the progress view, so both fill the
        // wrapper and the progress view sits centered over the image.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        final View progressbar = getProgressBar();
        progressbar.setLayoutParams(layoutParams);
        imageView.setLayoutParams(layoutParams);

        if (fromLocal) {
            Log.i(TAG, "加载本地gif");
            // A missing or invalid file throws IOException here, which instantiateItem catches.
            GifDrawable  gifDrawable = new GifDrawable(new File(images.get(position).getPath()));
            imageView.setImageDrawable(gifDrawable);
            gifDrawableHashMap.put(position, gifDrawable);
        } else {
            Log.i(TAG, "加载网络gif");
            // While downloading, the view is a device-width square; after loading it fills the
            // parent. Auto play is off, so pages the pager builds ahead of time stay still.
            ViewGroup.LayoutParams onLoadParams = new ViewGroup.LayoutParams(UiUtil.getDeviceWidth(),UiUtil.getDeviceWidth());
            ViewGroup.LayoutParams afterLoadParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

            GifConfig config = new GifConfig.Builder()
                    .setPlaceholder_Size(onLoadParams)
                    .setAfterLoadViewSize(afterLoadParams)
                    .setAuto_play(false)
                    .build();
            progressbar.setVisibility(View.VISIBLE);

            GifHelper.getInstance().load(images.get(position).getPath(), imageView,
                    config, new GifLoadListener() {
                        @Override
                        public void onGifParserSuccess(String url, ImageView v, File gifFile, GifDrawable gifDrawable) {
                            // current_item is read when the callback runs, so a page the user has
                            // already left is stored but not played.
                            gifDrawableHashMap.put(position, gifDrawable);
                            if(current_item == position){
                                gifDrawable.seekTo(0);
                                gifDrawable.start();
                            }
                            progressbar.setVisibility(View.GONE);

                        }
                    });
        }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImgClick(position);
                    }
                }
            });

            // Returns true only when a listener handled the long press, whereas the other two page
            // types always return true.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onLongClick(position);
                        return true;
                    }
                    return false;
                }
            });
        RelativeLayout photoViewGroup = new RelativeLayout(mContext);
        photoViewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        photoViewGroup.addView(imageView);
        // Added after the image so the progress view draws above it.
        photoViewGroup.addView(progressbar);
        photoViewGroup.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        Parentcontainer.addView(photoViewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoViewGroup;
    }

    private View getProgressBar(){
        View progressbar = View.inflate(mContext, R.layout.progressbar, null);
        progressbar.setVisibility(View.GONE);
        return progressbar;
    }
    /**
     * 长图处理
     *
     * @param Parentcontainer
     * @param position
     */
    private View LongPicView(ViewGroup Parentcontainer, final int position) {
        View progressbar = null;
        final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(mContext);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressbar = getProgressBar();
        progressbar.setLayoutParams(layoutParams);
        imageView.setLayoutParams(layoutParams);
        imageView.setMinimumScaleType(3);

        // Zoom is kept between scale 1 and 2. Each setImage call below opens the image with scale
        // 1, center point (0, 0) and orientation 0.
        imageView.setMinScale(1);
        imageView.setMaxScale(2);
        if (fromLocal) {
            imageView.setImage(ImageSource.uri(images.get(position).getPath()), new ImageViewState(1, new PointF(0, 0), 0));
        } else {
            final String url = images.get(position).getPath();
            // Local path stored for this URL by an earlier download; null or empty means the file
            // must be downloaded first.
            String cacheDir = LongPicHelper.getInstance().getCache(url);//缓存
            if (cacheDir == null || cacheDir.equals("")) {
                progressbar.setVisibility(View.VISIBLE);
                // The time and the position together name the file, so pages downloading in the
                // same millisecond still get different files.
                String name = Constant.CACHE_DIR + System.currentTimeMillis() + "_" + position;
                final View finalProgressbar = progressbar;
                FileDownloadManager.getInstance().downloadFile(url, name, null, new FileDownLoadCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only the progress view is hidden, and the page stays without
                        // an image.
                        finalProgressbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onProgress(double total, double current) {

                    }

                    @Override
                    public void onResponse(String path) {
                        imageView.setImage(ImageSource.uri(path), new ImageViewState(1, new PointF(0, 0), 0));
                        // Recording the path lets later pages for the same URL load from disk
                        // without downloading.
                        LongPicHelper.getInstance().setCache(url, path);
                        finalProgressbar.setVisibility(View.GONE);
                    }
                });
            }else {
                imageView.setImage(ImageSource.uri(cacheDir), new ImageViewState(1, new PointF(0, 0), 0));
            }
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImgClick(position);
                }
            }
        });

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(listener!=null){
                    listener.onLongClick(position);
                }
                return true;
            }
        });
        RelativeLayout photoViewGroup = new RelativeLayout(mContext);
        photoViewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        photoViewGroup.addView(imageView);
        photoViewGroup.addView(progressbar);
        photoViewGroup.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        Parentcontainer.addView(photoViewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return photoViewGroup;
    }

    /**
     * 普通处理
     *
     * @param Parentcontainer
     * @param position
     * @return
     */
    private View showNoramlView(ViewGroup Parentcontainer, final int position) {
        View progressView = null;
        final PhotoView photoView = new PhotoView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressView = getProgressBar();
        progressView.setLayoutParams(layoutParams);
        photoView.setLayoutParams(layoutParams);
        LogUtil.i(TAG, "fromLocal:" + fromLocal);
        if (fromLocal) {
            ImageHelper.getInstance().loadOriginalImg("file://" + images.get(position).getPath(), photoView, false);
        } else {
            LogUtil.i(TAG, "from_where:" + from_where);
            // For images from the "im" source, an item named "local" is loaded from the device
            // with no progress view. Every other remote item shows a progress view that is hidden
            // when loading completes.
            if (from_where!=null && from_where.equals("im")) {
                if (images.get(position).getName().equals("local")) {
                    ImageHelper.getInstance().load(("file://" + images.get(position).getPath()), photoView,0,0, null, new ThumbImageListener());
                } else {
                    final View finalProgressView = progressView;
                    finalProgressView.setVisibility(View.VISIBLE);
                    ImageHelper.getInstance().load(images.get(position).getPath(), photoView,0,0, null, new ThumbImageListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            finalProgressView.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                final View finalProgressView = progressView;
                finalProgressView.setVisibility(View.VISIBLE);
                ImageHelper.getInstance().load(images.get(position).getPath(), photoView,0,0, null, new ThumbImageListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        finalProgressView.setVisibility(View.GONE);
                    }
                });
            }
        }
        photoView.setBackgroundResource(android.R.color.black);


        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImgClick(position);
                }
            }
        });

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(listener!=null){
                    listener.onLongClick(position);
                }
                return true;
            }
        });
        // Unlike the other page types, this wrapper is a PhotoViewRelativeLayout, and the black
        // background is set on the photo view itself.
        PhotoViewRelativeLayout photoViewGroup = new PhotoViewRelativeLayout(mContext);
        photoViewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        photoViewGroup.addView(photoView);
        photoViewGroup.addView(progressView);

        Parentcontainer.addView(photoViewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoViewGroup;

    }

    /**
     * 取消显示的时候被调用
     *
     * @param container
     * @param position
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //超出范围后，释放资源
        container.removeView((View) object);
    }


    /**
     * Read when a page is built, so a change affects only pages instantiated afterwards.
     */
    public void setFromLocal(boolean fromLocal) {
        this.fromLocal = fromLocal;
    }

    public void setThumbList(List<ImageFile> thumbList) {
        this.thumbList = thumbList;
    }

    public void setFromWhere(String from_where) {
        this.from_where = from_where;
    }

    /**
     * Sets which position's network GIF may start playing when its download finishes.
     */
    public void setCurrentItem(int position) {
        current_item = position;
    }

    public interface onImgClickListener {
        void onImgClick(int position);
        void onLongClick(int position);
    }

    public void setOnImgClickListener(onImgClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException from the base finishUpdate is caught and dropped, so the pager
        // update goes on.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
        }
    }

    @Override
    public void finishUpdate(View container) {
        // Same handling for the View overload.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
        }
    }

    /**
     * Inside PostTrendPicPreviewActivity every page reports POSITION_NONE, so a data-set change
     * makes the pager destroy and rebuild all pages. Elsewhere, pages are kept. The queried index
     * is only logged.
     */
    @Override
    public int getItemPosition(Object object) {
        View view = ((View) object);
        if (mContext instanceof PostTrendPicPreviewActivity) {
            int item_position = ((PostTrendPicPreviewActivity) mContext).getCurrentPagerIdx();
            Log.i("TTTTTTT", item_position + " =====" + view.getTag());
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }
}
