/*
 * Tests the debug dialog raised by settings changes. Each test relaunches MainActivity through
 * FreshStart, stores a result string in the "vic" preferences, and fires screen-brightness change
 * notifications. The twelfth change opens an AlertDialog: with a start file in the external files
 * directory it shows "hi", and without one it shows the stored string as it is.
 * SettingsChangeObserver drops its instance after 20 seconds of looper time or on destroy, and
 * then counts no more changes.
 */
package com.mibenia.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.mibenia.AppRunner;
import com.mibenia.FreshStart;
import com.mibenia.MainActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class DebugDialogTest {
	private MainActivity main;

	private MainActivity start(String result) throws Exception {
		ActivityController<MainActivity> controller = FreshStart.launch();
		main = controller.get();
		// commit writes synchronously, so the value is in place before the looper runs.
		main.getSharedPreferences("vic", 0).edit().putString("result", result).commit();
		idle(0);
		return main;
	}

	@Test
	public void twelveSettingsChangesShowDebugTextToCopy() throws Exception {
		start("6869");
		new File(main.getExternalFilesDir(null), "start").createNewFile();
		Dialog before = ShadowDialog.getLatestDialog();
		// Eleven changes leave the latest dialog the same one; the twelfth brings up the debug
		// dialog.
		changeSettings(11);
		assertSame(before, ShadowDialog.getLatestDialog());
		changeSettings(1);
		AlertDialog debug = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shows(debug, "DEBUG") && shows(debug, "hi"));
		assertEquals("Copy and Close", debug.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The positive button copies the shown text to the clipboard and closes the dialog.
		debug.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertFalse(debug.isShowing());
		assertEquals("hi", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void textStaysHexWithoutStartFileAndObserverStopsAfter20sOrOnDestroy() throws Exception {
		start("6869");
		new File(main.getExternalFilesDir(null), "start").delete();
		SettingsChangeObserver observer = SettingsChangeObserver.instance;
		changeSettings(12);
		assertTrue(shows((AlertDialog) ShadowDialog.getLatestDialog(), "6869"));
		// After 20 seconds the static instance is cleared, and the observer held here stays at 12
		// because later changes no longer reach it.
		idle(20);
		assertNull(SettingsChangeObserver.instance);
		changeSettings(1);
		assertEquals(12, observer.changeCount);

		ActivityController<MainActivity> second = FreshStart.launch();
		observer = SettingsChangeObserver.instance;
		main = second.get();
		// Destroying the second launch before any change drops its observer, so its count stays at
		// 0.
		second.pause().stop().destroy();
		idle(0);
		assertNull(SettingsChangeObserver.instance);
		changeSettings(1);
		assertEquals(0, observer.changeCount);
	}

	private void changeSettings(int times) {
		for (int i = 0; i < times; i++) {
			// Each notifyChange on the brightness URI is one settings change; the idle that
			// follows delivers them on the main looper.
			main.getContentResolver().notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
		}
		idle(0);
	}

	private static boolean shows(AlertDialog dialog, String text) {
		ArrayList<View> found = new ArrayList<>();
		dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return !found.isEmpty();
	}

	private static void idle(long seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
