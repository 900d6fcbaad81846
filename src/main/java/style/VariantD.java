package style;

import json.JsonConvertible;

/**
 * The VariantD kind of JsonVariant: it wraps one value, and its hash and JSON come from that value.
 */
public final class VariantD extends JsonVariant {
    public final JsonConvertible inner;

    public VariantD(JsonConvertible inner) {
        this.inner = inner;
    }
}
