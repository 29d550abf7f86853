/*
 * A one-shot runnable that rewrites the adapter's time text; calling getTimeText also re-arms
 * ClockHandler.
 */
package evlenor.butterfly.lock.screen1;

 class ClockRefresher implements Runnable{
		final LockPagerAdapter adapter;
		ClockRefresher(LockPagerAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void run() {
		  adapter.timeText.setText(adapter.getTimeText());
		
			
		}
		
	}
