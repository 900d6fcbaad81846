/*
 * Finishes closing a MessageDialog once its exit animation ends. It hides the dialog view and, if
 * hideKeyboardOnDismiss is set, hides the soft keyboard from the owner activity's focused view. It
 * then posts a kind-0 DelayedTask that dismisses or cancels the dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

public final class DialogAnimationListener implements Animation.AnimationListener {
	public final MessageDialog dialog;

	public DialogAnimationListener(MessageDialog messageDialog) {
		this.dialog = messageDialog;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		MessageDialog messageDialog = this.dialog;
		// Hidden with GONE, so the view also stops taking layout space.
		messageDialog.dialogView.setVisibility(View.GONE);
		if (messageDialog.hideKeyboardOnDismiss) {
			Activity activity = messageDialog.getOwnerActivity();
			if (activity != null) {
				InputMethodManager ma =
						(InputMethodManager) activity.getSystemService(
								Context.INPUT_METHOD_SERVICE);
				// The keyboard can be hidden only through the window token of a focused view, so
				// nothing is done when no view has focus.
				if (ma != null && activity.getCurrentFocus() != null) {
					ma.hideSoftInputFromWindow(
							activity.getCurrentFocus().getWindowToken(),
							0
					);
				}
			}
		}

		// Posting to the view's queue runs the close after this callback returns, not inside it.
		messageDialog.dialogView.post(new DelayedTask(this, 0));
	}
}
