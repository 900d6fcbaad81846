/*
 * Interface yielding, for a given loader, a result subscription or a list.
 */
package pipeline;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface Resolver {
    s0.Subscription observe(ModuleLoader loader, Function1 onResult);

    List listFor(ModuleLoader loader);
}
