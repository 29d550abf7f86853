/*
 * Positive-button handler of the Play Store prompt. It opens the store page for
 * AppConfig.packageName through a market URI on the activity held by PlayStoreClickListener, and
 * shows a toast when no activity can handle the URI.
 */
package evlenor.butterfly.lock.screen1;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class OpenMarketListener implements DialogInterface.OnClickListener{
	final PlayStoreClickListener parentListener;
	OpenMarketListener(PlayStoreClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which){
		try{
			Uri uri = Uri.parse("market://details?id=" + AppConfig.packageName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				parentListener.activity.startActivity(intent);

			} catch (ActivityNotFoundException e) {
				Toast.makeText(parentListener.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
			}
			// This runs whether or not the store opened, and any other exception in this handler
			// is swallowed.
			parentListener.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		}catch (Exception e) {
		}
	}
};
