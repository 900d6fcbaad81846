package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.download.MapDownloader;
import app.download.MapEntry;
import com.mibenia.AppRunner;

@RunWith(AppRunner.class)
public class MessageDialogTest {
	@Test
	public void statesTickAndFadeOutDismissOrCancel() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MessageDialog dialog = new MessageDialog(activity);
		int[] dismissed = {0};
		int[] cancelled = {0};
		dialog.setOnDismissListener(d -> dismissed[0]++);
		dialog.setOnCancelListener(d -> cancelled[0]++);
		MapDownloader.dialogView = dialog;
		MapDownloader.progressBar = new ProgressBar(activity);
		dialog.show();
		idle(0);

		// The states as MapDownloader sets them: offline is grey and not clickable.
		MapDownloader.showOffline();
		assertEquals(MapDownloader.offlineLabel, dialog.textView.getText().toString());
		assertSame(dialog.offlineIcon, dialog.iconView.getDrawable());
		assertEquals(View.VISIBLE, dialog.iconView.getVisibility());
		assertFalse(dialog.actionButton.isClickable());
		assertEquals(Color.parseColor("#A9A9A9"), dialog.actionButton.getBackgroundTintList().getDefaultColor());
		assertEquals(Color.parseColor("#A9A9A9"), dialog.progressWheel.getBarColor());

		new MapDownloader().showImportState((MapEntry) MapEntry.maps.get(0));
		assertEquals(MapDownloader.importLabel, dialog.actionButton.getText().toString());
		assertEquals(MapDownloader.mapReadyMessage, dialog.textView.getText().toString());
		assertTrue(dialog.actionButton.isClickable());
		assertEquals(Color.parseColor("#a9522a"), dialog.actionButton.getBackgroundTintList().getDefaultColor());

		// The import runs with the wheel spinning; leaving progress after it plays the success tick
		// in the icon's place, its arms ending at their final lengths.
		dialog.setInProgress(true);
		assertEquals(View.VISIBLE, dialog.progressWheel.getVisibility());
		assertTrue(dialog.progressWheel.isSpinning());
		dialog.setInProgress(false);
		assertEquals(View.GONE, dialog.progressWheel.getVisibility());
		assertEquals(View.GONE, dialog.iconView.getVisibility());
		assertEquals(View.VISIBLE, dialog.successTick.getVisibility());
		idle(1000);
		assertEquals(dialog.successTick.CONST_LEFT_RECT_W, dialog.successTick.mLeftRectWidth, 0.01f);
		assertEquals(dialog.successTick.CONST_RIGHT_RECT_W, dialog.successTick.mRightRectWidth, 0.01f);

		// Dismiss fades the window out and only then dismisses, without cancelling.
		dialog.dismissWithAnimation();
		assertTrue(dialog.isShowing());
		idle(500);
		assertFalse(dialog.isShowing());
		assertEquals(0f, dialog.getWindow().getAttributes().alpha, 0f);
		assertEquals(1, dismissed[0]);
		assertEquals(0, cancelled[0]);

		// Shown again it starts opaque; cancel takes the same fade and then cancels.
		dialog.show();
		idle(0);
		assertEquals(1f, dialog.getWindow().getAttributes().alpha, 0f);
		assertEquals(View.VISIBLE, dialog.dialogView.getVisibility());
		dialog.cancel();
		assertTrue(dialog.isShowing());
		idle(500);
		assertFalse(dialog.isShowing());
		assertEquals(1, cancelled[0]);
		assertEquals(2, dismissed[0]);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
