package style;

import json.JsonConvertible;

/**
 * The ShapeG kind of JsonShape: it wraps one value, and its hash and JSON come from that value.
 */
public final class ShapeG extends JsonShape {
    public final JsonConvertible inner;

    public ShapeG(JsonConvertible inner) {
        this.inner = inner;
    }
}
