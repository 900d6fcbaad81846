package com.applovin.impl.sdk;

import android.widget.Toast;

import com.mibenia.MainActivity;

import app.ui.ActivityState;

/**
 * UI-thread task chosen by kind: 1 reloads the app-open ad after one was dismissed, 4 and 5 tell
 * that a world export or import succeeded, any other that the dialog's operation finished.
 */
public final class UiThreadTask implements Runnable {
    public final int kind;

    public UiThreadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ads2.AdManager manager = ads2.AdManager.instance;
                if (manager != null && manager.adLoader != null) {
                    manager.adLoader.loadAppOpen();
                }
                break;
            }
            case 4:
                toast("Export Successful");
                break;
            case 5:
                toast("Import Successful");
                break;
            default:
                toast("Done");
                break;
        }
    }

    private static void toast(String text) {
        android.content.Context context = ActivityState.activityRef != null
                ? (android.content.Context) ActivityState.activityRef.get() : null;
        if (context == null) {
            context = MainActivity.instance;
        }
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
