package app.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.PairAction;

/**
 * Builds and shows a non-cancelable confirm dialog. It must run on a looper thread, normally the
 * UI thread.
 */
public final class ConfirmDialogRunnable
implements Runnable {
    public final Context context;
    public final String title;
    public final String message;
    public final CheckBox checkBox;
    public final PairAction positiveButton;
    public final PairAction negativeButton;
    public ConfirmDialogRunnable(Activity activity, String title, String message, PairAction positiveButton, PairAction negativeButton) {
        this.context = activity;
        this.title = title;
        this.message = message;
        // This constructor always leaves the checkbox null, so the checkbox branch never adds a
        // view.
        this.checkBox = null;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public final void run() {
        Context context = this.context;
        try {
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout.setOrientation(1);
            linearLayout2.setOrientation(1);
            // -2 is WRAP_CONTENT and gravity 17 is CENTER.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            linearLayout2.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
            linearLayout2.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
            linearLayout2.setPadding(0, 5, 0, 0);
            TextView bodyView = new TextView(context);
            // The title field becomes the body text; the message field fills the custom header
            // below.
            bodyView.setText((CharSequence)this.title);
            bodyView.setTypeface(Typeface.DEFAULT, 0);
            // Unit 2 is sp. -16777216 is opaque black.
            bodyView.setTextSize(2, 16.0f);
            bodyView.setTextColor(-16777216);
            bodyView.setPadding(5, 5, 5, 5);
            bodyView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            TextView headerView = new TextView(context);
            headerView.setText((CharSequence)this.message);
            // Style 1 is bold. -12303292 is dark gray, and -1 is white.
            headerView.setTypeface(Typeface.DEFAULT, 1);
            headerView.setBackgroundColor(-12303292);
            headerView.setPadding(5, 5, 5, 5);
            headerView.setGravity(17);
            headerView.setTextColor(-1);
            // The one-argument setTextSize also uses sp.
            headerView.setTextSize(20.0f);
            linearLayout2.addView(bodyView);
            CheckBox checkBox = this.checkBox;
            if (checkBox != null) {
                linearLayout2.addView(checkBox);
            }
            linearLayout.addView(linearLayout2);
            // Theme 3 is the Holo light alert theme.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, 3);
            builder.setCustomTitle(headerView);
            builder.setView(linearLayout);
            PairAction buttonSpec = this.positiveButton;
            if (buttonSpec != null) {
                builder.setPositiveButton((String)buttonSpec.first, (DialogInterface.OnClickListener)buttonSpec.second);
            }
            if ((buttonSpec = this.negativeButton) != null) {
                builder.setNegativeButton((String)buttonSpec.first, (DialogInterface.OnClickListener)buttonSpec.second);
            }
            // Back and outside taps cannot dismiss it; only a button can.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            // Not focusable while showing so the immersive system UI flags survive; focus is restored afterwards.
            dialog.getWindow().setFlags(8, 8);
            // create() builds the buttons. -2 is the negative button and -1 the positive. Either may
            // be null, and the styling is then skipped.
            dialog.create();
            Button negative = dialog.getButton(-2);
            Button positive = dialog.getButton(-1);
            if (negative != null) {
                negative.setBackgroundColor(-12303292);
                negative.setPadding(5, 5, 5, 5);
                negative.setGravity(17);
                negative.setTextColor(-1);
                negative.setTextSize(15.0f);
            }
            if (positive != null) {
                positive.setBackgroundColor(-12303292);
                positive.setPadding(5, 5, 5, 5);
                positive.setGravity(17);
                positive.setTextColor(-1);
                positive.setTextSize(15.0f);
            }
            dialog.show();
            // 5895 combines the immersive-sticky, fullscreen, hide-navigation, layout-stable and
            // low-profile flags.
            dialog.getWindow().getDecorView().setSystemUiVisibility(5895);
            dialog.getWindow().clearFlags(8);
        }
        catch (Exception exception) {
            // Any failure is logged, and no dialog is shown.
            exception.printStackTrace();
            return;
        }
    }
}
