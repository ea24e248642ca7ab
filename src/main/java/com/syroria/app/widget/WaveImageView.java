/*
 * Shows a horizontally scrolling image. Once the view has been laid out, the drawable is joined
 * with a view-sized copy of its own top-left corner into one wider bitmap, which is cached per
 * index. Each frame then draws a view-sized window of that bitmap at the current offset. setSrc
 * must come first, because the bitmap only exists after the first layout with a non-zero size;
 * start then loops the offset from 0 to the bitmap's extra width. pause cancels the animators and
 * leaves offset where it is, and replay carries on from there to the end, then hands over to a
 * fresh loop.
 */
package com.syroria.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.RandomUtil;
import com.syroria.app.utils.UnixUtil;

public class WaveImageView extends View {
    private String TAG = "WaveImageView";

    /**
     * Left edge, in bitmap pixels, of the window drawn from drawBitmap; whichever animator is
     * running writes it and onDraw reads it.
     */
    private int offset = 0;
    private int width;
    private int height;
    private Bitmap drawBitmap;
    private int src;
    private int index;
    private ValueAnimator valueAnimator;
    private long startTime;
    private boolean pause = false;
    private ValueAnimator pauseAnim;
    /**
     * Offset captured when replay begins; it is added to replay's animated value so scrolling
     * resumes where pause left it.
     */
    private int temp_offset;
    /**
     * Milliseconds for one full sweep; both the loop and replay use it, so they scroll at the same
     * speed.
     */
    private int anim_time;

    public WaveImageView(Context context) {
        super(context);
    }

    public WaveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSrc(int src, int index) {
        this.index = index;
        this.src = src;

        this.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // wait until the view has a measured size
                        if (WaveImageView.this.getWidth() != 0
                                && WaveImageView.this.getHeight() != 0) {
                            // width and height are fixed from this first sized layout and used by
                            // every rectangle later; removing the listener makes the bitmap build
                            // happen once.
                            width = WaveImageView.this.getWidth();
                            height = WaveImageView.this.getHeight();
                            WaveImageView.this.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            createBitmap(src, index);
                        }
                    }
                });

        // Chosen per view, so views sharing one cached bitmap can still scroll at different
        // speeds.
        anim_time = RandomUtil.getRandom(4, 10) * 1000;

    }

    private void createBitmap(int src, int index) {
        // The cache is keyed by index alone, so a hit reuses that bitmap whatever src was passed.
        Bitmap bitmap1 = WaveImageViewCacheHelper.getInstance().getBitmap(index);
        if (bitmap1 == null) {
            // The cast requires src to be a bitmap resource; the merged result is the source
            // followed by a width by height crop of its top-left corner.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(src);
            Bitmap bitmap2 = getTempBitmap(bitmapDrawable.getBitmap());
            // For a 1080-pixel-wide source in a 720-pixel view the merged bitmap is 1800 wide, and
            // the window at offset 1080 shows columns 1080 to 1800, the crop, which looks like
            // offset 0, so the loop restarts without a jump.
            drawBitmap = mergeBitmap(bitmapDrawable.getBitmap(), bitmap2);
            WaveImageViewCacheHelper.getInstance().putMap(drawBitmap, index);
        } else {
            drawBitmap = bitmap1;
        }

        postInvalidate();
    }

    private Bitmap getTempBitmap(Bitmap bitmap) {
        Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempBitmap);
        Rect srcRect = new Rect(0, 0, width, height);
        Rect dstRect = new Rect(0, 0, width, height);
        canvas.drawBitmap(bitmap, srcRect, dstRect, null);

        return tempBitmap;
    }

    private Bitmap mergeBitmap(Bitmap b1, Bitmap b2) {
        // The result is as wide as both inputs together, and the second bitmap is stretched to the
        // first one's height.
        Bitmap bitmap = Bitmap.createBitmap(b1.getWidth() + b2.getWidth(), b1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect srcRect1 = new Rect(0, 0, b1.getWidth(), b1.getHeight());
        Rect dstRect1 = new Rect(0, 0, b1.getWidth(), b1.getHeight());
        Rect srcRect2 = new Rect(0, 0, b2.getWidth(), b2.getHeight());
        Rect dstRect2 = new Rect(b1.getWidth(), 0, b2.getWidth() + b1.getWidth(), b1.getHeight());
        canvas.drawBitmap(b1, srcRect1, dstRect1, null);
        canvas.drawBitmap(b2, srcRect2, dstRect2, null);

        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawBitmap != null)
            canvas.drawBitmap(drawBitmap, getSrcRect(), getDestRect(), null);
    }

    private Rect getSrcRect() {
        // Source and destination rectangles are the same size, so the window is copied 1:1 with no
        // scaling.
        return new Rect(offset, 0, width + offset, height);
    }

    private Rect getDestRect() {
        return new Rect(0, 0, width, height);
    }

    private void start(boolean isFirst) {
        // Requires drawBitmap, so start only works after the first layout has built it.
        final int bitmapWidth = drawBitmap.getWidth();

        // The loop ends at the merged width minus the view width, the last offset whose window
        // stays inside the bitmap; in the example above that is 1080.
        valueAnimator = ValueAnimator.ofInt(0, bitmapWidth - width);
        valueAnimator.setDuration(anim_time);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (int) animation.getAnimatedValue();
                animation.getAnimatedFraction();
                LogUtil.i(TAG, "offset:" + offset + " ---->" + (bitmapWidth - width));
                postInvalidate();
            }
        });
        valueAnimator.start();
    }

    public void start() {
        startTime = UnixUtil.getUnix();

        start(true);
    }

    public void endAnim() {
        if (valueAnimator != null) {
            valueAnimator.end();
        }
        if (pauseAnim != null) {
            pauseAnim.cancel();
        }

        LogUtil.i(TAG, "结束动画");
    }

    public void destroy() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        if (pauseAnim != null) {
            pauseAnim.cancel();
        }
    }

    /**
     * Cancelling leaves offset at its last animated value, which replay reads in order to resume.
     */
    public void pause() {
        pause = true;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        if (pauseAnim != null) {
            pauseAnim.cancel();
        }
    }

    public boolean getPause() {
        return pause;
    }

    /**
     * With an end of 1080 and a pause at 400, offset runs on from 400 and hits 1080 when the
     * animated value reaches 680.
     */
    public void replay() {
        temp_offset = offset;

        final int bitmapWidth = drawBitmap.getWidth();

        pauseAnim = ValueAnimator.ofInt(0, bitmapWidth - width);
        pauseAnim.setDuration(anim_time);
        pauseAnim.setRepeatCount(1);
        pauseAnim.setInterpolator(new LinearInterpolator());
        pauseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (int) animation.getAnimatedValue() + temp_offset;
                LogUtil.i(TAG, "pause: anim");
                postInvalidate();

                // once the paused position reaches the end, hand over to the looping animation
                if (offset >= bitmapWidth - width) {
                    // Cancelling first stops further updates from this animator, so the loop
                    // starts only once; it begins again at offset 0, the frame that matches the
                    // end.
                    pauseAnim.cancel();
                    pauseAnim = null;
                    start(false);
                }
            }
        });
        pauseAnim.start();
    }
}
