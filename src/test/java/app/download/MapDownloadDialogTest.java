/*
 * Tests the map download dialog opened from MainActivity's catalogue. Its action button walks
 * through Download, Cancel and Import. Progress appears in the dialog text, the progress bar and a
 * notification, and the finished pack is handed to GameActivity. Packs are files of a chosen size
 * in a temporary folder named by the assetpacks.dir property, and the pack service runs on an
 * executor. The helpers drain that executor and idle the main looper in turn, and hold() blocks
 * the executor with a latch to stop a transfer partway. AdConfig.features, the pack manager's
 * listeners and MainActivity.appState outlive a test, so launch and cleanUp restore them.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.assetpacks.g2_2;
import com.mibenia.MainActivity;
import com.mibenia.assetdownloader.CancelDownloadReceiver;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import app.net.NotificationState;
import app.ui.MessageDialog;
import config.AdConfig;
import host.GameActivity;

/**
 * Job 3: a map's download dialog from MainActivity's catalogue, with packs served by the asset
 * delivery stand-in from a temporary folder (system property assetpacks.dir).
 */
@RunWith(com.mibenia.AppRunner.class)
public class MapDownloadDialogTest {
	/**
	 * Progress comes in steps of this size, so a 3 * CHUNK pack reports 33%, 66% and 100%.
	 */
	static final int CHUNK = 256 * 1024;
	/**
	 * 150 MiB, large enough that these tests see a Wi-Fi wait, a mobile-data prompt or a 165 MB
	 * space need.
	 */
	static final long WIFI_SIZE = 150L * 1024 * 1024;
	static final String FAILED = "Download failed. Error code: ";
	/**
	 * Every latch from hold() is kept so cleanUp can release any a failing test left closed;
	 * otherwise the pack service would stay blocked for later tests.
	 */
	static final List<CountDownLatch> HELD = new ArrayList<>();

	@Rule
	public TemporaryFolder packs = new TemporaryFolder();
	MainActivity activity;
	String features;

	@Before
	public void launch() {
		// Set before the activity is built, so the folder is in place before the catalogue first
		// asks for packs.
		System.setProperty("assetpacks.dir", packs.getRoot().getPath());
		features = AdConfig.features;
		ads2.AdManager.instance = null;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The pack service is one for the process: drop listeners that earlier tests left on it.
		for (Object left : new ArrayList<>(((g2_2) MapDownloader.assetPackManager).b.listeners)) {
			((PackStatusListener) left).manager.unregisterListener();
		}
	}

	@After
	public void cleanUp() throws Exception {
		// Latches are released first, because cancelAllPacks and settle need the pack service
		// free; a blocked service would make drain time out.
		HELD.forEach(CountDownLatch::countDown);
		AdConfig.features = features;
		MapDownloader.cancelAllPacks();
		settle();
		MainActivity.appState.unregisterListener();
		System.clearProperty("assetpacks.dir");
	}

	@Test
	public void downloadThenImportHandsThePackToTheGame() throws Exception {
		// A built GameActivity gives Import somewhere to hand the pack; the cleared query list
		// then holds only this test's query.
		GameActivity.intentQueries.clear();
		Robolectric.buildActivity(GameActivity.class).setup();
		pack("map_s_r", 3L * 1024 * 1024);
		MessageDialog dialog = tap("Tower Defence");
		assertTrue(dialog.iconView.getDrawable() instanceof BitmapDrawable);
		assertEquals(View.VISIBLE, dialog.iconView.getVisibility());
		// 3 * 1024 * 1024 bytes are shown as "3 MB".
		assertEquals("Download this map? 3 MB", text(dialog));
		assertEquals("Close", dialog.negativeButton.getText().toString());
		assertEquals(ColorStateList.valueOf(Color.parseColor("#a9522a")), dialog.negativeButton.getBackgroundTintList());
		assertEquals(ColorStateList.valueOf(Color.parseColor("#a9522a")), dialog.actionButton.getBackgroundTintList());

		click(dialog.actionButton, "Download");
		assertEquals(MapDownloader.mapReadyMessage, text(dialog));
		click(dialog.actionButton, "Import");

		File cached = new File(activity.getCacheDir(), "map_s_r.mcworld");
		assertEquals(3L * 1024 * 1024, cached.length());
		assertEquals(1, GameActivity.intentQueries.size());
		assertEquals("contentIntent", GameActivity.intentQueries.get(0)[0]);
		// The query carries the cached file's path twice, joined by "&".
		assertEquals(cached.getAbsolutePath() + "&" + cached.getAbsolutePath(), GameActivity.intentQueries.get(0)[1]);
		assertEquals(View.VISIBLE, dialog.successTick.getVisibility());
	}

