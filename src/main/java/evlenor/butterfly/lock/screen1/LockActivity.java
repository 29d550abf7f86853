/*
 * Sets up the lock screen. It loads an interstitial ad at once, fills a two-page pager and opens
 * it on page 1, and wires up the sound and Play Store buttons. Reaching page 0 unlocks through
 * LockScreenManager, which reads the static activity reference assigned here, so that assignment
 * must come before any page change. Unlocking shows the ad if it has loaded, or finishes the
 * activity at once. When the ad reports closing, onAdClosed finishes the activity, so both paths
 * end it.
 */
package evlenor.butterfly.lock.screen1;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The lock screen: page 0 unlocks (or asks for the passcode), page 1 is the clock.
 */
public class LockActivity extends Activity implements InterstitialHost {
	Button soundButton;
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockscreen);
		AppConfig.packageName = getPackageName();
		LockScreenManager.activity = this;

		interstitial = new InterstitialAd(this);
		interstitial.setAdListener(new AdCloseListener(this));
		interstitial.loadAd(new AdRequest.Builder().build());

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new LockPagerAdapter(this, new int[] { 0, 1 }, getLayoutInflater()));
		pager.setCurrentItem(1);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// With a passcode enabled, reaching page 0 leaves the activity open for the
				// passcode instead of unlocking.
				if (position == 0 && !AppConfig.passcodeEnabled) {
					LockScreenManager.unlock();
				}
			}
		});

		AppConfig.soundEnabled = SettingsStore.isSoundEnabled(this);
		soundButton = (Button) findViewById(R.id.sound);
		soundButton.setBackgroundResource(AppConfig.soundEnabled ? R.drawable.soundon : R.drawable.soundoff);
		soundButton.setOnClickListener(new SoundToggleListener(this));
		findViewById(R.id.playstore).setOnClickListener(new PlayStoreClickListener(this));
	}

	@Override
	public void onAdClosed() {
		finish();
	}
}
