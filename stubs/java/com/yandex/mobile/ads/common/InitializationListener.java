// Stand-in for Yandex Mobile Ads: told when the SDK has finished initializing.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
