package app.settings;

/**
 * Settings group C. ConfigHolderC builds the one shared instance.
 */
public final class SettingsC {
    public SettingsC() {
    }
}
