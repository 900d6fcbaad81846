package style;

import kotlin.jvm.functions.Function1;

/**
 * The writer of JsonShape: it turns a value into its JSON form (see StyleWriter).
 */
public enum ShapeDefault implements Function1<Object, Object> {
    D_DEFAULT;

    @Override
    public Object invoke(Object value) {
        return StyleWriter.write(value);
    }
}
