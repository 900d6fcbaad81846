package style;

import kotlin.jvm.functions.Function1;

/**
 * The writer of Orientation: it turns a value into its JSON form (see StyleWriter).
 */
public enum OrientationWriter implements Function1<Object, Object> {
    DEFAULT;

    @Override
    public Object invoke(Object value) {
        return StyleWriter.write(value);
    }
}
