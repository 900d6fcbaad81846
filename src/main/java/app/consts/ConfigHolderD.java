/*
 * Holds one shared SettingsD instance, created when this class first initializes.
 */
package app.consts;

import app.settings.SettingsD;

public abstract class ConfigHolderD {
	public static final SettingsD instance = new SettingsD();
}
