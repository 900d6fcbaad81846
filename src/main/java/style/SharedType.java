package style;

import kotlin.jvm.functions.Function1;

/**
 * The writer of JsonModelThree (N_DEFAULT) and InfinityValue (INFINITY_DEFAULT): it turns a value into its JSON form (see StyleWriter).
 */
public enum SharedType implements Function1<Object, Object> {
    N_DEFAULT,
    INFINITY_DEFAULT;

    @Override
    public Object invoke(Object value) {
        return StyleWriter.write(value);
    }
}
