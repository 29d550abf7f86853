/*
 * Unlocks the static activity, which must be set first: it shows the loaded ad, or else finishes.
 */
package evlenor.butterfly.lock.screen1;

class LockScreenManager {
	static LockActivity activity;

	static void unlock() {
		if (activity.interstitial.isLoaded()) {
			activity.interstitial.show();
		} else {
			activity.finish();
		}
	}
}
