package style;

import json.JsonConvertible;

/**
 * The PivotB kind of JsonPivot: it wraps one value, and its hash and JSON come from that value.
 */
public final class PivotB extends JsonPivot {
    public final JsonConvertible inner;

    public PivotB(JsonConvertible inner) {
        this.inner = inner;
    }
}
