package ads2;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener
        implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager consentManager;

    public ConsentDismissListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        consentManager.getClass();
        // A form error is only logged; the consent decision below still runs.
        if (formError != null) {
            Log.w(
                    "mma",
                    String.format(
                            "%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        // Consent is applied whenever ads may be requested, even after a form error. Otherwise it
        // is denied.
        if (ConsentManager.consentInfo.canRequestAds()) {
            consentManager.applyConsent();
        } else {
            consentManager.denyConsent();
        }
    }
}
