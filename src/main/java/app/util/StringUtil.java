package app.util;

/**
 * Small string and number helpers.
 */
public final class StringUtil {
	private StringUtil() {
	}

	public static String concat(String first, String second) {
		return first + second;
	}

	public static String concat(String prefix, int value, String suffix) {
		return prefix + value + suffix;
	}

	/** Appends the two parts to the builder and returns its whole text. */
	public static String concat(StringBuilder builder, String first, String second) {
		return builder.append(first).append(second).toString();
	}

	public static String concat3(String first, String second, String third) {
		return first + second + third;
	}

	/** Appends the two parts to the builder and returns its whole text. */
	public static String append(StringBuilder builder, String first, String second) {
		return builder.append(first).append(second).toString();
	}

	/**
	 * (end - fraction) * range + base: with end 1, a fraction going from 0 to 1 moves the result
	 * from base + range down to base.
	 */
	public static float blend(float end, float fraction, float range, float base) {
		return (end - fraction) * range + base;
	}
}
