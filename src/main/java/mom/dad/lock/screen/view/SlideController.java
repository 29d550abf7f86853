/*
 * Runs an endless animation on the view that moves it 40 pixels right over one second and then
 * back, reversing direction on each repeat.
 */
package mom.dad.lock.screen.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Moves the slide hint to the right and back, again and again.
 */
public class SlideController {

	public void attach(SlideUnlockView view) {
		Animation slide = new TranslateAnimation(0, 40, 0, 0);
		slide.setDuration(1000);
		slide.setRepeatCount(Animation.INFINITE);
		slide.setRepeatMode(Animation.REVERSE);
		view.startAnimation(slide);
	}
}
