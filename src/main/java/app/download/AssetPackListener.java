/*
 * Handles the results of asset pack requests for one MapEntry. It acts as the success, failure and
 * cancel listener of Play tasks and as a runnable Action, and the type field chooses the branch. A
 * type 0 success checks the pack state: while the pack waits for Wi-Fi it may open one
 * confirmation prompt for a large pack; otherwise it checks free storage and either calls
 * downloadPack or explains the shortage. Other successes show the pack size, and failures or
 * cancellation show messages and reset the manager's download state. run() finds the installed
 * pack file, imports it into the game and ends the dialog's progress state through the static
 * MapDownloader dialogView.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.Toast;

import app.net.NotificationState;
import app.ui.Action;
import app.util.StringUtil;
import com.mibenia.MainActivity;
import com.mibenia.more.LocalizationUtil;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.assetpacks.b_2;
import com.google.android.play.core.assetpacks.bn;
import com.google.android.play.core.assetpacks.e0_2;
import com.google.android.play.core.assetpacks.g2_2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

public final class AssetPackListener implements OnSuccessListener, OnFailureListener, Action, OnCanceledListener {
    /**
     * onSuccess sends 0 to handleSuccessDownloadMap and any other value to
     * handleSuccessGetLocation, while onFailure sends 1 to the dialog failure message and any
     * other value to handleFailureGetLocation.
     */
    public final int type;
    public final MapDownloader manager;
    public final MapEntry pack;

    public AssetPackListener(MapDownloader manager, MapEntry pack, int type) {
        this.type = type;
        this.manager = manager;
        this.pack = pack;
    }

    /**
     * Looks up this pack's state by packId and shows a localized message followed by the total
     * size in whole MB. The integer division truncates, so 157,286,400 bytes gives "150 MB", and
     * "%,d" adds locale grouping, such as "2,048 MB".
     */
    private void handleSuccessGetLocation(Object result) {
        e0_2 assetPackStates = (e0_2) result;
        bn packState;


        // If the pack is missing from the result, the dialog is left unchanged.
        if ((packState = assetPackStates.packStates.get(pack.packId)) != null) {
            // Update dialog view with the size
            String sizeInMB = String.format(Locale.getDefault(), "%,d MB", packState.totalBytesToDownload / (1024 * 1024));
            MapDownloader.dialogView.showMessage(LocalizationUtil.getLocalizedGreeting(manager.context) + " " + sizeInMB);
        }
    }

    private void handleFailureGetLocation(Exception exception) {
        // Display error message
        Toast.makeText(manager.context, "Failed to fetch the URL", Toast.LENGTH_LONG).show();
        // Refreshes the download view first and then asks the manager to unregister its listener.
        manager.showDownloadState();
        manager.unregisterListener();
        exception.getMessage();
    }

	private void handleSuccessDownloadMap(Object o) {
			e0_2 assetPackStates = (e0_2) o;
			bn packState = assetPackStates.packStates.get(pack.packId);

			// A pack absent from the result leads to no action at all.
			if (packState != null) {
				// Total download size in megabytes
				final long sizeInMegabytes = packState.totalBytesToDownload / (1024 * 1024);

				if (packState.status == 7) { // waiting for Wi-Fi
					// Ask once for confirmation before downloading 150 MB or more
					if (sizeInMegabytes >= 150 && !manager.wifiPromptShown) {
						// If both activities are null, no prompt is shown and the flag stays false,
						// so a later status 7 can try again.
						if (manager.activity == null) {
							// Falls back to the main activity and stores it on the manager so that
							// later calls reuse it.
							manager.activity = MainActivity.instance;
						}
						Activity activity = manager.activity;
						if (activity != null) {
							// The flag is set before the prompt task starts, so another status 7
							// update arriving meanwhile cannot open a second prompt;
							// RetryListener.onFailure clears it again.
							manager.wifiPromptShown = true;
							((g2_2) MapDownloader.assetPackManager).f(activity)
								.addOnSuccessListener(new androidx.privacysandbox.ads.adservices.java.internal.ConsentOrPackCallback(manager, packState))
								.addOnFailureListener(new RetryListener(manager, 2));
						}
					}
				} else {
					// Require the pack size plus 10% of free space
					int packSize = (int) (sizeInMegabytes);
					// The size was already floored to whole MB; a 205 MB pack needs ceil(225.5) =
					// 226 MB free.
					long requiredMb = (long) Math.ceil(packSize * 1.1);
					File path  = Environment.getDataDirectory();
					StatFs stat = new StatFs(path.getPath());
					long blockSize = stat.getBlockSizeLong();
					long availableBlocks = stat.getAvailableBlocksLong();
					// Free bytes on the data partition, floored to whole MB for the comparison.
					long availableSpaceInMB = (availableBlocks * blockSize) / (1024 * 1024);

					if (availableSpaceInMB < requiredMb) {
						// Not enough free space
						// show a dialog to inform user
						File storage = Environment.getDataDirectory();
						// Stays -1, which formats as "-1 B", when the data directory is missing or
						// is not a directory.
						long availableSpace = -1L;
						if (storage != null && storage.exists() && storage.isDirectory()) {
							StatFs stat2 = new StatFs(storage.getAbsolutePath());
							availableSpace = stat2.getAvailableBlocksLong()
								* stat2.getBlockSizeLong();
						}

						String[] units = {"B", "KiB", "MiB", "GiB", "TiB", "PiB", "EiB"};
						int i = 0;
						long j = 1L;
						String newSize = "-1 B";
						// Multiplies j by 1024 until the value is below the next unit, then
						// divides by j with at most two decimals. For example, 1,610,612,736 bytes
						// stops at GiB and gives "1.5 GiB".
						while (true) {
							if (i < units.length) {
								String str = units[i];
								long nextUnit = j * 1024L;
								if (availableSpace < nextUnit) {
									newSize = String.format("%s %s", new DecimalFormat("#.##").format(((double) availableSpace) / j), str);
									break;
								}
								i++;
								j = nextUnit;
							} else {
								break;
							}
						}
						String messageNotEnoughStorage = LocalizationUtil.getLocalizedStorageSpaceMessage(
							manager.context, packSize, newSize);
						MapDownloader.dialogView.showMessage(messageNotEnoughStorage);
						// Dismissing the message cancels every pack through DismissListener.
						MapDownloader.dialogView.setOnDismissListener(new DismissListener(manager));
						MapDownloader.progressBar.setVisibility(View.GONE);
					} else {
						// Enough space - proceed with download
						manager.downloadPack(pack);
					}
				}
			}
	}

    @Override
    public void onSuccess(Object result) {
        switch (type) {
            case 0:
                handleSuccessDownloadMap(result);
                break;
            default:
                handleSuccessGetLocation(result);
                break;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        switch (type) {
            case 1:
                // Display error message
                if (MapDownloader.dialogView != null) {
                    MapDownloader.dialogView.showMessage(LocalizationUtil.getLocalizedDownloadFailed(manager.context));
                }
                Toast.makeText(manager.context, "Error: Failed to get the map.", Toast.LENGTH_SHORT).show();
                exception.getMessage();
                break;
            default:
                handleFailureGetLocation(exception);
                break;
        }
    }

    @Override
    public void onCanceled() {
        // Shows a message only when a dialog exists, then unregisters the listener, refreshes the
        // state, and cancels notifications only if one was shown.
        if (MapDownloader.dialogView != null) {
            MapDownloader.dialogView.showMessage("Failed to fetch the map.");
        }
        manager.unregisterListener();
        manager.showDownloadState();
        if (NotificationState.notificationShown) NotificationState.notificationManager.cancelAll();
    }

    @Override
    public void run() {
        final Context context = manager.context;
        File targetFile = null;

        String cachedPath;
        // Copies the first file in the pack's directory to the cache. listFiles() returns null for
        // a non-directory and [0] throws on an empty one, so any such exception yields a null path
        // and uses the fallback below.
        try {
            // Get the asset pack path
            final b_2 assetPackManager = MapDownloader.assetPackManager;
            String pn = pack.packId;
            String packLocation = ((g2_2) assetPackManager).d(pn).path;
            cachedPath = MapDownloader.copyToCache(context, new File(packLocation).listFiles()[0]);
        } catch (Exception getLocationException) {
            getLocationException.getMessage();
            cachedPath = null;
        }
        if (cachedPath == null) {
            // The fallback is "<packId>.mcworld" in the app cache directory, and it is used only
            // if that file already exists.
            File fn = new File(context.getCacheDir(), StringUtil.append(new StringBuilder(), pack.packId, ".mcworld"));
            if (fn.exists()) targetFile = fn;
        } else {
            targetFile = new File(cachedPath);
        }
        // Import the map into the game if a file was found
        if (targetFile != null) {
            try {
                // The same file is passed as both arguments.
                manager.sendImportToGame(targetFile, targetFile);
            } catch (Exception e) {
                Toast.makeText(context, "Failed to import asset pack", Toast.LENGTH_SHORT).show();
                e.getMessage();
            }
        } else {
            Toast.makeText(context, "Asset pack not found and no cache file available.", Toast.LENGTH_SHORT).show();
        }

        // Runs after every outcome, whether the import succeeded, failed or found no file.
        MapDownloader.dialogView.setInProgress(false);
    }
}
