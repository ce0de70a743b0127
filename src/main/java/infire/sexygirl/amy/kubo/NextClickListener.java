/*
 * Button handler that moves Main to the following photo by calling nextPhoto.
 */
package infire.sexygirl.amy.kubo;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
	final Main activity;

	NextClickListener(final Main act){
		activity = act;
	}

	@Override
	public final void onClick(View v){
		activity.nextPhoto();
	}
}
