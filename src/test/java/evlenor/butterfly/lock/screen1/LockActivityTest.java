/*
 * Robolectric tests that launch LockActivity under a fixed clock. They check the clock page's
 * time, date, theme colours and slide hint, the scheduled refresh, and what page 0 does with and
 * without a passcode. Each test builds a fresh activity and idles the main looper before
 * asserting.
 */
package evlenor.butterfly.lock.screen1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setClock() {
		// UTC makes local time match the fixed instant below, whatever the host's zone.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// (15 × 60 + 7) minutes × 60,000 gives 54,420,000 ms after the epoch, which is 15:07 on 1
		// January 1970 UTC.
		SystemClock.setCurrentTimeMillis((15 * 60 + 7) * 60_000L);
	}

	private LockActivity start() {
		LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
		// Runs anything posted to the main looper during creation before the test reads the views.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String text(LockActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void settleOnPageZero(LockActivity activity) {
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(0);
		// Selecting page 0 fires onPageSelected; idling lets the unlock or passcode work that
		// follows finish.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsOnTheClockPageShowingTimeAndDate() {
		LockActivity activity = start();
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
		// This is 15:07 in twelve-hour form, zero-padded and with no AM/PM mark.
		assertEquals("03:07", text(activity, R.id.timing));
		// The pattern is three word characters, a comma, two digits, a space and three word
		// characters, such as Thu,01 Jan for the fixed day.
		assertTrue(text(activity, R.id.dates).matches("\\w{3},\\d{2} \\w{3}"));
	}

	@Test
	public void timeFollowsTheTwelveOrTwentyFourHourSetting() {
		LockActivity activity = start();
		LockPagerAdapter adapter = (LockPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
		// The setting is read on every getTimeText call, so changing it after start still counts:
		// 24 gives 15:07 and 12 gives 03:07.
		Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
		assertEquals("15:07", adapter.getTimeText());
		Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "12");
		assertEquals("03:07", adapter.getTimeText());
	}

	@Test
	public void clockPageShowsTheSavedThemeColoursAndMovingSlideHint() {
		// These are saved before start so the activity reads them while building the clock page;
		// position 5 is expected to put the clock at the top right.
		SettingsStore.setTimeThemePosition(context, 5);
		SettingsStore.setClockColor1(context, Color.RED);
		SettingsStore.setClockColor2(context, Color.GREEN);
		LockActivity activity = start();
		TextView time = (TextView) activity.findViewById(R.id.timing);
		View clock = (View) time.getParent();
		assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) clock.getLayoutParams()).gravity);
		assertEquals(Color.RED, time.getCurrentTextColor());
		assertEquals(Color.GREEN, ((TextView) activity.findViewById(R.id.dates)).getCurrentTextColor());
		View slider = activity.findViewById(R.id.slideunlockscreen);
		assertEquals(">> Slide To Unlock", text(activity, R.id.slideunlockscreen));
		// The hint carries SlideController's endless animation.
		assertEquals(Animation.INFINITE, slider.getAnimation().getRepeatCount());
	}

	@Test
	public void clockRefreshesAfterTheDelayGiven() {
		LockActivity activity = start();
		LockPagerAdapter adapter = (LockPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
		TextView time = (TextView) activity.findViewById(R.id.timing);
		// The test expects this call to schedule a refresh as well; blanking the text and then
		// advancing 10 ms shows that the refresh rewrote it.
		adapter.getTimeText();
		time.setText("");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertEquals("03:07", time.getText().toString());
	}

	@Test
	public void pageZeroWithoutPasscodeUnlocks() {
		LockActivity activity = start();
		settleOnPageZero(activity);
		// With no passcode, page 0 unlocks. The stub ad has loaded, so it is shown, reports
		// closing at once, and onAdClosed finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pageZeroWithPasscodeShowsTheKeypadAndStaysLocked() {
		// The flag is committed before start so the activity sees it while building.
		context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("setPasscode_Enable", true).commit();
		LockActivity activity = start();
		settleOnPageZero(activity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_passcode).getVisibility());
		assertFalse(activity.isFinishing());
	}
}
