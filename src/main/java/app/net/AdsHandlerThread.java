/*
 * Holds process-wide ad and device state in static fields and offers helpers that other classes
 * call directly. These cover ad revenue reporting as JSON, a "no ads" allowance kept both in
 * memory and in the "no_ads_dir" preferences, and device checks for CPU word size, memory, music
 * volume and network. It also posts work to the main thread. The preferences and their editor are
 * created lazily by getNoAdsRemainingMs or isNoAdsToday from the activity passed in, and
 * NoAdsTimer writes through that same editor on every tick. The thread itself only creates
 * workerHandler once its looper is ready.
 */
package app.net;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Base64;

import com.mibenia.MainActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsHandlerThread
extends HandlerThread {
    public static boolean ready = false;
    public static WeakReference activityRef;
    public static WeakReference appContextRef;
    public static boolean adsEnabled;
    public static Handler mainHandler;
    public static Activity currentActivity;
    public static boolean initialized;
    public static boolean debugLogging;
    public static boolean lowVolume;
    /**
     * Last remaining no-ads time in milliseconds written by NoAdsTimer; getNoAdsRemainingMs
     * compares it with the stored value and keeps the larger one.
     */
    public static long noAdsRemaining;
    /**
     * Shared with NoAdsTimer, which uses prefsEditor without creating it, so getNoAdsRemainingMs
     * or isNoAdsToday must have run before a timer ticks.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    /**
     * today is formatted once and then kept for the life of the process; lastDate is read once
     * from "date_key" and then cached.
     */
    public static String today, lastDate;
    public static int counter;
    /**
     * Null until the thread has been started and onLooperPrepared has run.
     */
    public static Handler workerHandler;
    public static boolean sdkReady, debugEnabled;
    public static Integer cachedVolume;
    public static NoAdsTimer noAdsTimer;
    static {
        new Random();
        adsEnabled = false;
        debugLogging = false;
        noAdsRemaining = 0L;
        counter = 0;
        new HashMap();
        currentActivity = null;
    }
    public AdsHandlerThread(String string) {
        super(string);
    }

    /**
     * Collects one interstitial paid event into a JSON object: ad unit id, currency code,
     * precision type, mediation adapter class and the value in micros, with the format fixed as
     * "INTERSTITIAL". A failing put surfaces to the caller as JSONException.
     */
    public static JSONObject buildAdRevenueJson(InterstitialAd interstitialAd, AdValue adValue) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("adunit_id", interstitialAd.getAdUnitId());
        jSONObject.put("currency", adValue.getCurrencyCode());
        jSONObject.put("precision", adValue.getPrecisionType());
        jSONObject.put("adunit_format", "INTERSTITIAL");
        jSONObject.put("network_class_name", interstitialAd.getResponseInfo().getMediationAdapterClassName());
        jSONObject.put("revenue", adValue.getValueMicros());
        return jSONObject;
    }

    // Base64-decodes the input and XORs every byte with 0x5A.
    public static String decodeSecret(String string) {
        byte[] byArray = Base64.decode(string, 0);
        for (int i = 0; i < byArray.length; ++i) {
            byArray[i] = (byte)(byArray[i] ^ 0x5A);
        }
        return new String(byArray, StandardCharsets.UTF_8);
    }

    /**
     * Same transform as decodeSecret: a default-flag Base64 decode, an XOR of each byte with 0x5A,
     * then a UTF-8 read.
     */
    public static String decodeSecretAlt(String string) {
        byte[] byArray = Base64.decode(string, 0);
        for (int i = 0; i < byArray.length; ++i) {
            byArray[i] = (byte)(byArray[i] ^ 0x5A);
        }
        return new String(byArray, StandardCharsets.UTF_8);
    }

    // Returns the cached activity, or reads the static "mInstance" field of the target class by reflection.
    public static Activity findCurrentActivity(Activity activity) {
        // Any failure while loading the class or reading the field, including a missing class or
        // field, is swallowed and ends in null.
        try {
            Activity cached = currentActivity;
            if (cached != null) return cached;
            // Reflection is tried only while MainActivity.resumed is false; otherwise, with
            // nothing cached, the method returns null.
            if (!MainActivity.resumed) {
                Field field = activity.getApplication().getClassLoader().loadClass(MainActivity.targetClassName).getField("mInstance");
                field.setAccessible(true);
                // The field is static, so the argument passed to get is ignored.
                Object instance = field.get(Activity.class);
                Objects.toString((Activity)instance);
                if ((Activity)instance != null) {
                    return (Activity)instance;
                }
            }
        }
        catch (Exception exception) {
        }
        return null;
    }

    // Remaining no-ads time in milliseconds, capped at three hours.
    public static long getNoAdsRemainingMs(Activity activity) {
        // Lazily opens the private "no_ads_dir" preferences and one editor, keeping both in the
        // static fields for later calls and for NoAdsTimer.
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null || prefsEditor == null) {
            AdsHandlerThread.prefs = sharedPreferences = activity.getSharedPreferences("no_ads_dir", 0);
            prefsEditor = sharedPreferences.edit();
        }
        long stored = AdsHandlerThread.prefs.getLong("no_ads", 0L);
        // Stored 300000 with 0 in memory gives 300000, while a larger value such as 14400000 comes
        // back as 10800000.
        long remaining = stored < noAdsRemaining ? noAdsRemaining : stored;
        return remaining > 10800000L ? 10800000L : remaining;
    }

    public static boolean isNoAdsToday(Activity activity) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null || prefsEditor == null) {
            AdsHandlerThread.prefs = sharedPreferences = activity.getSharedPreferences("no_ads_dir", 0);
            prefsEditor = sharedPreferences.edit();
        }
        // Formatted as year-month-day in the default locale and never refreshed afterwards.
        if (today == null) {
            today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        }
        if (lastDate == null) {
            // The "0000-00-00" default never equals a formatted day, so without a stored
            // "date_key" the method returns false.
            AdsHandlerThread.lastDate = AdsHandlerThread.prefs.getString("date_key", "0000-00-00");
        }
        // True only when the stored day matches today and some no-ads time is left.
        boolean noAdsToday = today.equals(lastDate) && AdsHandlerThread.getNoAdsRemainingMs(activity) != 0L;
        today.equals(lastDate);
        AdsHandlerThread.getNoAdsRemainingMs(activity);
        return noAdsToday;
    }

    public static double getTotalMemoryGb(Context context) {
        // A null context reports 0.0, which isLowMemoryDevice then treats as low memory.
        if (context == null) return 0.0;
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        double d = memoryInfo.totalMem;
        // totalMem is in bytes and the divisor is 2^30, so 2147483648 bytes gives 2.0.
        return d / 1.073741824E9;
    }

    public static int getMusicVolume(Activity activity) {
        AudioManager audioManager = (AudioManager)activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager the method reports 1, so callers never see silence in that case.
        if (audioManager == null) return 1;
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (volume != 0) return volume;
        // A zero volume sets lowVolume, and nothing here clears it again.
        lowVolume = true;
        return volume;
    }

    // Guesses the CPU word size from /proc/cpuinfo; defaults to 32-bit when nothing matches.
    public static boolean is32BitCpu() {
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            while ((bufferedReader.readLine()) != null) {
            }
            bufferedReader.close();
        }
        catch (IOException exception) {
            exception.getMessage();
            exception.printStackTrace();
        }
        Boolean result = null;
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    bufferedReader.close();
                    break;
                }
                // The 64-bit names are tested first because a line naming "x86_64" also contains
                // "x86" and would otherwise count as 32-bit.
                if (line.contains("ARMv8") || line.contains("aarch64") || line.contains("x86_64")) {
                    bufferedReader.close();
                    result = Boolean.FALSE;
                    break;
                }
                if (line.contains("ARMv7") || line.contains("x86")) {
                    bufferedReader.close();
                    result = Boolean.TRUE;
                    break;
                }
                // A line such as "CPU architecture: 8" is split on ':' and the trimmed value
                // decides: "8" means 64-bit, "7" means 32-bit, and any other value keeps reading.
                if (!line.contains("CPU architecture")) continue;
                String[] parts = line.split(":");
                if (parts.length <= 1) continue;
                String architecture = parts[1].trim();
                if (architecture.equals("8")) {
                    bufferedReader.close();
                    result = Boolean.FALSE;
                    break;
                }
                if (!architecture.equals("7")) continue;
                bufferedReader.close();
                result = Boolean.TRUE;
                break;
            }
        }
        catch (IOException exception) {
            exception.getMessage();
            exception.printStackTrace();
        }
        // When no line matches, or an IOException comes first, result stays null and the device is
        // treated as 32-bit.
        if (result == null) return true;
        return result;
    }

    public static boolean isLowMemoryDevice(Context context) {
        // Either test is enough: a 2.0 GB device returns true even when it is 64-bit.
        return AdsHandlerThread.is32BitCpu() || AdsHandlerThread.getTotalMemoryGb(context) <= 2.2;
    }

    public static boolean isNetworkAvailable() {
        // Prefers the context held in appContextRef and falls back to MainActivity.instance when
        // the reference is unset or cleared.
        WeakReference weakReference = appContextRef;
        Context context;
        if (weakReference != null && weakReference.get() != null) {
            context = (Context)appContextRef.get();
        } else {
            context = null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)(context == null ? MainActivity.instance : context).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        // From API 29 the active network's capabilities are checked, and only cellular, Wi-Fi or
        // Ethernet transports count. Earlier versions use the NetworkInfo connected state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities == null) return false;
            if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true;
                    return false;
                }
                return true;
            }
            return true;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) return false;
        if (!networkInfo.isConnected()) return false;
        return true;
    }

    public static void postToMainThread(Runnable runnable) {
        // The main-thread Handler is made on first use and then reused; the runnable is always
        // queued, never run inline.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    public static void showRemainingNoAdsToast(Activity activity) {
        // toMinutes truncates, so 150000 ms shows as "2 minutes" and anything under a minute as "0
        // minutes".
        AppEventHandler.showToast(activity, TimeUnit.MILLISECONDS.toMinutes(AdsHandlerThread.getNoAdsRemainingMs(activity)) + " minutes");
    }

    public static void startNoAdsTimer(long l, Activity activity) {
        // Any running timer is cancelled first so only one counts down at a time; a duration of 0
        // just cancels.
        NoAdsTimer noAdsTimer = AdsHandlerThread.noAdsTimer;
        if (noAdsTimer != null) {
            noAdsTimer.cancel();
        }
        if (l == 0L) return;
        AdsHandlerThread.noAdsTimer = new NoAdsTimer(l, activity);
        AdsHandlerThread.noAdsTimer.start();
    }

    // Picks the entry for the device language, falling back to the English one.
    public static String getLocalizedString(HashMap hashMap) {
        // The key is the device language's English display name in lower case, such as "german". A
        // missing or empty entry falls back to the "english" entry, which may itself be null.
        String string = (String)hashMap.get(Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).toLowerCase());
        String fallback = (String)hashMap.get("english");
        if (string == null) return fallback;
        if (!string.isEmpty()) return string;
        return fallback;
    }

    @Override
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        // Bound to this thread's looper, so work posted to workerHandler runs off the main thread.
        workerHandler = new Handler(this.getLooper());
    }
}
