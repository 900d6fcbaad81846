package style;

import json.JsonConvertible;

/**
 * The ShapeD kind of JsonShape: it wraps one value, and its hash and JSON come from that value.
 */
public final class ShapeD extends JsonShape {
    public final JsonConvertible inner;

    public ShapeD(JsonConvertible inner) {
        this.inner = inner;
    }
}
