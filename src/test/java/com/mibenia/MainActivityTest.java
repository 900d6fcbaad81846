/*
 * Launches MainActivity and lets the main looper run its posted work. It then checks that every
 * MapEntry.maps title appears in exactly one view and that there are 21 maps.
 */
package com.mibenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.download.MapEntry;

@RunWith(AppRunner.class)
public class MainActivityTest {
	@Test
	public void launchListsEveryMapTitle() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ArrayList<View> found = new ArrayList<>();
		for (Object item : MapEntry.maps) {
			found.clear();
			// findViewsWithText matches text that merely contains the title, so the next two
			// checks pin it to one view showing exactly that title.
			activity.getWindow().getDecorView().findViewsWithText(found, ((MapEntry) item).title, View.FIND_VIEWS_WITH_TEXT);
			assertEquals(((MapEntry) item).title, 1, found.size());
			assertEquals(((MapEntry) item).title, ((TextView) found.get(0)).getText().toString());
		}
		assertEquals(21, MapEntry.maps.size());
	}
}
