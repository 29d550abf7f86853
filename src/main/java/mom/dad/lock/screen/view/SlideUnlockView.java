/*
 * A TextView with nothing added; the constructor that takes attributes lets layout XML inflate it.
 */
package mom.dad.lock.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The slide hint under the clock; {@link SlideController} sets it moving.
 */
public class SlideUnlockView extends TextView {

	public SlideUnlockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
