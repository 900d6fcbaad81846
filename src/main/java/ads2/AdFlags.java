/*
 * Plain mutable holder of five boolean flags, all starting false.
 */
package ads2;

public final class AdFlags {
    public boolean ready;
    public boolean failed;
    public boolean pending;
    public boolean shown;
    public boolean closed;
}
