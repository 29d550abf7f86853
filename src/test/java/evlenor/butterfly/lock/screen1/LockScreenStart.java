/*
 * Launches LockActivity under Robolectric at the real current time. It prints the pager position,
 * time, date and slide text, then saves a picture of the screen. Native graphics mode is what
 * makes drawing the view tree produce real pixels in the bitmap. The target folder must already
 * exist, because FileOutputStream does not create folders.
 */
package evlenor.butterfly.lock.screen1;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric, the host, launches LockActivity as Android would; this prints what the
 * clock page shows and writes the screen to target/lockscreen.png.
 * Run it with: mvn -B test -Dtest=LockScreenStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenStart {

	@Test
	public void start() throws Exception {
		// Replaces Robolectric's fixed clock with the host's wall time so the printed time is
		// current.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		System.out.println("Lock screen on page " + pager.getCurrentItem() + " of " + pager.getAdapter().getCount());
		System.out.println("Time:  " + ((TextView) activity.findViewById(R.id.timing)).getText());
		System.out.println("Date:  " + ((TextView) activity.findViewById(R.id.dates)).getText());
		System.out.println("Slide: " + ((TextView) activity.findViewById(R.id.slideunlockscreen)).getText());

		View screen = activity.getWindow().getDecorView();
		// The decor view covers the whole window, sized by the layout pass that setup ran.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/lockscreen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/lockscreen.png");
	}
}
