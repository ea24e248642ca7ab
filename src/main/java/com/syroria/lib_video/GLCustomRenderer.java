package com.syroria.lib_video;

import android.opengl.GLSurfaceView;

/**
 * A custom OpenGL renderer for the video picture, handed to a display through
 * VideoPlayerControl.setCustomGLRenderer.
 */
public abstract class GLCustomRenderer implements GLSurfaceView.Renderer {
}
