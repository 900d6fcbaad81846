package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.HandlerThread;

import app.io.ImportExportDialogListener;

import java.lang.ref.WeakReference;

/**
 * The activity the world import and export run for, the state handed to com.rensabex.ex, and the
 * worker thread the file work runs on.
 */
public final class ActivityState {
	public static WeakReference activityRef;
	public static Object nativeState;
	public static HandlerThread workerThread;

	/**
	 * Shows a non-cancelable progress dialog with the message. Once it is showing, the listener
	 * runs on the worker thread (ImportExportDialogListener's forwarding mode), so the file work
	 * stays off the UI thread; the listener dismisses the dialog when it is done.
	 */
	public static void showProgressDialog(final String message, final DialogInterface.OnShowListener listener) {
		final Activity activity = (Activity) activityRef.get();
		if (activity == null) return;
		if (workerThread == null) {
			workerThread = new HandlerThread("worlds_worker");
			workerThread.start();
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ProgressDialog dialog = new ProgressDialog(activity);
				dialog.setMessage(message);
				dialog.setIndeterminate(true);
				dialog.setCancelable(false);
				dialog.setOnShowListener(new ImportExportDialogListener(listener, 2));
				dialog.show();
			}
		});
	}
}
