/*
 * On confirmation, saves currentIndex minus one as the "ShowPhoto" preference, committed
 * synchronously before finish() closes the activity.
 */
package infire.sexygirl.amy.kubo;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final Main activity;

	ExitConfirmListener(final Main act){
		activity = act;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
    	activity.prefs.edit().putInt("ShowPhoto", (activity.currentIndex-1)).commit();
        activity.finish();
    }
}
