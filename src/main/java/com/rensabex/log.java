package com.rensabex;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.FileProvider;

import support.HttpHook;
import support.LogFileFilter;
import support.GlobalExceptionHandler;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@HttpHook
public class  log {
	@HttpHook
	public static int l(String text) {
		return l("mma", text);
	}

	// Open it to see log messages
	@HttpHook
	private static boolean EL = false;

	// Xabarlar chop qilinadimi yoki yo'qmi shuni hal qiluvchi bayroq
	@HttpHook
	public static boolean L = true;

	// Bu turlar bo'yicha belgilar va xabarlar bir jurnal faylida saqlanadi
	private static final int LOG_LEVEL_DEBUG = 0;
	private static final int LOG_LEVEL_INFO = 1;
	private static final int LOG_LEVEL_WARNING = 2;
	private static final int LOG_LEVEL_ERROR = 3;
	private static final int LOG_LEVEL_ALL = 4; // Faylda barcha tiplardagi xabarlar saqlanadi
	private static final int LOG_LEVEL_CRASH = 5; // Kutilmagan to'xtashlar uchun loggerning jurnali
	/**
	 * The LOG_LEVEL_* constants are indexes into this array, so the order of names must match
	 * them: debug 0, info 1, warning 2, error 3, all 4, crash 5.
	 */
	private static final String[] LOG_FILE_NAMES = {
			"logs_d.txt",
			"logs_i.txt",
			"logs_w.txt",
			"logs_e.txt",
			"logs_all.txt",
			"logs_crash.txt"
	};

	@HttpHook
	private static File ext;

	private static Context context;
	private static File[] logFiles;
	private static boolean isExceptionHandlerSet = false; // Flag to prevent multiple initializations
	private static final byte XOR_KEY = 0x5A;
	private static boolean isDebugMode = false;

	private static final String PP_RUN_NAME = "Run";
	public static boolean logsExist = false;
	private static SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SS", Locale.US);

	// Accepts only log file names
	public static boolean isLogFile(File dir, String name) {
		if (!name.startsWith("logs_") || !name.endsWith(".txt")) return  false;
		return true;
	}

	public static void shareLogFiles(Context context) {
		File logDir = context.getExternalFilesDir(null);

		if (logDir == null) {
			Log.e("LogSharing", "External files directory is null");
			return;
		}

		File[] children = logDir.listFiles(new LogFileFilter());

		if (children == null || children.length == 0) {
			Log.e("LogSharing", "No log files found");
			return;
		}

		ArrayList<Uri> uriArrayList = new ArrayList<>();
		for (File file : children) {
			// The authority has to match the FileProvider declared in the manifest. getUriForFile
			// throws for files outside the paths that provider exposes.
			Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
			uriArrayList.add(uri);
		}

		Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		shareIntent.setType("text/plain");
		shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList);
		// Without this grant, the receiving app cannot open the content URIs.
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Log Files");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Attached are the log files from the app.");
		Intent chooser = Intent.createChooser(shareIntent, "Share Log Files");
		if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(chooser);
		} else {
			Log.e("LogSharing", "No app can handle sharing the files");
		}

	}

/**
 * Checks whether any log file already holds data.
 */
public static boolean checkAndPromptForLogSending() {
	if (logFiles == null)
		return false;
	for (File logFile : logFiles) {
		// Files of 100 bytes or less do not count as holding logs.
		if (logFile.exists() && logFile.length() > 100) {
			// logsExist is never reset to false here, so once it is set it stays set and keeps
			// debug mode from turning on.
			logsExist = true;
			break;
		}
	}
	return logsExist;
}
// Deletes all log files
public static void deleteLogFiles() {
	for (File logFile : logFiles) {
		if (logFile.exists()) {
			logFile.delete(); // Deletes the log file
		}
	}
	// The process ends right after the files are deleted.
	System.exit(0);
}
// Helper method to add a timestamp to each log
private static synchronized String getTimestampedMessage(String message) {
	// The result looks like "[14:03:07.123] text". SS gives at least two digits of milliseconds,
	// so 5 ms shows as "05".
	return "[" + sdf.format(new Date()) + "] " + message;
}
// Initializes all the log files
private static void initializeLogFiles() {
	// Get external files directory (only accessible by your app)
	File externalDir = context.getExternalFilesDir(null);
	// If external storage is unavailable, logFiles stays null, every write is skipped, and
	// setContext tries again on its next call.
	if (externalDir != null) {
		logFiles = new File[LOG_FILE_NAMES.length];
		for (int logType = 0; logType < LOG_FILE_NAMES.length; logType++) {
			logFiles[logType] = new File(externalDir, LOG_FILE_NAMES[logType]);
		}
	} else {
		Log.e("SetContext", "External storage is not available");
	}
}

