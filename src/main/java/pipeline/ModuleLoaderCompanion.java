package pipeline;

/**
 * The companion object that ModuleLoader.defaultInstance holds; it adds no members.
 */
public final class ModuleLoaderCompanion {
}
