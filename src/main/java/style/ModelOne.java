package style;

import json.JsonConvertible;

/**
 * The ModelOne kind of JsonModel: it wraps one value, and its hash and JSON come from that value.
 */
public final class ModelOne extends JsonModel {
    public final JsonConvertible inner;

    public ModelOne(JsonConvertible inner) {
        this.inner = inner;
    }
}
