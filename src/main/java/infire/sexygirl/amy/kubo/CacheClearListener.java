/*
 * Dialog button handler that empties the activity's storage through Main.clearStorage, then shows
 * the cache-cleared toast; the pressed button's index is ignored.
 */
package infire.sexygirl.amy.kubo;

import android.content.DialogInterface;

import infire.sexygirl.amy.kubo2015.R;

final class CacheClearListener implements DialogInterface.OnClickListener {
	final Main activity;

	CacheClearListener(final Main act){
		activity = act;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
		activity.clearStorage();
        activity.showToast(R.string.str_cacheok);
    }
}
