package style;

import json.JsonConvertible;

/**
 * The ModelTwo kind of JsonModel: it wraps one value, and its hash and JSON come from that value.
 */
public final class ModelTwo extends JsonModel {
    public final JsonConvertible inner;

    public ModelTwo(JsonConvertible inner) {
        this.inner = inner;
    }
}
