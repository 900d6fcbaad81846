/*
 * Defers one UI or ad action, chosen by kind, until the task runs. The actions are: closing a
 * message dialog after its exit animation, clearing an ad failure flag, or polling every two
 * seconds until a rewarded or interstitial ad is loaded for a map download. Other kinds show a
 * consent dialog, dismiss an app-open loading dialog, post an OK/Cancel confirmation, or attach
 * activity hooks. The constructor stores payload and kind without checking them, so a wrong
 * pairing only fails inside run.
 */
package app.ui;

import android.app.Activity;

import com.rensabex.log;

import ads4.AppOpenAdManager;
import ads4.FullScreenAdCallback;
import app.download.MapDownloader;
import app.net.AdsHandlerThread;
import app.net.AppEventHandler;
import app.net.ConfirmDialogRunnable;
import info.AppInfo;
import app.DialogButtonListener;
import app.DialogClickListener;

import ads2.AdManager;

/**
 * Runnable whose work is picked by {@code kind}; {@code payload} is the object it acts on.
 */
public final class DelayedTask implements Runnable {
	public final int kind;
	public final Object payload;

	public DelayedTask(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// The payload must match kind: 0 DialogAnimationListener, 1 AdManager, 2 MapDownloader, 3
		// ads4.AdManager, 4 FullScreenAdCallback, 5 AppEventHandler, otherwise Activity. A
		// mismatch throws ClassCastException.
		switch (kind) {
			case 0:
				// Kind 0 is posted by DialogAnimationListener once the exit animation ends. A
				// close that began as a cancel goes through cancelInternal; any other close is a
				// plain dismiss.
				MessageDialog animationDialog = ((DialogAnimationListener) payload).dialog;

				if (animationDialog.closeFromCancel) {
					MessageDialog.cancelInternal(animationDialog);
				} else {
					animationDialog.dismiss();
				}
				break;
			case 1:
				((AdManager) payload).adFlags.failed = false;
				break;
			case 2:
				MapDownloader downloader = (MapDownloader) payload;
				// A missing adManager is taken from the main activity's flow helper. It may still
				// be null, and the next check allows for that.
				if (downloader.adManager == null) {
					downloader.adManager = downloader.mainActivity.flowHelper.adManager;
				}

				// Stop polling once an ad is ready, otherwise check again in two seconds.
				boolean adsLoaded = false;
				if (downloader.adManager != null && downloader.adManager.adLoader != null &&
						(downloader.adManager.adLoader.rewardedLoaded ||
								AdManager.interstitialLoaded)) {
					adsLoaded = true;
					downloader.showDownloadState();
					// Removing the callbacks and nulling progressRunnable and handler ends the
					// polling. The handler is used before it is nulled, so this order must stay.
					downloader.handler.removeCallbacks(downloader.progressRunnable);
					downloader.progressRunnable = null;
					downloader.handler = null;
				}

				// Reposting this same task keeps the poll going. If progressRunnable was cleared
				// elsewhere, polling stops even though no ad has loaded.
				if (!adsLoaded && downloader.progressRunnable != null) {
					downloader.handler.postDelayed(this, 2000L);
				}
				break;
			case 3:
				ads4.AdManager dialogManager = (ads4.AdManager) payload;
				// initDone is set before the native ad is hidden and the consent dialog is shown.
				dialogManager.initDone = true;
				dialogManager.hideNativeAd();
				dialogManager.consentDialog.show();
				break;
			case 4:
				((AppOpenAdManager) ((FullScreenAdCallback) payload).listener).loadingDialog.dismiss();
				break;
			case 5:
				AppEventHandler appEventHandler = (AppEventHandler) payload;
				Activity activity = appEventHandler.currentActivity;

				// The activity found from previousActivity is preferred. Otherwise currentActivity
				// is used, and it must be non-null for the package check below.
				if (AdsHandlerThread.findCurrentActivity(appEventHandler.previousActivity) != null) {
					activity = AdsHandlerThread.findCurrentActivity(appEventHandler.previousActivity);
				}

				// The dialog is offered only for an activity in AppInfo.packageName, and only when
				// the prompt setting fits the pending state. With no ads pending,
				// promptWithoutPending must be set; with ads pending, promptWithPending must be
				// set.
				if (activity.getPackageName().equals(AppInfo.packageName)) {
					if ((AppInfo.promptWithoutPending && !appEventHandler.adsPending) || (AppInfo.promptWithPending && appEventHandler.adsPending)) {
						// The OK listener receives this task and code 1; the cancel listener
						// receives only code 1.
						DialogClickListener okListener = new DialogClickListener(this, 1);
						org.greenrobot.eventbus.PairAction okButton = new org.greenrobot.eventbus.PairAction(5, "OK", okListener);
						DialogButtonListener cancelListener = new DialogButtonListener(1);
						org.greenrobot.eventbus.PairAction cancelButton = new org.greenrobot.eventbus.PairAction(5, "Cancel", cancelListener);
						String title = AdsHandlerThread.getLocalizedString(AppInfo.dialogTitle);
						String content = AppInfo.dialogMessage;
						// The dialog is built on the main thread, whichever thread runs this task.
						AdsHandlerThread.postToMainThread(new ConfirmDialogRunnable(activity, title, content, okButton, cancelButton));
					}
				}
				break;
			default:
				log.debug((short) 43);

				// Hooks attach only while AppHelper is uninitialized and no attach time is
				// recorded; failures are rethrown unchecked.
				if (!app.hooks.AppHelper.isInitialized && app.hooks.AppHelper.attachTime == 0L) {
					try {
						// The cast sits inside the try, so a payload that is not an Activity also
						// ends up wrapped in a RuntimeException.
						Activity hookedActivity = (Activity) payload;
						app.hooks.ActivityHooks.prepare(hookedActivity);
						app.hooks.ActivityHooks.attach(hookedActivity);
					} catch (Exception ex) {
						log.debug((short) 49);
						throw new RuntimeException(ex);
					}
				}
				break;
		}
	}
}
