package ads2;

import static ads2.AdTestKit.count;
import static ads2.AdTestKit.idle;
import static org.junit.Assert.*;

import android.content.Context;
import android.media.AudioManager;

import com.unity3d.ads.UnityAds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import ads3.UnityShowListener;
import config.AdConfig;
import game.GameEvent;
import hooks.ImmortalityHook;
import host.GameActivity;

@RunWith(com.mibenia.AppRunner.class)
@Config(shadows = AdTestKit.Cpu64.class)
public class AdTimeEffectsTest {
    public static class RewardedReady {
        int count;

        @Subscribe
        public void on(GameEvent event) {
            if (event.type.equals(GameEvent.REWARDED_READY)) count++;
        }
    }

    @Test
    public void adsLowerMusicMakeImmortalAndTheFourthTurnsInterstitialsOff() throws Exception {
        AdTestKit.launch();
        AudioManager audio = (AudioManager) AdTestKit.main.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        // AdMob interstitials are counted; AdMob posts no start event of its own (see AdEvent)
        for (int shown = 1; shown <= 4; shown++) {
            assertTrue(AdConfig.interstitialsEnabled);
            GameActivity.postGameEvent("AT");
            idle(1);
            assertEquals(shown, count(InterstitialsTest.ADMOB));
            idle(AdConfig.dismissDelay / 1000);
        }
        assertFalse(AdConfig.interstitialsEnabled);
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // a Unity ad's start and end, as Unity reports them to the app's listener
        UnityShowListener unity = new UnityShowListener();
        unity.onUnityAdsShowStart("int");
        idle(0);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(ImmortalityHook.active);
        unity.onUnityAdsShowComplete("int", UnityAds.UnityAdsShowCompletionState.COMPLETED);
        idle(0);
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        idle(4);
        assertTrue(ImmortalityHook.active);
        idle(1);
        assertFalse(ImmortalityHook.active);
    }

    @Test
    public void levelEventsGateAdsRunTheNoAdsTimerAndAnnounceRewarded() throws Exception {
        AdTestKit.launch();
        RewardedReady ready = new RewardedReady();
        EventBus.getDefault().register(ready);
        GameActivity.postGameEvent("AT");
        idle(1);
        idle(AdConfig.dismissDelay / 1000);
        // once the level is over a repeated "AT" shows nothing until the next level starts
        GameActivity.postGameEvent(GameEvent.LEVEL_OVER);
        GameActivity.postGameEvent("AT");
        idle(2);
        assertEquals(1, count(InterstitialsTest.ADMOB));
        GameActivity.postGameEvent(GameEvent.LEVEL_START);
        GameActivity.postGameEvent("AT");
        idle(2);
        assertEquals(2, count(InterstitialsTest.ADMOB));
        idle(AdConfig.dismissDelay / 1000);

        // a rewarded ad preloaded in a level is announced when it ends, not after
        GameActivity.postGameEvent(GameEvent.PRELOAD_REWARDED);
        GameActivity.postGameEvent(GameEvent.LEVEL_OVER);
        GameActivity.postGameEvent(GameEvent.PRELOAD_REWARDED);
        GameActivity.postGameEvent(GameEvent.LEVEL_OVER);
        assertEquals(1, ready.count);

        // the level start runs the no-ads timer on the time left, the level end stops it
        NoAdsRewardTest.prefs().edit().putLong("no_ads", 600000L).commit();
        GameActivity.postGameEvent(GameEvent.LEVEL_START);
        idle(20);
        assertEquals(580000L, NoAdsRewardTest.prefs().getLong("no_ads", 0));
        GameActivity.postGameEvent(GameEvent.LEVEL_OVER);
        idle(40);
        assertEquals(580000L, NoAdsRewardTest.prefs().getLong("no_ads", 0));
    }
}
