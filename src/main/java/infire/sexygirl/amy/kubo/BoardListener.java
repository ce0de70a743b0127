/*
 * Builds the result screen's intent from the puzzle screen's state and hands control to it.
 * PuzzleBoard calls it once a slide solves the puzzle.
 */
package infire.sexygirl.amy.kubo;

import android.content.Intent;

/**
 * On a solved puzzle shows the result screen, with the moves and the play time, and closes the
 * puzzle.
 */
final class BoardListener {
	final PuzzleActivity activity;

	BoardListener(final PuzzleActivity act){
		activity = act;
	}

	final void solved(){
		Intent i = new Intent(activity, CompletedActivity.class);
		i.setData(activity.getIntent().getData());
		i.putExtra("b", activity.puzzleState.getMoves());
		// The total time is the saved play time plus this session's time since startTime, so 60000
		// saved and 30000 now give 90000 ms.
		i.putExtra("c", activity.puzzleState.getPlayTime()+System.currentTimeMillis()-activity.startTime);
		i.putExtra("size", activity.size);
		i.putExtra("picid", activity.picId);
		i.putExtra("run", activity.runMode);
		i.putExtra("pngFile", activity.pngFile);
		activity.startActivity(i);
		// Finishing keeps the solved board off the back stack.
		activity.finish();
	}
}
