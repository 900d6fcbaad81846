package style;

import kotlin.jvm.functions.Function1;

/**
 * The writer of SliderConfig: it turns a value into its JSON form (see StyleWriter).
 */
public enum SliderDefault implements Function1<Object, Object> {
    J_DEFAULT;

    @Override
    public Object invoke(Object value) {
        return StyleWriter.write(value);
    }
}
