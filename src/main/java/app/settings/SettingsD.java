package app.settings;

/**
 * Settings group D. ConfigHolderD builds the one shared instance.
 */
public final class SettingsD {
    public SettingsD() {
    }
}
