package app.settings;

/**
 * Settings group E. Its only member is the default value, 0.
 */
public final class SettingsE {
    public static final int defaultValue = 0;
}
