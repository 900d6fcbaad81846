/*
 * Names the event types posted on the EventBus as GameEvent, grouped by the classes that use them.
 * Unlike AdEvent, no two constants here share a value, so each one names a distinct event, and a
 * changed string silently stops posters and subscribers from matching.
 */
package game;

/**
 * A game event posted on the EventBus; subscribers compare {@code type} with these constants.
 */
public class GameEvent {
    // Sleeping and blocks (ads2.AdManager)
    public static final String sleepStart = "sleepStart";
    /**
     * sleepBegin and sleepStart are separate values, so a subscriber waiting for one is not
     * reached by the other.
     */
    public static final String sleepBegin = "sleepBegin";
    public static final String sleepEnd = "sleepEnd";
    public static final String awake = "awake";
    public static final String bedtime = "bedtime";
    public static final String blockChanged = "blockChanged";
    public static final String blockStarted = "blockStarted";
    public static final String firstEvent = "firstEvent";
    public static final String noAdsClicked = "noAdsClicked";
    public static final String noAdsInterstitial = "noAdsInterstitial";

    // Levels and rewarded ads (ads2.AdEventHandler)
    public static final String LEVEL_START = "levelStart";
    public static final String LEVEL_OVER = "levelOver";
    public static final String LEVEL_MENU = "levelMenu";
    public static final String SHOW_INTERSTITIAL = "showInterstitial";
    public static final String PRELOAD_REWARDED = "preloadRewarded";
    public static final String RELOAD_REWARDED = "reloadRewarded";
    public static final String REWARDED_READY = "rewardedReady";
    public static final String COUNTER_INCREMENT = "counterIncrement";
    public static final String COUNTER_DECREMENT = "counterDecrement";

    // Game start (app.AppEventReceiver, app.net.AppEventHandler)
    public static final String GAME_LAUNCHED = "gameLaunched";
    public static final String STICKY_START = "stickyStart";
    public static final String MIDDLE = "middle";
    public static final String SCHEDULE_TRIGGER = "scheduleTrigger";

    /**
     * Final and set once in the constructor, so every subscriber sees the same type for a posted
     * event.
     */
    public final String type;

    public GameEvent(String type) {
        this.type = type;
    }
}
