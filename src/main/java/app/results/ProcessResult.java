package app.results;

import app.steps.StepCode;

/**
 * The result of a processing step: the step it came from.
 */
public final class ProcessResult {
    public final StepCode step;

    public ProcessResult(StepCode step) {
        this.step = step;
    }

    @Override
    public String toString() {
        return "ProcessResult(step=" + step.code + ")";
    }
}
