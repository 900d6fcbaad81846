package com.ironsource.sdk.controller;

import android.content.DialogInterface;

/**
 * Runnable chosen by kind. Kind 5 hands the shown dialog to the wrapped show listener on the
 * thread it is posted to.
 */
public final class ShowListenerTask implements Runnable {
    public final int kind;
    public final DialogInterface.OnShowListener listener;
    public final DialogInterface dialog;

    public ShowListenerTask(int kind, DialogInterface.OnShowListener listener, DialogInterface dialog) {
        this.kind = kind;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        listener.onShow(dialog);
    }
}
