/*
 * Robolectric tests of the Play Store button and of unlocking with the ad. While online, pressing
 * the button shows a confirm dialog whose yes opens the app's market page. With no store able to
 * handle that, yes shows a toast instead, and with no network no dialog appears at all. Unlocking
 * shows the ad the stub has already loaded, and its immediate close finishes the activity.
 */
package evlenor.butterfly.lock.screen1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayStoreAdTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private LockActivity start() {
		LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private AlertDialog pressPlayStore(LockActivity activity) {
		activity.findViewById(R.id.playstore).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// This is null when no dialog has been shown, which the offline test relies on.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void onlineYesOpensTheAppInTheMarket() {
		LockActivity activity = start();
		AlertDialog dialog = pressPlayStore(activity);
		assertEquals("Are you sure want to go play store ?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The market URI carries the app's package name as its id.
		assertEquals("market://details?id=evlenor.butterfly.lock.screen1", intent.getDataString());
	}

	@Test
	public void withNoStoreYesSaysSoAndNoClosesTheDialog() {
		// With this on, starting an activity that no installed app handles throws
		// ActivityNotFoundException, so the market intent fails as it would without a store.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		LockActivity activity = start();
		pressPlayStore(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

		AlertDialog dialog = pressPlayStore(activity);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void offlineAsksToCheckTheConnection() {
		// A null active network is what NetworkUtils.isOnline reads as offline.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		LockActivity activity = start();
		assertNull(pressPlayStore(activity));
		assertEquals("Please cheack your internet connection ! ! !", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unlockShowsTheLoadedAdAndEndsWhenItCloses() {
		LockActivity activity = start();
		assertTrue(activity.interstitial.isLoaded());
		LockScreenManager.unlock();
		// The stub's show clears the loaded flag and reports the close at once, so the activity is
		// already finishing.
		assertFalse(activity.interstitial.isLoaded());
		assertTrue(activity.isFinishing());
	}
}
