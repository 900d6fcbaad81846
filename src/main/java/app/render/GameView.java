/*
 * GLSurfaceView that loads the native game library and forwards touch presses and drags to it.
 * GameRenderer reads the static asset manager and data path when the surface is created, so both
 * must be set before then.
 */
package app.render;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.Craft_Java.NativeLib;

import javax.microedition.khronos.egl.EGL10;

/**
 * GL surface that forwards touch input to the native game.
 */
public class GameView extends GLSurfaceView implements View.OnTouchListener {
    public static String dataPath;
    public static AssetManager assets;
    public static final String TAG = GameView.class.getSimpleName();

    static {
        System.loadLibrary("craft_android");
    }

    public GameView(Context context) {
        super(context);
    }

    public static void checkEglError(String prompt, EGL10 egl) {
        int error;
        // eglGetError clears the error it returns, so the loop logs each pending error until
        // EGL_SUCCESS comes back.
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            Log.e(TAG, String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        String info = "onTouch: gameview action " + action;
        Log.i(TAG, info);
        // Masking drops the pointer index bits. Only down and move events reach the native side,
        // which receives the unmasked action.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                NativeLib.onTouch(event.getX(), event.getY(), event.getAction());
                break;
            }
        }
        // Returning true consumes every event, including those that are not forwarded.
        return true;
    }
}
