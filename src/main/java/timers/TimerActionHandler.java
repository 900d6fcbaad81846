package timers;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.ExpressionResolver;

import java.util.List;

/**
 * Runs a list of actions against a view; reason tells where they come from (e.g. "timer").
 */
public interface TimerActionHandler {
    void handleActions(Div2View view, ExpressionResolver resolver, List actions, String reason, Object onEnd);
}
