package com.syroria.lib_video.render.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * OpenGL surface for the video picture. Effect filters supply the fragment shader through
 * ShaderInterface.
 */
public class GSYVideoGLView extends GLSurfaceView {

    /**
     * Supplies the fragment shader of an effect filter.
     */
    public interface ShaderInterface {
        String getShader(GLSurfaceView glSurfaceView);
    }

    public GSYVideoGLView(Context context) {
        super(context);
    }

    public GSYVideoGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
