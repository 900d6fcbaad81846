package app.helpers;

import app.results.ProcessResult;
import app.steps.StepCode;

public final class ResultHelper {
    private ResultHelper() {
    }

    /**
     * Wraps a step code in a new result for that step.
     */
    public static ProcessResult wrap(StepCode step) {
        return new ProcessResult(step);
    }
}
