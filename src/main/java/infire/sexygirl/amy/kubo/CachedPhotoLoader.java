/*
 * A Runnable for a worker thread that fills Main.currentBitmap and then signals Main's handler.
 */
package infire.sexygirl.amy.kubo;

import android.graphics.BitmapFactory;

/**
 * Decodes the cached photoDir/currentIndex.png off the main thread; the bitmap is null when the
 * file can't be decoded, and MainHandler then shows the icon.
 */
final class CachedPhotoLoader implements Runnable {
	final Main activity;

	CachedPhotoLoader(final Main act){
		activity = act;
	}

	@Override
	public final void run(){
		activity.currentBitmap = BitmapFactory.decodeFile(Main.photoDir+"/"+activity.currentIndex+".png");
		// Sent only after the field is set, so the handler reads the new bitmap.
		activity.handler.sendEmptyMessage(264);
	}
}
