package app.settings;

/**
 * Settings group A. ConfigHolderA builds the one shared instance.
 */
public final class SettingsA {
    public SettingsA() {
    }
}
