package style;

import json.JsonConvertible;

/**
 * The PivotA kind of JsonPivot: it wraps one value, and its hash and JSON come from that value.
 */
public final class PivotA extends JsonPivot {
    public final JsonConvertible inner;

    public PivotA(JsonConvertible inner) {
        this.inner = inner;
    }
}
