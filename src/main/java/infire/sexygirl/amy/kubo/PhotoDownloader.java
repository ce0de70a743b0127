/*
 * A Runnable for a worker thread that fetches one photo into memory, decodes it and reports the
 * outcome to Main's handler.
 */
package infire.sexygirl.amy.kubo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads list photo number currentIndex-builtinCount-1 at imageSize. On success photoSaved is
 * cleared, so that MainHandler caches the photo, and 264 is sent; any failure sends 272.
 */
final class PhotoDownloader implements Runnable {
	final Main activity;

	PhotoDownloader(final Main act){
		activity = act;
	}

	@Override
	public final void run(){
		try {
			// The list holds only the photos after the built-in ones: with builtinCount 10,
			// currentIndex 11 reads item 0. An index past the list lands in the catch.
			String url = (String) activity.imageUrls.get(activity.currentIndex-Main.builtinCount-1);
			URLConnection conn = new URL(url+"="+activity.imageSize).openConnection();
			int length = conn.getContentLength();
			// The content length is -1 when the server sends none, and the bar is then left
			// untouched.
			if(length>0){
				activity.progressBar.setMax(length);
			}
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			InputStream is = conn.getInputStream();
			byte[] buf = new byte[4096];
			int count;
			while ((count = is.read(buf)) != -1) {
				bo.write(buf, 0, count);
				if(length>0){
					activity.progressBar.setProgress(bo.size());
				}
			}
			is.close();
			Bitmap bitmap = BitmapFactory.decodeByteArray(bo.toByteArray(), 0, bo.size());
			if(bitmap==null){
				// An undecodable body becomes an IOException, so it takes the same 272 path as a
				// network failure.
				throw new IOException("not an image: "+url);
			}
			activity.currentBitmap = bitmap;
			// Must be set before the message is sent, since the handler acts on it.
			activity.photoSaved = false;
			activity.handler.sendEmptyMessage(264);
		} catch (IOException | IndexOutOfBoundsException e) {
			activity.handler.sendEmptyMessage(272);
		}
	}
}
