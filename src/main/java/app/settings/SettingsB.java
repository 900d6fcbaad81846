package app.settings;

/**
 * Settings group B. ConfigHolderB builds the one shared instance.
 */
public final class SettingsB {
    public SettingsB() {
    }
}
