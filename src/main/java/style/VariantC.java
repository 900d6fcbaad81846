package style;

import json.JsonConvertible;

/**
 * The VariantC kind of JsonVariant: it wraps one value, and its hash and JSON come from that value.
 */
public final class VariantC extends JsonVariant {
    public final JsonConvertible inner;

    public VariantC(JsonConvertible inner) {
        this.inner = inner;
    }
}
