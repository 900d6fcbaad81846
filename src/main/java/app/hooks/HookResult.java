package app.hooks;

/**
 * The body a hook produced, and whether it differs from the one it was given.
 */
public final class HookResult {
	public final Object body;
	public final boolean isModified;

	public HookResult(Object body, boolean isModified) {
		this.body = body;
		this.isModified = isModified;
	}
}
