/*
 * Builds three static M.a_2 values once, in the static initializer: one from
 * SettingsScreenLambda.previewScreen and one each from the outlined and filled ConnectButtonLambda
 * singletons, each with its own int constant and false.
 */
package app.connect;

public abstract class ConnectButtonHolder {
	public static final M.a_2 settingsPreviewContent;
	public static final M.a_2 outlinedButtonContent;
	public static final M.a_2 buttonContent;

	static {
		SettingsScreenLambda previewScreen = SettingsScreenLambda.previewScreen;
		settingsPreviewContent = new M.a_2(-1140928170, false, previewScreen);
		ConnectButtonLambda outlinedButtonLabel = ConnectButtonLambda.outlinedButtonLabel;
		outlinedButtonContent = new M.a_2(-1874807437, false, outlinedButtonLabel);
		ConnectButtonLambda buttonLabel = ConnectButtonLambda.buttonLabel;
		buttonContent = new M.a_2(457314673, false, buttonLabel);
	}
}
