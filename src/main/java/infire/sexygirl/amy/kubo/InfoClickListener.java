/*
 * Click handler for Main's caption view.
 */
package infire.sexygirl.amy.kubo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import infire.sexygirl.amy.kubo2015.R;

/**
 * A tap on the caption opens the market search, as menu item 5 does, but only while the caption
 * shows the album hint.
 */
final class InfoClickListener implements View.OnClickListener {
	final Main activity;

	InfoClickListener(final Main act){
		activity = act;
	}

	@Override
	public final void onClick(View v){
		// Compares the shown text to the string resource exactly, so any other caption makes the
		// tap do nothing.
		if(activity.infoText.getText().toString().equals(activity.getString(R.string.str_more_album))){
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:samplepub")));
		}
	}
}
