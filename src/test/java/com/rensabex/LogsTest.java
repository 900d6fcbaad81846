package com.rensabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.mibenia.AppRunner;
import com.mibenia.FreshStart;
import com.mibenia.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppRunner.class)
public class LogsTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private File dir;

	@Before
	public void debugConditionsHold() {
		dir = app.getExternalFilesDir(null);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		brightness(7); // 2.7 %
	}

	@Test
	public void debugConditionsSendLogsToLevelFilesAndCrashesToCrashFile() throws Exception {
		ArrayList<Throwable> handedOn = new ArrayList<>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
		try {
			FreshStart.launch();
			assertNull("no logs yet: no prompt", ShadowAlertDialog.getLatestAlertDialog());
			log.i("Maps", "pack\u0007 ready\u00e9");
			// the control character goes; the accented letter stays, so the line is kept as Base64
			String kept = java.util.Base64.getEncoder().encodeToString("Maps: pack ready\u00e9\n".getBytes("UTF-8"));
			assertTrue(read("logs_i.txt").matches("\\[\\d\\d:\\d\\d:\\d\\d\\.\\d\\d+] BASE64:" + java.util.regex.Pattern.quote(kept)));
			assertEquals(read("logs_i.txt"), read("logs_all.txt"));

			RuntimeException crash = new RuntimeException("boom");
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			assertTrue(read("logs_crash.txt").contains("Crash in thread \"" + Thread.currentThread().getName() + "\": java.lang.RuntimeException: boom"));
			String all = read("logs_all.txt");
			assertEquals("crash report once in all logs", all.indexOf("boom"), all.lastIndexOf("boom"));
			assertTrue(all.contains("boom"));
			assertSame(crash, handedOn.get(0));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void debugModeNeedsEveryConditionAndNoLogs() throws Exception {
		FreshStart.launch();
		assertTrue(debugMode());
		brightness(8); // 3.1 %
		assertFalse(check());
		brightness(7);
		assertTrue(check());
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
		assertFalse(check());
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		assertTrue(check());
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		assertFalse(check());
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		assertFalse(check());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		assertTrue(check());
		log.w("T", "x".repeat(101));
		assertTrue("logs over 100 bytes now exist", log.setContext(app));
		assertFalse(check());
	}

	@Test
	public void onlyALogFileOver100BytesCountsAsLogs() throws Exception {
		FreshStart.launch();
		write("notes.txt", 500);
		write("logs_w.txt", 100);
		assertFalse(log.setContext(app));
		write("logs_w.txt", 101);
		assertTrue(log.setContext(app));
	}

	@Test
	public void logsAtStartAreSentOrDeleted() throws Exception {
		write("logs_e.txt", 101);
		write("logs_x.txt", 5);
		write("notes.txt", 5);
		write("logs_e.log", 5);
		ComponentName mail = new ComponentName("com.mail", "com.mail.Send");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
		filter.addDataType("text/plain");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter);

		MainActivity main = FreshStart.launch().get();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Send logs?", shadowOf(prompt).getTitle().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		ArrayList<String> sent = new ArrayList<>();
		for (Uri uri : share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) sent.add(uri.toString());
		sent.sort(null);
		assertEquals("[content://com.mibenia.fileprovider/logs/logs_e.txt, content://com.mibenia.fileprovider/logs/logs_x.txt]", sent.toString());

		FreshStart.launch();
		SecurityManager none = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			fail("the process should end");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(none);
		}
		assertFalse(new File(dir, "logs_e.txt").exists());
		assertTrue(new File(dir, "notes.txt").exists());
	}

	private boolean check() throws Exception {
		log.checkDebugConditions();
		return debugMode();
	}

	private static boolean debugMode() throws Exception {
		java.lang.reflect.Field mode = log.class.getDeclaredField("isDebugMode");
		mode.setAccessible(true);
		return mode.getBoolean(null);
	}

	private void brightness(int level) {
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, level);
	}

	private void write(String name, int bytes) throws Exception {
		Files.write(new File(dir, name).toPath(), "x".repeat(bytes).getBytes(StandardCharsets.UTF_8));
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
	}
}
