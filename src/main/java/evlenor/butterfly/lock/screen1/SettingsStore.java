/*
 * Reads and writes the lock screen's user settings in a private SharedPreferences file named after
 * the app's package, separate from the "MyPref" file that holds the passcode. Every accessor opens
 * the file by name on each call, and the class holds no state of its own. Setters use commit,
 * which writes synchronously before returning. Getters return fixed defaults when a key was never
 * written.
 */
package evlenor.butterfly.lock.screen1;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
	/**
	 * These key strings are stored as they stand, so renaming one orphans any value already saved
	 * under it.
	 */
	private static String lockKey = "LockEnnabe";
	private static String clockKey = "clock";
	private static String vibrateKey = "vibrate";
	private static String backgroundKey = "background1";
	private static String clockColor1Key ="clockcolor1";
	private static String clockColor2Key ="clockcolor2";
	private static String photoKey = "Photo";
	private static String soundKey = "Sound";
	private static String clockSizeKey = "clocksize";
	private static String soundPositionKey = "Sound_position";
	private static String timeThemeKey = "TimeThemepos";
	/**
	 * This string is used both as the key and as the default, so until a slide text is saved,
	 * getSlideText returns this string itself.
	 */
	private static String slideTextKey = ">> Slide To Unlock";

	/**
	 * Stores the color that getClockColor1 returns, which LockPagerAdapter applies to the time
	 * text.
	 */
	public static void setClockColor1(Context context, int value) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit()
				.putInt(SettingsStore.clockColor1Key, value)
				.commit();
	}
	
	public static void setClockColor2(Context context, int value) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit()
				.putInt(SettingsStore.clockColor2Key, value)
				.commit();
	}

	/**
	 * Read back by isSoundEnabled; SoundToggleListener writes the opposite of the current value on
	 * each tap.
	 */
	public static void setSoundEnabled(Context context, Boolean value) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit()
				.putBoolean(SettingsStore.soundKey, value)
				.commit();
	}

	
	/**
	 * The ringtone index that KeyClickListener reads on unlock; values 1 to 10 select ring_01 to
	 * ring_10.
	 */
	public static void setSoundPosition(Context context, int value) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit()
				.putInt(SettingsStore.soundPositionKey, value)
				.commit();
	}
	
	/**
	 * The slide page theme, where 1 to 9 select slideview1 to slideview9 in LockPagerAdapter.
	 */
	public static void setTimeThemePosition(Context context, int value) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit()
				.putInt(SettingsStore.timeThemeKey, value)
				.commit();
	}

	public static Boolean isSoundEnabled(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getBoolean(SettingsStore.soundKey, false);
	}

	/**
	 * This is not the passcode switch; LockPagerAdapter uses it only to change the keypad prompt.
	 */
	public static Boolean isLockEnabled(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getBoolean(SettingsStore.lockKey, false);
	}

	public static Boolean isVibrateEnabled(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getBoolean(SettingsStore.vibrateKey, false);
	}

	public static int getClockColor1 (Context context){
		SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		// The default of -1 is opaque white as an ARGB color int.
		return preferences.getInt(SettingsStore.clockColor1Key,-1);
	}
	
	public static int getClockColor2 (Context context){
		SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getInt(SettingsStore.clockColor2Key, -1);
	}
	
	public static int getBackgroundIndex(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		// Returns 0 when no background has been chosen.
		return preferences.getInt(SettingsStore.backgroundKey, 0);
	}
	
	public static int getSoundPosition(Context context){
		SharedPreferences preferences= context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		// The default of 1 selects ring_01 in KeyClickListener.
		return preferences.getInt(SettingsStore.soundPositionKey, 1);
	}
	
	public static int getTimeThemePosition(Context context){
		SharedPreferences preferences= context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		// The default of 1 selects slideview1.
		return preferences.getInt(SettingsStore.timeThemeKey, 1);		
	}

	public static String getSlideText(Context context){
		SharedPreferences preferences= context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getString(SettingsStore.slideTextKey, SettingsStore.slideTextKey);		
	}
	
}
