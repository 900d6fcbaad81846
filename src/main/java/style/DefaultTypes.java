package style;

import kotlin.jvm.functions.Function1;

/**
 * The writer of JsonModelTwo (H_DEFAULT) and JsonPivot (N_DEFAULT): it turns a value into its JSON form (see StyleWriter).
 */
public enum DefaultTypes implements Function1<Object, Object> {
    H_DEFAULT,
    N_DEFAULT;

    @Override
    public Object invoke(Object value) {
        return StyleWriter.write(value);
    }
}
