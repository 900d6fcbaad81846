package scroll;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Turns one touch gesture on the view into a horizontal nested scroll once the drag is clearly
 * sideways.
 */
public final class NestedScrollTouchHandler {
    public final View view;
    public final float touchSlop;
    public float downX;
    public float downY;
    public boolean scrolling;

    public NestedScrollTouchHandler(View view, float touchSlop) {
        this.view = view;
        // Nested scrolling is enabled up front so the later startNestedScroll call can reach a
        // cooperating parent.
        ViewCompat.setNestedScrollingEnabled(view, true);
        this.touchSlop = touchSlop;
    }

    // Starts a nested scroll once a mostly horizontal drag passes the touch slop; up and cancel stop it.
    public final void handleTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Down, up, move and cancel are handled. Any other action is ignored.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    float dx = Math.abs(motionEvent.getX() - this.downX);
                    float dy = Math.abs(motionEvent.getY() - this.downY);
                    // The scrolling flag starts the scroll only once per gesture. With slop 8, dx
                    // 10 and dy 4 start it, but dx 10 and dy 12 do not.
                    if (!this.scrolling && dx >= this.touchSlop && dx > dy) {
                        this.scrolling = true;
                        // The horizontal axis, matching the dx test above.
                        ViewCompat.startNestedScroll(this.view, ViewCompat.SCROLL_AXIS_HORIZONTAL);
                    }
                    return;
                }
                if (action != MotionEvent.ACTION_CANCEL) return;
            }
            this.scrolling = false;
            ViewCompat.stopNestedScroll(this.view);
            return;
        }
        // Down only records the origin; up and cancel have already cleared the scrolling flag.
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
    }
}
