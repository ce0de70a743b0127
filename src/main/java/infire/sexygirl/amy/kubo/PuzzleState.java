/*
 * A plain data holder, Serializable so that a game can be written to a file and restored.
 * PuzzleGame counts moves into it and restarts it.
 */
package infire.sexygirl.amy.kubo;

import java.io.Serializable;

/**
 * One photo's puzzle as saved between plays: the photo key, the tile order, the play time in ms
 * and the move count.
 */
final class PuzzleState implements Serializable {
	/**
	 * Fixed, so that saved states stay readable across builds while the fields match.
	 */
	private static final long serialVersionUID = 1L;

	private String path;
	private int[] tiles;
	private long playTime;
	private int moves;

	String getPath(){
		return path;
	}

	void setPath(String path){
		this.path = path;
	}

	int[] getTiles(){
		// Returns the array itself, not a copy.
		return tiles;
	}

	void setTiles(int[] tiles){
		this.tiles = tiles;
	}

	long getPlayTime(){
		return playTime;
	}

	void addPlayTime(long ms){
		playTime += ms;
	}

	int getMoves(){
		return moves;
	}

	void addMove(){
		moves++;
	}

	/** A new game: no moves and no play time yet. */
	void restart(){
		moves = 0;
		playTime = 0;
	}
}
