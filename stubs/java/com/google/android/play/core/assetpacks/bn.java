// Stand-in for Play asset delivery: AssetPackState, one pack's state at one moment.
package com.google.android.play.core.assetpacks;

public final class bn {
    /** Pack name. */
    public final String a_5;
    /** Status: 0 unknown, 1 pending, 2 downloading, 3 transferring, 4 completed, 5 failed, 6 canceled, 7 waiting for Wi-Fi. */
    public final int b;
    /** Error code, 0 for none (-2 pack unavailable, -100 internal error). */
    public final int c;
    /** Bytes downloaded so far. */
    public final long d;
    /** Total bytes of the pack. */
    public final long e;

    public bn(String name, int status, int errorCode, long bytesDownloaded, long totalBytes) {
        this.a_5 = name;
        this.b = status;
        this.c = errorCode;
        this.d = bytesDownloaded;
        this.e = totalBytes;
    }

    @Override
    public String toString() {
        return "AssetPackState{" + a_5 + ", status=" + b + ", error=" + c + ", " + d + "/" + e + "}";
    }
}
