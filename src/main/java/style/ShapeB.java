package style;

import json.JsonConvertible;

/**
 * The ShapeB kind of JsonShape: it wraps one value, and its hash and JSON come from that value.
 */
public final class ShapeB extends JsonShape {
    public final JsonConvertible inner;

    public ShapeB(JsonConvertible inner) {
        this.inner = inner;
    }
}
