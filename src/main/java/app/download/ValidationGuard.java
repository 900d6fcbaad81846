/*
 * Pairs the pack manager with a busy flag so startDownload can refuse a second validation while
 * one is pending.
 */
package app.download;

import com.google.android.play.core.assetpacks.b_2;

public final class ValidationGuard {
    public final b_2 packManager;
    public boolean busy = false;

    public ValidationGuard(b_2 packManager) {
        this.packManager = packManager;
    }
}
