package style;

import kotlin.jvm.functions.Function1;

/**
 * The writer of GradientExtent: it turns a value into its JSON form (see StyleWriter).
 */
public enum GradientDefault implements Function1<Object, Object> {
    T_DEFAULT;

    @Override
    public Object invoke(Object value) {
        return StyleWriter.write(value);
    }
}
