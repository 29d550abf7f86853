/*
 * Relays the Google Mobile Ads close event for an ad to the InterstitialHost this listener was
 * built with.
 */
package evlenor.butterfly.lock.screen1;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {

	final InterstitialHost host;

	AdCloseListener(InterstitialHost host) {
		this.host = host;
	}

	@Override
	public void onAdClosed() {
		host.onAdClosed();
	}
}
