/*
 * Runs as a standalone program rather than a suite test. main puts the activity class name in a
 * system property and runs launch through JUnit, so the Robolectric runner builds the sandbox
 * first. launch brings the activity to visible and lets two seconds of looper time pass. It then
 * picks a still-showing dialog over the activity window, prints that view tree and renders it to
 * target/start-SimpleName.png.
 */
package com.mibenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches an activity in Robolectric's Android as a program (not part of the test
 * suite), prints the visible window's texts and buttons and writes a PNG of the screen under
 * target/. Run it with the README's start command; an argument names the activity class.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	public static void main(String[] args) {
		// A system property carries the choice, because JUnit creates the test instance itself and
		// hands it no arguments.
		System.setProperty("start.activity", args.length > 0 ? args[0] : MainActivity.class.getName());
		org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// Exits with 0 only when the run had no failures; each failure's trace is printed to
		// stderr first.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() throws Exception {
		Class<? extends Activity> type = Class.forName(System.getProperty("start.activity")).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type).create().start().resume().visible().get();
		// Two seconds of simulated time let delayed posts, such as a dialog shown after launch,
		// run before the window is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog counts only while it is showing; a dismissed one falls back to the
		// activity's window.
		View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
		System.out.println("== " + type.getSimpleName() + (root == activity.getWindow().getDecorView() ? "" : " (dialog)") + " ==");
		print(root);
		// With no size from layout, an exact 480 by 800 measure and layout are forced so the
		// bitmap below is not zero-sized.
		if (root.getWidth() == 0) {
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target", "start-" + type.getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + png.getAbsolutePath());
	}

	static void print(View view) {
		// A hidden view returns here, so its whole subtree is skipped.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof Button) {
			CharSequence text = ((Button) view).getText();
			// A button with empty text prints its content description in brackets instead.
			System.out.println("[" + (text.length() > 0 ? text : view.getContentDescription()) + "]");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view.getContentDescription() != null) {
			System.out.println("<" + view.getContentDescription() + ">");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
