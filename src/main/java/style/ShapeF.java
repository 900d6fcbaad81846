package style;

import json.JsonConvertible;

/**
 * The ShapeF kind of JsonShape: it wraps one value, and its hash and JSON come from that value.
 */
public final class ShapeF extends JsonShape {
    public final JsonConvertible inner;

    public ShapeF(JsonConvertible inner) {
        this.inner = inner;
    }
}
