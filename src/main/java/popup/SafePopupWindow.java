package popup;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow whose content ignores touches while obscured and whose dismiss() swallows the two
 * listed exceptions.
 */
public final class SafePopupWindow extends PopupWindow {
    public final void applyContentView(View view) {
        // Reject touches while another window covers the content
        if (view != null) {
            view.setFilterTouchesWhenObscured(true);
        }
        super.setContentView(view);
    }

    @Override
    public final void dismiss() {
        // Dismissing a window whose host is already gone may throw; ignore it
        try {
            super.dismiss();
        } catch (IllegalStateException | IllegalArgumentException ignored) {
        }
    }

    @Override
    public final void setContentView(View view) {
        // Routes the framework setter through applyContentView, so every content view gets the
        // touch filter.
        applyContentView(view);
    }

    public SafePopupWindow(View view, int width, int height, boolean focusable) {
        super(view, width, height, focusable);
    }
}
