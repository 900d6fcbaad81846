package style;

import json.JsonConvertible;

/**
 * The ShapeE kind of JsonShape: it wraps one value, and its hash and JSON come from that value.
 */
public final class ShapeE extends JsonShape {
    public final JsonConvertible inner;

    public ShapeE(JsonConvertible inner) {
        this.inner = inner;
    }
}
