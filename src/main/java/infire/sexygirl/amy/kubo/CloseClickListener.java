/*
 * Dismiss handler for CompletedActivity's summary dialog.
 */
package infire.sexygirl.amy.kubo;

import android.view.View;

/** Closes the summary; showDialog keeps it closed when the screen is recreated. */
final class CloseClickListener implements View.OnClickListener {
	final CompletedActivity activity;

	CloseClickListener(final CompletedActivity act){
		activity = act;
	}

	@Override
	public final void onClick(View v){
		// Cleared before dismissing, so a recreation after this tap does not show the dialog
		// again.
		activity.showDialog = false;
		activity.dialog.dismiss();
	}
}
