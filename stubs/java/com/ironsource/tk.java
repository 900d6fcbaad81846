// Stand-in for the IronSource SDK's ad load request (obfuscated name kept): the context, the
// instance id and where the result goes.
package com.ironsource;

import android.content.Context;

public class tk {
    public interface Listener {
        void onLoaded(String format, String instanceId);

        void onFailed(String format, String instanceId, String reason);
    }

    public final Context context;
    public final String instanceId;
    public final Listener listener;

    public tk(Context context, String instanceId, Listener listener) {
        this.context = context;
        this.instanceId = instanceId;
        this.listener = listener;
    }

    /** Delivers the result of a load of the given format on the main looper. */
    public void load(String format) {
        boolean online = standin.AdNet.online(context);
        standin.AdNet.post(() -> {
            if (listener == null) {
                return;
            }
            if (online) {
                listener.onLoaded(format, instanceId);
            } else {
                listener.onFailed(format, instanceId, "No internet connection");
            }
        });
    }
}
