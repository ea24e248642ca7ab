/*
 * Lazily created singleton that loads images with Glide into ImageViews or custom targets, and
 * reports and clears the image cache. The tag-based loaders share one scheme: the requested URL or
 * Uri is stored on the view under IMAGE_KEY before loading, a repeat call with an equal tag is
 * skipped, and a failed load clears the tag so the next call retries. Most loaders show a fallback
 * image for empty input and clear the tag. Requests are dropped when ActivityUtils reports the
 * context destroyed, and GIF handling is chosen by URL suffix.
 */
package com.syroria.lib_image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_utils.utils.ActivityUtils;
import com.syroria.lib_utils.utils.MediaFileUtils;
import com.framework.utils.StringUtils;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageLoader {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Double-checked locking in getInstance; volatile makes a thread that sees a non-null instance
     * also see it fully constructed.
     */
    private static volatile ImageLoader instance;
    /**
     * Main-thread handler that clearImgCache uses to run the memory clear on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private static final int ENCODE_QUALITY = 90;
    //图片默认占位图片
    private RequestOptions defaultOptions = new RequestOptions().skipMemoryCache(false)
            .dontAnimate()
            .error(R.drawable.image_picture_num_bg)
            .placeholder(R.drawable.image_picture_num_bg).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).encodeQuality(ENCODE_QUALITY);



    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 自定义
     *
     * @param url
     * @param context
     */
    public void load(String url, Context context, SimpleTarget<Bitmap> simpleTarget) {
        // Returns silently when the context is destroyed; defaultOptions supply placeholder, error
        // image and disk strategy, and the bitmap goes to simpleTarget rather than to a view.
        if (ActivityUtils.INSTANCE.isDestroy(context)) {
            return;
        }
        Glide.with(context)
                .setDefaultRequestOptions(defaultOptions)
                .asBitmap()
                .load(url)
                .into(simpleTarget);
    }

    /**
     * Used as the View.setTag key; Android requires such keys to be resource IDs, which this
     * drawable ID is. It holds the URL or Uri last requested for a view.
     */
    public final static int IMAGE_KEY = R.drawable.image_picture_num_bg;


    /**
     * Delegates with the standard placeholder drawable as the fallback.
     */
    public void loadImage(String imgUrl, ImageView imageView) {
        loadImage(imgUrl, R.drawable.image_picture_num_bg, imageView);
    }

    public void loadImage(Uri imgUri, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (imgUri == null) {
            // A null Uri clears the tag so that a later non-null Uri always loads, then shows the
            // placeholder without clearing any running Glide request.
            imageView.setTag(IMAGE_KEY, null);
            imageView.setImageResource(R.drawable.image_picture_num_bg);
            return;
        }
        // Built on every call, even when the tag check below skips the load; the size override
        // comes from the view's current width and height.
        RequestOptions options = new RequestOptions().skipMemoryCache(false).dontAnimate()
                .placeholder(R.drawable.image_picture_num_bg)
                .error(R.drawable.image_picture_num_bg)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(imageView.getWidth(), imageView.getHeight())
                .encodeQuality(ENCODE_QUALITY);
        // Skips the request when an equal Uri is already tagged, whether loaded or still in
        // flight; equals is used, so a different Uri instance with the same value also counts.
        if (imageView.getTag(IMAGE_KEY) == null || !imageView.getTag(IMAGE_KEY).equals(imgUri)) {
            if (ActivityUtils.INSTANCE.isDestroy(imageView.getContext())) {
                return;
            }
            // The tag is set before the request starts, so a second call made during loading is
            // skipped.
            imageView.setTag(IMAGE_KEY, imgUri);
            Glide.with(imageView.getContext())
                    .setDefaultRequestOptions(options)
                    .asDrawable()
                    .load(imgUri)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            // Clearing the tag on failure lets the next call with the same Uri
                            // retry instead of being skipped; returning false leaves Glide to show
                            // the error drawable.
                            imageView.setTag(IMAGE_KEY, null);
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }


    public void loadImage(String imgUrl, Drawable defaultDrawable, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // TextUtils.isEmpty is also true for null. The view's pending Glide request is cleared
        // first so it cannot later overwrite the fallback drawable set below.
        if (TextUtils.isEmpty(imgUrl)) {
            if (!ActivityUtils.INSTANCE.isDestroy(imageView.getContext())) {
                Glide.with(imageView.getContext()).clear(imageView);
            }
            imageView.setTag(IMAGE_KEY, null);
            imageView.setImageDrawable(defaultDrawable);
            return;
        }
        // Here the destroyed check runs before the tag check, unlike in the resource-ID overloads.
        if (ActivityUtils.INSTANCE.isDestroy(imageView.getContext())) {
            return;
        }
        if (imageView.getTag(IMAGE_KEY) == null || !imageView.getTag(IMAGE_KEY).equals(imgUrl)) {
            imageView.setImageDrawable(defaultDrawable);
            RequestOptions options;
            // The suffix match is case-sensitive for the two spellings listed: "a.gif" and "a.GIF"
            // load as GIF, while "a.Gif" takes the other branch. Both branches read
            // defaultDrawable's intrinsic size for the override, so defaultDrawable must not be
            // null here.
            if (imgUrl.endsWith("gif") || imgUrl.endsWith("GIF")) {
                // GIF options cache both source and decoded data (ALL) and use fitCenter to scale
                // into the fallback's intrinsic size.
                options = new RequestOptions().skipMemoryCache(false)
                        .error(defaultDrawable)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(defaultDrawable).error(defaultDrawable)
                        .override(defaultDrawable.getIntrinsicWidth(), defaultDrawable.getIntrinsicHeight())
                        .fitCenter()
                        .encodeQuality(ENCODE_QUALITY);
            } else {
                // Non-GIF options cache only the original data on disk and disable animation.
                options = new RequestOptions().skipMemoryCache(false)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(defaultDrawable)
                        .error(defaultDrawable)
                        .override(defaultDrawable.getIntrinsicWidth(), defaultDrawable.getIntrinsicHeight())
                        .encodeQuality(ENCODE_QUALITY);
            }
            imageView.setTag(IMAGE_KEY, imgUrl);
            // The suffix check is repeated so GIFs go through asGif with a GifDrawable listener.
            if (imgUrl.endsWith("gif") || imgUrl.endsWith("GIF")) {
                Glide.with(imageView.getContext())
                        .setDefaultRequestOptions(options)
                        .asGif()
                        .load(imgUrl)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                imageView.setTag(IMAGE_KEY, null);
                                return false;
                            }
                        })
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .setDefaultRequestOptions(options)
                        .asDrawable()
                        .load(imgUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                imageView.setTag(IMAGE_KEY, null);
                                return false;
                            }
                        })
                        .into(imageView);
            }
        }
    }


    /**
     * Same flow as the Drawable overload, but the fallback is a resource ID and the override size
     * is the view's width and height. GIFs use the RESOURCE disk strategy and other images use
     * AUTOMATIC.
     */
    public void loadImage(String imgUrl, final int defaultResourceID, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            if (!ActivityUtils.INSTANCE.isDestroy(imageView.getContext())) {
                Glide.with(imageView.getContext()).clear(imageView);
            }
            imageView.setTag(IMAGE_KEY, null);
            imageView.setImageResource(defaultResourceID);
            return;
        }
        RequestOptions options;
        if (imgUrl.endsWith("gif") || imgUrl.endsWith("GIF")) {
            // GIF options here cache only decoded resources on disk.
            options = new RequestOptions().skipMemoryCache(false).error(defaultResourceID).placeholder(defaultResourceID).
                    diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                    override(imageView.getWidth(), imageView.getHeight())
                    .fitCenter()
                    .encodeQuality(ENCODE_QUALITY);
        } else {
            options = new RequestOptions().skipMemoryCache(false)
                    .dontAnimate()
                    .error(defaultResourceID)
                    .placeholder(defaultResourceID)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .encodeQuality(ENCODE_QUALITY);
        }
        // The destroyed check comes after the tag check, so a matching tag returns without
        // consulting ActivityUtils.
        if (imageView.getTag(IMAGE_KEY) == null || !imageView.getTag(IMAGE_KEY).equals(imgUrl)) {
            if (ActivityUtils.INSTANCE.isDestroy(imageView.getContext())) {
                return;
            }
            imageView.setTag(IMAGE_KEY, imgUrl);
            if (imgUrl.endsWith("gif") || imgUrl.endsWith("GIF")) {
                Glide.with(imageView.getContext())
                        .setDefaultRequestOptions(options)
                        .asGif()
                        .load(imgUrl)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                imageView.setTag(IMAGE_KEY, null);
                                return false;
                            }
                        })
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .setDefaultRequestOptions(options)
                        .asDrawable()
                        .load(imgUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                imageView.setTag(IMAGE_KEY, null);
                                return false;
                            }
                        })
                        .into(imageView);
            }
        }
    }

    /**
     * 使用本方法加载图片，glide不对图片进行圆角、灰色等任何处理，显示的是真实图片
     * 【注：本方法里面没有设置默认图片和失败图片】
     *
     * @param imgUrl
     * @param imageView
     * @param listener
     */
    public void loadImageWithoutPlaceHolder(String imgUrl, final ImageView imageView, final RequestListener<Drawable> listener) {
        // Requests here get Glide's defaults, with no size override or encode quality from this
        // class.
        if (null == imageView) {
            return;
        }
        // An empty URL only clears the view when the tag differs. Because a null tag also passes
        // this test, an empty URL on an untagged view still clears it.
        if (imageView.getTag(IMAGE_KEY) == null || !imageView.getTag(IMAGE_KEY).equals(imgUrl)) {
            if (ActivityUtils.INSTANCE.isDestroy(imageView.getContext())) {
                return;
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                imageView.setTag(IMAGE_KEY, imgUrl);
                Glide.with(imageView.getContext())
                        .asDrawable()
                        .load(imgUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                // The caller's return value is passed back. Under Glide's listener
                                // contract, true stops Glide from setting the resource on the
                                // view, so the caller must then display it.
                                if (listener != null) {
                                    return listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                                }
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                imageView.setTag(IMAGE_KEY, null);
                                if (listener != null) {
                                    return listener.onLoadFailed(e, model, target, isFirstResource);
                                }
                                return false;
                            }
                        })
                        .into(imageView);
            } else {
                // An empty URL with a differing tag removes the image with resource 0 and clears
                // the tag.
                Glide.with(imageView.getContext()).clear(imageView);
                // Clearing the tag makes a later empty URL clear the view again instead of being
                // skipped.
                imageView.setTag(IMAGE_KEY, null);
                imageView.setImageResource(0);
            }
        }
    }


    /**
     * Same tag scheme as above, with the caller's listener forwarded as in
     * loadImageWithoutPlaceHolder.
     */
    public void loadImage(String imgUrl, final int defaultResourceID, final ImageView imageView, final RequestListener<Drawable> listener) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            if (!ActivityUtils.INSTANCE.isDestroy(imageView.getContext())) {
                Glide.with(imageView.getContext()).clear(imageView);
            }
            imageView.setTag(IMAGE_KEY, null);
            imageView.setImageResource(defaultResourceID);
            return;
        }
        RequestOptions options = null;
        // options is only built for positive IDs; for 0 or negative IDs the request below uses
        // sizedOptions, so this null value is never passed to Glide.
        if (defaultResourceID > 0) {
            options = new RequestOptions().skipMemoryCache(false).dontAnimate().error(defaultResourceID).placeholder(defaultResourceID)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .encodeQuality(ENCODE_QUALITY);
        }
        // Cloning keeps the view-size override off the shared defaultOptions.
        RequestOptions sizedOptions = defaultOptions.clone().override(imageView.getWidth(), imageView.getHeight());
        if (imageView.getTag(IMAGE_KEY) == null || !imageView.getTag(IMAGE_KEY).equals(imgUrl)) {
            if (ActivityUtils.INSTANCE.isDestroy(imageView.getContext())) {
                return;
            }
            imageView.setTag(IMAGE_KEY, imgUrl);
            // Example: defaultResourceID 0 picks sizedOptions, giving the standard placeholder and
            // the view's size; a positive ID picks options, giving that ID as placeholder and
            // error image and no size override.
            Glide.with(imageView.getContext())
                    .setDefaultRequestOptions(defaultResourceID <= 0 ? sizedOptions : options)
                    .asDrawable()
                    .load(imgUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            if (listener != null) {
                                return listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imageView.setTag(IMAGE_KEY, null);
                            if (listener != null) {
                                return listener.onLoadFailed(e, model, target, isFirstResource);
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * Loads into simpleTarget instead of the view; the view only holds the dedupe tag and supplies
     * context and size. An empty URL sets the fallback on the view without clearing any Glide
     * request, and positive IDs use the DATA disk strategy.
     */
    public void loadImage(String imgUrl, final int defaultResourceID, final ImageView imageView, final SimpleTarget<Drawable> simpleTarget) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setTag(IMAGE_KEY, null);
            imageView.setImageResource(defaultResourceID);
            return;
        }

        RequestOptions options = null;
        if (defaultResourceID > 0) {
            options = new RequestOptions().skipMemoryCache(false).dontAnimate().error(defaultResourceID).placeholder(defaultResourceID)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .encodeQuality(ENCODE_QUALITY);
        }
        // Cloned as in the listener overload and chosen when defaultResourceID is 0 or negative.
        RequestOptions sizedOptions = defaultOptions.clone().override(imageView.getWidth(), imageView.getHeight());
        if (imageView.getTag(IMAGE_KEY) == null || !imageView.getTag(IMAGE_KEY).equals(imgUrl)) {
            if (ActivityUtils.INSTANCE.isDestroy(imageView.getContext())) {
                return;
            }
            imageView.setTag(IMAGE_KEY, imgUrl);
            Glide.with(imageView.getContext())
                    .setDefaultRequestOptions(defaultResourceID <= 0 ? sizedOptions : options)
                    .asDrawable()
                    .load(imgUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The failure still clears the view's tag, so the next call with this
                            // URL reloads into a target.
                            imageView.setTag(IMAGE_KEY, null);
                            return false;
                        }
                    })
                    .into(simpleTarget);
        }
    }

    public void loadBlurImage(String url, int defaultResourceID, ImageView imageView, SimpleTarget<Drawable> target) {
        // Uses sampling 4 together with the fixed radius.
        loadBlurImage(url, defaultResourceID, imageView, 4, target);
    }

    //模糊半径5，采样率为 leve
    public void loadBlurImage(String url, int defaultResourceID, ImageView imageView, int leve, SimpleTarget<Drawable> target) {
        // Times out after 3000 ms. There is no tag check, so every call starts a new request.
        RequestOptions options = new RequestOptions()
                .timeout(3000)
                .dontAnimate()
                .placeholder(defaultResourceID)
                .error(defaultResourceID)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .encodeQuality(ENCODE_QUALITY);

        BlurTransformation transformation = new BlurTransformation(5, leve);
        // The view only provides the context; the result goes to target.
        if (ActivityUtils.INSTANCE.isDestroy(imageView.getContext())) {
            return;
        }
        // bitmapTransform is applied after the default options, adding the blur to the placeholder
        // and cache settings.
        Glide.with(imageView.getContext())
                .setDefaultRequestOptions(options)
                .asDrawable()
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(target);
    }


    public void getBitmap(String url, SimpleTarget<Bitmap> target) {
        // SIZE_ORIGINAL asks Glide for the image at its source dimensions rather than a size taken
        // from the target.
        RequestOptions sizeOptions = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        // Uses the application context, so the request follows the application lifecycle and has
        // no destroyed-context check.
        Glide.with(BaseApplication.Companion.get())
                .asBitmap()
                .load(url)
                .apply(sizeOptions)
                .into(target);
    }


    /**
     * 图片缓存大小
     *
     * @return
     */
    public String getImgCacheSize() {
        try {

            // Matches the folder name that InternalCacheDiskCacheFactory uses by default under
            // getCacheDir, the disk cache set up in GlideModelConfig. Any exception yields an
            // empty string.
            File cacheFile = new File(BaseApplication.Companion.get().getCacheDir() + "/image_manager_disk_cache");
            // The folder's byte total is formatted by StringUtils.formatByteSize for display.
            return StringUtils.formatByteSize(MediaFileUtils.Companion.getFolderSize(cacheFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void clearImgCache() {
        // The method returns before this disk clear finishes, and nothing reports its completion.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //清理磁盘缓存需要在子线程中执行
                Glide.get(BaseApplication.Companion.get()).clearDiskCache();
            }
        }).start();
        // Posting to the main looper lets clearImgCache be called from any thread. The memory
        // clear runs on a later main-loop pass, so it is not done when this method returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                //清理内存缓存可以在UI主线程中进行
                Glide.get(BaseApplication.Companion.get()).clearMemory();
            }
        });
        // Deletes the same-named folder under the external cache dir, synchronously on the calling
        // thread, separately from the internal cache cleared above.
        String cacheDir = BaseApplication.Companion.get().getExternalCacheDir() + "/image_manager_disk_cache";
        // 清理磁盘缓存
        MediaFileUtils.deleteDir(new File(cacheDir));
    }
}
