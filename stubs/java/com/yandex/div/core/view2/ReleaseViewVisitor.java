// Stand-in for Yandex Div: the visitor that releases a view taken out of a Div tree, and every
// Releasable view below it.
package com.yandex.div.core.view2;

import android.view.View;
import android.view.ViewGroup;

public class ReleaseViewVisitor {
    public int releasedCount;

    public void release(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                release(group.getChildAt(i));
            }
        }
        if (view instanceof Releasable) {
            ((Releasable) view).release();
        }
        releasedCount++;
    }
}
