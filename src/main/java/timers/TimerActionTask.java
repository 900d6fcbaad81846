package timers;

import com.yandex.div.core.view2.Div2View;

/**
 * Runnable that fires a timer's start actions (kind 0) or its end actions (any other kind) against
 * the owner's view.
 */
public final class TimerActionTask implements Runnable {
    public final TimerOwner owner;
    public final int kind;

    public TimerActionTask(TimerOwner timerOwner, int i) {
        this.kind = i;
        this.owner = timerOwner;
    }

    @Override
    public final void run() {
        int i = this.kind;
        TimerOwner timerOwner = this.owner;
        switch (i) {
            case 0:
                Div2View view = timerOwner.view;
                // The view is read when the task runs, not when it is built. If no view is
                // attached, the actions are dropped rather than queued.
                if (view != null) {
                    timerOwner.actionHandler.handleActions(view, view.getExpressionResolver(), timerOwner.startAction, "timer", null);
                    return;
                }
                return;
            default:
                Div2View endView = timerOwner.view;
                if (endView != null) {
                    timerOwner.actionHandler.handleActions(endView, endView.getExpressionResolver(), timerOwner.endAction, "timer", null);
                    return;
                }
                return;
        }
    }
}
