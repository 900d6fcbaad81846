package info;

import java.util.HashMap;

/**
 * Settings of the app's prompts and gates. The HashMaps hold one text per language, keyed by the
 * English language name in lower case ("english", "german", ...), as
 * AdsHandlerThread.getLocalizedString reads them.
 */
public final class AppInfo {
	/** The package the prompts are shown under; other packages get none. */
	public static String packageName = "com.mibenia";
	/** The package the scheduled store prompt runs under. */
	public static String targetPackage = "com.mibenia";

	/**
	 * Highest version, as FileUtils.getVersionCode gives it ("1.21.50" is 12150), that the ad flow
	 * runs with; a newer build stops it.
	 */
	public static int requiredVersion = 12150;

	/** Store page opened by the store prompt's OK button. */
	public static String storeUrl = "market://details?id=com.mibenia";

	/** Whether the store prompt is scheduled while no ads are pending, and while they are. */
	public static boolean scheduleWhenNotPending = true;
	public static boolean scheduleWhenPending = true;
	/** Whether the store prompt is shown while no ads are pending, and while they are. */
	public static boolean promptWithoutPending = true;
	public static boolean promptWithPending = true;
	public static HashMap<String, String> dialogTitle = new HashMap<>();
	public static String dialogMessage = "Rate us";

	/** Whether the download progress notification is shown. */
	public static boolean notificationsEnabled = true;
	/** The "check out" notification: channel name and title, text per language, link. */
	public static String notificationTitle = "Maps";
	public static HashMap<String, String> notificationTextKey = new HashMap<>();
	public static boolean notifyWhenIdle = true;
	public static boolean notifyWhenPending = true;
	public static String notificationUrl = "market://details?id=com.mibenia";

	static {
		dialogTitle.put("english", "Do you like the maps?");
		notificationTextKey.put("english", "New maps are waiting for you!");
	}
}
