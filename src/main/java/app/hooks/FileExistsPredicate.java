/*
 * Raw Predicate that casts each tested object to a String path and reports whether a file exists
 * there; a non-String argument throws ClassCastException.
 */
package app.hooks;

import java.io.File;
import java.util.function.Predicate;

public final class FileExistsPredicate implements Predicate {
	@Override
	public final boolean test(Object object) {
		return new File((String) object).exists();
	}
}
