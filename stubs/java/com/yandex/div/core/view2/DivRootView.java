// Stand-in for Yandex Div: a root view of a Div tree; DispatchRunnable 20 releases its children
// through releaseViewVisitor and then removes them.
package com.yandex.div.core.view2;

import android.content.Context;
import android.widget.FrameLayout;

public class DivRootView extends FrameLayout {
    public static int instanceCount;
    public final ReleaseViewVisitor releaseViewVisitor = new ReleaseViewVisitor();

    public DivRootView(Context context) {
        super(context);
        instanceCount++;
    }
}
