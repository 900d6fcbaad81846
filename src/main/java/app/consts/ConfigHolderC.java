/*
 * Holds one shared SettingsC instance, created when this class first initializes.
 */
package app.consts;

import app.settings.SettingsC;

public abstract class ConfigHolderC {
	public static final SettingsC instance = new SettingsC();
}
