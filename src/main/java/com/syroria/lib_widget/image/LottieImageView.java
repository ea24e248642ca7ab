/*
 * Hosts a single LottieAnimationView inside a RelativeLayout and forwards sizing, padding, image
 * and playback calls to it. initView builds the child in each constructor, centered vertically
 * with wrap-content size and CENTER_INSIDE scaling. Every other method checks the child for null
 * and returns quietly, or returns false, when it is missing. Animations come either from an asset
 * name or from a JSON file on disk, whose image assets are decoded from that file's directory.
 */
package com.syroria.lib_widget.image;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.syroria.lib_widget.R;
import com.framework.utils.DensityUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class LottieImageView extends RelativeLayout {

    /**
     * The only child; getTargetImageView hands it out directly, so callers can change it outside
     * these wrappers.
     */
    private LottieAnimationView animationView;

    public LottieImageView(Context context) {
        super(context);
        initView();
    }

    public LottieImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        animationView = new LottieAnimationView(getContext());
        // A fixed resource id lets the child be found by id within this layout.
        animationView.setId(R.id.widget_lottie_animation_view);
        if (animationView == null) {
            return;
        }
        animationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(animationView, params);
    }

    /**
     * 设置尺寸，单位dp
     *
     * @param width  宽
     * @param height 高
     */
    public void setSize(int width, int height) {
        if (animationView == null) {
            return;
        }
        // Edits the child's existing RelativeLayout params in place; width and height are given in
        // dp and converted to pixels through DensityUtils.dip2px.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) animationView.getLayoutParams();
        layoutParams.width = DensityUtils.dip2px(getContext(), width);
        layoutParams.height = DensityUtils.dip2px(getContext(), height);
    }

    /**
     * 设置图片资源
     *
     * @param id 图片id
     */
    public void setImageResource(@DrawableRes int id) {
        if (animationView == null) {
            return;
        }
        animationView.setImageDrawable(getContext().getResources().getDrawable(id));
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (animationView == null) {
            return;
        }
        animationView.setPadding(left, top, right, bottom);
    }

    /**
     * 设置动画的资源根目录
     *
     * @param assetPath 资源根目录路径
     */
    public void setImageAssetsFolder(String assetPath) {
        if (animationView == null) {
            return;
        }
        animationView.setImageAssetsFolder(assetPath);
    }

    /**
     * 设置动画的JSON文件
     *
     * @param filePath 文件路径
     */
    public void setCompositionWithJsonFile(final String filePath) {
        if (animationView == null) {
            return;
        }
        // A missing file is only logged, and the method returns without touching the current
        // animation.
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (inputStream == null) {
            return;
        }
        // The composition is delivered to a listener, so the asset folder, delegate and
        // composition are applied inside the callback and may arrive after this method returns.
        LottieComposition.Factory.fromInputStream(inputStream, new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(@Nullable LottieComposition composition) {
                File jsonFile = new File(filePath);
                final String parentPath = jsonFile.getParent();
                // Image assets referenced by the JSON are resolved relative to the JSON file's own
                // directory; e.g. a/b/data.json makes images load from a/b.
                animationView.setImageAssetsFolder(parentPath);
                animationView.setImageAssetDelegate(new ImageAssetDelegate() {
                    @Override
                    public Bitmap fetchBitmap(LottieImageAsset asset) {
                        String fileName = asset.getFileName();
                        try {
                            // Runs once per image asset; an OutOfMemoryError is logged and null is
                            // returned for that image, as BitmapFactory.decodeFile also returns
                            // for an unreadable file.
                            return BitmapFactory.decodeFile(parentPath + File.separator + fileName);
                        } catch (OutOfMemoryError oomErr) {
                            oomErr.printStackTrace();
                            return null;
                        }
                    }
                });
                // A null composition leaves the previous one in place, though the folder and
                // delegate have already been replaced.
                if (composition != null) {
                    animationView.setComposition(composition);
                }
            }
        });
    }

    /**
     * 设置Json格式动画资源
     *
     * @param assetName 动画资源名称
     */
    public void setAnimation(String assetName) {
        if (animationView == null) {
            return;
        }
        // Loads by asset name, unlike setCompositionWithJsonFile, which reads from a file path.
        animationView.setAnimation(assetName);
    }

    /**
     * 设置动画是否循环
     *
     * @param isLoop 循环标志
     */
    public void setLoop(boolean isLoop) {
        if (animationView == null) {
            return;
        }
        animationView.loop(isLoop);
    }

    /**
     * 设置动画缩放的大小
     *
     * @param scale 缩放倍数
     */
    public void setScale(float scale) {
        if (animationView == null) {
            return;
        }
        animationView.setScale(scale);
    }

    /**
     * 取消正在播放的动画
     */
    public void cancelAnimation() {
        if (animationView == null) {
            return;
        }
        // Cancel and pause act only on a running animation, while resumeAnimation below is
        // forwarded unconditionally.
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
    }

    public void playAnimation() {
        if (animationView == null) {
            return;
        }
        // Returning early keeps a second call from restarting an animation that is already
        // playing.
        if (animationView.isAnimating()) {
            return;
        }
        animationView.playAnimation();
    }

    public ImageView getTargetImageView() {
        return animationView;
    }

    public void resumeAnimation() {
        if (animationView == null) {
            return;
        }
        animationView.resumeAnimation();
    }

    public void pauseAnim() {
        if (animationView == null) {
            return;
        }
        if (animationView.isAnimating()) {
            animationView.pauseAnimation();
        }
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        if (animationView == null) {
            return;
        }
        animationView.addAnimatorListener(listener);
    }

    public boolean isAnimating() {
        if (animationView == null) {
            return false;
        }
        return animationView.isAnimating();
    }

}
