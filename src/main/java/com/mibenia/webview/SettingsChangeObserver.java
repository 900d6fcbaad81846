package com.mibenia.webview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.mibenia.events.AppEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.PairAction;

import androidx.constraintlayout.helper.widget.DispatchRunnable;
import app.net.AdsHandlerThread;
import net.AppFiles;
import app.net.ConfirmDialogRunnable;

public final class SettingsChangeObserver extends ContentObserver {

    public static SettingsChangeObserver instance;
    public final Activity activity;

    public int changeCount;

    public SettingsChangeObserver(Activity activity) {
        super(null);
        this.changeCount = 0;
        this.activity = activity;
        SettingsChangeObserver.instance = this;
        EventBus.getDefault().register(SettingsChangeObserver.instance);
        activity.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, SettingsChangeObserver.instance);
        new Handler().postDelayed(new DispatchRunnable(this, 9), 20000);
    }

    public final void unregister() {
        try {
            this.activity.getContentResolver().unregisterContentObserver(SettingsChangeObserver.instance);
            EventBus.getDefault().unregister(SettingsChangeObserver.instance);
            SettingsChangeObserver.instance = null;
        } catch (Exception e) {
            e.getMessage();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEvent(AppEvent m) {
        if (m.event == AppEvent.Destroy) {
            unregister();
        }
    }

    @Override // android.database.ContentObserver
    public final boolean deliverSelfNotifications() {
        return false;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        int i = this.changeCount + 1;
        this.changeCount = i;

        if (i == 12){

            Activity activity = this.activity;
            Context applicationContext = activity.getApplicationContext();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("vic", Context.MODE_PRIVATE);

            String m2 = sharedPreferences.getString("result", null);

            if (m2 != null) {
                // The stored value is hex-decoded only when the "start" file exists
                boolean startExists;
                try {
                    File startFile = AppFiles.getFile("start");
                    startExists = startFile != null && startFile.exists();
                } catch (Exception e) {
                    startExists = false;
                }

                if (startExists) {
                    boolean ready = AdsHandlerThread.ready;

                    StringBuilder sb = new StringBuilder();
                    for (int i2 = 0; i2 < m2.length(); i2 += 2) {
                        sb.append((char) Integer.parseInt(m2.substring(i2, i2 + 2), 16));
                    }
                    m2 = sb.toString();
                }
            }

            if (m2 != null) {
                    final String text = m2;
                    final ClipboardCopyListener onClickListener = new ClipboardCopyListener(this,text);
                    PairAction button = new PairAction(5, "Copy and Close", onClickListener);
                    AdsHandlerThread.postToMainThread(new ConfirmDialogRunnable(activity,text,"DEBUG",button,null));
            }

        }

    }
}
