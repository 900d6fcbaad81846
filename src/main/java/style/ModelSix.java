package style;

import json.JsonConvertible;

/**
 * The ModelSix kind of JsonModelThree: it wraps one value, and its hash and JSON come from that value.
 */
public final class ModelSix extends JsonModelThree {
    public final JsonConvertible inner;

    public ModelSix(JsonConvertible inner) {
        this.inner = inner;
    }
}
