// Stand-in for kotlinx.serialization's @Serializable(with = ...) (short-named u4.f_2): names the
// serializer class of the annotated class.
package u4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface f_2 {
    Class<?> with();
}
