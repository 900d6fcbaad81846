/*
 * Holds shared process state and two helpers: one picks native library names out of the asset root
 * listing, the other relaunches the app and then ends the current process. The static fields are
 * plain shared flags, a timestamp and a background HandlerThread. Nothing shown here starts that
 * thread or sets the flags.
 */
package app.hooks;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.HandlerThread;

import com.rensabex.log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

public abstract class AppHelper {
	public static final HandlerThread bgThread = new HandlerThread("bg_thread");

    public static File baseDir;

	public static boolean isEnabled;
	public static boolean isInitialized;

	public static long attachTime = 0L;

	public static String[] listNativeLibs(AssetManager assetManager) {
		log.debug((short) 4);
		if (assetManager == null) return null;
		// Matches names ending in an underscore, exactly 32 hex digits and .so. Names that start
		// with game and end in .so are accepted too, so either test alone is enough to keep a
		// name.
		Pattern pattern = Pattern.compile(".*_[a-fA-F\\d]{32}\\.so");
		try {
			// Only the asset root is listed, not subfolders. A null listing and an IOException
			// both give null rather than an empty array.
			final String[] files = assetManager.list("");
			if (files == null) return null;
			final ArrayList<String> list = new ArrayList<>();
			for (String s : files)
				if ((s.startsWith("game") && s.endsWith(".so")) || pattern.matcher(s).matches())
					list.add(s);
			return list.toArray(new String[0]);

		} catch (IOException e) {
			return null;
		}
	}

	public static void restartApp(Activity activity) {

		// From Android 10 the launch intent is started directly before exiting. Older versions
		// schedule the relaunch through AlarmManager, so it fires about 100 ms after this process
		// has exited.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			final Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
			if (intent != null) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			Runtime.getRuntime().exit(0);

		} else {
			final Intent intent = new Intent(activity, activity.getClass());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same request code
			// before this one is created.
			final PendingIntent pendingIntent = PendingIntent.getActivity(activity, 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			final AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
			alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
			Runtime.getRuntime().exit(0);
		}
	}
}
