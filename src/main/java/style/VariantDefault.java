package style;

import kotlin.jvm.functions.Function1;

/**
 * The writer of JsonVariant (O_DEFAULT) and ClearFocusAction (CLEAR_FOCUS_DEFAULT): it turns a value into its JSON form (see StyleWriter).
 */
public enum VariantDefault implements Function1<Object, Object> {
    O_DEFAULT,
    CLEAR_FOCUS_DEFAULT;

    @Override
    public Object invoke(Object value) {
        return StyleWriter.write(value);
    }
}
