/*
 * A one-shot runnable, posted from the passcode slide page, that rewrites the adapter's time text.
 */
package evlenor.butterfly.lock.screen1;

class ClockTicker implements Runnable {
	  final LockPagerAdapter adapter;
	  ClockTicker(LockPagerAdapter adapter) {
		  this.adapter = adapter;
	  }

	  @Override
		public void run() {
		  adapter.timeText.setText(adapter.getTimeText());
			
			
			}
}
