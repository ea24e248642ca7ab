/*
 * Wraps a video player in a layout that keeps a cover image over the video until the first frame
 * is shown, with a Lottie loading indicator on top. bindView creates the player on its first call,
 * and the type passed then picks the player class. It then reads a width and height from the cover
 * URL to decide whether the video is landscape. Landscape gets a blurred background behind a
 * fitted cover, while portrait gets a center-cropped cover alone. Finally bindView hands the URL
 * to the player and installs a listener that toggles the cover and loading views and forwards
 * start, prepared and completion events to the listener stored by setOnVideoPlayListener, which is
 * read only when an event fires.
 */
package com.syroria.lib_video;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_image.ImageLoader;
import com.syroria.lib_utils.utils.UrlSizeParser;
import com.framework.utils.DensityUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CoverVideoView extends RelativeLayout {


    /**
     * Created on the first bindView call and reused afterwards, so it stays null until then.
     */
    private SimpleVideoPlayer videoPlayer;
    /**
     * Overwritten on every bindView call, but the player class is fixed by the first call; this
     * value only decides whether playback starts automatically.
     */
    private int mType = TYPE_SIMPLE;
    private boolean videoIsHorizontal = false;
    /**
     * Keeps later bindView calls from adding a second player, even when they pass a different
     * type.
     */
    private boolean playerCreated = false;
    /**
     * Both load flags are reset at the start of each landscape bind and must both be true before
     * updateLoadedImages applies the drawables, so the blurred background and the cover appear
     * together.
     */
    private boolean blurLoaded = false;
    private boolean coverLoaded = false;
    private Drawable coverDrawable;
    private Drawable blurredCover;
    /**
     * Generation counter for landscape image loads: each bind increments it, and a callback whose
     * captured id no longer matches drops its result, so a slow image from an earlier URL cannot
     * replace the current one.
     */
    private int imageLoadId = 0;

    private ImageView backgroundImage;
    private ImageView coverImage;
    private RelativeLayout rootLayout;
    private RelativeLayout loadingContainer;
    private LottieAnimationView loadingAnimation;

    private SimpleVideoPlayer.VideoPlayListener mOnVideoPlayListener;

    public static final int TYPE_SIMPLE = 0;
    public static final int TYPE_CONTROL = 1;

    public static final int TYPE_FULL_SCREEN = 2;

    public CoverVideoView(Context context) {
        super(context);
        init();
    }

    public CoverVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CoverVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CoverVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * True only when the last bound cover URL gave a positive width larger than its positive
     * height.
     */
    public boolean getVideoIsHorizontal() {
        return videoIsHorizontal;
    }

    private void init() {

        // Inflating with this view as the root attaches the layout directly, which is why the
        // later lookups can call findViewById on this view as well.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.video_cover_layout, this);
        rootLayout = view.findViewById(R.id.root_layout);
        backgroundImage = view.findViewById(R.id.ivBg);
        coverImage = view.findViewById(R.id.ivCover);
        loadingContainer = findViewById(R.id.loadingProgressBar);
        loadingAnimation = findViewById(R.id.lavLoading);

        // Loops until hideLoading pauses it; showLoading restarts it.
        loadingAnimation.setAnimation("animation/videoloading/data.json");
        loadingAnimation.loop(true);
    }

    /**
     * Plain player with no top margin, no seek and no caching.
     */
    public void bindView(String videoUrl, String coverUrl) {
        bindView(videoUrl, coverUrl, 0);
    }

    public void bindView(String videoUrl, String coverUrl, int landMarginTop) {
        bindView(videoUrl, coverUrl, TYPE_SIMPLE, 0, landMarginTop, false);
    }

    public void bindView(String videoUrl, String coverUrl, boolean isCache) {
        bindView(videoUrl, coverUrl, TYPE_SIMPLE, 0, 0, isCache);
    }

    public void bindView(String videoUrl, String coverUrl, int type, int seekTo, boolean isCache) {
        bindView(videoUrl, coverUrl, type, seekTo, 0, isCache);
    }

    /**
     * A seekTo of zero or less means playback starts from the beginning; landMarginTop only has an
     * effect for landscape covers.
     */
    public void bindView(String videoUrl, String coverUrl, int type, int seekTo, int landMarginTop, boolean isCache) {
        mType = type;
        if (!playerCreated) {
            playerCreated = true;

            if (type == TYPE_CONTROL) {
                videoPlayer = new ControlVideoPlayer(getContext());
                // The controlled and full-screen players go in at child index 2, while the simple
                // player goes in at index 1, which changes how many of the layout's existing
                // children are drawn beneath the player.
                rootLayout.addView(videoPlayer, 2);
            } else if (type == TYPE_FULL_SCREEN) {
                videoPlayer = new FullScreenVideoPlayer(getContext());
                rootLayout.addView(videoPlayer, 2);
            } else {
                videoPlayer = new SimpleVideoPlayer(getContext());
                rootLayout.addView(videoPlayer, 1);
            }

            // addView supplied default layout params, and they are overridden here so the player
            // fills rootLayout.
            videoPlayer.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            videoPlayer.getLayoutParams().width = LayoutParams.MATCH_PARENT;

        }

        ////////////handle horizontal
        Point size =
                UrlSizeParser.getUrlRatio(coverUrl);

        // Reset on every bind so a portrait cover after a landscape one is not reported as
        // landscape; a size that parses to zero on either side counts as portrait. Example:
        // 1280x720 gives true, while 720x1280 or 0x0 gives false.
        videoIsHorizontal = false;

        if (size.x > 0 && size.y > 0) {
            videoIsHorizontal = size.x > size.y;
        }

        if (videoIsHorizontal) {
            // With a positive margin, the cover is pinned below the margin at the top, and the
            // 42dp loader moves to 122dp from the top instead of the center.
            if (landMarginTop > 0) {
                coverImage.setPadding(0, landMarginTop, 0, 0);
                coverImage.setScaleType(ImageView.ScaleType.FIT_START);
                videoPlayer.setLandMarginTop(landMarginTop);
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(DensityUtils.dip2px(BaseApplication.Companion.get(), 42), DensityUtils.dip2px(BaseApplication.Companion.get(), 42));
                rp.addRule(ALIGN_PARENT_TOP);
                rp.addRule(CENTER_HORIZONTAL);
                rp.setMargins(0, DensityUtils.dip2px(BaseApplication.Companion.get(), 122), 0, 0);
                loadingContainer.setLayoutParams(rp);
            } else {
                coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                videoPlayer.setLandMarginTop(0);
                coverImage.setPadding(0, 0, 0, 0);
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(DensityUtils.dip2px(BaseApplication.Companion.get(), 42), DensityUtils.dip2px(BaseApplication.Companion.get(), 42));
                rp.addRule(CENTER_IN_PARENT);
                loadingContainer.setLayoutParams(rp);
            }

            coverImage.setVisibility(View.VISIBLE);
            backgroundImage.setVisibility(View.VISIBLE);

            //handle blur background image
            final int loadId = ++imageLoadId;
            // Cleared so updateLoadedImages waits for both images of this bind rather than using
            // flags left from the previous one.
            blurLoaded = false;
            coverLoaded = false;
            rootLayout.setBackground(getResources().getDrawable(R.color.yw_dfe0e7));

            ImageLoader.getInstance().loadBlurImage(coverUrl, R.color.yw_dfe0e7, backgroundImage, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    // Drops a result that belongs to an earlier bind.
                    if (loadId != imageLoadId) {
                        return;
                    }
                    blurredCover = drawable;
                    blurLoaded = true;
                    updateLoadedImages();
                }
            });

            ImageLoader.getInstance().loadImage(coverUrl, R.color.yw_dfe0e7, coverImage, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    if (loadId != imageLoadId) {
                        return;
                    }
                    coverDrawable = drawable;
                    coverLoaded = true;
                    updateLoadedImages();
                }
            });
        } else {
            coverImage.setVisibility(View.VISIBLE);
            backgroundImage.setVisibility(View.GONE);
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            coverImage.setPadding(0, 0, 0, 0);
            videoPlayer.setLandMarginTop(0);
            rootLayout.setBackground(getResources().getDrawable(R.color.yw_dfe0e7));


            // The portrait path has no generation check, so it sets whatever drawable arrives for
            // this target.
            ImageLoader.getInstance().loadImage(coverUrl, R.color.yw_dfe0e7, coverImage, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    coverImage.setImageDrawable(drawable);
                }
            });

            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(DensityUtils.dip2px(BaseApplication.Companion.get(), 42), DensityUtils.dip2px(BaseApplication.Companion.get(), 42));
            rp.addRule(CENTER_IN_PARENT);
            loadingContainer.setLayoutParams(rp);
        }

        // Transparent while the cover is showing; in portrait it switches to black once the first
        // frame has been shown.
        videoPlayer.setViewRootBackground(R.color.yw_00000000);

        videoPlayer.setUp(videoUrl, isCache);

        if (seekTo > 0) {
            videoPlayer.setSeekTo(seekTo);
        }
        videoPlayer.setIsLand(videoIsHorizontal);
        // Only the control and full-screen types are started here; the simple type is prepared but
        // not auto-played.
        if (mType != TYPE_SIMPLE) {
            videoPlayer.autoPlay();
        }
        // Each bindView call installs a new listener object, and it reads mOnVideoPlayListener at
        // event time.
        videoPlayer.setOnVideoPlayListener(new SimpleVideoPlayer.VideoPlayListener() {
            @Override
            public void onVideoStart() {
                super.onVideoStart();
                if (mOnVideoPlayListener != null) {
                    mOnVideoPlayListener.onVideoStart();
                }
            }

            @Override
            public void onFrameResetStart() {
                coverImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFramePrepared() {
                // Waits 300 ms on the main thread before hiding the cover, and skips that if
                // playback has already completed by then, so the cover stays up at the end. Only
                // portrait turns the root black; landscape keeps it transparent while the blurred
                // background is visible.
                Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (!videoPlayer.isComplete()) {
                            coverImage.setVisibility(View.GONE);

                            if (!videoIsHorizontal) {
                                videoPlayer.setViewRootBackground(R.color.yw_000000);
                            }
                        }
                    }
                });
            }

            @Override
            public void onComplete() {
                coverImage.setVisibility(View.VISIBLE);
            }

            // Unlike onComplete, this also forwards to the outer listener, which receives it as
            // onComplete.
            @Override
            public void onAutoComplete() {
                coverImage.setVisibility(View.VISIBLE);
                if (mOnVideoPlayListener != null) {
                    mOnVideoPlayListener.onComplete();
                }
            }

            @Override
            public void onPrepared() {
                super.onPrepared();

                if (mOnVideoPlayListener != null) {
                    mOnVideoPlayListener.onPrepared();
                }
            }

            @Override
            public void showLoading() {
                super.showLoading();
                // The visibility check stops repeated showLoading calls from restarting the
                // animation.
                if (loadingContainer.getVisibility() != View.VISIBLE) {
                    loadingContainer.setVisibility(View.VISIBLE);
                    loadingAnimation.setVisibility(View.VISIBLE);
                    loadingAnimation.playAnimation();
                }
            }

            @Override
            public void hideLoading() {
                super.hideLoading();
                loadingContainer.setVisibility(View.GONE);
                loadingAnimation.setVisibility(View.GONE);
                loadingAnimation.pauseAnimation();
            }
        });

    }

    public void setOnVideoPlayListener(SimpleVideoPlayer.VideoPlayListener videoPlayListener) {
        mOnVideoPlayListener = videoPlayListener;
    }

    /**
     * Called from both landscape image callbacks; only the second arrival sets anything, and
     * neither image is applied if either drawable is null.
     */
    private void updateLoadedImages() {
        if (blurLoaded && coverLoaded) {
            if (blurredCover != null && coverDrawable != null) {
                backgroundImage.setImageDrawable(blurredCover);
                coverImage.setImageDrawable(coverDrawable);
            }
        }
    }

    /**
     * Null until the first bindView call.
     */
    public SimpleVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }
}
