package app.render;

import android.opengl.GLSurfaceView;

import com.Craft_Java.NativeLib;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A class that listens for drawing events for the GameView.
 */

public class GameRenderer implements GLSurfaceView.Renderer {

    /**
     * Needed to continuously draw to the screen.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
            // Called on the GL thread for every frame, and all drawing happens in native code.
            NativeLib.draw();
    }

    /**
     * Passes the new surface size to the native side.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        NativeLib.surfaceChanged(width, height);
    }

    /**
     * Initializes the native side with the game's assets and data path.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // GameView.assets and dataPath must be set before the surface is created, or native init
        // receives null.
        NativeLib.init(GameView.assets, GameView.dataPath);
    }
}
