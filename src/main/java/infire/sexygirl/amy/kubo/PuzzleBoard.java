/*
 * The view side of the slide puzzle. PuzzleGame holds the tile order, and this view maps that
 * order to pixels and maps touches back to positions. BoardListener is told when a slide solves
 * the puzzle.
 */
package infire.sexygirl.amy.kubo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the game's tiles in a size x size grid; a tap on a tile beside the blank slides it, and
 * the listener hears when that solves the puzzle.
 */
final class PuzzleBoard extends View {
	private final int size;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect src = new Rect();
	private final RectF dst = new RectF();
	private PuzzleGame game;
	private BoardListener listener;

	PuzzleBoard(Context context, int size){
		super(context);
		this.size = size;
		setBackgroundColor(Color.BLACK);
	}

	void setGame(PuzzleGame game){
		this.game = game;
		game.setSize(size);
		invalidate();
	}

	void setListener(BoardListener listener){
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas){
		if(game == null){
			return;
		}
		Bitmap bitmap = game.getBitmap();
		int[] tiles = game.getTiles();
		// Integer division, so a 1000 px wide photo at size 3 gives 333 px tiles and its last
		// pixel column is never drawn.
		int tileWidth = bitmap.getWidth()/size;
		int tileHeight = bitmap.getHeight()/size;
		float cellWidth = getWidth()/(float)size;
		float cellHeight = getHeight()/(float)size;
		for(int pos=0;pos<tiles.length;pos++){
			int tile = tiles[pos];
			// Tile number size*size-1 is the blank, and its cell is left black.
			if(tile == tiles.length-1){
				continue;
			}
			src.set(tile%size*tileWidth, tile/size*tileHeight, (tile%size+1)*tileWidth, (tile/size+1)*tileHeight);
			// Inset by 1 px on each side, which leaves a 2 px black gap between cells.
			dst.set(pos%size*cellWidth+1, pos/size*cellHeight+1, (pos%size+1)*cellWidth-1, (pos/size+1)*cellHeight-1);
			canvas.drawBitmap(bitmap, src, dst, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		if(game == null || event.getAction() != MotionEvent.ACTION_DOWN){
			return super.onTouchEvent(event);
		}
		// A tap at x 250 in a 300 px wide view at size 3 gives column 2. An x equal to the width
		// gives size, hence the check below.
		int col = (int)(event.getX()*size/getWidth());
		int row = (int)(event.getY()*size/getHeight());
		if(col<size && row<size && game.move(row*size+col)){
			invalidate();
			if(game.isSolved() && listener != null){
				listener.solved();
			}
		}
		// Every ACTION_DOWN is consumed, whether or not it moved a tile.
		return true;
	}
}
