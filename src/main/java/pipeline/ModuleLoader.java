/*
 * Interface with three name-keyed operations: register accepts a registration, create yields a
 * subscription for a list of items, and execute runs a named value with result callbacks.
 */
package pipeline;

import d2.ExecuteOptions;

import java.util.List;

import kotlin.jvm.functions.Function1;

import n2.ExecutionMode;
import n2.ExecutionScope;

import q1.CreateOptions;

public interface ModuleLoader {
    /**
     * Interface fields are implicitly public static final, so every implementer shares this one
     * companion object.
     */
    ModuleLoaderCompanion defaultInstance = new ModuleLoaderCompanion();

    void register(y2.Registration registration);

    s0.Subscription create(String name, List items, CreateOptions options);

    Object execute(String name, String value, ExecuteOptions options, Function1 onResult, ExecutionScope scope, ExecutionMode mode, y2.ExecutionCallback callback);
}
