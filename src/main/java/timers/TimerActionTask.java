/*
 * Runnable that runs a timer owner's start action for kind 0, or its end action for any other
 * kind, through the owner's action handler with source timer.
 */
package timers;

import com.yandex.div.core.view2.Div2View;

public final class TimerActionTask implements Runnable {
    public final TimerOwner owner;
    public final int kind;

    public TimerActionTask(TimerOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // view is read when the task runs, so if the owner has no view at that moment
                // nothing happens.
                Div2View view = owner.view;
                if (view != null) {
                    owner.actionHandler.handleActions(view, view.getExpressionResolver(), owner.startAction, "timer", null);
                    return;
                }
                return;
            default:
                Div2View endView = owner.view;
                if (endView != null) {
                    owner.actionHandler.handleActions(endView, endView.getExpressionResolver(), owner.endAction, "timer", null);
                    return;
                }
                return;
        }
    }
}
