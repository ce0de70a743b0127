/*
 * Dialog button handler whose onClick ignores the click; it keeps a Main reference but never uses
 * it.
 */
package infire.sexygirl.amy.kubo;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
	final Main activity;

	NoOpClickListener(final Main act){
		activity = act;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
    }
}
