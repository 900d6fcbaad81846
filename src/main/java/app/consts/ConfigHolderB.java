/*
 * Holds one shared SettingsB instance, created when this class first initializes.
 */
package app.consts;

import app.settings.SettingsB;

public abstract class ConfigHolderB {
	public static final SettingsB instance = new SettingsB();
}
