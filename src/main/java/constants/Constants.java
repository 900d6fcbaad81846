/*
 * Holds a single int constant, DEFAULT_VALUE, set to zero in the static initializer.
 */
package constants;

import java.util.ArrayList;

public abstract class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ArrayList<>();
    }
}
