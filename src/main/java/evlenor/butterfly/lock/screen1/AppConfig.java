/*
 * Holds static state that other classes read and write directly, with no instance ever made.
 */
package evlenor.butterfly.lock.screen1;

class AppConfig {
	static String packageName;
	static Boolean soundEnabled;
	static boolean changingPasscode = false;
	static String pendingPin;
	static boolean passcodeEnabled = false;
}
