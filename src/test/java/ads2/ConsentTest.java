/*
 * Checks how the launch asks for ad consent and hands it to the ad networks. It covers the prompt
 * path, a status kept in preferences from before, an offline start that ends in denial, and a late
 * denial that is ignored.
 */
package ads2;

import static ads2.AdTestKit.idle;
import static org.junit.Assert.*;

import android.content.SharedPreferences;

import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;
import com.mibenia.events.AppEvent;
import com.unity3d.ads.metadata.MetaData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(com.mibenia.AppRunner.class)
@Config(shadows = AdTestKit.Cpu64.class)
public class ConsentTest {
    /** Counts GDPR events (hidden AppEvent names differ by identity only). */
    public static class GdprCounter {
        int count;

        @Subscribe
        public void on(AppEvent event) {
            // The event is compared by reference with AppEvent.GDPR, so only that constant is
            // counted.
            if (event.event == AppEvent.GDPR) count++;
        }
    }

    /**
     * The counter is registered on the default bus, which start replaces. Call this after start
     * and before idling so it sees events from the queued callbacks.
     */
    static GdprCounter listen() {
        GdprCounter counter = new GdprCounter();
        EventBus.getDefault().register(counter);
        return counter;
    }

    static SharedPreferences umpStore() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ump_standin", 0);
    }

    @Test
    public void launchAsksForConsentAndAppliesIt() throws Exception {
        AdTestKit.setUpAds();
        GdprCounter gdpr = listen();
        idle(0);
        assertEquals(3, UserMessagingPlatform.getConsentInformation(AdTestKit.main).getConsentStatus());
        assertEquals(1, gdpr.count);
        // A TreeMap sorts the keys, so the text does not depend on the map's own order.
        assertEquals("{Google_Family_Self_Certified_SDKS=false, UnityAds_coppa=false, do_not_sell=false, "
                + "is_child_directed=false, is_deviceid_optout=false, is_test_suite=enable}",
                new java.util.TreeMap<>(IronSource.metaData).toString());
        assertEquals(true, MetaData.committed.get("gdpr.consent"));
        assertEquals(false, MetaData.committed.get("user.nonbehavioral"));
        assertTrue(AdManager.admobReady);
        // a denial after the consent was applied is ignored
        new ConsentManager().denyConsent();
        // The late denial leaves both the committed value and the denied flag as they were.
        assertEquals(false, MetaData.committed.get("user.nonbehavioral"));
        assertFalse(ConsentManager.denied);
    }

    @Test
    public void keptConsentIsAppliedOnceAndOfflineItIsDenied() throws Exception {
        // Written before start so that the set-up reads it as a status kept from an earlier run.
        umpStore().edit().putInt("consent_status", 3).commit();
        AdTestKit.start();
        GdprCounter gdpr = listen();
        AdTestKit.runAdSetup();
        // applied at once from the kept status, and not again when the form is dismissed
        assertEquals(1, gdpr.count);
        idle(0);
        assertEquals(1, gdpr.count);
        assertTrue(AdManager.admobReady);

        // With no kept status and no network, the set-up still posts one GDPR event but ends in
        // denial: user.nonbehavioral is committed as true and AdMob is not set up.
        umpStore().edit().clear().commit();
        AdTestKit.start();
        AdTestKit.online(false);
        gdpr = listen();
        AdTestKit.runAdSetup();
        idle(0);
        assertEquals(1, gdpr.count);
        assertTrue(ConsentManager.denied);
        assertFalse(ConsentManager.consentApplied);
        assertEquals(true, MetaData.committed.get("user.nonbehavioral"));
        assertFalse(AdManager.admobReady);
    }
}
