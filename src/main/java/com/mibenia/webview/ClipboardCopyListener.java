package com.mibenia.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

public final class ClipboardCopyListener implements DialogInterface.OnClickListener {
    public final String text;
    public final SettingsChangeObserver owner;

    public ClipboardCopyListener(SettingsChangeObserver settingsChangeObserver, String str) {
        this.owner = settingsChangeObserver;
        this.text = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((ClipboardManager) this.owner.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("DEBUG", this.text));
    }
}
