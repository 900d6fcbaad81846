package pipeline;

/**
 * A value a pipeline hands on: a constant (a string, number or boolean). Two pipeline values are
 * equal when their constants are.
 */
public final class PipelineValue {
    public final Object value;

    public PipelineValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PipelineValue)) {
            return false;
        }
        Object otherValue = ((PipelineValue) other).value;
        return value == null ? otherValue == null : value.equals(otherValue);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
