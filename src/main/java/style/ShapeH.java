package style;

import json.JsonConvertible;

/**
 * The ShapeH kind of JsonShape: it wraps one value, and its hash and JSON come from that value.
 */
public final class ShapeH extends JsonShape {
    public final JsonConvertible inner;

    public ShapeH(JsonConvertible inner) {
        this.inner = inner;
    }
}
