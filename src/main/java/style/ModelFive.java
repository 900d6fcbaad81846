package style;

import json.JsonConvertible;

/**
 * The ModelFive kind of JsonModelTwo: it wraps one value, and its hash and JSON come from that value.
 */
public final class ModelFive extends JsonModelTwo {
    public final JsonConvertible inner;

    public ModelFive(JsonConvertible inner) {
        this.inner = inner;
    }
}
