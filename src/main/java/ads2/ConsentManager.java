package ads2;

import android.app.Activity;

import com.mibenia.MainActivity;
import com.mibenia.events.AppEvent;
import com.google.android.ump.ConsentInformation;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.metadata.MetaData;

import org.greenrobot.eventbus.EventBus;

public final class ConsentManager
{
    public static ConsentInformation consentInfo;
    public static boolean consentApplied;
    public static boolean consentRequired;
    public static boolean denied;
    public Activity activity;
    public boolean requested;

    public AdManager config;

    public final void applyConsent() {
        // The static consentApplied makes this run once per process.
        if (!consentApplied) {
            consentApplied = true;
            boolean restricted = config.disableSecondary;
            // In restricted mode, the opt-out metadata and the Unity GDPR consent are skipped.
            // setConsent(true) and the non-behavioral flag still apply.
            if (!restricted) {
                IronSource.setMetaData("is_child_directed", "false");
                IronSource.setMetaData("is_deviceid_optout", "false");
                IronSource.setMetaData("Google_Family_Self_Certified_SDKS", "false");
                IronSource.setMetaData("do_not_sell", "false");
                MetaData metaData = new MetaData(activity);
                metaData.set("gdpr.consent", true);
                metaData.commit();
            }
            IronSource.setConsent(true);
            IronSource.setMetaData("UnityAds_coppa", "false");
            IronSource.setMetaData("is_test_suite", "enable");
            MetaData metaData2 = new MetaData(activity);
            metaData2.set("user.nonbehavioral", false);
            metaData2.commit();
            EventBus.getDefault().post(new AppEvent(AppEvent.GDPR));
            // Ad initialization starts here only if MainActivity has not already done it.
            if (!MainActivity.adsInitialized) {
                config.initialize();
            }
        }
    }

    public final void denyConsent() {
        // Skipped after any applyConsent, after an earlier denial on this instance, or when ads
        // may be requested.
        if (!requested && !consentApplied && !consentInfo.canRequestAds()) {
            requested = true;
            IronSource.setConsent(false);
            MetaData metaData = new MetaData(activity);
            metaData.set("user.nonbehavioral", true);
            metaData.commit();
            // Status 2 is ConsentStatus.REQUIRED.
            if (consentInfo != null && consentInfo.getConsentStatus() == 2) {
                consentRequired = true;
            }
            denied = true;
            // Unlike applyConsent, initialization here happens before the GDPR event is posted.
            if (!MainActivity.adsInitialized) {
                config.initialize();
            }
            EventBus.getDefault().post(new AppEvent(AppEvent.GDPR));
        }
    }
}
