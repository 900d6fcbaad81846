/*
 * Builds and shows a modal confirmation dialog from views made in code: a bold white-on-dark-gray
 * header, black body text and up to two styled buttons. Each button comes as a PairAction whose
 * first value is its label and whose second is its click listener. All the work happens in run,
 * which creates views and a dialog, so it has to run on a thread with a Looper, normally the UI
 * thread. Any exception there is printed and swallowed.
 */
package app.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.PairAction;

public final class ConfirmDialogRunnable
implements Runnable {
    public final Context context;
    public final String title;
    public final String message;
    /**
     * Always null from this constructor, so the body never gets a check box.
     */
    public final CheckBox checkBox;
    public final PairAction positiveButton;
    public final PairAction negativeButton;
    /**
     * The title string becomes the body text and message becomes the header, despite the names.
     */
    public ConfirmDialogRunnable(Activity activity, String title, String message, PairAction positiveButton, PairAction negativeButton) {
        this.context = activity;
        this.title = title;
        this.message = message;
        this.checkBox = null;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public final void run() {
        try {
            // The outer layout is the dialog's view; the inner one holds the body and the optional
            // check box, centred with 5 px of top padding.
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            linearLayout2.setLayoutParams(layoutParams);
            linearLayout2.setLayoutParams(layoutParams);
            linearLayout2.setPadding(0, 5, 0, 0);
            TextView bodyView = new TextView(context);
            bodyView.setText(this.title);
            bodyView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            // Body text is 16 sp; the header's setTextSize call gives no unit, which also means
            // sp.
            bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            bodyView.setTextColor(Color.BLACK);
            bodyView.setPadding(5, 5, 5, 5);
            bodyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView headerView = new TextView(context);
            headerView.setText(this.message);
            headerView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            headerView.setBackgroundColor(Color.DKGRAY);
            headerView.setPadding(5, 5, 5, 5);
            headerView.setGravity(Gravity.CENTER);
            headerView.setTextColor(Color.WHITE);
            headerView.setTextSize(20.0f);
            linearLayout2.addView(bodyView);
            if (checkBox != null) {
                linearLayout2.addView(checkBox);
            }
            linearLayout.addView(linearLayout2);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCustomTitle(headerView);
            builder.setView(linearLayout);
            // A null PairAction leaves that button out.
            PairAction buttonSpec = this.positiveButton;
            if (buttonSpec != null) {
                builder.setPositiveButton((String)buttonSpec.first, (DialogInterface.OnClickListener)buttonSpec.second);
            }
            if ((buttonSpec = this.negativeButton) != null) {
                builder.setNegativeButton((String)buttonSpec.first, (DialogInterface.OnClickListener)buttonSpec.second);
            }
            // Back and outside touches do not close the dialog, so only a button can dismiss it;
            // with both actions null, nothing can.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            // Not focusable while showing so the immersive system UI flags survive; focus is restored afterwards.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // create() builds the buttons. Either may be null, and the styling is then skipped.
            dialog.create();
            // Both buttons get the header's dark gray background, white text, 5 px padding and
            // centring, at 15 sp.
            Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (negative != null) {
                negative.setBackgroundColor(Color.DKGRAY);
                negative.setPadding(5, 5, 5, 5);
                negative.setGravity(Gravity.CENTER);
                negative.setTextColor(Color.WHITE);
                negative.setTextSize(15.0f);
            }
            if (positive != null) {
                positive.setBackgroundColor(Color.DKGRAY);
                positive.setPadding(5, 5, 5, 5);
                positive.setGravity(Gravity.CENTER);
                positive.setTextColor(Color.WHITE);
                positive.setTextSize(15.0f);
            }
            dialog.show();
            // The visibility flags are set after show, while the window is still not focusable,
            // and only then is focus given back.
            dialog.getWindow().getDecorView().setSystemUiVisibility(5895);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