// Writes a message to the crash log file and to the file with all logs.
public static void writeCrashReport(String message) {
	if (logFiles == null || (logFiles[LOG_LEVEL_CRASH] == null)) {
		Log.e("LogCollection", "Crash log file is not initialized");
		return;
	}
	message = getTimestampedMessage(message);
	try (FileOutputStream fos = new FileOutputStream(logFiles[LOG_LEVEL_CRASH], true);
		 OutputStreamWriter osw = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
		 BufferedWriter writer = new BufferedWriter(osw)) {

		writer.write(message);
		writer.newLine();
		writer.flush(); // Ensure data is written immediately

		// Force sync (optional, but ensures durability)
		fos.getFD().sync();
	} catch (IOException e) {
		Log.e("LogCollection", "Error writing crash report", e);
	}
	// The all-logs copy goes through sanitizing and gets a second timestamp, while the crash file
	// keeps the text as it was passed in.
	writeToFile(logFiles[LOG_LEVEL_ALL], getTimestampedMessage(sanitizeMessage(message)));
}

@HttpHook
public static int l(String text, String message) {
	addToBuffer(text, message, LOG_LEVEL_DEBUG);
	// The file copy is made whether or not EL is set. EL only controls output to Logcat.
	if (!EL) return 0;
	Log.d(text, message);
	return 0;
}

@HttpHook
public static void d(String text, String message) {
	addToBuffer(text, message, LOG_LEVEL_DEBUG);
	// L only controls Logcat output, and file logging still depends on debug mode.
	if(!L)return;
	Log.d(text, message);
}

@HttpHook
public static void e(String text, String message) {
	addToBuffer(text, message, LOG_LEVEL_ERROR);
	if(!L)return;
	Log.e(text, message);
}
@HttpHook
public static void i(String text, String message) {
	addToBuffer(text, message, LOG_LEVEL_INFO);
	if(!L)return;
	Log.i(text, message);
}

@HttpHook
public static void w(String text, String message) {
	addToBuffer(text, message, LOG_LEVEL_WARNING);
	if(!L)return;
	Log.w(text, message);
}

@HttpHook
public static void v(String text, String message) {
	addToBuffer(text, message, LOG_LEVEL_DEBUG);
	if(!L)return;
	Log.v(text, message);
}

@HttpHook
public static void d(String message) {
}

@HttpHook
public static void e(String message) {
}
@HttpHook
public static void i(String message) {
}

@HttpHook
public static void w(String message) {
}

@HttpHook
public static void v(String message) {
}

@HttpHook
public static void z(String text, String message, boolean print) {
	addToBuffer(text, message, LOG_LEVEL_ERROR);
	// This is recorded at error level, and it is printed only when print is true.
	if (print)
		Log.e("mma", message);
}

@HttpHook
public static void spn(Application context) {
	File file = ext;
	if (file == null) {
		// Get external files directory (only accessible by your app)
		file = context.getExternalFilesDir(null);
		// ext is only cached when it is a real directory, so a later call can try again.
		if (file == null || !file.isDirectory()) {
			return;
		}
		ext = file;
	}

}


/**
 * It buffers log message according to its level into necessary log file
 *
 * @param text tag of the message
 * @param message message to be logged
 * @param level level of the message
 */
private static void addToBuffer(String text, String message, int level) {
	// Log bufferga qo'shamiz (agar olib tashlansa, barcha logs xotiraga kelmay qoladi)
	if (isDebugMode) {
		// The line break is added here because writeToFile appends none. Nothing is written unless
		// checkDebugConditions has turned debug mode on.
		writeLogToFile(text + ": " + message + "\n", level);
	}
}
//The function to determine if proper log conditions are acquired
public static void checkDebugConditions() {
	if (context == null) {
		Log.e("DebugCheck", "Context is null");
		return;
	}
	boolean volumeCondition = getVolumeLevel(context) < 2; // Низкий уровень громкости
	boolean bluetoothCondition = isBluetoothOn(); // Bluetooth dan foydalanaiapsizmi
	boolean gpsCondition = isGPSOn(); // GPS dan foydalanaiapsizmi
	float brightness = getBrightnessPercentage();
	boolean brightnessCondition = brightness >= 0 && brightness <= 3.0; // Проверка, яркость <= 3%

	// Все условия должны быть выполнены для включения режима отладки
	boolean debugCondition = bluetoothCondition && volumeCondition && gpsCondition &&
			brightnessCondition && !logsExist;
	if (debugCondition && !isDebugMode) {
		isDebugMode = true;
		Log.d("LogCollection", "Debug mode activated");

		// Установка GlobalExceptionHandler только один раз
		if (!isExceptionHandlerSet) {
			// An existing GlobalExceptionHandler.instance is kept and not installed again. The
			// flag then stops further checks from repeating this.
			if (GlobalExceptionHandler.instance == null) {
				Thread.setDefaultUncaughtExceptionHandler(GlobalExceptionHandler.instance = new GlobalExceptionHandler());
			}
			isExceptionHandlerSet = true;
			Log.d("LogCollection", "GlobalExceptionHandler initialized");
		}
	} else if (!debugCondition && isDebugMode) {
		isDebugMode = false;
		Log.d("LogCollection", "Debug mode deactivated");
	}
}

