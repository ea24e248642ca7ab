// Stand-in for the frame animation library (com.yuyashuai.frameanimation), not served by any registry:
// a transparent SurfaceView that plays a FrameAnimation.
package com.yuyashuai.frameanimation;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class FrameAnimationSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private final FrameAnimation animation;

    public FrameAnimationSurfaceView(Context context) {
        this(context, null);
    }

    public FrameAnimationSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
        animation = new FrameAnimation(context, getHolder());
    }

    public void setRepeatMode(FrameAnimation.RepeatMode repeatMode) {
        animation.setRepeatMode(repeatMode);
    }

    public void setScaleType(FrameAnimation.ScaleType scaleType) {
        animation.setScaleType(scaleType);
    }

    public void setFrameInterval(int frameInterval) {
        animation.setFrameInterval(frameInterval);
    }

    public void playAnimation(List<FrameAnimation.PathData> frames, int start) {
        animation.playAnimation(frames, start);
    }

    public void stopAnimation() {
        animation.stopAnimation();
    }

    public boolean isPlaying() {
        return animation.isPlaying();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        animation.stopAnimation();
    }
}
