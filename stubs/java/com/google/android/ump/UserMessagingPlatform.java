// Stand-in for the User Messaging Platform (UMP consent SDK): the consent store. The stand-in acts as for a user in the EEA: an update
// (online) makes consent required until the form has been shown once; the form is answered at
// once and the obtained consent is kept in the app's SharedPreferences. Listeners hear back on
// the main looper; without a network the update fails with an internet error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import standin.AdNet;

public final class UserMessagingPlatform {
    private static final String PREFS = "ump_standin";
    private static final String KEY_STATUS = "consent_status";
    private static Store store;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (store == null) {
            store = new Store(context.getApplicationContext());
        }
        return store;
    }

    /** Shows the form when consent is required; the listener hears the dismissal. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        Store s = (Store) getConsentInformation(activity);
        if (s.getConsentStatus() == Store.REQUIRED) {
            s.setStatus(Store.OBTAINED);
        }
        if (listener != null) {
            AdNet.post(() -> listener.onConsentFormDismissed(null));
        }
    }

    private static final class Store implements ConsentInformation {
        static final int UNKNOWN = 0;
        static final int REQUIRED = 2;
        static final int OBTAINED = 3;

        private final Context context;
        private final SharedPreferences prefs;

        Store(Context context) {
            this.context = context;
            this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        void setStatus(int status) {
            prefs.edit().putInt(KEY_STATUS, status).apply();
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt(KEY_STATUS, UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == OBTAINED || status == 1;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener successListener,
                                             OnConsentInfoUpdateFailureListener failureListener) {
            if (!AdNet.online(context)) {
                AdNet.post(() -> failureListener.onConsentInfoUpdateFailure(
                        new FormError(FormError.INTERNET_ERROR, "No internet connection.")));
                return;
            }
            if (getConsentStatus() != OBTAINED) {
                setStatus(REQUIRED);
            }
            AdNet.post(successListener::onConsentInfoUpdateSuccess);
        }
    }
}