	/** A pack not there when the dialog opened (its first fetch failed) downloads on Download. */
	@Test
	public void progressReachesTheDialogAndTheNotification() throws Exception {
		AdConfig.features = "";
		MessageDialog dialog = tap("Theme Park");
		// The pack is created after the dialog opened, so the opening fetch found nothing and
		// Download must start a new transfer.
		pack("map_t_p", 3 * CHUNK);
		dialog.actionButton.performClick();
		assertEquals("No Ads available. Error code: 0", ShadowToast.getTextOfLatestToast());
		List<String> texts = new ArrayList<>();
		List<Integer> bar = new ArrayList<>();
		List<Integer> notified = new ArrayList<>();
		int downloading = 0;
		int notifiedBefore = 0;
		drain();
		// Runs the main looper one task at a time and drains the pack service after each, so every
		// intermediate text, bar value and notification is recorded.
		while (!shadowOf(Looper.getMainLooper()).isIdle()) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			drain();
			texts.add(text(dialog));
			bar.add(MapDownloader.progressBar.getProgress());
			for (Notification notification : shadowOf(NotificationState.notificationManager).getAllNotifications()) {
				if (notification.extras.getString(Notification.EXTRA_TITLE).equals("Downloading Theme Park")) {
					assertEquals("Cancel", notification.actions[0].title.toString());
					notified.add(notification.extras.getInt(Notification.EXTRA_PROGRESS));
				}
			}
			// Largest number of this pack's notifications seen at one step; 1 means there were
			// never two at once.
			downloading = Math.max(downloading, notified.size() - notifiedBefore);
			notifiedBefore = notified.size();
		}
		assertTrue(texts.toString(), texts.contains("Downloading: 33%") && texts.contains("Downloading: 66%"));
		assertTrue(bar.toString(), bar.contains(33) && bar.contains(66) && bar.contains(100));
		assertTrue(notified.toString(), notified.contains(33) && notified.contains(66));
		assertEquals("one notification for the pack", 1, downloading);
		assertEquals(MapDownloader.mapReadyMessage, text(dialog));
		assertEquals("Import", dialog.actionButton.getText().toString());
		// The notification id is the pack name's hashCode; it is removed once the pack is ready.
		assertNull(shadowOf(NotificationState.notificationManager).getNotification("map_t_p".hashCode()));
		assertNull(MainActivity.appState.listener);
	}

	@Test
	public void cancelByButtonAndByNotificationRemovesThePack() throws Exception {
		AdConfig.features = "";
		MessageDialog dialog = tap("ZOO CREATOR");
		pack("map_z_b", 3 * CHUNK);
		// The transfer is held, Cancel is pressed and then the latch is released, so the service
		// only continues once the cancel has been sent.
		CountDownLatch held = pressDownloadAndHold(dialog);
		dialog.actionButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		held.countDown();
		settle();
		assertCanceled(dialog, "map_z_b");
		assertEquals("Download", dialog.actionButton.getText().toString());

		held = pressDownloadAndHold(dialog);
		Notification notification = shadowOf(NotificationState.notificationManager).getNotification("map_z_b".hashCode());
		// Sends the notification's Cancel PendingIntent, the same path a user tap takes.
		notification.actions[0].actionIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		held.countDown();
		settle();
		assertCanceled(dialog, "map_z_b");
		// The notification's action leaves the dialog on Cancel; from there the pack downloads again.
		click(dialog.actionButton, "Cancel");
		click(dialog.actionButton, "Download");
		assertEquals("Import", dialog.actionButton.getText().toString());
	}

	@Test
	public void tooLittleFreeSpaceShowsTheStorageMessage() throws Exception {
		// Validation cancels the pack waiting for Wi-Fi, so the state check then sees its size.
		AdConfig.features = "validateassetpack";
		// 25728 blocks of 4096 bytes: 100.5 MiB free, less than the 165 MB a 150 MB pack needs.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 25728, 25728);
		pack("map_n_w_a", WIFI_SIZE);
		MessageDialog dialog = tap("Ninja Journey");
		click(dialog.actionButton, "Download");
		// The free space in the text is measured again, as -1 B where the data folder does not exist.
		String free = Environment.getDataDirectory().isDirectory() ? "100.5 MiB" : "-1 B";
		assertEquals("Not enough storage space: the map needs 150 MB, only " + free + " are free.", text(dialog));
		assertEquals(View.GONE, MapDownloader.progressBar.getVisibility());
	}

	@Test
	public void bigPackOnMobileDataAsksOnceAndRefusalToastsWifi() throws Exception {
		AdConfig.features = "";
		pack("map_m_e", WIFI_SIZE);
		MessageDialog dialog = tap("Mining Adventure");
		click(dialog.actionButton, "Download");
		// The second press shows no second prompt because wifiPromptShown is still set from the
		// first.
		click(dialog.actionButton, "Download");
		List<AlertDialog> asked = asked();
		assertEquals(1, asked.size());
		assertTrue(MainActivity.appState.wifiPromptShown);
		// Refusing clears wifiPromptShown, shows the Wi-Fi toast, puts the button back to Download
		// and leaves no map file.
		click(asked.get(0).getButton(AlertDialog.BUTTON_NEGATIVE), null);
		assertEquals("Please Connect to Wifi to begin app files to download", ShadowToast.getTextOfLatestToast());
		assertFalse(MainActivity.appState.wifiPromptShown);
		assertEquals("Download", dialog.actionButton.getText().toString());
		assertNull(MapDownloader.getMapFilePath(MapEntry.findById("map_m_e")));
	}

	@Test
	public void acceptedMobileDataDownloadFollowsTheTransferToImport() throws Exception {
		AdConfig.features = "";
		GameActivity.intentQueries.clear();
		Robolectric.buildActivity(GameActivity.class).setup();
		// 100000 free blocks leave room for the 150 MB pack, so only the mobile-data prompt stands
		// in the way.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
		pack("map_e_l", WIFI_SIZE);
		MessageDialog dialog = tap("Emerald Land");
		click(dialog.actionButton, "Download");
		click(asked().get(0).getButton(AlertDialog.BUTTON_POSITIVE), null);
		assertEquals(MapDownloader.mapReadyMessage, text(dialog));
		click(dialog.actionButton, "Import");
		assertEquals(1, GameActivity.intentQueries.size());
	}

	/** Download pressed while the transfer that opening the dialog started is still pending. */
	@Test
	public void downloadDuringTheOpeningFetchReachesImport() throws Exception {
		AdConfig.features = "";
		pack("map_h_t_b", 3 * CHUNK);
		// Queued before the row is tapped, so the opening fetch waits behind this latch.
		CountDownLatch opening = hold();
		row("How to Build Town").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		MessageDialog dialog = MapDownloader.dialogView;
		// The service runs the opening fetch and Download's state check, then holds before the transfer.
		dialog.actionButton.performClick();
		// The second latch is queued behind Download's requests, so the transfer itself stays held
		// while the first is released.
		CountDownLatch transfer = hold();
		opening.countDown();
		// Polls for up to about 20 s, idling the main looper, until the button reaches Cancel.
		for (int i = 0; i < 2000 && !dialog.actionButton.getText().toString().equals("Cancel"); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Cancel", dialog.actionButton.getText().toString());
		transfer.countDown();
		settle();
		assertEquals(MapDownloader.mapReadyMessage, text(dialog));
		assertEquals("Import", dialog.actionButton.getText().toString());
	}

	/** A map's transfer completing while another map's dialog is open is the one imported. */
	@Test
	public void aPackCompletingBehindAnotherMapsDialogIsTheOneImported() throws Exception {
		AdConfig.features = "";
		GameActivity.intentQueries.clear();
		Robolectric.buildActivity(GameActivity.class).setup();
		// Tower Defence's pack is small and Ice Monster's is WIFI_SIZE; Pets' pack is created
		// after its dialog opened.
		pack("map_s_r", 3 * CHUNK);
		pack("map_i_m", WIFI_SIZE);
		// Ice Monster waits for Wi-Fi, so the status listener stays after Pets' download
		click(tap("Ice Monster").negativeButton, "Close");
		MessageDialog pets = tap("Pets");
		pack("map_p_p", CHUNK);
		click(pets.actionButton, "Download");
		CountDownLatch held = hold();
		row("Tower Defence").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		row("Pets").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		MessageDialog dialog = MapDownloader.dialogView;
		held.countDown();
		settle();
		click(dialog.actionButton, "Import");
		File cached = new File(activity.getCacheDir(), "map_s_r.mcworld");
		// The path handed over belongs to map_s_r, Tower Defence's pack, not Pets' map_p_p.
		assertEquals(cached.getAbsolutePath() + "&" + cached.getAbsolutePath(), GameActivity.intentQueries.get(0)[1]);
	}

	@Test
	public void offlineDialogIsGreyFetchesNothingAndCloseEndsTheAttempt() throws Exception {
		AdConfig.features = "";
		pack("map_a_f", CHUNK);
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkCapabilities online = manager.getNetworkCapabilities(manager.getActiveNetwork());
		// Null capabilities on the active network make the device look offline.
		shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), null);
		MessageDialog dialog = tap("Farming");
		assertEquals(ColorStateList.valueOf(Color.parseColor("#A9A9A9")), dialog.actionButton.getBackgroundTintList());
		assertFalse(dialog.actionButton.isClickable());
		assertNull(MapDownloader.getMapFilePath(MapEntry.findById("map_a_f")));

		dialog.negativeButton.performClick();
		// One second of clock is idled so any delayed work after Close can run before the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(dialog.isShowing());
		assertNull(MainActivity.appState.currentMap);

		// Restoring the saved capabilities brings the device back online for a fresh attempt.
		shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), online);
		click(tap("Farming").actionButton, "Download");
		assertEquals(MapDownloader.mapReadyMessage, text(MapDownloader.dialogView));
	}

	@Test
	public void validationReportsItsCodes() throws Exception {
		AdConfig.features = "validateassetpack";
		// No pack file exists for this map; Download reports code -2.
		MessageDialog dialog = tap("Life in Sakura City");
		click(dialog.actionButton, "Download");
		assertEquals(FAILED + "-2", text(dialog));

		File source = pack("map_l_a_v", WIFI_SIZE);
		dialog = tap("Veterinary Ventures");
		// A WIFI_SIZE pack pressed twice reports code -3.
		dialog.actionButton.performClick();
		dialog.actionButton.performClick();
		assertEquals(FAILED + "-3", text(dialog));
		settle();
		// guard.busy is cleared after the failure, so a later Download press is accepted.
		assertFalse(MainActivity.appState.guard.busy);

		// With the pack file deleted, the next attempt reports code -100.
		assertTrue(source.delete());
		click(dialog.actionButton, "Download");
		assertEquals(FAILED + "-100", text(dialog));
		assertFalse(MainActivity.appState.guard.busy);
	}

	@Test
	public void listenerStaysWhileAPackWaitsAndGoesWhenAllAreFinal() throws Exception {
		AdConfig.features = "";
		pack("map_i_m", WIFI_SIZE);
		click(tap("Ice Monster").negativeButton, "Close");
		MessageDialog dialog = tap("Pets");
		pack("map_p_p", CHUNK);
		click(dialog.actionButton, "Download");
		assertEquals("Import", dialog.actionButton.getText().toString());
		assertNotNull(MainActivity.appState.listener);

		// Cancels the pack still waiting for Wi-Fi. With every pack final, the listener is removed
		// from both appState and the pack manager.
		activity.sendBroadcast(new Intent(activity, CancelDownloadReceiver.class).putExtra("packName", "map_i_m"));
		settle();
		assertNull(MainActivity.appState.listener);
		assertTrue(((g2_2) MapDownloader.assetPackManager).b.listeners.isEmpty());
	}

	static List<AlertDialog> asked() {
		List<AlertDialog> asked = new ArrayList<>();
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			if (shown instanceof AlertDialog) {
				asked.add((AlertDialog) shown);
			}
		}
		return asked;
	}

	void assertCanceled(MessageDialog dialog, String packId) {
		assertEquals("Download canceled.", text(dialog));
		assertNull(MapDownloader.getMapFilePath(MapEntry.findById(packId)));
		assertEquals(0, shadowOf(NotificationState.notificationManager).size());
	}

	/** Presses Download and holds the pack service once the download request is on its way. */
	CountDownLatch pressDownloadAndHold(MessageDialog dialog) throws Exception {
		assertEquals("Download", dialog.actionButton.getText().toString());
		dialog.actionButton.performClick();
		// The Download request reaches the service before hold() queues its latch behind it.
		drain();
		CountDownLatch held = hold();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Cancel", dialog.actionButton.getText().toString());
		assertEquals(View.VISIBLE, MapDownloader.progressBar.getVisibility());
		return held;
	}

	File pack(String packId, long size) throws Exception {
		File file = new File(packs.getRoot(), packId + ".mcworld");
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			// setLength gives the file its size without writing its bytes.
			out.setLength(size);
		}
		return file;
	}

	TextView row(String title) {
		ArrayList<View> found = new ArrayList<>();
		// Takes the first view whose text matches the title.
		activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
		return (TextView) found.get(0);
	}

	MessageDialog tap(String title) throws Exception {
		row(title).performClick();
		settle();
		assertTrue(MapDownloader.dialogView.isShowing());
		return MapDownloader.dialogView;
	}

	static void click(View button, String label) throws Exception {
		// A null label skips the check, as alert dialog buttons have no expected label here.
		if (label != null) {
			assertEquals(label, ((TextView) button).getText().toString());
		}
		button.performClick();
		settle();
	}

	static String text(MessageDialog dialog) {
		return dialog.textView.getText().toString();
	}

	static Executor packService() {
		// The executor is read from the pack manager's fields.
		return (Executor) ((g2_2) MapDownloader.assetPackManager).k.a();
	}

	static CountDownLatch hold() {
		CountDownLatch held = new CountDownLatch(1);
		HELD.add(held);
		// The queued task waits on the latch, so later work on the service cannot run until the
		// latch is counted down.
		packService().execute(() -> {
			try {
				held.await();
			} catch (InterruptedException ignored) {
			}
		});
		return held;
	}

	/** Waits until the pack service has run what is queued, including what that queues. */
	static void drain() throws Exception {
		// Three rounds, because a task the service runs may queue more; each round waits up to 20
		// s for a marker task.
		for (int i = 0; i < 3; i++) {
			CountDownLatch done = new CountDownLatch(1);
			packService().execute(done::countDown);
			assertTrue(done.await(20, TimeUnit.SECONDS));
		}
	}

	static void settle() throws Exception {
		// Six alternations of draining the service and idling the main looper, for chains of work
		// that pass back and forth between the two.
		for (int i = 0; i < 6; i++) {
			drain();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
