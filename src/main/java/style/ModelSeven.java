package style;

import json.JsonConvertible;

/**
 * The ModelSeven kind of JsonModelThree: it wraps one value, and its hash and JSON come from that value.
 */
public final class ModelSeven extends JsonModelThree {
    public final JsonConvertible inner;

    public ModelSeven(JsonConvertible inner) {
        this.inner = inner;
    }
}
