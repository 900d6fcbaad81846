/*
 * Turns connectivity change broadcasts into AppEvent InternetON or InternetOFF posts on the
 * default EventBus, which AppEventHandler handles. isConnected counts the device as online when,
 * on API 29 and later, the active network has a cellular, Wi-Fi or Ethernet transport. On older
 * versions it relies on NetworkInfo reporting connected.
 */
package app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.mibenia.events.AppEvent;

import org.greenrobot.eventbus.EventBus;

public final class ConnectivityReceiver
extends BroadcastReceiver {
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
        // A missing ConnectivityManager counts as offline.
        return false;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Other actions and intents without an action are ignored; each matching broadcast posts
        // one event even if the state has not changed.
        if (intent.getAction() != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            if (ConnectivityReceiver.isConnected(context)) {
                EventBus.getDefault().post(new AppEvent(AppEvent.InternetON));
            } else {
                EventBus.getDefault().post(new AppEvent(AppEvent.InternetOFF));
            }
        }
    }
}
