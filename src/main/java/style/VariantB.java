package style;

import json.JsonConvertible;

/**
 * The VariantB kind of JsonVariant: it wraps one value, and its hash and JSON come from that value.
 */
public final class VariantB extends JsonVariant {
    public final JsonConvertible inner;

    public VariantB(JsonConvertible inner) {
        this.inner = inner;
    }
}
