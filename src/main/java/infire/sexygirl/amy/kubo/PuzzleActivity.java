/*
 * Shows a tile puzzle built from one photo named by intent extras and keeps the player's progress.
 * On first creation, progress for that photo and grid size is loaded from a private file or
 * started fresh. On recreation it comes from the saved bundle. Either way it is combined with the
 * bitmap into a PuzzleGame shown on the board. onDestroy writes the current tiles back to the
 * file, and play time accumulates between onResume and onPause.
 */
package infire.sexygirl.amy.kubo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PuzzleActivity extends Activity {
	long startTime;
	String pngFile;
	int picId = 0;
	int size = 3;
	/**
	 * A value above 0 changes the label of the first menu item.
	 */
	int runMode=0;
	
	PuzzleBoard board;
	private PuzzleGame puzzleGame;
	PuzzleState puzzleState;
	
	/**
	 * The file name combines path and grid size, so grids of 3 and 4 for the same photo keep
	 * separate progress. Any read or class error returns false and the caller starts fresh.
	 */
	private Boolean loadState(String path,int gridSize) {
		final String fileName = PhotoUtils.getStateFileName(path,gridSize);
		
		try (final FileInputStream fis = this.openFileInput(fileName);
				final ObjectInputStream ois = new ObjectInputStream(fis)) {
			puzzleState = (PuzzleState) ois.readObject();
			return true;
		} catch (final FileNotFoundException e) {
			return false;
		} catch (final IOException e) {
			return false;
		} catch (final ClassNotFoundException e) {
			return false;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzle);
		
		pngFile = getIntent().getExtras().getString("pngFile");
		size = getIntent().getExtras().getInt("size");
		picId = getIntent().getExtras().getInt("picid");
		runMode = getIntent().getExtras().getInt("run");
		
		final LinearLayout layout = (LinearLayout) this
				.findViewById(R.id.puzzleLayout);

		board = new PuzzleBoard(this,size);
		
		board.setListener(new BoardListener(this));
		layout.addView(board);

		// A null bundle means a fresh start. Otherwise the state comes from key "a", written in
		// onSaveInstanceState.
		if (savedInstanceState == null) {
			final String path = getIntent().getData().getPath();
			if (!loadState(path,size)) {
				puzzleState = new PuzzleState();
				puzzleState.setPath(path);
			}

			// The bitmap is loaded from pngFile or picId, whichever PhotoUtils uses.
			final Bitmap bm = PhotoUtils.loadBitmap(this, pngFile, picId);
			
			puzzleGame = new PuzzleGame(bm, puzzleState);
			board.setGame(puzzleGame);
			
		} else{
			puzzleState = (PuzzleState) savedInstanceState.getSerializable("a");
			final Bitmap bm =PhotoUtils.loadBitmap(this, pngFile,picId);
			puzzleGame= new PuzzleGame(bm, puzzleState);
			board.setGame(puzzleGame);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if(runMode>0){
			menu.add(0, 0, 0, R.string.app_name).setIcon(
					android.R.drawable.ic_menu_directions);
		}else{
			menu.add(0, 0, 0, R.string.menu_return).setIcon(
					android.R.drawable.ic_menu_directions);
		}
		
		menu.add(0, 1, 0, R.string.menu_shuffle)
				.setIcon(android.R.drawable.ic_menu_gallery);
		return true;
	}
	@Override

	protected void onDestroy() {
		super.onDestroy();
		
		// Tiles are copied from the game into the state before it is serialized. Write errors are
		// reported, not thrown.
		puzzleState.setTiles(puzzleGame.getTiles());
		
		final String fileName = PhotoUtils.getStateFileName(puzzleState.getPath(), size);
		try (FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE);
				final ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			oos.writeObject(puzzleState);
		} catch (final FileNotFoundException e) {
			PhotoUtils.reportError(e, this);
		} catch (final IOException e) {
			PhotoUtils.reportError(e, this);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
		switch (item.getItemId()) {
		case 0:
			finish();
			break;
		case 1:
			// Redraws the board after shuffling so the new layout appears.
			puzzleGame.shuffle();
			board.invalidate();
			break;
		}
		return false;
	}

	@Override
	protected void onPause() {
		// Adds the time elapsed since onResume set startTime.
		puzzleState.addPlayTime(System.currentTimeMillis() - startTime);
		super.onPause();
	}

	@Override
	protected void onResume() {
		startTime = System.currentTimeMillis();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Syncs the tiles first, so the bundle holds the current layout.
		puzzleState.setTiles(puzzleGame.getTiles());
		outState.putSerializable("a", puzzleState);
		super.onSaveInstanceState(outState);
	}
}
