/*
 * Runnable that writes the stored long as a decimal string into the owner's named variable on its
 * view, doing nothing when the view is null.
 */
package timers;

import com.yandex.div.core.view2.Div2View;

public final class TimerValueUpdate implements Runnable {
    public final TimerOwner owner;
    public final long value;

    public TimerValueUpdate(TimerOwner timerOwner, long value) {
        this.owner = timerOwner;
        this.value = value;
    }

    @Override
    public final void run() {
        Div2View view = owner.view;
        if (view != null) {
            view.setVariable(owner.variableName, String.valueOf(this.value));
        }
    }
}
