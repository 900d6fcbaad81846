/*
 * Dialog button handler that, on Android 8 and later, opens the system screen for freeing storage,
 * passing the requested byte count; on older versions it ends the process.
 */
package app.hooks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.storage.StorageManager;

public final class StorageAccessClickListener implements DialogInterface.OnClickListener {
	public final long requestedBytes;
	public final Activity activity;
	
	public StorageAccessClickListener(long requestedBytes, Activity activity) {
		this.requestedBytes = requestedBytes;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			final Intent intent = new Intent(StorageManager.ACTION_MANAGE_STORAGE);
			intent.putExtra(StorageManager.EXTRA_REQUESTED_BYTES, requestedBytes);
			// The result comes back under request code 1337. The which argument is ignored, so
			// every button of the dialog does the same thing.
			activity.startActivityForResult(intent, 1337);

		} else System.exit(0);
	}
}
