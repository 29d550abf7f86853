/*
 * LockActivity implements this and finishes once it hears that the interstitial ad has closed.
 */
package evlenor.butterfly.lock.screen1;

interface InterstitialHost {
	void onAdClosed();
}
