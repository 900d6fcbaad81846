package com.mibenia.assetdownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.MapDownloader;
import app.download.MapEntry;

public class CancelDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String packName = intent.getStringExtra("packName");

        MapEntry mapEntry = MapEntry.findById(packName);

        MapDownloader.removePack(mapEntry);
    }
}
