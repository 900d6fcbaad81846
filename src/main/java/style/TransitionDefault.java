package style;

import kotlin.jvm.functions.Function1;

/**
 * The writer of TransitionType: it turns a value into its JSON form (see StyleWriter).
 */
public enum TransitionDefault implements Function1<Object, Object> {
    J_DEFAULT;

    @Override
    public Object invoke(Object value) {
        return StyleWriter.write(value);
    }
}
