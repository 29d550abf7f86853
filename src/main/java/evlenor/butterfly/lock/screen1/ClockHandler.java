/*
 * Keeps the slide page's time and date text current. Each message rewrites both views, and the
 * adapter's getters re-arm this handler 10 ms ahead, so the updates repeat for as long as messages
 * are processed.
 */
package evlenor.butterfly.lock.screen1;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
 class ClockHandler extends Handler {
	final LockPagerAdapter adapter;
	ClockHandler(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	public void scheduleTimeRefresh(long delay) {
		
		// Dropping the pending message first keeps at most one queued, so the two getter calls in
		// each refresh collapse into a single next message.
		this.removeMessages(0);
		this.sendMessageDelayed(this.obtainMessage(0), delay);
	}

	@Override
	public void handleMessage(Message msg) {
		adapter.timeText.setText(adapter.getTimeText());
		adapter.dateText.setText(adapter.getDateText());
		
		
	}
}
