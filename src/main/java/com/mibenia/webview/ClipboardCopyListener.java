package com.mibenia.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

public final class ClipboardCopyListener implements DialogInterface.OnClickListener {
    public final String text;
    public final SettingsChangeObserver owner;

    public ClipboardCopyListener(SettingsChangeObserver owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((ClipboardManager) this.owner.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("DEBUG", this.text));
    }
}
