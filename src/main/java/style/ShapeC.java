package style;

import json.JsonConvertible;

/**
 * The ShapeC kind of JsonShape: it wraps one value, and its hash and JSON come from that value.
 */
public final class ShapeC extends JsonShape {
    public final JsonConvertible inner;

    public ShapeC(JsonConvertible inner) {
        this.inner = inner;
    }
}
