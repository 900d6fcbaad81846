// Stand-in for Play asset delivery: AssetPackState, one pack's state at one moment.
package com.google.android.play.core.assetpacks;

public final class bn {
    /** Pack name. */
    public final String name;
    /** Status: 0 unknown, 1 pending, 2 downloading, 3 transferring, 4 completed, 5 failed, 6 canceled, 7 waiting for Wi-Fi. */
    public final int status;
    /** Error code, 0 for none (-2 pack unavailable, -100 internal error). */
    public final int errorCode;
    /** Bytes downloaded so far. */
    public final long bytesDownloaded;
    /** Total bytes of the pack. */
    public final long totalBytesToDownload;

    public bn(String name, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload) {
        this.name = name;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    @Override
    public String toString() {
        return "AssetPackState{" + name + ", status=" + status + ", error=" + errorCode + ", " + bytesDownloaded + "/" + totalBytesToDownload + "}";
    }
}
