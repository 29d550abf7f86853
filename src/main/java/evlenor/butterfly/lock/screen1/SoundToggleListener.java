/*
 * Flips the stored sound setting on each tap, updating the button drawable and
 * AppConfig.soundEnabled, which KeyClickListener checks before playing the unlock ringtone.
 */
package evlenor.butterfly.lock.screen1;

import android.view.View;

class SoundToggleListener implements View.OnClickListener {
	final LockActivity activity;
	SoundToggleListener(LockActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		
		AppConfig.soundEnabled = SettingsStore.isSoundEnabled(activity);
		if(AppConfig.soundEnabled!=null)
		{
			if (AppConfig.soundEnabled)
			{
				SettingsStore.setSoundEnabled(activity,false);
				this.activity.soundButton.setBackgroundResource(R.drawable.soundoff);
			} 
			else
			{
				SettingsStore.setSoundEnabled(activity,true);
				this.activity.soundButton.setBackgroundResource(R.drawable.soundon);
			}
			// The flag is flipped after the write, so the static value matches what was just
			// stored.
			AppConfig.soundEnabled = !AppConfig.soundEnabled;
		}
	
	}
}
