// Stand-in for Google Mobile Ads' AdListener, which no registry here serves: the app hears the ad's close through it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
