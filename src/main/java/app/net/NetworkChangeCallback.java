/*
 * Posts InternetON on the default EventBus when a tracked network becomes available and
 * InternetOFF when one is lost, for AppEventHandler to handle.
 */
package app.net;

import android.net.ConnectivityManager;
import android.net.Network;

import com.mibenia.events.AppEvent;

import org.greenrobot.eventbus.EventBus;

public final class NetworkChangeCallback
extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        EventBus.getDefault().post(new AppEvent(AppEvent.InternetON));
    }

    @Override
    public final void onLost(Network network) {
        EventBus.getDefault().post(new AppEvent(AppEvent.InternetOFF));
    }
}
