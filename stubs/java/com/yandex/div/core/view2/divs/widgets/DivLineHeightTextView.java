// Stand-in for Yandex Div: a text view with a fixed line height; the posted task applies it.
package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.widget.TextView;

public class DivLineHeightTextView extends TextView {
    public int lineHeightPx;

    public DivLineHeightTextView(Context context) {
        super(context);
    }

    public static void runPostedTask(DivLineHeightTextView view) {
        if (view != null && view.lineHeightPx > 0) {
            view.setLineHeight(view.lineHeightPx);
        }
    }
}
