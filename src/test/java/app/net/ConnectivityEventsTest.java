package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.mibenia.MainActivity;
import com.mibenia.events.AppEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Job 19: the connectivity broadcast receiver and the network callback that MainActivity registers
 * each post an AppEvent. (AppEvent's names are hidden, so InternetON and InternetOFF compare equal
 * and only their count can be told.)
 */
@RunWith(com.mibenia.AppRunner.class)
public class ConnectivityEventsTest {
	public static class Recorder {
		public final List<AppEvent> events = new ArrayList<>();

		@Subscribe
		public void onAppEvent(AppEvent event) {
			events.add(event);
		}
	}

	@Test
	public void receiverAndNetworkCallbackPostTheirEvents() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Recorder recorder = new Recorder();
		EventBus.getDefault().register(recorder);
		try {
			activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
			shadowOf(Looper.getMainLooper()).idle();
			// One per receiver: Robolectric also hands it to the manifest's receiver (API 24+ does not).
			int received = recorder.events.size();
			assertTrue(received > 0);

			ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			int callbacks = 0;
			for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
				if (callback instanceof NetworkChangeCallback) {
					callbacks++;
					callback.onAvailable(manager.getActiveNetwork());
					callback.onLost(manager.getActiveNetwork());
				}
			}
			assertEquals(1, callbacks);
			assertEquals(received + 2, recorder.events.size());
		} finally {
			EventBus.getDefault().unregister(recorder);
		}
	}
}
