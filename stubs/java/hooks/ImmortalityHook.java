// Stand-in for the game's immortality hook: the switch that keeps the player from dying while an
// ad is on screen. Records the state it is set to.
package hooks;

public final class ImmortalityHook {
    public static boolean active;

    public static void setActive(boolean value) {
        active = value;
    }
}
