/*
 * Runs the download dialog for one map at a time. startDownload checks whether getMapFilePath
 * finds a location for the map's pack. If it does, the shared dialog switches to import. If not,
 * the code goes to a state check, a pack validation or a rewarded ad. Each show method rewrites
 * the same static dialog's icon, colour, label and click listener, so the one that ran last
 * decides what the button does next. Pack work goes through the static assetPackManager, cast to
 * g2_2, and its results arrive in AssetPackListener, PackValidationListener and PackStatusListener
 * callbacks. An import passes the pack folder and the map file to the game activity by reflection.
 */
package app.download;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.mibenia.MainActivity;
import com.mibenia.assetdownloader.CancelDownloadReceiver;
import com.mibenia.more.LocalizationUtil;
import com.mibenia.webview.WebView_mod;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.b_2;
import com.google.android.play.core.assetpacks.d0_2;
import com.google.android.play.core.assetpacks.g2_2;
import com.google.android.play.core.assetpacks.t1_2;
import com.google.android.play.core.assetpacks.u_2;

import ads.mediation.AdEventHandler;
import ads2.AdManager;
import app.net.ConnectivityReceiver;
import app.net.NotificationState;
import app.ui.DelayedTask;
import app.ui.MessageDialog;
import config.AdConfig;
import listener.ListenerRegistry;
import app.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class MapDownloader {
    /**
     * Static, so every instance shares it. Each show method does nothing while it is null, and the
     * state methods replace its clickListener each time they run.
     */
    public static MessageDialog dialogView;

    /**
     * These labels are public and non-final, so they can be reassigned. The state methods read
     * them each time they run.
     */
    public static String mapReadyMessage = "Map downloaded! Press 'Import' to add it to the game.";
    public static String importLabel = "Import";
    public static String downloadLabel = "Download";
    public static String cancelLabel = "Cancel";
    public static String offlineLabel = "Offline";
    public static String closeLabel = "Close";
    /**
     * showRewardedAd sets this to true when it shows or requests an ad. sendImportToGame sets it
     * to false just before it requests an import ad.
     */
    public boolean adPending = false;
    public AdManager adManager;
    /**
     * Non-null while a DelayedTask is posted. showPreparing posts only when this is null, and
     * showDownloadState removes the task and clears the field.
     */
    public Runnable progressRunnable;
    public Handler handler;
    public boolean wifiPromptShown;
    /**
     * Time in milliseconds of the last import that was passed to the game. sendImportToGame drops
     * any import that comes within 3000 ms of it.
     */
    public long lastProcessTime;
    public static ProgressBar progressBar;
    public Context context;
    public Activity activity;
    public NotificationState notificationHelper;
    /**
     * Every use casts it to g2_2, so it must hold a g2_2 instance.
     */
    public static b_2 assetPackManager;
    public MapEntry currentMap;
    public PackStatusListener listener;
    public MainActivity mainActivity;
    /**
     * While this is true, startDownload skips both validation and ads and calls checkPackState
     * directly, and sendImportToGame requests no import ad.
     */
    public static boolean busy = false;
    /**
     * Its busy flag stops startDownload from starting a second validation while one is still
     * pending.
     */
    public ValidationGuard guard;
    public HashMap packStates;

    public static void removePack(MapEntry map) {
        try {
            // This cancels every notification the manager shows, not only the one for this pack.
            if (NotificationState.notificationShown) {
                NotificationState.notificationManager.cancelAll();
            }
        }
        catch (Exception ignored) {
        }
        // Each of the three steps has its own empty catch, so a failure in one step still lets the
        // next one run.
        try {
            List idList = Collections.singletonList(map.packId);
            ((g2_2) assetPackManager).a(idList);
        }
        catch (Exception ignored) {
        }
        try {
            b_2 packManager = assetPackManager;
            String id = map.packId;
            g2_2 manager = (g2_2) packManager;
            // Calling getClass() here makes a null manager throw NullPointerException, which the
            // catch swallows.
            manager.getClass();
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            ((Executor) manager.k.a()).execute(new u_2(2, manager, id, taskCompletionSource));
            taskCompletionSource.getTask();
        }
        catch (Exception ignored) {
        }
    }

    public final void startDownload() {
        MapEntry map = this.currentMap;
        // Nothing happens until a current map has been set.
        if (map == null) {
            return;
        }
        // Calling getClass() here makes a null helper fail at this point with
        // NullPointerException.
        notificationHelper.getClass();
        boolean notificationShown = NotificationState.notificationShown;
        String packId = map.packId;
        if (notificationShown) {
            Context context = notificationHelper.context;
            Intent intent = new Intent(context, CancelDownloadReceiver.class);
            intent.putExtra("packName", packId);
            // The pack id's hashCode serves as the request code, so each pack gets its own
            // PendingIntent. downloadPack uses the same hash as the notification id.
            int requestCode = packId.hashCode();
            // From API 31 every PendingIntent must state its mutability. This one is immutable.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
            NotificationState.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26. Below that version the builder posts
            // without creating a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = kotlin.io.path.DownloadChannel.create();
                kotlin.io.path.DownloadChannel.silence(channel);
                NotificationState.notificationManager.createNotificationChannel(channel);
            }
            // The progress bar is determinate, runs up to 100 and starts at 0.
            NotificationCompat.Builder setProgress2 = new NotificationCompat.Builder(context, "download_channel").setContentTitle("Downloading " + map.title).setSmallIcon(android.R.drawable.stat_sys_download).setProgress(100, 0, false);
            // The builder is only stored here; downloadPack posts it later. Alert-once keeps later
            // progress updates silent, and the cancel action sends packName to
            // CancelDownloadReceiver.
            notificationHelper.builder = setProgress2.setOnlyAlertOnce(true).addAction(android.R.drawable.ic_menu_close_clear_cancel, context.getResources().getString(android.R.string.cancel), broadcast).setOngoing(false);
        }
        if (getMapFilePath(map) == null) {
            Context context2 = this.context;
            MessageDialog dialog = dialogView;
            // The offline state needs both no connection and an existing dialog. Otherwise
            // showDownloadState runs, and with no dialog it only clears the progress task.
            if (!ConnectivityReceiver.isConnected(context2) && dialog != null) {
                showOffline();
            } else {
                showDownloadState();
            }
            if (busy) {
                checkPackState();
            } else if (AdConfig.features.contains("validateassetpack")) {
                DownloadResultCallback downloadResultCallback = new DownloadResultCallback(this);
                ValidationGuard validationGuard = this.guard;
                // If a validation is already pending, the callback gets -3 at once and no second
                // query starts.
                if (validationGuard.busy) {
                    downloadResultCallback.onDownloadResult(-3, false);
                } else {
                    // The flag is set before the asynchronous e(...) call. PackValidationListener
                    // clears it on each path that ends with a report.
                    validationGuard.busy = true;
                    List idList = Collections.singletonList(packId);
                    ((g2_2) validationGuard.packManager).e(idList).addOnSuccessListener(new PackValidationListener(validationGuard, packId, downloadResultCallback, 0)).addOnFailureListener(new androidx.privacysandbox.ads.adservices.java.internal.ConsentOrPackCallback(validationGuard, downloadResultCallback));
                }
            } else {
                showRewardedAd();
            }
        } else {
            // The pack already resolves to a file path, so the dialog skips downloading and offers
            // the import.
            showImportState(map);
        }
    }

    public static String getMapFilePath(MapEntry mapEntry) {
        g2_2 assetPackManager = (g2_2) MapDownloader.assetPackManager;
        String packId = mapEntry.packId;
        // A null result means the pack has no location, and the method returns null.
        d0_2 location = assetPackManager.d(packId);
        if (location == null) {
            return null;
        }
        String separator = File.separator;
        String path = location.path;
        // A separator is added only when the path does not already end with one. For example, path
        // "/data/p" and id "map_t_p" give "/data/p/map_t_p.mcworld".
        String path2 = !path.endsWith(separator) ? StringUtil.concat(path, separator) : path;
        return StringUtil.concat3(path2, packId, ".mcworld");
    }

    public static void cancelAllPacks() {
        // All ids from MapEntry.maps are collected first. Each id then runs the same executor task
        // that removePack uses.
        ArrayList<String> packIds = new ArrayList<>();
        for (Object entry : MapEntry.maps) {
            packIds.add(((MapEntry) entry).packId);
        }
        for (String packId : packIds) {
            // Each id has its own catch, so an error on one pack does not stop the others.
            try {
                b_2 packManager = assetPackManager;
                g2_2 manager = (g2_2) packManager;
                manager.getClass();
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                ((Executor) manager.k.a()).execute(new u_2(2, manager, packId, taskCompletionSource));
                taskCompletionSource.getTask();
            }
            catch (Exception ignored) {
            }
        }
    }

    public final void sendImportToGame(File assetPackDir, File fileToLoad) {
        // No import ad is requested while busy is true or when the config flag is off. Any
        // exception from the ad code is swallowed, so the import still goes ahead.
        if (AdConfig.showAdOnImport && !busy) {
            try {
                AdManager adManager = this.adManager;
                if (adManager == null) {
                    adManager = AdManager.getInstance(this.mainActivity);
                    this.adManager = adManager;
                }
                if (adManager != null) {
                    if (adManager.adLoader != null) {
                        // An ad is requested only when an interstitial is already loaded or held.
                        if (AdManager.interstitialLoaded || adManager.adMobInterstitial != null) {
                            this.adPending = false;
                            adManager.requestAd("MapDownloader", false);
                        }
                    }
                }
            }
            catch (Exception ignored) {
            }
        }
        Reference activityRef = app.hooks.GameActivityHolder.activityRef;
        // Nothing happens if the holder has no reference or the activity it refers to has been
        // cleared.
        if ((activityRef != null ? (Activity) activityRef.get() : null) != null) {
            long currentTime = System.currentTimeMillis();
            // Only accepted calls update the time. For example, after a call at t=3000, a call at
            // t=5000 is ignored because 2000 is not more than 3000. A call at t=6001 goes through.
            if (currentTime - this.lastProcessTime > 3000) {
                this.lastProcessTime = currentTime;
                try {
                    // Hands both paths to the game's native intent handler
                    Reference activityRef2 = app.hooks.GameActivityHolder.activityRef;
                    Activity activity = activityRef2 != null ? (Activity) activityRef2.get() : null;
                    Class objectClass = activity.getClass();
                    // getDeclaredMethod searches only the runtime class of the activity, not its
                    // superclasses. setAccessible allows the call even when the method is private.
                    Method method = objectClass.getDeclaredMethod("nativeProcessIntentUriQuery", String.class, String.class);
                    method.setAccessible(true);
                    String assetPackPath = assetPackDir.getAbsolutePath();
                    String fileToLoadPath = fileToLoad.getAbsolutePath();
                    // The two absolute paths are joined with '&'. For example, "/a/pack" and
                    // "/b/x.mcworld" give "/a/pack&/b/x.mcworld".
                    String intentData = assetPackPath + "&" + fileToLoadPath;
                    Log.i("Unity", "java processIntent: " + intentData);
                    Reference activityRef3 = app.hooks.GameActivityHolder.activityRef;
                    Activity activity2 = activityRef3 != null ? (Activity) activityRef3.get() : null;
                    // The fixed string "contentIntent" is passed as the first argument.
                    method.invoke(activity2, "contentIntent", intentData);
                }
                catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The button becomes Cancel and a PairAction in mode 3 handles clicks. Unlike the other
     * states, this one leaves progressBar and the message unchanged.
     */
    public final void showCancelState(MapEntry map) {
        if (dialogView != null) {
            dialogView.setButtonLabel(cancelLabel);
            dialogView.actionButton.setClickable(true);
            dialogView.iconView.setVisibility(View.VISIBLE);
            dialogView.iconView.setImageDrawable(dialogView.cancelIcon);
            dialogView.setColor(Color.parseColor("#a9522a"));
            dialogView.progressWheel.setVisibility(View.GONE);
            dialogView.clickListener = new org.greenrobot.eventbus.PairAction(this, map, 3);
        }
    }

    /**
     * Removes the pending progress callback so it stops updating the dialog; the next
     * showPreparing posts a new one.
     */
    public final void showDownloadState() {
        if (dialogView != null) {
            // progressBar is used without a null check, so it must be set whenever dialogView is
            // set.
            progressBar.setVisibility(View.GONE);
            dialogView.setColor(Color.parseColor("#a9522a"));
            dialogView.iconView.setImageDrawable(dialogView.downloadIcon);
            dialogView.iconView.setVisibility(View.VISIBLE);
            dialogView.progressWheel.setVisibility(View.GONE);
            dialogView.actionButton.setClickable(true);
            dialogView.setButtonLabel(downloadLabel);
            // The Download button gets a new DownloadResultCallback for this instance.
            dialogView.clickListener = new DownloadResultCallback(this);
        }
        if (progressRunnable != null) {
            if (handler != null) {
                handler.removeCallbacks(progressRunnable);
            }
            progressRunnable = null;
        }
    }

    /**
     * Shows the ready message and the import label. A click runs AssetPackListener in mode 2 for
     * the given map.
     */
    public final void showImportState(MapEntry map) {
        if (dialogView != null) {
            progressBar.setVisibility(View.GONE);
            dialogView.iconView.setImageDrawable(dialogView.importIcon);
            dialogView.iconView.setVisibility(View.VISIBLE);
            dialogView.setColor(Color.parseColor("#a9522a"));
            dialogView.setMessage(mapReadyMessage);
            dialogView.progressWheel.setVisibility(View.GONE);
            dialogView.actionButton.setClickable(true);
            MessageDialog dialog = dialogView;
            String importLabel = MapDownloader.importLabel;
            AssetPackListener assetPackListener = new AssetPackListener(this, map, 2);
            dialog.setButtonLabel(importLabel);
            dialog.clickListener = assetPackListener;
        }
    }

    /**
     * Static, so it needs no instance. It disables the button but sets no click listener, so the
     * previous listener stays in place.
     */
    public static void showOffline() {
        if (dialogView != null) {
            progressBar.setVisibility(View.GONE);
            dialogView.setMessage(offlineLabel);
            dialogView.setColor(Color.parseColor("#A9A9A9"));
            dialogView.iconView.setImageDrawable(dialogView.offlineIcon);
            dialogView.iconView.setVisibility(View.VISIBLE);
            dialogView.actionButton.setClickable(false);
            dialogView.progressWheel.setVisibility(View.GONE);
            dialogView.setButtonLabel(downloadLabel);
        }
    }

    /**
     * Shows the spinner and a blank label with the button disabled.
     */
    public final void showPreparing() {
        if (dialogView != null) {
            dialogView.iconView.setImageDrawable(dialogView.downloadIcon);
            dialogView.iconView.setVisibility(View.VISIBLE);
            dialogView.progressWheel.setVisibility(View.VISIBLE);
            dialogView.setColor(Color.parseColor("#a9522a"));
            dialogView.iconView.setVisibility(View.GONE);
            dialogView.actionButton.setClickable(false);
            dialogView.setButtonLabel("         ");
            // The handler is created on first use and runs on the main looper, so the posted task
            // can update views.
            if (this.handler == null) {
                this.handler = new Handler(Looper.getMainLooper());
            }
            // The task is posted only once. Calls made while it is still pending post nothing new.
            if (this.progressRunnable == null) {
                this.progressRunnable = new DelayedTask(this, 2);
                this.handler.post(this.progressRunnable);
            }
        }
    }

    /**
     * Registers the status listener before the request, posts the notification built in
     * startDownload, switches the dialog to Cancel and then calls b(...). Cancel, success and
     * failure each get their own listener. Any exception is swallowed, and the dialog keeps
     * whatever state had already been set.
     */
    public final void downloadPack(MapEntry map) {
        String packId = map.packId;
        try {
            registerListener();
            if (NotificationState.notificationShown) {
                if (this.notificationHelper.builder != null) {
                    // The notification id is the pack id's hash, the same value startDownload uses
                    // as the PendingIntent request code.
                    NotificationState.notificationManager.notify(packId.hashCode(), this.notificationHelper.builder.build());
                }
            } else {
                // Calling getClass() here makes a null helper throw, which the catch swallows.
                this.notificationHelper.getClass();
            }
            if (NotificationState.notificationShown) {
                if (this.notificationHelper.builder != null) {
                    this.notificationHelper.builder.setOngoing(false);
                }
            } else {
                this.notificationHelper.getClass();
            }
            progressBar.setVisibility(View.VISIBLE);
            showCancelState(map);
            b_2 packManager = assetPackManager;
            List idList = Collections.singletonList(packId);
            ((g2_2) packManager).b(idList).addOnCanceledListener(new AssetPackListener(this, map, 3)).addOnSuccessListener(new androidx.constraintlayout.core.state.PaidEventOrPackRequestListener(map, 4)).addOnFailureListener(new AssetPackListener(this, map, 4));
        }
        catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Unlike startDownload, this method does not check currentMap, so currentMap must be non-null.
     * After a localized fetching message, the e(...) result goes to AssetPackListener: mode 0 on
     * success, mode 1 on failure.
     */
    public final void checkPackState() {
        MapEntry map = this.currentMap;
        String packId = map.packId;
        MessageDialog dialog = dialogView;
        if (dialog != null) {
            dialog.setMessage(LocalizationUtil.getLocalizedFetchingDownload(this.context));
        }
        b_2 assetPackManager = MapDownloader.assetPackManager;
        List idList = Collections.singletonList(packId);
        ((g2_2) assetPackManager).e(idList).addOnSuccessListener(new AssetPackListener(this, map, 0)).addOnFailureListener(new AssetPackListener(this, map, 1));
    }

    /**
     * A loaded rewarded ad is shown first. If there is none, a loaded interstitial is requested.
     * If neither is available, the dialog shows the preparing state and a toast. When there is no
     * manager or no loader, the manager is fetched for the next call and the pack state is checked
     * without any ad.
     */
    public final void showRewardedAd() {
        AdManager adManager = this.adManager;
        if (adManager != null) {
            ads3.AdManager adLoader = adManager.adLoader;
            if (adLoader != null) {
                if (adLoader.rewardedLoaded || adLoader.rewardedAd != null) {
                    this.adPending = true;
                    RewardedAd ad = adLoader.rewardedAd;
                    if (ad != null) {
                        ad.show(WebView_mod.activity, new AdEventHandler(adLoader, 4));
                    }
                } else {
                    if (!AdManager.interstitialLoaded) {
                        if (adManager.adMobInterstitial == null) {
                            // The preparing state disables the button before the method returns
                            // without an ad.
                            showPreparing();
                            Toast.makeText(this.activity, "No ads available. Try again later.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    this.adPending = true;
                    adManager.requestAd("MapDownloader", false);
                }
                return;
            }
        }
        // The manager is fetched for the next call. checkPackState below then continues without an
        // ad.
        this.adManager = AdManager.getInstance(this.mainActivity);
        Toast.makeText(this.context, "No Ads available. Error code: 0", Toast.LENGTH_SHORT).show();
        checkPackState();
    }

    /**
     * Only the first call on an instance creates and adds a listener. Inside the lock on the
     * manager, a t1_2 task starts only when the registry had no listeners before this add.
     */
    public final void registerListener() {
        if (this.listener == null) {
            PackStatusListener statusListener = new PackStatusListener(this);
            this.listener = statusListener;
            g2_2 assetPackManager = (g2_2) MapDownloader.assetPackManager;
            synchronized (assetPackManager) {
                ListenerRegistry listenerRegistry = assetPackManager.b;
                boolean hasListeners = listenerRegistry.hasListeners();
                listenerRegistry.addListener(statusListener);
                if (!hasListeners) {
                    ((Executor) assetPackManager.k.a()).execute(new t1_2(assetPackManager, 0));
                }
            }
        }
    }

    /**
     * Removes this instance's listener and refreshes the registry, both under the registry's lock.
     * Clearing the field lets registerListener add a new listener later.
     */
    public final void unregisterListener() {
        PackStatusListener statusListener = this.listener;
        if (statusListener != null) {
            ListenerRegistry listenerRegistry = ((g2_2) MapDownloader.assetPackManager).b;
            synchronized (listenerRegistry) {
                listenerRegistry.logger.log("unregisterListener");
                listenerRegistry.listeners.remove(statusListener);
                listenerRegistry.refresh();
            }
            this.listener = null;
        }
    }

    // Copies the file into the cache directory through a temporary file; reuses an existing copy
    public static String copyToCache(Context context, File file) {
        String path;
        String name = file.getName();
        File cacheFile = new File(context.getCacheDir(), name);
        File tempFile = new File(context.getCacheDir(), StringUtil.concat(name, ".tmp"));
        // The cache is keyed by file name alone. An existing cache file with that name is returned
        // without comparing contents.
        if (cacheFile.exists()) {
            return cacheFile.getAbsolutePath();
        }
        try {
            FileChannel source = new FileInputStream(file).getChannel();
            try {
                FileChannel dest = new FileOutputStream(tempFile).getChannel();
                try {
                    dest.transferFrom(source, 0, source.size());
                    // Writing to the .tmp file and then renaming it means the final name appears
                    // only after the copy has been written. If the rename fails, the method
                    // returns null.
                    if (tempFile.renameTo(cacheFile)) {
                        path = cacheFile.getAbsolutePath();
                    } else {
                        path = null;
                    }
                    dest.close();
                    source.close();
                    return path;
                }
                catch (Throwable e) {
                    try {
                        dest.close();
                    }
                    catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                    throw e;
                }
            }
            catch (Throwable e3) {
                try {
                    source.close();
                }
                catch (Throwable e4) {
                    e3.addSuppressed(e4);
                }
                throw e3;
            }
        }
        catch (IOException e5) {
            e5.getMessage();
            tempFile.delete();
            return null;
        }
    }
}
