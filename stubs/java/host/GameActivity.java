// Stand-in for the game (host): the game's Activity, which MainActivity.targetClassName names. Its
// lifecycle calls the AppEvent.*G hooks the way the game calls them, it records what reaches its
// native intent handler, postGameEvent posts the game's events, and httpClient is its HTTP client with
// the app's HTTP hooks on it.
package host;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mibenia.events.AppEvent;

import app.hooks.RealmsHttpRewriter;
import game.GameEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;

public class GameActivity extends Activity {
    public static GameActivity mInstance;

    /** Each call of nativeProcessIntentUriQuery as {key, value}. */
    public static final List<String[]> intentQueries = new ArrayList<>();

    /** The game's HTTP client; the app's hooks see its traffic: RealmsHttpRewriter.cl each request, re each response. */
    public static OkHttpClient httpClient() {
        return new OkHttpClient.Builder().addInterceptor(chain -> RealmsHttpRewriter.re(chain.proceed(RealmsHttpRewriter.cl(chain.request())))).build();
    }

    public static void postGameEvent(String type) {
        EventBus.getDefault().post(new GameEvent(type));
    }

    /** The engine's handler for content handed to the game (MapDownloader calls it by reflection). */
    public void nativeProcessIntentUriQuery(String key, String value) {
        intentQueries.add(new String[]{key, value});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        // The app's hooks take the game's activity: imports reach it through MapDownloader.
        app.hooks.ActivityHooks.attach(this);
        AppEvent.onCreateG(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEvent.onStartG();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppEvent.onResumeG();
    }

    @Override
    protected void onPause() {
        AppEvent.onPauseG();
        super.onPause();
    }

    @Override
    protected void onStop() {
        AppEvent.onStopG();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AppEvent.onDestroyG();
        if (mInstance == this) mInstance = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppEvent.onRequestPermissionsResult0(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) {
            AppEvent.onRequestPermissionsResult_TRUE();
        } else {
            AppEvent.onRequestPermissionsResult_FALSE();
        }
    }
}
