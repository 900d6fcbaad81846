package app.net;

import static org.junit.Assert.assertEquals;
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
 * post one AppEvent per change, also once the activity has been created again. (AppEvent's names
 * are hidden, so InternetON and InternetOFF compare equal and only their count can be told.)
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
	public void receiverAndNetworkCallbackPostOneEventPerChange() {
		Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Recorder recorder = new Recorder();
		EventBus.getDefault().register(recorder);
		try {
			activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(1, recorder.events.size());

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
			assertEquals(3, recorder.events.size());
		} finally {
			EventBus.getDefault().unregister(recorder);
		}
	}
}
