// Stand-in for the frame animation library (com.yuyashuai.frameanimation), not served by any registry:
// plays a list of image frames (files or assets) one after another onto a SurfaceView.
package com.yuyashuai.frameanimation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.SurfaceHolder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FrameAnimation {

    public enum RepeatMode {
        /** play once and stop on the last frame's end */
        ONCE,
        /** loop from the first frame */
        INFINITE,
        /** forward then backward, forever */
        REVERSE_INFINITE
    }

    public enum ScaleType {
        FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_INSIDE, CENTER_CROP
    }

    /** One frame: a file path, or an asset path when isAssets is true. */
    public static class PathData {
        private final String path;
        private final boolean isAssets;

        public PathData(String path, boolean isAssets) {
            this.path = path;
            this.isAssets = isAssets;
        }

        public String getPath() {
            return path;
        }

        public boolean isAssets() {
            return isAssets;
        }
    }

    private final Context context;
    private final SurfaceHolder holder;
    private RepeatMode repeatMode = RepeatMode.ONCE;
    private ScaleType scaleType = ScaleType.CENTER;
    private int frameInterval = 42;
    private volatile Thread worker;

    public FrameAnimation(Context context, SurfaceHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    public boolean isPlaying() {
        return worker != null;
    }

    /** Plays the frames from index start on a background thread; a running play is stopped first. */
    public void playAnimation(final List<PathData> frames, final int start) {
        stopAnimation();
        if (frames == null || frames.isEmpty()) {
            return;
        }
        final List<PathData> list = new ArrayList<>(frames);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                int i = Math.max(0, Math.min(start, list.size() - 1));
                int step = 1;
                while (worker == Thread.currentThread()) {
                    drawFrame(list.get(i));
                    try {
                        Thread.sleep(frameInterval);
                    } catch (InterruptedException e) {
                        break;
                    }
                    int next = i + step;
                    if (next >= list.size() || next < 0) {
                        if (repeatMode == RepeatMode.ONCE) {
                            break;
                        } else if (repeatMode == RepeatMode.INFINITE) {
                            next = 0;
                        } else {
                            step = -step;
                            next = i + step;
                            if (next < 0 || next >= list.size()) next = i;
                        }
                    }
                    i = next;
                }
                clear();
                if (worker == Thread.currentThread()) worker = null;
            }
        }, "FrameAnimation");
        worker = t;
        t.start();
    }

    public void stopAnimation() {
        Thread t = worker;
        worker = null;
        if (t != null) t.interrupt();
    }

    private Bitmap decode(PathData data) {
        try {
            if (data.isAssets()) {
                InputStream in = context.getAssets().open(data.getPath());
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
            return BitmapFactory.decodeFile(data.getPath());
        } catch (Exception e) {
            return null;
        }
    }

    private void drawFrame(PathData data) {
        Bitmap bitmap = decode(data);
        if (bitmap == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas == null) return;
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(bitmap, null, dst(bitmap, canvas.getWidth(), canvas.getHeight()), null);
        } catch (Exception ignored) {
        } finally {
            if (canvas != null) {
                try {
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception ignored) {
                }
            }
            bitmap.recycle();
        }
    }

    private void clear() {
        try {
            if (holder.getSurface() == null || !holder.getSurface().isValid()) return;
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                holder.unlockCanvasAndPost(canvas);
            }
        } catch (Exception ignored) {
        }
    }

    private RectF dst(Bitmap b, int w, int h) {
        float bw = b.getWidth(), bh = b.getHeight();
        switch (scaleType) {
            case FIT_XY:
                return new RectF(0, 0, w, h);
            case CENTER: {
                float l = (w - bw) / 2f, t = (h - bh) / 2f;
                return new RectF(l, t, l + bw, t + bh);
            }
            case CENTER_CROP: {
                float s = Math.max(w / bw, h / bh);
                float l = (w - bw * s) / 2f, t = (h - bh * s) / 2f;
                return new RectF(l, t, l + bw * s, t + bh * s);
            }
            case CENTER_INSIDE: {
                float s = Math.min(1f, Math.min(w / bw, h / bh));
                float l = (w - bw * s) / 2f, t = (h - bh * s) / 2f;
                return new RectF(l, t, l + bw * s, t + bh * s);
            }
            default: {
                float s = Math.min(w / bw, h / bh);
                float dw = bw * s, dh = bh * s;
                float l = scaleType == ScaleType.FIT_START ? 0 : scaleType == ScaleType.FIT_END ? w - dw : (w - dw) / 2f;
                float t = scaleType == ScaleType.FIT_START ? 0 : scaleType == ScaleType.FIT_END ? h - dh : (h - dh) / 2f;
                return new RectF(l, t, l + dw, t + dh);
            }
        }
    }
}
