package ads4;

import android.app.Dialog;
import android.view.View;

/**
 * Listener class to handle the closing of an ad dialog.
 * This class implements the View.OnClickListener interface to respond to user interactions.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final int mode;
    // Reference to the instance of AdManager.
    public final AdManager manager;

    /**
     * Constructor to initialize the DialogCloseListener with a reference to the parent AdManager instance.
     *
     * @param manager The instance of AdManager to be used within this listener.
     */
    public DialogCloseListener(AdManager manager, int modeHandler) {
        this.mode = modeHandler;
        this.manager = manager;
    }

    @Override
    public final void onClick(View v) {
        // Both modes do the same thing.
        switch (mode) {
            case 0:
                // Define the action to be performed when the ad dialog is closed.
                if (manager.consentDialog != null) {
                    // A second click finds mrecDialog null, so it only resets state and
                    // reschedules.
                    manager.consentDialog.dismiss();
                }
                manager.consentDialog = null; // Clear the reference to the ad dialog
                // While initDone is set, AdScheduler mode 0 hides the native ad and skips the
                // MREC. Clearing it allows both again.
                manager.initDone = false; // Reset the flag indicating the initialization state
                manager.scheduleAdCheck(); // Re-schedule the next ad check
                break;
            default:
                if (manager.consentDialog != null) {
                    manager.consentDialog.dismiss();
                }
                manager.consentDialog = null; // Clear the reference to the ad dialog
                manager.initDone = false; // Reset the flag indicating the initialization state
                manager.scheduleAdCheck(); // Re-schedule the next ad check
        }
    }
}
