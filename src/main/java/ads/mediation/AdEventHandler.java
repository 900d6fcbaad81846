package ads.mediation;

import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.mibenia.MainActivity;

import java.util.Random;

import ads3.InterstitialLoadCallback;
import ads4.AdEventListener;
import ads4.DialogCloseListener;
import app.download.MapDownloader;
import app.net.AdsHandlerThread;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Timer and reward callback; {@code kind} selects what {@code target} is and what happens:
 * 4 ads3.AdManager, a rewarded ad's reward lets the pending map download go on;
 * 5 ads3.IronSourceInterstitialLoader, kept as its init timeout, does nothing;
 * 6 ads4.AdEventListener, the loaded MREC is shown in its dialog;
 * 7 ads3.InterstitialLoadCallback of an ads4.AdManager, the loaded interstitial is shown.
 */
public final class AdEventHandler implements Consumer<Long>, OnUserEarnedRewardListener {
    public final int kind;
    public final Object target;

    public AdEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Called when the timer fires, on the main thread. */
    @Override
    public void accept(Long tick) {
        switch (kind) {
            case 6:
                showMrec(((AdEventListener) target).manager);
                break;
            case 7: {
                ads4.AdManager manager = (ads4.AdManager) ((InterstitialLoadCallback) target).target;
                MainActivity inst = MainActivity.instance;
                if (manager.interstitialAd != null
                        && !(inst != null && AdsHandlerThread.isNoAdsToday(inst))) {
                    manager.interstitialAd.show(manager.activity);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        if (kind != 4) {
            return;
        }
        ads3.AdManager manager = (ads3.AdManager) target;
        // The shown ad is used up: a new one is loaded for the next download.
        manager.rewardedLoaded = false;
        MapDownloader downloader = MainActivity.appState;
        if (downloader != null && downloader.adPending) {
            downloader.adPending = false;
            downloader.checkPackState();
        }
        manager.loadRewarded();
    }

    /**
     * Builds the MREC dialog around the loaded banner: a break title, the banner and a close
     * button, all picked at random from the manager's lists, then shows it.
     */
    public static void showMrec(ads4.AdManager manager) {
        if (manager.bannerAd == null) {
            return;
        }
        Random random = new Random();
        Dialog dialog = new Dialog(manager.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        LinearLayout layout = new LinearLayout(manager.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(manager.activity);
        title.setText(manager.breakTitles[random.nextInt(manager.breakTitles.length)]);
        layout.addView(title);

        ViewGroup parent = (ViewGroup) manager.bannerAd.getParent();
        if (parent != null) {
            parent.removeView(manager.bannerAd);
        }
        layout.addView(manager.bannerAd);

        Button close = new Button(manager.activity);
        close.setText(ads4.AdManager.consentButtonLabels[random.nextInt(ads4.AdManager.consentButtonLabels.length)]);
        close.setBackgroundColor(ads4.AdManager.dialogColors[random.nextInt(ads4.AdManager.dialogColors.length)]);
        close.setOnClickListener(new DialogCloseListener(manager, 0));
        layout.addView(close);

        dialog.setContentView(layout);
        manager.consentDialog = dialog;
        // Shown by DelayedTask kind 3: initDone set (native ad hidden, no other MREC), then shown.
        new app.ui.DelayedTask(manager, 3).run();
    }
}
