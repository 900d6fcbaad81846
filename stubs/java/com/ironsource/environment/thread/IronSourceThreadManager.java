// Stand-in for the IronSource SDK's thread manager: releases a latch a waiting thread blocks on.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {
    private IronSourceThreadManager() {
    }

    public static void releaseLatch(CountDownLatch latch) {
        if (latch != null) {
            latch.countDown();
        }
    }
}
