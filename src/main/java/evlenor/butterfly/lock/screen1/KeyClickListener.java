/*
 * Handles every digit key on the passcode page, working on the shared PIN state held in
 * LockPagerAdapter. Each tap first repaints the four dots from the PIN length before the digit,
 * then appends the button's text. When the PIN reaches pinLength, it either runs the two-step
 * passcode change flow or checks the PIN against savedPin. A match plays the chosen ringtone when
 * sound is on and calls LockScreenManager.unlock. A miss shakes, vibrates, sets locked and leaves
 * the reset to WrongPinTask.
 */
package evlenor.butterfly.lock.screen1;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class KeyClickListener implements View.OnClickListener {
	  final LockPagerAdapter adapter;
	  KeyClickListener(LockPagerAdapter adapter) {
		  this.adapter = adapter;
	  }

	  public void onClick(View view) {
		  // While locked is set, from a wrong PIN until WrongPinTask finishes, taps are dropped
		  // entirely, so no digits pile up during the feedback.
		  if (!this.adapter.locked) {
				Button b = (Button) view;

				// Dots are painted from the length before this digit is added, so with length 2
				// the third dot fills and the new digit makes the length 3; at length 3 all four
				// fill just before the last digit.
				if (this.adapter.enteredPin.length() == 0) {

					this.adapter.effectView0
							.setBackgroundResource(R.drawable.feelpass);
					this.adapter.effectView1
							.setBackgroundResource(R.drawable.openpass);
					this.adapter.effectView2
							.setBackgroundResource(R.drawable.openpass);
					this.adapter.effectView3
							.setBackgroundResource(R.drawable.openpass);
				} else if (this.adapter.enteredPin.length() == 1) {

					this.adapter.effectView0
							.setBackgroundResource(R.drawable.feelpass);
					this.adapter.effectView1
							.setBackgroundResource(R.drawable.feelpass);
					this.adapter.effectView2
							.setBackgroundResource(R.drawable.openpass);
					this.adapter.effectView3
							.setBackgroundResource(R.drawable.openpass);
				} else if (this.adapter.enteredPin.length() == 2) {

					this.adapter.effectView0
							.setBackgroundResource(R.drawable.feelpass);
					this.adapter.effectView1
							.setBackgroundResource(R.drawable.feelpass);
					this.adapter.effectView2
							.setBackgroundResource(R.drawable.feelpass);
					this.adapter.effectView3
							.setBackgroundResource(R.drawable.openpass);
				} else if (this.adapter.enteredPin.length() == 3) {

					this.adapter.effectView0
							.setBackgroundResource(R.drawable.feelpass);
					this.adapter.effectView1
							.setBackgroundResource(R.drawable.feelpass);
					this.adapter.effectView2
							.setBackgroundResource(R.drawable.feelpass);
					this.adapter.effectView3
							.setBackgroundResource(R.drawable.feelpass);

				}

				// The else branch covers a PIN that is already full: it throws away the old digits
				// and starts over with this tap as the first digit.
				if (this.adapter.enteredPin.length() < this.adapter.pinLength) {
					// The cast above requires the tapped view to be a Button, and its text is
					// taken as the entered digit.
					this.adapter.enteredPin += b.getText();
					Log.v("PinView", "User entered digit " + this.adapter.enteredPin.length());
					if (this.adapter.enteredPin.length() == this.adapter.pinLength) {
						// The passcode flags live in the "MyPref" file, which is separate from the
						// package-named file that SettingsStore uses.
						SharedPreferences prefs = this.adapter.context.getSharedPreferences(
								"MyPref", Context.MODE_PRIVATE);

						// When ChangePasscode is true, a new passcode is being chosen rather than
						// checked against the saved one.
						if (prefs.getBoolean("ChangePasscode", false) == true) {

							// This is the second pass: the first pass below set changingPasscode
							// and kept the first entry in AppConfig.pendingPin.
							if (AppConfig.changingPasscode == true) {
								if (this.adapter.enteredPin.equals(AppConfig.pendingPin)) {
									AppConfig.changingPasscode = false;
									// commit writes synchronously, so the new PIN is stored before
									// the screen unlocks. setPasscode_Enable also turns on the
									// keypad page for later calls to instantiateItem.
									SharedPreferences.Editor editor = prefs.edit();
									editor.putString("userpinnns",this.adapter.enteredPin);
									editor.putBoolean("ChangePasscode", false);
									editor.putBoolean("setPasscode_Enable",true);
									editor.commit();
	
									Toast.makeText(this.adapter.context, "Change Successfully",
											Toast.LENGTH_SHORT).show();
									this.adapter.effectView0
											.setBackgroundResource(R.drawable.openpass);
									this.adapter.effectView1
											.setBackgroundResource(R.drawable.openpass);
									this.adapter.effectView2
											.setBackgroundResource(R.drawable.openpass);
									this.adapter.effectView3
											.setBackgroundResource(R.drawable.openpass);
									this.adapter.enterPasscodeText.setText("Enter Passode");
									this.adapter.enteredPin = "";								
									LockScreenManager.unlock();
	
								} else {
									// On a mismatch the flow drops back to the first pass, so both
									// entries must be typed again; for example, 1111 then 1112
									// saves nothing.
									this.adapter.enterPasscodeText.setText("Choose Passode");
									AppConfig.changingPasscode = false;
									Toast.makeText(this.adapter.context, "Please Try Again",
											Toast.LENGTH_SHORT).show();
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
							} else {
								// The first pass stores the candidate and clears the entry, so the
								// same keypad collects the confirmation.
								this.adapter.enterPasscodeText.setText("Conform Passode");
								AppConfig.pendingPin = this.adapter.enteredPin;
								AppConfig.changingPasscode = true;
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
	
						}
						
						else {
						
							// The normal unlock path compares against savedPin, which
							// instantiateItem loaded from "userpinnns" with "1234" as the default.
							if (this.adapter.enteredPin.equals(this.adapter.savedPin)) {
								this.adapter.effectView0
										.setBackgroundResource(R.drawable.openpass);
								this.adapter.effectView1
										.setBackgroundResource(R.drawable.openpass);
								this.adapter.effectView2
										.setBackgroundResource(R.drawable.openpass);
								this.adapter.effectView3
										.setBackgroundResource(R.drawable.openpass);
	
								if (AppConfig.soundEnabled == true) {
									// Any previous player is released before a new one replaces
									// it, so repeated unlocks do not hold several MediaPlayer
									// instances.
									if (this.adapter.ringPlayer != null)
										this.adapter.ringPlayer.release();
									this.adapter.ringtoneIndex = SettingsStore
											.getSoundPosition(this.adapter.context);
									// Indices 1 to 10 from SettingsStore.getSoundPosition select
									// ring_01 through ring_10.
									if (this.adapter.ringtoneIndex == 1)
										this.adapter.ringPlayer = MediaPlayer.create(
												this.adapter.context,
												R.raw.ring_01);
									else if (this.adapter.ringtoneIndex == 2)
										this.adapter.ringPlayer = MediaPlayer.create(
												this.adapter.context,
												R.raw.ring_02);
									else if (this.adapter.ringtoneIndex == 3)
										this.adapter.ringPlayer = MediaPlayer.create(
												this.adapter.context,
												R.raw.ring_03);
									else if (this.adapter.ringtoneIndex == 4)
										this.adapter.ringPlayer = MediaPlayer.create(
												this.adapter.context,
												R.raw.ring_04);
									else if (this.adapter.ringtoneIndex == 5)
										this.adapter.ringPlayer = MediaPlayer.create(
												this.adapter.context,
												R.raw.ring_05);
									else if (this.adapter.ringtoneIndex == 6)
										this.adapter.ringPlayer = MediaPlayer.create(
												this.adapter.context,
												R.raw.ring_06);
									else if (this.adapter.ringtoneIndex == 7)
										this.adapter.ringPlayer = MediaPlayer.create(
												this.adapter.context,
												R.raw.ring_07);
									else if (this.adapter.ringtoneIndex == 8)
										this.adapter.ringPlayer = MediaPlayer.create(
												this.adapter.context,
												R.raw.ring_08);
									else if (this.adapter.ringtoneIndex == 9)
										this.adapter.ringPlayer = MediaPlayer.create(
												this.adapter.context,
												R.raw.ring_09);
									else if (this.adapter.ringtoneIndex == 10)
										this.adapter.ringPlayer = MediaPlayer.create(
												this.adapter.context,
												R.raw.ring_10);
									this.adapter.ringPlayer.start();
								}

								LockScreenManager.unlock();
	
							}
	
							else {
								this.adapter.effectLayout
										.startAnimation(this.adapter.shakeAnimation);
								
								// The vibration runs for 500 ms, alongside the shake animation on
								// the dot row.
								Vibrator v = (Vibrator) this.adapter.context
										.getSystemService(Context.VIBRATOR_SERVICE);
								
								v.vibrate(500);
								// locked is set before the reset task starts, so taps during the
								// feedback are ignored; WrongPinTask clears it after about 200 ms.
								this.adapter.locked = true;
								Log.v("PinView", "Wrong PIN");
								this.adapter.effectView0
										.setBackgroundResource(R.drawable.openpass);
								this.adapter.effectView1
										.setBackgroundResource(R.drawable.openpass);
								this.adapter.effectView2
										.setBackgroundResource(R.drawable.openpass);
								this.adapter.effectView3
										.setBackgroundResource(R.drawable.openpass);
	
								new WrongPinTask(this.adapter).execute("");
							}
						}
					}
				} else {
					// Reached when a full PIN was left in place, as after a correct unlock, which
					// does not clear enteredPin. The stale digits are dropped and this tap begins
					// a new entry.
					this.adapter.enteredPin = "";
					this.adapter.effectView0
							.setBackgroundResource(R.drawable.openpass);
					this.adapter.effectView1
							.setBackgroundResource(R.drawable.openpass);
					this.adapter.effectView2
							.setBackgroundResource(R.drawable.openpass);
					this.adapter.effectView3
							.setBackgroundResource(R.drawable.openpass);

					this.adapter.enteredPin += b.getText();

				}
			}
		
	  }
	}
