package com.Craft_Java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import com.mibenia.AppRunner;

/**
 * The game screen: its buttons over the GL view, and what reaches the engine. Robolectric never
 * gives the GL thread a surface (and has no native EGL), so the renderer that the screen set is
 * driven here the way the GL thread would call it.
 */
@RunWith(AppRunner.class)
public class GameScreenTest {
	@Test
	public void screenHandsSurfaceFramesTouchesAndButtonsToEngine() {
		Craft_Java activity = Robolectric.buildActivity(Craft_Java.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		ArrayList<View> found = new ArrayList<>();
		for (String name : new String[]{"left", "forward", "back", "right", "jump"}) {
			found.clear();
			activity.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
			assertEquals(name, 1, found.size());
			assertTrue(name, found.get(0) instanceof Button && found.get(0).getBackground() instanceof BitmapDrawable);
		}

		GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(activity.gameView, "mRenderer");
		renderer.onSurfaceCreated(null, null);
		assertSame(activity.getAssets(), NativeLib.assets);
		assertEquals(activity.getFilesDir().getAbsolutePath(), NativeLib.dataPath);
		renderer.onSurfaceChanged(null, 640, 360);
		assertEquals(640, NativeLib.width);
		assertEquals(360, NativeLib.height);
		int frames = NativeLib.frames;
		renderer.onDrawFrame(null);
		assertEquals(frames + 1, NativeLib.frames);

		// Down and move reach the engine with their position; up is consumed but not handed on.
		assertTrue(activity.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12f, 34f, 0)));
		assertEquals(MotionEvent.ACTION_DOWN, NativeLib.touchAction);
		activity.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 56f, 78f, 0));
		activity.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 90f, 91f, 0));
		assertEquals(MotionEvent.ACTION_MOVE, NativeLib.touchAction);
		assertEquals(56f, NativeLib.touchX, 0f);
		assertEquals(78f, NativeLib.touchY, 0f);

		View jump = found.get(0);
		jump.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
		assertEquals("jump", NativeLib.button);
		assertTrue(NativeLib.buttonDown);
		jump.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, 1f, 1f, 0));
		assertFalse(NativeLib.buttonDown);
	}
}
