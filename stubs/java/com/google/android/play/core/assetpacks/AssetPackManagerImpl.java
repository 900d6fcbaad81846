// Stand-in for Play asset delivery: the AssetPackManager implementation under its readable name (g2_2 holds the work).
package com.google.android.play.core.assetpacks;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.List;

public class AssetPackManagerImpl extends g2_2 {
    public AssetPackManagerImpl(Context context) {
        super(context);
    }

    /** Requests the packs' download; the same request as b(List). */
    public Task<e0_2> fetch(List<String> packNames) {
        return b(packNames);
    }
}
