package style;

import kotlin.jvm.functions.Function1;

/**
 * The writer of JsonModel: it turns a value into its JSON form (see StyleWriter).
 */
public enum DefaultModel implements Function1<Object, Object> {
    L_DEFAULT;

    @Override
    public Object invoke(Object value) {
        return StyleWriter.write(value);
    }
}
