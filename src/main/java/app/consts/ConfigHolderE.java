package app.consts;

import app.settings.SettingsE;

import app.helpers.ResultHelper;

import app.results.ProcessResult;

import app.steps.StepCode;

public abstract class ConfigHolderE {
	public static final ProcessResult primary;
	public static final ProcessResult secondary;

	static {
		// Runs once at class initialization, in the order 11, 8, 9, the SettingsE read, then 10.
		ResultHelper.wrap(new StepCode(11));
		primary = ResultHelper.wrap(new StepCode(8));
		secondary = ResultHelper.wrap(new StepCode(9));
		// Reading the field makes sure SettingsE is initialized at this point.
		int settingsValue = SettingsE.defaultValue;
		ResultHelper.wrap(new StepCode(10));
	}
}
