/*
 * Ends the whole process with status 0 as soon as the dialog it is attached to is dismissed.
 */
package app.hooks;

import android.content.DialogInterface;

public final class ExitOnDismissListener implements DialogInterface.OnDismissListener {
	@Override
	public final void onDismiss(DialogInterface dialog) {
		System.exit(0);
	}
}
