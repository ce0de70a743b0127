/*
 * The engine behind BonkWallpaper's live wallpaper. The surface callbacks keep the holder current.
 * draw paints one picture and queues nextPicture on the wallpaper's handler, and nextPicture
 * advances currentIndex and draws again. The loop keeps going only while the wallpaper is visible.
 */
package infire.sexygirl.amy.kubo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Draws one of the wallpaper's pictures at a time, scaled to fit and centred on the background
 * colour setting, and moves on to the next every few seconds while visible. Picture n is built-in
 * photo n below originalPicCount, else a cached PNG; the default image when there is none.
 */
final class WallpaperEngine extends WallpaperService.Engine {
    static final long DELAY_MS = 5000;

    final BonkWallpaper wallpaper;
    private SurfaceHolder holder;
    private boolean visible;
    private final Runnable nextPicture = new Runnable() {
        @Override
        public void run() {
            // Wraps to 0 after the last picture: picCount 3 and index 2 give 0. With no pictures
            // the index stays put.
            if (wallpaper.picCount > 0) {
                wallpaper.currentIndex = (wallpaper.currentIndex + 1) % wallpaper.picCount;
            }
            draw();
        }
    };

    WallpaperEngine(WallpaperService service, BonkWallpaper wallpaper) {
        service.super();
        this.wallpaper = wallpaper;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        this.holder = holder;
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        this.holder = holder;
        draw();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            draw();
        } else {
            // When hidden, the pending advance is dropped; draw restarts the cycle once the
            // wallpaper is visible again.
            wallpaper.handler.removeCallbacks(nextPicture);
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        this.holder = null;
        // The holder is cleared so that draw skips painting until a new surface arrives.
        wallpaper.handler.removeCallbacks(nextPicture);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        visible = false;
        wallpaper.handler.removeCallbacks(nextPicture);
    }

    private Bitmap picture(int index) {
        Bitmap bitmap = null;
        if (index < wallpaper.originalPicCount) {
            // Built-in picture n is the drawable whose id is n above i1001.
            bitmap = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.i1001 + index);
        } else if (wallpaper.picFiles != null && index - wallpaper.originalPicCount < wallpaper.picFiles.length) {
            bitmap = BitmapFactory.decodeFile(wallpaper.picFiles[index - wallpaper.originalPicCount].getPath());
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(wallpaper.getResources(), wallpaper.defaultImage);
        }
        return bitmap;
    }

    private void draw() {
        // Dropping any pending advance first keeps at most one nextPicture queued, so extra draws
        // from surface changes don't speed up the cycle.
        wallpaper.handler.removeCallbacks(nextPicture);
        Canvas canvas = holder == null ? null : holder.lockCanvas();
        if (canvas != null) {
            int background = PreferenceManager.getDefaultSharedPreferences(wallpaper)
                    .getInt("background_color", Color.BLACK);
            // Forces full opacity, whatever alpha the setting holds.
            canvas.drawColor(background | 0xff000000);
            Bitmap bitmap = picture(wallpaper.currentIndex);
            // Fits the picture inside the canvas and keeps its proportions. A 1000x500 picture on
            // a 1080x1920 canvas gives scale 1.08, so it is drawn at 1080x540 with top at 690.
            float scale = Math.min((float) canvas.getWidth() / bitmap.getWidth(),
                    (float) canvas.getHeight() / bitmap.getHeight());
            float left = (canvas.getWidth() - bitmap.getWidth() * scale) / 2;
            float top = (canvas.getHeight() - bitmap.getHeight() * scale) / 2;
            canvas.drawBitmap(bitmap, null, new RectF(left, top, canvas.getWidth() - left,
                    canvas.getHeight() - top), null);
            holder.unlockCanvasAndPost(canvas);
        }
        // Rescheduled even when no canvas could be locked, so the cycle goes on.
        if (visible) {
            wallpaper.handler.postDelayed(nextPicture, DELAY_MS);
        }
    }
}
