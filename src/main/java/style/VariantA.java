package style;

import json.JsonConvertible;

/**
 * The VariantA kind of JsonVariant: it wraps one value, and its hash and JSON come from that value.
 */
public final class VariantA extends JsonVariant {
    public final JsonConvertible inner;

    public VariantA(JsonConvertible inner) {
        this.inner = inner;
    }
}
