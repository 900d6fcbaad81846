package events;

/**
 * An ad network event posted on the EventBus. Names that posters and subscribers use for the same
 * event share one value: DISMISSED, dismissedEvent, SHOW_COMPLETED, CLOSED and FINISHED all mean
 * the full-screen ad went away; SHOWN and showStart mean it was shown (AdMob's and IronSource's
 * show callbacks post SHOWN, ads2.AdManager waits for showStart); SHOW_STARTED and STARTED mean a
 * Unity ad began showing (ads2.AdEventHandler tells STARTED and SHOWN apart, so they differ).
 */
public class AdEvent {
    public static final String SHOW_STARTED = "adShowStarted";
    public static final String STARTED = SHOW_STARTED;

    public static final String SHOWN = "adShown";
    public static final String showStart = SHOWN;

    public static final String DISMISSED = "adDismissed";
    public static final String dismissedEvent = DISMISSED;
    public static final String SHOW_COMPLETED = DISMISSED;
    public static final String CLOSED = DISMISSED;
    public static final String FINISHED = DISMISSED;

    public static final String LOADED = "adLoaded";
    public static final String loadedEvent = LOADED;

    public static final String LOAD_FAILED = "adLoadFailed";
    public static final String failedEvent = LOAD_FAILED;

    public static final String FAILED_TO_SHOW = "adFailedToShow";
    public static final String CLICKED = "adClicked";
    public static final String OPENED = "adOpened";

    public final String type;

    public AdEvent(String type) {
        this.type = type;
    }
}
