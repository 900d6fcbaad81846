// Stand-in for the game engine and renderer (libcraft_android's Java side): plain Java methods
// that record what the app hands them, no native code.
package com.Craft_Java;

import android.content.res.AssetManager;

public final class NativeLib {
    public static AssetManager assets;
    public static String dataPath;
    public static int frames;
    public static int width;
    public static int height;
    public static float touchX;
    public static float touchY;
    public static int touchAction = -1;
    public static String button;
    public static boolean buttonDown;

    public static void init(AssetManager assetManager, String path) {
        assets = assetManager;
        dataPath = path;
    }

    public static void draw() {
        frames++;
    }

    public static void surfaceChanged(int w, int h) {
        width = w;
        height = h;
    }

    public static void onTouch(float x, float y, int action) {
        touchX = x;
        touchY = y;
        touchAction = action;
    }

    public static void onButton(String name, boolean down) {
        button = name;
        buttonDown = down;
    }
}
