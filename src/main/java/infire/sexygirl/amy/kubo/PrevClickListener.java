/*
 * Button handler that moves Main to the earlier photo by calling previousPhoto.
 */
package infire.sexygirl.amy.kubo;

import android.view.View;

final class PrevClickListener implements View.OnClickListener {
	final Main activity;

	PrevClickListener(final Main act){
		activity = act;
	}

	@Override
	public final void onClick(View v){
		activity.previousPhoto();
	}
}
