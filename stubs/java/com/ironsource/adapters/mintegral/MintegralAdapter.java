// Stand-in for Mintegral's IronSource adapter: g(boolean) passes one on/off setting on to the
// network; the stand-in keeps the last value.
package com.ironsource.adapters.mintegral;

public final class MintegralAdapter {
    public static volatile Boolean setting;

    private MintegralAdapter() {
    }

    public static void g(boolean value) {
        setting = value;
    }
}
