/*
 * Builds settingsContent once, from SettingsScreenLambda.settingsScreen, an int constant and
 * false.
 */
package app.connect;

public abstract class SettingsScreenHolder {
	public static final M.a_2 settingsContent;

	static {
		SettingsScreenLambda settingsScreen = SettingsScreenLambda.settingsScreen;
		settingsContent = new M.a_2(478057960, false, settingsScreen);
	}
}
