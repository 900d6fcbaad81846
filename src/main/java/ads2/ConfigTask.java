package ads2;

/**
 * Runnable nad AdManager; pole 'type' vyberá akciu.
 *   type=0, 1: AdManager.refresh()
 *   inak:      predĺži timeoutMs o 1000 a nahlási "shouldhaveshouwnAdd"
 */
public final class ConfigTask implements Runnable {

    public final int       type;
    public final AdManager manager;

    public ConfigTask(AdManager manager, int type) {
        this.type    = type;
        this.manager = manager;
    }

    @Override
    public void run() {
        // Types 0 and 1 do the same thing. Any other type adds 1000 ms to timeoutMs and reports
        // state 6.
        switch (type) {
            case 0: manager.checkAndShowAd(); break;
            case 1: manager.checkAndShowAd(); break;
            default: {
                manager.timeoutMs += 1000;
                manager.postDelayedShow(6L, "shouldhaveshouwnAdd");
                return;
            }
        }
    }
}
