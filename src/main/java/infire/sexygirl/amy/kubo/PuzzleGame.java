/*
 * The model of the slide puzzle. PuzzleBoard calls setSize once, then move and isSolved for each
 * tap. Every slide and every new deal is recorded in the shared PuzzleState.
 */
package infire.sexygirl.amy.kubo;

import android.graphics.Bitmap;

import java.util.Random;

/**
 * A photo cut into size x size tiles, the last one blank. tiles[position] is the tile shown
 * there; the puzzle is solved when every tile sits at its own number.
 */
final class PuzzleGame {
	private final Bitmap bitmap;
	private final PuzzleState state;
	private final Random random = new Random();
	private int size;
	private int[] tiles;

	PuzzleGame(Bitmap bitmap, PuzzleState state){
		this.bitmap = bitmap;
		this.state = state;
	}

	/**
	 * Cuts the photo into size x size tiles and takes their order from the state when it holds an
	 * unsolved game of this size, else deals a new one.
	 */
	void setSize(int size){
		this.size = size;
		int[] saved = state.getTiles();
		if(saved != null && saved.length == size*size && !isSolved(saved)){
			// Cloned so that later moves don't write into the state's array.
			tiles = saved.clone();
		}else{
			shuffle();
		}
	}

	Bitmap getBitmap(){
		return bitmap;
	}

	int[] getTiles(){
		return tiles.clone();
	}

	/** Deals a new order by random slides from the solved one, so that it can always be solved. */
	void shuffle(){
		int blankTile = size*size-1;
		tiles = new int[size*size];
		for(int i=0;i<tiles.length;i++){
			tiles[i] = i;
		}
		int blank = blankTile;
		// Repeats whole batches until the order differs from the solved one, so a deal is never
		// already solved.
		while(isSolved(tiles)){
			for(int i=0;i<tiles.length*20;i++){
				// Each attempt picks an offset of -1, 0 or 1 on each axis. Only the four side
				// neighbours inside the grid pass; diagonals and the blank itself are dropped.
				int row = blank/size+random.nextInt(3)-1;
				int col = blank%size+random.nextInt(3)-1;
				int pos = row*size+col;
				if(row>=0 && row<size && col>=0 && col<size && isBeside(pos, blank)){
					tiles[blank] = tiles[pos];
					tiles[pos] = blankTile;
					blank = pos;
				}
			}
		}
		// The moves and time of any old game are zeroed for the new deal.
		state.restart();
	}

	/** Slides the tile at pos into the blank when the two are side by side; each slide is a move. */
	boolean move(int pos){
		int blankTile = size*size-1;
		int blank = 0;
		// Finds the blank by a linear scan, since its position isn't stored.
		while(tiles[blank] != blankTile){
			blank++;
		}
		if(!isBeside(pos, blank)){
			return false;
		}
		tiles[blank] = tiles[pos];
		tiles[pos] = blankTile;
		state.addMove();
		return true;
	}

	boolean isSolved(){
		return isSolved(tiles);
	}

	private boolean isBeside(int a, int b){
		// Uses Manhattan distance, not index difference. At size 3, positions 2 and 3 differ by
		// one but sit on different rows (1 + 2 = 3), so they aren't beside.
		return Math.abs(a/size-b/size)+Math.abs(a%size-b%size) == 1;
	}

	private static boolean isSolved(int[] order){
		for(int i=0;i<order.length;i++){
			if(order[i] != i){
				return false;
			}
		}
		return true;
	}
}
