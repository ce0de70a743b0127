/*
 * Drives the sliding puzzle opened from the viewer's menu on the second, downloaded photo, through
 * taps, restarts, saved state and the completion screen. Setup keeps the intent Main starts from
 * menu item 3. Each test builds PuzzleActivity from that intent, reads its board through tiles(),
 * taps cells through tap(), and finds the blank, the tile numbered length - 1, through blank().
 */
package infire.sexygirl.amy.kubo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import java.io.ObjectOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {
    private Main main;
    private Intent intent;

    @Before
    public void openFromTheMenuOnADownloadedPhoto() throws Exception {
        // Next moves to the second photo, so the puzzle opens on a file that was downloaded and
        // cached rather than a built-in.
        main = Launch.main();
        main.findViewById(R.id.buttonNext).performClick();
        Launch.shown(main);
        shadowOf(main).clickMenuItem(3);
        intent = shadowOf(main).getNextStartedActivity();
    }

    /**
     * Runs the activity's save-instance-state step before reading puzzleState, so the array
     * returned is whatever that step leaves there.
     */
    private static int[] tiles(ActivityController<PuzzleActivity> puzzle) {
        puzzle.saveInstanceState(new Bundle());
        return puzzle.get().puzzleState.getTiles();
    }

    /**
     * Aims at the centre of cell pos in a size by size grid; with size 3 and pos 5 that is column
     * 2, row 1, so x = 2.5 * width / 3 and y = 1.5 * height / 3. Only ACTION_DOWN is sent.
     */
    private static void tap(PuzzleActivity puzzle, int pos) {
        PuzzleBoard board = puzzle.board;
        float x = (pos % puzzle.size + 0.5f) * board.getWidth() / puzzle.size;
        float y = (pos / puzzle.size + 0.5f) * board.getHeight() / puzzle.size;
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * Scans from index 0 and relies on the array holding the value length - 1 somewhere.
     */
    private static int blank(int[] tiles) {
        int pos = 0;
        while (tiles[pos] != tiles.length - 1) {
            pos++;
        }
        return pos;
    }

    @Test
    public void theIntentKeysThePuzzleByThePhotosFile() {
        assertEquals(Main.photoDir + "/2.png", intent.getData().getPath());
        assertEquals(0, intent.getIntExtra("picid", -1));
        // A real file decodes at 120 pixels wide, an empty path falls back to the given drawable,
        // and a path with no file still gives a bitmap, 48 wide, rather than null.
        assertEquals(120, PhotoUtils.loadBitmap(main, intent.getStringExtra("pngFile"), 0).getWidth());
        assertEquals(120, PhotoUtils.loadBitmap(main, "", R.drawable.i1001).getWidth());
        assertEquals(48, PhotoUtils.loadBitmap(main, Main.photoDir + "/none.png", 0).getWidth());
    }

    @Test
    public void onlyATileBesideTheBlankSlidesAndShuffleDealsAgain() {
        ActivityController<PuzzleActivity> puzzle = Robolectric.buildActivity(PuzzleActivity.class, intent).setup();
        int size = puzzle.get().size;
        int[] before = tiles(puzzle);
        int blank = blank(before);
        int row = blank / size;
        int col = blank % size;
        // Picks a diagonal neighbour: the row and column above and left, or 1 on the top row or
        // left column. With size 3 and the blank at 4 it taps 0; with the blank at 0 it taps 4.
        tap(puzzle.get(), (row == 0 ? 1 : row - 1) * size + (col == 0 ? 1 : col - 1)); // diagonal
        assertArrayEquals(before, tiles(puzzle));
        // The cell below on the top row, otherwise the cell above; with size 3, a blank at 1 gives
        // 4 and a blank at 7 gives 4.
        int beside = blank < size ? blank + size : blank - size;
        tap(puzzle.get(), beside);
        // The tapped tile now sits where the blank was, and that one slide counts as one move.
        assertEquals(before[beside], tiles(puzzle)[blank]);
        assertEquals(1, puzzle.get().puzzleState.getMoves());

        // Menu item 1 sets the move count back to 0; menu item 0 then finishes the activity.
        shadowOf(puzzle.get()).clickMenuItem(1);
        assertEquals(0, puzzle.get().puzzleState.getMoves());
        shadowOf(puzzle.get()).clickMenuItem(0);
        assertTrue(puzzle.get().isFinishing());
    }

    @Test
    public void aLeftPuzzleIsFoundAsLeftAndAnotherPhotoStartsFresh() {
        ActivityController<PuzzleActivity> puzzle = Robolectric.buildActivity(PuzzleActivity.class, intent).setup();
        int[] tiles = tiles(puzzle);
        int blank = blank(tiles);
        // Horizontal neighbour: the cell to the right when the blank is in the left column,
        // otherwise the one to the left.
        tap(puzzle.get(), blank % puzzle.get().size == 0 ? blank + 1 : blank - 1);
        int[] left = tiles(puzzle);
        puzzle.pause().stop().destroy();

        // A new activity for the same photo file comes back with the board and move count left
        // behind, while another data path starts at zero moves.
        puzzle = Robolectric.buildActivity(PuzzleActivity.class, intent).setup();
        assertArrayEquals(left, tiles(puzzle));
        assertEquals(1, puzzle.get().puzzleState.getMoves());
        Intent other = new Intent(intent).setData(Uri.parse(Main.photoDir + "/3.png"));
        assertEquals(0, Robolectric.buildActivity(PuzzleActivity.class, other).setup().get().puzzleState.getMoves());
    }

    @Test
    public void solvingShowsTheResultWithCloseReplayAndReturn() throws Exception {
        int size = intent.getIntExtra("size", 0);
        // Builds a board one slide from solved: the identity with its last two entries swapped, so
        // for size 3 it is 0 to 6, then 8, then 7, and the blank (8) sits second to last.
        int[] almost = new int[size * size];
        for (int i = 0; i < almost.length; i++) {
            almost[i] = i;
        }
        almost[almost.length - 2] = almost.length - 1;
        almost[almost.length - 1] = almost.length - 2;
        PuzzleState saved = new PuzzleState();
        saved.setPath(intent.getData().getPath());
        saved.setTiles(almost);
        // Written with Java serialization under the name getStateFileName gives for this path and
        // size, so the activity loads this board at setup instead of dealing a new one.
        try (ObjectOutputStream out = new ObjectOutputStream(main.openFileOutput(
                PhotoUtils.getStateFileName(saved.getPath(), size), 0))) {
            out.writeObject(saved);
        }
        PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        // Tapping the last cell slides its tile into the blank and solves the board; the activity
        // then finishes and starts the result screen.
        tap(puzzle, almost.length - 1);
        assertTrue(puzzle.isFinishing());
        Intent result = shadowOf(puzzle).getNextStartedActivity();

        ActivityController<CompletedActivity> completed = Robolectric.buildActivity(CompletedActivity.class, result).setup();
        Dialog summary = ShadowDialog.getLatestDialog();
        // The score shows the single move, and the time reads 0:00 because no clock time passes
        // between setup and the tap.
        assertEquals("1", ((TextView) summary.findViewById(R.id.score)).getText().toString());
        assertEquals("0:00", ((TextView) summary.findViewById(R.id.time)).getText().toString());
        summary.findViewById(R.id.close).performClick();
        assertFalse(summary.isShowing());
        // After close, a recreated CompletedActivity has no dialog, so the summary is not shown
        // again.
        assertNull(completed.recreate().get().dialog);

        CompletedActivity again = Robolectric.buildActivity(CompletedActivity.class, result).setup().get();
        // The share button starts a new puzzle with the same photo and size and finishes the
        // result screen.
        again.dialog.findViewById(R.id.share).performClick();
        Intent replay = shadowOf(again).getNextStartedActivity();
        assertEquals(intent.getData(), replay.getData());
        assertEquals(size, replay.getIntExtra("size", 0));
        assertTrue(again.isFinishing());

        CompletedActivity back = Robolectric.buildActivity(CompletedActivity.class, result).setup().get();
        back.findViewById(R.id.image).performClick();
        assertTrue(back.isFinishing());
    }
}
