package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import ads2.AdManager;
import ads2.ConsentDismissListener;
import ads2.ConsentManager;
import app.download.DownloadResultCallback;
import app.download.MapDownloader;
import app.download.RetryListener;
import app.download.ValidationGuard;

/**
 * Callback whose kind follows from its constructor: 0 consent info updated (shows the consent
 * form if required), 1 consent info update failed, 2 the Wi-Fi confirmation answered, 3 the pack
 * validation request failed.
 */
public final class ConsentOrPackCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, OnSuccessListener, OnFailureListener {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ConsentOrPackCallback(ConsentManager consentManager, Activity activity) {
        this(0, consentManager, activity);
    }

    public ConsentOrPackCallback(ConsentManager consentManager, AdManager adManager) {
        this(1, consentManager, adManager);
    }

    public ConsentOrPackCallback(MapDownloader manager, Object packState) {
        this(2, manager, packState);
    }

    public ConsentOrPackCallback(ValidationGuard guard, DownloadResultCallback callback) {
        this(3, guard, callback);
    }

    private ConsentOrPackCallback(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = (ConsentManager) owner;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) value,
                new ConsentDismissListener(consentManager));
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("mma", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        ((ConsentManager) owner).denyConsent();
    }

    @Override
    public final void onSuccess(Object result) {
        // -1 is RESULT_OK: the download goes on over mobile data, and the pack state is checked
        // again so that the dialog and notification follow it. A refusal ends like a failed
        // confirmation (the Wi-Fi toast, and a later "waiting for Wi-Fi" may ask again), and the
        // dialog returns to its download state.
        MapDownloader manager = (MapDownloader) owner;
        if (result instanceof Integer && (Integer) result == -1) {
            manager.checkPackState();
        } else {
            new RetryListener(manager, 2).onFailure(null);
            manager.showDownloadState();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        ValidationGuard guard = (ValidationGuard) owner;
        guard.busy = false;
        e.getMessage();
        ((DownloadResultCallback) value).onDownloadResult(-100, false);
    }
}
