package style;

import json.JsonConvertible;

/**
 * The ModelFour kind of JsonModelTwo: it wraps one value, and its hash and JSON come from that value.
 */
public final class ModelFour extends JsonModelTwo {
    public final JsonConvertible inner;

    public ModelFour(JsonConvertible inner) {
        this.inner = inner;
    }
}
