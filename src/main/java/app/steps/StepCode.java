package app.steps;

/**
 * The code of one processing step. Two step codes are equal when their codes are.
 */
public final class StepCode {
    public final int code;

    public StepCode(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StepCode && ((StepCode) other).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return "StepCode(code=" + code + ")";
    }
}
