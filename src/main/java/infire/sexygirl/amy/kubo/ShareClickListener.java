/*
 * Replay handler on CompletedActivity. It starts PuzzleActivity again with the same data URI and
 * extras.
 */
package infire.sexygirl.amy.kubo;

import android.content.Intent;
import android.view.View;

/** The replay button: the same puzzle again, on the same photo and grid size. */
final class ShareClickListener implements View.OnClickListener {
	final CompletedActivity activity;

	ShareClickListener(final CompletedActivity act){
		activity = act;
	}

	@Override
	public final void onClick(View v){
		Intent i = new Intent(activity, PuzzleActivity.class);
		i.setData(activity.getIntent().getData());
		i.putExtra("pngFile", activity.pngFile);
		i.putExtra("size", activity.size);
		i.putExtra("picid", activity.picId);
		i.putExtra("run", activity.runCount);
		activity.startActivity(i);
		// Finishing keeps the old result screen off the back stack.
		activity.finish();
	}
}