@HttpHook
public static void debug(short debugCode) {
}

//Check if Bluetooth is enabled
private static boolean isBluetoothOn() {
	try {
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
	} catch (SecurityException e) {
		Log.e("Bluetooth", "SecurityException: Bluetooth permission might be missing", e);
	} catch (Exception e) {
		Log.e("Bluetooth", "Unexpected error checking Bluetooth state", e);
	}
	return false;
}
//Check if GPS is enabled
private static boolean isGPSOn() {
	try {
		if (context == null) {
			throw new IllegalStateException("Context is null");
		}
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	} catch (SecurityException e) {
		Log.e("GPS", "SecurityException: Location permission might be missing", e);
	} catch (Exception e) {
		Log.e("GPS", "Unexpected error checking GPS state", e);
	}
	return false;
}
//Sanitizes any given message to ensure proper Base64 encoding
private static String sanitizeMessage(String log) {
	// Control characters other than CR, LF and tab are removed; other letters stay for the check.
	log = log.replaceAll("[\\p{Cntrl}&&[^\\r\\n\\t]]", "");
	// Check if the message contains non-ASCII characters
	if (!log.matches("\\A\\p{ASCII}*\\z")) {
		log = "BASE64:" + Base64.encodeToString(log.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}
	return log;
}
public static int getBrightnessLevel() {
	if (context == null) {
		Log.e("BrightnessCheck", "Context is null");
		return -1;
	}

	ContentResolver contentResolver = context.getContentResolver();
	int brightness = -1;

	try {
		brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
	} catch (Settings.SettingNotFoundException e) {
		Log.e("BrightnessCheck", "Failed to get brightness level", e);
	}

	return brightness;
}
public static float getBrightnessPercentage() {
	int brightnessLevel = getBrightnessLevel();
	if (brightnessLevel == -1) {
		return -1.0f; // Или другой индикатор ошибки
	}
	// Brightness is read on a 0..255 scale. For example, 7 gives about 2.7% and passes, while 8
	// gives about 3.1% and does not. The -1 error value is returned as -1.0, which fails the check.
	return (brightnessLevel / 255.0f) * 100.0f;
}
/**
 * Returns the volume level of the device in stream music type
 *
 * @param Context current application context
 * @return int value that represents the volume level of device in music streaming
 */
public static int getVolumeLevel(Context Context) {
	AudioManager audioManager = (AudioManager) Context.getSystemService(Context.AUDIO_SERVICE);
	Log.d("LogCollection", "Debug mode deactivated");
	if (audioManager != null) {
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	// Without an AudioManager the level is 5, which fails the volume condition of below 2.
	return 5;
}
@HttpHook
public static boolean setContext(Context Context) {
	try {
		// The field is assigned before the null check, so a null argument also clears the stored
		// context.
		context = Context;
		if (context == null) {
			throw new IllegalArgumentException("Context cannot be null");
		}
		if (logFiles == null) {
			initializeLogFiles(); // Log fayllarini yaratamiz
		}
		return checkAndPromptForLogSending(); // Foydalanuvchiga uning holatini tekshiramiz
	} catch (Exception ex) {
		Log.e("SetContext", "An unexpected error occurred", ex);
		return false;
	}
}

/**
 * Va nihoyat, barcha tayyorlanib qo'yilagn xabarlarni faylga yozamiz
 *
 * @param message Log xabar matni
 * @param logType Xabarmi yoki xatolik haqida ma'lumot?
 */
private static void writeLogToFile(String message, int logType) {
	// logType indexes logFiles directly, so it must be one of the LOG_LEVEL_* values (0..5). Each
	// message goes to its own level file and to the all-logs file.
	if (logFiles == null || logFiles[logType] == null || logFiles[LOG_LEVEL_ALL] == null) {
		Log.e("LogCollection", "Log file is not initialized");
		return;
	}
	message = sanitizeMessage(message);
	message = getTimestampedMessage(message);
	// Faylga yozib kelamiz
	writeToFile(logFiles[logType], message);
	// Barchasini bir faylga yozib kelamiz
	writeToFile(logFiles[LOG_LEVEL_ALL], message);
}

private static void writeToFile(File file, String message) {
	try (FileOutputStream fos = new FileOutputStream(file, true);
		 OutputStreamWriter osw = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
		 BufferedWriter writer = new BufferedWriter(osw)) {
		writer.write(message);
		writer.flush(); // Ensure data is written immediately
		fos.getFD().sync(); // Force sync to disk (optional)
	} catch (IOException e) {
		Log.e("LogCollection", "Error writing to log file", e);
	}
}

}
