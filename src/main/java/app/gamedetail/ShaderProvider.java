/*
 * Supplies a fragment shader to the video GL view. It blends the external video texture with a
 * second 2D texture by taking, per channel, one minus (one minus video) divided by the second
 * texture; the glSurfaceView argument is not used.
 */
package app.gamedetail;

import android.opengl.GLSurfaceView;

import com.syroria.lib_video.render.view.GSYVideoGLView;

public class ShaderProvider implements GSYVideoGLView.ShaderInterface {

    @Override
    public String getShader(GLSurfaceView glSurfaceView) {
        // For example, a video channel of 0.8 over a second-texture channel of 0.5 gives 1 - 0.2 /
        // 0.5 = 0.6, and a second-texture channel of 1.0 leaves the video value unchanged.
        String f =
                "#extension GL_OES_EGL_image_external : require\n" +
                        "precision mediump float;\n" +
                        "varying vec2 vTextureCoord;\n" +
                        "uniform samplerExternalOES sTexture;\n" +
                        "uniform sampler2D sTexture2;\n" +
                        "void main() {\n" +
                        "  vec4 c2 = texture2D(sTexture, vTextureCoord);\n" +
                        "  vec4 c1 = texture2D(sTexture2, vTextureCoord);\n" +
                        "  vec4 whiteColor = vec4(1.0);\n" +
                        "  gl_FragColor = whiteColor - (whiteColor - c2) / c1;\n" +
                        "}\n";
        return f;
    }
}
