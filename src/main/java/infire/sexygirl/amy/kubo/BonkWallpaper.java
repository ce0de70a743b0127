/*
 * Live wallpaper service that, on creation, counts the pictures available to it. The count is the
 * stored built-in count "opic" (default 5) plus the files that a PngFileFilter for ".png" finds in
 * the folder stored under "path". The count and the file list sit in package fields for the
 * engine, which receives this service.
 */
package infire.sexygirl.amy.kubo;

import android.content.SharedPreferences;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;

import java.io.File;

public class BonkWallpaper extends WallpaperService {

    int defaultImage = R.drawable.amy;
    int picCount = 0;
    int originalPicCount = 0;
    int currentIndex = 0;
    File[] picFiles = null;

    final Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences prefs = getSharedPreferences("settings",
                MODE_PRIVATE);
        String dir = prefs.getString("path", "");
        originalPicCount = prefs.getInt("opic", 5);
        if (!"".equals(dir)) {
            File folder = new File(dir);
            // A path that names a missing folder or a plain file leaves picFiles null, so only the
            // built-in count is used.
            if (folder.exists() && folder.isDirectory()) {
                picFiles = folder.listFiles(new PngFileFilter(".png"));
            }
        } else {
            picFiles = null;
        }
        if (picFiles != null) {
            picCount = originalPicCount + picFiles.length;
        } else {
            picCount = originalPicCount;
        }
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
