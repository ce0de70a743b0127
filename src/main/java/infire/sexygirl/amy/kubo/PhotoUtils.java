/*
 * Static helpers for loading bitmaps, naming state files, showing times and reporting errors as
 * toasts.
 */
package infire.sexygirl.amy.kubo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import java.util.Locale;

final class PhotoUtils {
	/** The built-in photo picId when it isn't 0, else the PNG file; the app icon when neither decodes. */
	static Bitmap loadBitmap(Context context, String pngFile, int picId){
		Bitmap bitmap = picId != 0 ? BitmapFactory.decodeResource(context.getResources(), picId)
				: BitmapFactory.decodeFile(pngFile);
		if(bitmap == null){
			bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
		}
		return bitmap;
	}

	/** A private file name, one for each photo key and grid size. */
	static String getStateFileName(String path, int size){
		// Uri.encode escapes '/' and other reserved characters, so path a/b at size 4 gives
		// puzzle_a%2Fb.4, a single file name.
		return "puzzle_"+Uri.encode(path)+"."+size;
	}

	/** Minutes and seconds, as 2:05. */
	static String formatTime(long ms){
		// Minutes are not wrapped into hours: 3723000 ms gives 62:03.
		return String.format(Locale.US, "%d:%02d", ms/60000, ms/1000%60);
	}

	static void reportError(Exception e, Context context){
		// Shows the exception's toString, which holds its class name and message.
		Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
	}
}
