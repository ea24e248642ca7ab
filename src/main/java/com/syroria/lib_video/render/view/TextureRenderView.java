package com.syroria.lib_video.render.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.syroria.lib_video.MediaPlayerManager;
import com.syroria.lib_video.ResizeVideoView;

/**
 * TextureView render target: its surface is handed to the shared player while it exists, and it
 * measures itself to the video's aspect ratio inside the space it is given.
 */
public class TextureRenderView extends ResizeVideoView implements RenderView, TextureView.SurfaceTextureListener {

    private Surface surface;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public View getRenderView() {
        return this;
    }

    /**
     * The surface of this view, or null while its texture is not available.
     */
    public Surface getSurface() {
        return surface;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        Point videoSize = mVideoSize;
        if (videoSize == null || videoSize.x <= 0 || videoSize.y <= 0 || width <= 0 || height <= 0) {
            setMeasuredDimension(width, height);
            return;
        }
        int videoWidth = videoSize.x;
        int videoHeight = videoSize.y;
        // a picture turned by 90 or 270 degrees takes the space the other way round
        int rotation = Math.round(getRotation()) % 180;
        int boundWidth = rotation == 0 ? width : height;
        int boundHeight = rotation == 0 ? height : width;
        if ((long) videoWidth * boundHeight > (long) boundWidth * videoHeight) {
            boundHeight = (int) ((long) boundWidth * videoHeight / videoWidth);
        } else {
            boundWidth = (int) ((long) boundHeight * videoWidth / videoHeight);
        }
        setMeasuredDimension(boundWidth, boundHeight);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        MediaPlayerManager.instance().setDisplay(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        MediaPlayerManager.instance().setDisplay(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
