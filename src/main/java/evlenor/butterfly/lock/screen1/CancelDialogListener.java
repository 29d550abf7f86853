/*
 * Handles the negative button of the Play Store prompt built by PlayStoreClickListener by
 * cancelling the dialog and doing nothing else.
 */
package evlenor.butterfly.lock.screen1;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
	final PlayStoreClickListener parentListener;
	CancelDialogListener(PlayStoreClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		
	}
}
