package scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import com.mibenia.AppRunner;

@RunWith(AppRunner.class)
public class NestedScrollTouchHandlerTest {
	/** A parent that takes every nested scroll and records starts and stops. */
	static final class Parent extends FrameLayout {
		final List<String> calls = new ArrayList<>();

		Parent(Context context) {
			super(context);
		}

		@Override
		public boolean onStartNestedScroll(View child, View target, int axes) {
			calls.add("start " + axes);
			return true;
		}

		@Override
		public void onStopNestedScroll(View child) {
			calls.add("stop");
			super.onStopNestedScroll(child);
		}
	}

	private static void touch(NestedScrollTouchHandler handler, int action, float x, float y) {
		handler.handleTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void startsHorizontalScrollOnceSlopIsPassedSideways() {
		Context context = RuntimeEnvironment.getApplication();
		Parent parent = new Parent(context);
		View view = new View(context);
		parent.addView(view);
		NestedScrollTouchHandler handler = new NestedScrollTouchHandler(view, 8f);

		// Under the slop, or more vertical than horizontal: nothing starts.
		touch(handler, MotionEvent.ACTION_DOWN, 100, 100);
		touch(handler, MotionEvent.ACTION_MOVE, 107, 100);
		touch(handler, MotionEvent.ACTION_MOVE, 110, 112);
		assertFalse(handler.scrolling);
		assertTrue(parent.calls.isEmpty());

		// At the slop and mostly sideways: one horizontal start for the whole gesture.
		touch(handler, MotionEvent.ACTION_MOVE, 92, 104);
		touch(handler, MotionEvent.ACTION_MOVE, 70, 104);
		assertTrue(handler.scrolling);
		assertEquals(1, parent.calls.size());
		assertEquals("start " + View.SCROLL_AXIS_HORIZONTAL, parent.calls.get(0));

		// Up ends it; the next gesture measures from its own down.
		touch(handler, MotionEvent.ACTION_UP, 70, 104);
		assertFalse(handler.scrolling);
		assertEquals("stop", parent.calls.get(1));
		touch(handler, MotionEvent.ACTION_DOWN, 70, 104);
		touch(handler, MotionEvent.ACTION_MOVE, 75, 104);
		assertFalse(handler.scrolling);
	}
}
