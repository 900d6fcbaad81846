package style;

import org.json.JSONException;

import json.JsonConvertible;

/**
 * Turns a style value into its JSON form: a model into its JSON object, an enum constant into its
 * string form. Anything else is returned as it is.
 */
final class StyleWriter {
    private StyleWriter() {
    }

    static Object write(Object value) {
        if (value instanceof JsonConvertible) {
            try {
                return ((JsonConvertible) value).toJson();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        if (value instanceof GradientExtent) {
            return ((GradientExtent) value).value;
        }
        if (value instanceof Orientation) {
            return ((Orientation) value).value;
        }
        if (value instanceof Side) {
            return ((Side) value).value;
        }
        if (value instanceof SizeUnit) {
            return ((SizeUnit) value).value;
        }
        if (value instanceof TransitionType) {
            return ((TransitionType) value).value;
        }
        return value;
    }
}
