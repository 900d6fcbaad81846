package app.render;

import android.opengl.GLSurfaceView;
import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * An implementation of {@link GLSurfaceView.EGLConfigChooser} that selects an EGLConfig based on a
 * list of desired attributes.
 */
public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {

    // At least 4 bits per color channel, renderable with OpenGL ES 2.0.
    public static final int[] CONFIG_SPEC =
            new int[]{
                    EGL10.EGL_RED_SIZE,
                    4,
                    EGL10.EGL_GREEN_SIZE,
                    4,
                    EGL10.EGL_BLUE_SIZE,
                    4,
                    EGL14.EGL_RENDERABLE_TYPE,
                    EGL14.EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE
            };

    public final int alpha;
    public final int blue;
    public final int green;
    public final int red;
    public final int depthSize;
    public final int stencilSize;
    /**
     * One-element output buffer that every eglGetConfigAttrib call reuses.
     */
    public final int[] configValue = new int[1];

    /**
     * Chooses a config whose color sizes match exactly, with at least 24 depth bits and
     * 8 stencil bits.
     *
     * @param red   Bits in red
     * @param green Bits in green
     * @param blue  Bits in blue
     * @param alpha Bits in alpha
     */
    public EglConfigChooser(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        // These minimums are fixed at 24 depth bits and 8 stencil bits, whatever color sizes the
        // caller passes.
        this.depthSize = 24;
        this.stencilSize = 8;
    }

    /**
     * Reads one attribute of a config, and returns 0 when the query fails.
     */
    public int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        return egl.eglGetConfigAttrib(display, config, attribute, configValue)
                ? configValue[0]
                : 0;
    }

    @Override // android.opengl.GLSurfaceView.EGLConfigChooser
    
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] num_config = new int[1];
        // This first call passes no array, only to learn how many configs match the spec.
        egl.eglChooseConfig(display, CONFIG_SPEC, null, 0, num_config);
        int numConfigs = num_config[0];
        // No match means the display cannot meet even the minimum color and ES 2.0 spec.
        if (numConfigs <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }
        EGLConfig[] configs = new EGLConfig[numConfigs];
        // The second call fills an array sized from the count learned above.
        egl.eglChooseConfig(display, CONFIG_SPEC, configs, numConfigs, num_config);
        for (EGLConfig config : configs) {
            int depth = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
            int stencil = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
            // Depth and stencil may exceed the minimum, but the color sizes must match exactly.
            if ((depth >= depthSize) && (stencil >= stencilSize)) {
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
                if ((r == red) && (g == green) && (b == blue) && (a == alpha)) {
                    return config;
                }
            }
        }
        // Returns null when no matching config has enough depth and stencil and exact color sizes.
        return null;
    }
}
