// Stand-in for Yandex Div: the visibility tracker; a posted update clears its pending flag.
package com.yandex.div.core.view2;

public class VisibilityTracker {
    public boolean hasPendingUpdate;
}
