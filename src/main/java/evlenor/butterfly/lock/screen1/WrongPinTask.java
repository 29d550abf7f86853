/*
 * Waits about 200 ms off the UI thread after a wrong PIN. Then, on the UI thread, it clears the
 * entry, empties the dots and clears locked and busy, so KeyClickListener accepts input again.
 */
package evlenor.butterfly.lock.screen1;

import android.os.AsyncTask;

class WrongPinTask extends AsyncTask<String, Void, String> {
	final LockPagerAdapter adapter;
	WrongPinTask(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void onPreExecute() {
		
	}

	protected String doInBackground(String... params) {
		// Two 100 ms sleeps make about 200 ms in all; the string argument is not used.
		for (int i = 0; i < 2; i++) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		return "Executed";
	}

	protected void onProgressUpdate(Void... values) {
	}

	protected void onPostExecute(String result) {

		this.adapter.enteredPin = "";
		this.adapter.effectView0.setBackgroundResource(R.drawable.openpass);
		this.adapter.effectView1.setBackgroundResource(R.drawable.openpass);
		this.adapter.effectView2.setBackgroundResource(R.drawable.openpass);
		this.adapter.effectView3.setBackgroundResource(R.drawable.openpass);
		this.adapter.locked = false;
		this.adapter.busy = false;

	}

}
