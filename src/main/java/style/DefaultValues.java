package style;

import kotlin.jvm.functions.Function1;

/**
 * The writer of Side (L_DEFAULT) and SizeUnit (I_DEFAULT): it turns a value into its JSON form (see StyleWriter).
 */
public enum DefaultValues implements Function1<Object, Object> {
    L_DEFAULT,
    I_DEFAULT;

    @Override
    public Object invoke(Object value) {
        return StyleWriter.write(value);
    }
}
