package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.helper.widget.DispatchRunnable;

import com.mibenia.AppRunner;
import com.mibenia.FreshStart;
import com.mibenia.MainActivity;

import game.GameEvent;
import host.GameActivity;
import info.AppInfo;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.ui.DelayedTask;

@RunWith(AppRunner.class)
public class PromptsTest {
	private MainActivity main;
	private NotificationManager notifications;

	private void start() throws Exception {
		main = FreshStart.launch().get();
		idle(0);
		notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		notifications.cancelAll();
	}

	@Test
	public void scheduleEventBringsStorePromptAndCheckOutNotification() throws Exception {
		start();
		GameActivity.postGameEvent(GameEvent.SCHEDULE_TRIGGER);
		idle(10);
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shows(prompt, "Do you like the maps?") && shows(prompt, "Rate us"));
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(AppInfo.storeUrl, store.getDataString());
		assertFalse(prompt.isShowing());

		// The 14 s timer runs on its own thread, in real time.
		for (int i = 0; i < 100 && shadowOf(main).getLastRequestedPermission() == null; i++) Thread.sleep(200);
		assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
		assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
		assertEquals(0, shadowOf(notifications).size());
		shadowOf(main.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		main.onRequestPermissionsResult(2, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{0});
		idle(0);
		Notification checkOut = shadowOf(notifications).getNotification(123);
		assertEquals("CheckOut!", checkOut.actions[0].title.toString());
		assertEquals("New maps are waiting for you!", shadowOf(checkOut).getContentText().toString());
		assertEquals(AppInfo.notificationUrl, shadowOf(checkOut.contentIntent).getSavedIntent().getDataString());
	}

	@Test
	public void promptsNeedThePackageNameAndTheMatchingPendingFlag() throws Exception {
		start();
		AppEventHandler handler = new AppEventHandler();
		handler.currentActivity = handler.previousActivity = main;
		handler.notificationManager = notifications;
		handler.adsPending = true;
		AppInfo.promptWithPending = AppInfo.notifyWhenPending = false;
		try {
			assertFalse(prompted(handler));
			handler.adsPending = false;
			AppInfo.packageName = "com.other";
			assertFalse(prompted(handler));
			AppInfo.packageName = "com.mibenia";
			assertTrue(prompted(handler));
		} finally {
			AppInfo.promptWithPending = AppInfo.notifyWhenPending = true;
			AppInfo.packageName = "com.mibenia";
		}
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(prompt.isShowing());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/** Runs the store prompt and the notification post; true when both appear, false when neither. */
	private boolean prompted(AppEventHandler handler) {
		int dialogs = ShadowDialog.getShownDialogs().size();
		new DelayedTask(handler, 5).run();
		new DispatchRunnable(handler, 8).run();
		idle(0);
		boolean dialog = ShadowDialog.getShownDialogs().size() > dialogs;
		assertEquals(dialog, shadowOf(notifications).size() == 1);
		return dialog;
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
