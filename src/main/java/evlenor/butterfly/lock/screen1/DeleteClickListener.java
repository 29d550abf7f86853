/*
 * Handles the delete key by clearing the whole PIN entry and emptying all four dots, not by
 * removing a single digit.
 */
package evlenor.butterfly.lock.screen1;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	  final LockPagerAdapter adapter;
	  DeleteClickListener(LockPagerAdapter adapter) {
		  this.adapter = adapter;
	  }

	  public void onClick(View v) {
		  // While wrong-PIN feedback runs, a tap only sets busy, which WrongPinTask clears later.
		  // A tap while busy but not locked just clears busy and does nothing else.
		  if (this.adapter.locked) {
				this.adapter.busy = true;
			}
			else if (this.adapter.busy) {
				this.adapter.busy = false;
			}

			else {
				this.adapter.busy = true;
				if (this.adapter.enteredPin.length() > 0) {

					this.adapter.effectView0
							.setBackgroundResource(R.drawable.openpass);
					this.adapter.effectView1
							.setBackgroundResource(R.drawable.openpass);
					this.adapter.effectView2
							.setBackgroundResource(R.drawable.openpass);
					this.adapter.effectView3
							.setBackgroundResource(R.drawable.openpass);

					this.adapter.enteredPin = "";
				}
				this.adapter.busy = false;
			}
	  }
	}
