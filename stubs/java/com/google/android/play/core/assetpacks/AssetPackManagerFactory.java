// Stand-in for Play asset delivery: AssetPackManagerFactory, giving the one pack manager of the app.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class AssetPackManagerFactory {
    private static b_2 instance;

    public static synchronized b_2 getInstance(Context context) {
        if (instance == null) {
            instance = new AssetPackManagerImpl(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
