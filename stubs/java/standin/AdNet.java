// Stand-in for the ad SDKs' shared plumbing: main-looper delivery and the network check every
// stand-in ad network uses before it reports a load as successful.
package standin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public final class AdNet {
    private static Handler main;

    private AdNet() {
    }

    /** Runs the callback later on the main looper, as the SDKs deliver their callbacks. */
    public static synchronized void post(Runnable r) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    /** True when the device has an active network. */
    public static boolean online(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getActiveNetwork() != null;
    }
}
