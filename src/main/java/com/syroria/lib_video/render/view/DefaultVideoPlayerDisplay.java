package com.syroria.lib_video.render.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syroria.lib_video.GLCustomRenderer;
import com.syroria.lib_video.MediaPlayerManager;
import com.syroria.lib_video.VideoPlayerDisplay;

/**
 * Draws the shared player's video into a TextureRenderView placed in the player's surface
 * container. Only one render view exists at a time: adding one removes the previous one. The
 * OpenGL settings (render mode, custom renderer, effect filter) are kept for a GL render view;
 * the texture view draws the plain picture.
 */
public class DefaultVideoPlayerDisplay implements VideoPlayerDisplay {

    private TextureRenderView textureView;
    private int rotation = 0;
    private boolean isLand = false;
    private int glRenderMode = 0;
    private GLCustomRenderer customRenderer;
    private GSYVideoGLView.ShaderInterface effectFilter;

    @Override
    public void addTextureView(ViewGroup viewGroup, int landMarginTop) {
        if (viewGroup == null) {
            return;
        }
        RenderView current = MediaPlayerManager.renderView;
        if (current != null) {
            View old = current.getRenderView();
            if (old.getParent() instanceof ViewGroup) {
                ((ViewGroup) old.getParent()).removeView(old);
            }
        }
        textureView = new TextureRenderView(viewGroup.getContext());
        textureView.setRotation(rotation);
        textureView.setVideoSize(MediaPlayerManager.instance().getVideoSize());

        ViewGroup.MarginLayoutParams params;
        if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            params = relativeParams;
        } else if (viewGroup instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        } else {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // in landscape the picture starts below the given top margin
        if (isLand && landMarginTop > 0) {
            params.topMargin = landMarginTop;
        }
        viewGroup.addView(textureView, 0, params);
        MediaPlayerManager.renderView = textureView;
    }

    @Override
    public void setDisplay() {
        if (textureView != null && textureView.getSurface() != null) {
            MediaPlayerManager.instance().setDisplay(textureView.getSurface());
        }
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
        if (textureView != null) {
            textureView.setRotation(rotation);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        if (textureView != null) {
            textureView.setVideoSize(MediaPlayerManager.instance().getVideoSize());
        }
    }

    @Override
    public void setGLRenderMode(int mode) {
        glRenderMode = mode;
    }

    @Override
    public void setCustomGLRenderer(GLCustomRenderer renderer) {
        customRenderer = renderer;
    }

    @Override
    public void setEffectFilter(GSYVideoGLView.ShaderInterface filter) {
        effectFilter = filter;
    }

    @Override
    public void setIsLand(boolean isLand) {
        this.isLand = isLand;
    }

    @Override
    public void onResume() {
        setDisplay();
    }
}
