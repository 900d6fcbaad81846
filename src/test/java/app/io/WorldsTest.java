package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.mibenia.AppRunner;
import com.mibenia.FreshStart;
import com.mibenia.MainActivity;
import com.rensabex.ex;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.DialogButtonListener;
import app.ui.ActivityState;
import session.ActivityHolder;

@RunWith(AppRunner.class)
public class WorldsTest {
	private MainActivity main;
	private File worlds;

	@Before
	public void start() throws Exception {
		ActivityState.workerThread = null;
		main = FreshStart.launch().get();
		worlds = new File(main.getExternalFilesDir(null), "games/worlds");
	}

	@Test
	public void worldsExportToAndImportFromThePickedDocument() throws Exception {
		new File(worlds, "My World/db").mkdirs();
		Files.write(new File(worlds, "My World/level.dat").toPath(), "abc".getBytes(StandardCharsets.UTF_8));
		ActivityHolder.pending = new Object();
		new AlertDialog.Builder(main).setPositiveButton("Export", new DialogButtonListener(5)).show();
		AlertDialog worldDialog = ShadowAlertDialog.getLatestAlertDialog();
		worldDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Done", ShadowToast.getTextOfLatestToast());
		assertFalse(worldDialog.isShowing());
		assertNull(ActivityHolder.pending);
		Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
		assertEquals("application/zip", picker.getType());

		File zip = new File(main.getCacheDir(), "worlds.zip");
		assertEquals("Export Successful", pick(picker, zip, "Exporting all worlds..."));
		try (ZipFile exported = new ZipFile(zip)) {
			assertEquals(3, exported.size());
			assertTrue(exported.getEntry("My World/db/").isDirectory());
			assertEquals("abc", new String(exported.getInputStream(exported.getEntry("My World/level.dat")).readAllBytes(), StandardCharsets.UTF_8));
		}

		new File(worlds, "My World/level.dat").delete();
		ex.openPicker(main, true);
		picker = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
		assertEquals("Import Successful", pick(picker, zip, "Importing all worlds..."));
		assertEquals("abc", new String(Files.readAllBytes(new File(worlds, "My World/level.dat").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void importRefusesEntriesOutsideTheWorldsFolder() throws Exception {
		File zip = zip("../escaped.txt");
		ex.openPicker(main, true);
		assertEquals("Import Failed", pick(shadowOf(main).getNextStartedActivityForResult().intent, zip, "Importing all worlds..."));
		assertFalse(new File(worlds.getParentFile(), "escaped.txt").exists());

		zip = zip("../worlds2/x.txt");
		try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(zip, ParcelFileDescriptor.MODE_READ_ONLY)) {
			assertEquals(-1, ex.ew(fd.getFd(), null, main, null, true, false));
		}
		assertFalse(new File(worlds.getParentFile(), "worlds2").exists());

		assertTrue(worlds.renameTo(new File(worlds.getParentFile(), "gone")));
		ex.openPicker(main, false);
		assertEquals("Export Failed", pick(shadowOf(main).getNextStartedActivityForResult().intent, zip, "Exporting all worlds..."));
	}

	/** The picker answers with the document; the progress dialog shows, the work runs, the dialog closes. */
	private String pick(Intent picker, File document, String progress) {
		shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(progress, shadowOf((ProgressDialog) dialog).getMessage().toString());
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(ActivityState.workerThread.getLooper()).idle();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		return ShadowToast.getTextOfLatestToast();
	}

	private File zip(String bad) throws Exception {
		File file = new File(main.getCacheDir(), "in.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			out.putNextEntry(new ZipEntry("ok/a.txt"));
			out.write('a');
			out.putNextEntry(new ZipEntry(bad));
			out.write('x');
		}
		return file;
	}
}
