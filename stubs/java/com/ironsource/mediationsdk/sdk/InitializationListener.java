// Stand-in for the IronSource / LevelPlay mediation SDK: told when IronSource.init has finished.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
