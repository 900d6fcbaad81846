package timers;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yandex.div.core.view2.Div2View;

import java.util.List;

/**
 * One timer of a view: start() runs the start actions, then every tickInterval ms writes the
 * elapsed ms into variableName, and after duration ms writes the duration and runs the end actions.
 * All of it runs on the main looper, against the view attached at that moment.
 */
public final class TimerOwner {
    public final TimerActionHandler actionHandler;
    public final List startAction;
    public final List endAction;
    public final String variableName;
    public final long duration;
    public final long tickInterval;
    public Div2View view;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startedAt;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long elapsed = SystemClock.uptimeMillis() - startedAt;
            if (elapsed >= duration) {
                running = false;
                new TimerValueUpdate(TimerOwner.this, duration).run();
                new TimerActionTask(TimerOwner.this, 1).run();
                return;
            }
            new TimerValueUpdate(TimerOwner.this, elapsed).run();
            handler.postDelayed(this, Math.min(tickInterval, duration - elapsed));
        }
    };

    public TimerOwner(TimerActionHandler actionHandler, List startAction, List endAction, String variableName, long duration, long tickInterval) {
        this.actionHandler = actionHandler;
        this.startAction = startAction;
        this.endAction = endAction;
        this.variableName = variableName;
        this.duration = duration;
        this.tickInterval = tickInterval > 0 ? tickInterval : duration;
    }

    public void attach(Div2View view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
    }

    /**
     * Starts the timer from 0; a running timer is restarted.
     */
    public void start() {
        handler.removeCallbacks(tick);
        running = true;
        startedAt = SystemClock.uptimeMillis();
        handler.post(new TimerActionTask(this, 0));
        handler.post(tick);
    }

    /**
     * Stops the timer without running the end actions.
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }
}
