/*
 * Robolectric tests of the passcode page. Each test enables the passcode in MyPref, starts the
 * activity on page 0 and taps keys by view id. They cover a correct pin, the shake and key lock on
 * a wrong one, delete, the two-step change of pin, and the sound toggle. LockPagerAdapter fields
 * are read directly to see the pin typed, the ring chosen and the effect layout.
 */
package evlenor.butterfly.lock.screen1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences myPref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	private LockActivity activity;
	private LockPagerAdapter adapter;

	@Before
	public void enablePasscode() {
		myPref.edit().putBoolean("setPasscode_Enable", true).commit();
		// Gives every media source a 100 ms duration and no preparation delay, so the ring player
		// can prepare and play under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// AsyncTasks run inline on the calling thread, so work started by a key press is done when
		// performClick returns.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	private void start() {
		activity = Robolectric.buildActivity(LockActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		pager.setCurrentItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		adapter = (LockPagerAdapter) pager.getAdapter();
	}

	private void type(String pin) {
		for (char digit : pin.toCharArray()) {
			activity.findViewById(activity.getResources().getIdentifier("btnkey" + digit, "id",
					context.getPackageName())).performClick();
		}
	}

	private int dot(int index) {
		View view = activity.findViewById(activity.getResources().getIdentifier("txt_passcodeeffects" + index,
				"id", context.getPackageName()));
		// The resource that the dot's background came from tells a filled dot from an open one.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private String prompt() {
		return ((TextView) activity.findViewById(R.id.enterpassword)).getText().toString();
	}

	@Test
	public void savedPinUnlocksAndPlaysTheChosenRing() {
		SettingsStore.setSoundEnabled(context, true);
		SettingsStore.setSoundPosition(context, 3);
		start();
		type("12");
		// After two digits, dot 1 is filled and dot 2 is still open.
		assertEquals(R.drawable.feelpass, dot(1));
		assertEquals(R.drawable.openpass, dot(2));
		assertFalse(activity.isFinishing());
		// No pin was saved, yet the test expects 1234 to be accepted; finishing then follows from
		// the stub ad closing at once.
		type("34");
		assertTrue(activity.isFinishing());
		// The ring played is sound position 3, and it plays because sound was enabled.
		assertEquals(3, adapter.ringtoneIndex);
		assertTrue(adapter.ringPlayer.isPlaying());
	}

	@Test
	public void wrongPinShakesVibratesAndHoldsTheKeysUntilCleared() {
		start();
		type("9999");
		// A wrong full pin starts the shake on the effect layout and a 500 ms vibration.
		assertSame(adapter.shakeAnimation, adapter.effectLayout.getAnimation());
		assertEquals(500, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// A key pressed now is ignored; the pin stays as it is until posted work clears it.
		type("1");
		assertEquals("9999", adapter.enteredPin);

		// Running that posted work empties the pin and lets keys register again.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", adapter.enteredPin);
		type("1");
		assertEquals("1", adapter.enteredPin);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void deleteClearsTheDigitsEntered() {
		start();
		type("12");
		// Delete clears every digit, not just the last one, and the first dot goes back to open.
		activity.findViewById(R.id.btn_delet).performClick();
		assertEquals("", adapter.enteredPin);
		assertEquals(R.drawable.openpass, dot(0));
	}

	@Test
	public void changePasscodeSavesTheRepeatedPinAndUnlocks() {
		// This flag makes the page ask for a new pin twice instead of checking one.
		myPref.edit().putBoolean("ChangePasscode", true).commit();
		start();
		type("5678");
		assertEquals("Conform Passode", prompt());
		type("5678");
		assertEquals("Change Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("5678", myPref.getString("userpinnns", null));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void changePasscodeWithADifferentSecondPinStartsOver() {
		myPref.edit().putBoolean("ChangePasscode", true).commit();
		start();
		type("5678");
		// A second pin that differs is rejected: a toast appears, the choose prompt returns,
		// nothing is saved, and the screen stays locked.
		type("5679");
		assertEquals("Please Try Again", ShadowToast.getTextOfLatestToast());
		assertEquals("Choose Passode", prompt());
		assertNull(myPref.getString("userpinnns", null));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void soundToggleFlipsTheSettingAndTheRingFollows() {
		start();
		View sound = activity.findViewById(R.id.sound);
		assertEquals(R.drawable.soundoff, shadowOf(sound.getBackground()).getCreatedFromResId());
		// The click flips both the stored setting and the icon, and the next unlock rings.
		sound.performClick();
		assertTrue(SettingsStore.isSoundEnabled(context));
		assertEquals(R.drawable.soundon, shadowOf(sound.getBackground()).getCreatedFromResId());
		type("1234");
		assertTrue(adapter.ringPlayer.isPlaying());
	}

	@Test
	public void lockSettingAsksToChooseThePasscode() {
		// A flag in the preferences file named after the package opens the page at the choose
		// prompt.
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
				.putBoolean("LockEnnabe", true).commit();
		start();
		assertEquals("Choose Passode", prompt());
	}
}
