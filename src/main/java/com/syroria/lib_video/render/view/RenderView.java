package com.syroria.lib_video.render.view;

import android.view.View;

/**
 * The view a video is drawn into. MediaPlayerManager keeps the one in use.
 */
public interface RenderView {
    View getRenderView();
}
