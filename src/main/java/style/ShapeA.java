package style;

import json.JsonConvertible;

/**
 * The ShapeA kind of JsonShape: it wraps one value, and its hash and JSON come from that value.
 */
public final class ShapeA extends JsonShape {
    public final JsonConvertible inner;

    public ShapeA(JsonConvertible inner) {
        this.inner = inner;
    }
}
