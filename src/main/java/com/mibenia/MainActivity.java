/*
 * Starts the launcher. onCreate publishes the activity through static references, starts the log
 * check, the ads thread, the asset-pack download state, the EventBus subscriber and the network
 * watchers, then builds a scrolling list with one tappable row per map. Each lifecycle callback
 * sets the static started or resumed flag and forwards to AppEvent, and onDestroy unregisters what
 * onCreate registered. Picker results for a world export or import go to ImportExportTask on the
 * UI thread, and permission results are reported as granted or refused.
 */
package com.mibenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.DispatchRunnable;

import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.mibenia.events.AppEvent;
import com.rensabex.ex;
import com.rensabex.log;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.AppEventReceiver;
import app.DialogButtonListener;
import app.DialogClickListener;
import app.download.MapDownloader;
import app.download.MapEntry;
import app.download.ValidationGuard;
import app.io.ImportExportTask;
import app.net.AdsHandlerThread;
import app.net.ConnectivityReceiver;
import app.net.NetworkChangeCallback;
import app.ui.DelayedTask;

/**
 * The launcher: sets the app's parts going and shows the map catalogue. A tap on a map opens its
 * download dialog.
 */
public class MainActivity extends Activity {
	/**
	 * Last launcher created. UiThreadTask falls back to it for toasts when ActivityState holds no
	 * activity.
	 */
	public static MainActivity instance;
	/** The game's activity class, the host this app runs beside. */
	public static String targetClassName = "host.GameActivity";
	public static boolean adsInitialized;
	public static boolean installChecked;
	/**
	 * resumed is true between onResume and onPause, and started is true between onStart and
	 * onStop.
	 */
	public static boolean resumed;
	public static boolean started;
	/**
	 * Built in onCreate, so it stays null until the first launcher is created.
	 */
	public static MapDownloader appState;
	public static String sessionTag = "";
	public AppEventReceiver flowHelper;
	public ConnectivityReceiver connectivityReceiver;
	public NetworkChangeCallback networkCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Weak references let the ads thread reach the activity and the app context without
		// keeping a destroyed activity alive.
		AdsHandlerThread.activityRef = new WeakReference(this);
		AdsHandlerThread.appContextRef = new WeakReference(getApplicationContext());
		new DelayedTask(this, 6).run();
		if (log.setContext(this)) {
			new AlertDialog.Builder(this).setTitle("Send logs?")
					.setMessage("Logs were collected on this device. Send them, or delete them and close the app.")
					.setPositiveButton("Send", new DialogClickListener(this, 0))
					.setNegativeButton("Delete", new DialogButtonListener(0)).show();
		}
		log.checkDebugConditions();
		new AdsHandlerThread("AdsHandlerThread").start();

		// Stored before the guard is built, because ValidationGuard is given this same manager.
		MapDownloader.assetPackManager = AssetPackManagerFactory.getInstance(this);
		appState = new MapDownloader();
		appState.context = getApplicationContext();
		appState.activity = this;
		appState.mainActivity = this;
		appState.guard = new ValidationGuard(MapDownloader.assetPackManager);
		appState.packStates = new HashMap();

		flowHelper = new AppEventReceiver();
		flowHelper.activity = this;
		// onDestroy unregisters this same flowHelper object, so the two calls must keep using one
		// instance.
		EventBus.getDefault().register(flowHelper);
		connectivityReceiver = new ConnectivityReceiver();
		registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
		networkCallback = new NetworkChangeCallback();
		((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(networkCallback);

		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		// MapEntry.maps is read as plain objects and cast, so any entry that is not a MapEntry
		// throws here.
		for (Object item : MapEntry.maps) {
			MapEntry map = (MapEntry) item;
			TextView row = new TextView(this);
			row.setText(map.title);
			row.setTextSize(18);
			row.setTextColor(Color.BLACK);
			row.setPadding(32, 24, 32, 24);
			// run() is called directly rather than posted, so the map's task runs on the UI thread
			// inside the click.
			row.setOnClickListener(v -> new DispatchRunnable(map, 7).run());
			list.addView(row);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.setBackgroundColor(Color.WHITE);
		scroll.addView(list);
		setContentView(scroll);
		AppEvent.onCreateG(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		started = true;
		AppEvent.onStartG();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		AppEvent.onResumeG();
	}

	@Override
	protected void onPause() {
		// Cleared before AppEvent and the superclass run, so the flag is already false while the
		// pause is handled.
		resumed = false;
		AppEvent.onPauseG();
		super.onPause();
	}

	@Override
	protected void onStop() {
		started = false;
		AppEvent.onStopG();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		AppEvent.onDestroyG();
		EventBus.getDefault().unregister(flowHelper);
		unregisterReceiver(connectivityReceiver);
		((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful picker results carrying data for the two world codes are handled. The
		// export code becomes task kind 0 and the import code kind 1.
		if (resultCode == RESULT_OK && data != null && (requestCode == ex.EXPORT_REQUEST_CODE || requestCode == ex.IMPORT_REQUEST_CODE)) {
			runOnUiThread(new ImportExportTask(data, requestCode == ex.EXPORT_REQUEST_CODE ? 0 : 1));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		AppEvent.onRequestPermissionsResult0(requestCode, permissions, grantResults);
		// 0 is PackageManager.PERMISSION_GRANTED. An empty result array, as after a cancelled
		// request, counts as refused.
		if (grantResults.length > 0 && grantResults[0] == 0) {
			AppEvent.onRequestPermissionsResult_TRUE();
		} else {
			AppEvent.onRequestPermissionsResult_FALSE();
		}
	}
}
