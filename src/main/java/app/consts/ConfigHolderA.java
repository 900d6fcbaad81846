/*
 * Holds one shared SettingsA instance, created when this class first initializes.
 */
package app.consts;

import app.settings.SettingsA;

public abstract class ConfigHolderA {
	public static final SettingsA instance = new SettingsA();
}
