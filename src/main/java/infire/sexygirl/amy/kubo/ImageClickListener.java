/*
 * Finishes CompletedActivity on a tap, returning to the activity beneath it on the back stack.
 */
package infire.sexygirl.amy.kubo;

import android.view.View;

/** A tap on the photo leaves the result screen for the viewer. */
final class ImageClickListener implements View.OnClickListener {
	final CompletedActivity activity;

	ImageClickListener(final CompletedActivity act){
		activity = act;
	}

	@Override
	public final void onClick(View v){
		activity.finish();
	}
}
