/*
 * Checks the live wallpaper and its colour setting by drawing real pixels. start() writes the
 * settings Main would leave, creates the service and one engine, and hands the engine a surface
 * whose every canvas draws into the 100 by 100 screen bitmap; tests then read pixels back.
 * chooseColour() works the colour preference dialog by finding its seek bars in the view tree.
 */
package infire.sexygirl.amy.kubo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    /**
     * Shared by every canvas the fake holder returns, so reading its pixels shows what the engine
     * last drew.
     */
    private final Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

    /** Starts the service on Main's settings and its engine on a surface backed by screen. */
    private BonkWallpaper start(String path, int builtins) {
        // Written before the service starts so it reads "path" and the built-in count "opic" on
        // creation; the surface, its 100 by 100 size and visibility then follow in the order a
        // real host sends them.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("path", path).putInt("opic", builtins).commit();
        BonkWallpaper wallpaper = Robolectric.setupService(BonkWallpaper.class);
        WallpaperService.Engine engine = wallpaper.onCreateEngine();
        ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return new Canvas(screen);
            }
        };
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 0, 100, 100);
        engine.onVisibilityChanged(true);
        return wallpaper;
    }

    private int picture(int id) {
        // One pixel near the corner of a resource serves as its fingerprint, compared with the
        // centre of the screen.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id).getPixel(5, 5);
    }

    @Test
    public void showsBuiltInAndCachedPicturesInTurnAndAmyWhenThereAreNone() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "AmyKubo");
        dir.mkdirs();
        Bitmap cached = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        cached.eraseColor(0xff123456);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "21.png"))) {
            cached.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file that is not a picture; picCount of 3 (two built-ins plus 21.png) shows it is
        // skipped.
        new File(dir, "notes.txt").createNewFile();

        BonkWallpaper wallpaper = start(dir.getPath(), 2);
        assertEquals(3, wallpaper.picCount);
        // Each idle of DELAY_MS advances one picture: both built-ins, then the cached PNG's flat
        // colour, then back to the first built-in after the three wrap.
        int[] expected = {picture(R.drawable.i1001), picture(R.drawable.i1002), 0xff123456, picture(R.drawable.i1001)};
        for (int colour : expected) {
            assertEquals(colour, screen.getPixel(50, 50));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WallpaperEngine.DELAY_MS));
        }

        // With no folder and no built-ins the engine still draws the amy drawable.
        start("", 0);
        assertEquals(picture(R.drawable.amy), screen.getPixel(50, 50));
    }

    /**
     * Depth-first walk that adds the root before its children, so seek bars come out in layout
     * order.
     */
    private static void find(View view, List<View> found) {
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Opens the colour dialog, sets its three bars, and presses the button. */
    private int chooseColour(WallpaperSettings settings, int button, int red, int green, int blue) {
        // Clicking item 0 of the preference screen opens the colour dialog.
        settings.getPreferenceScreen().onItemClick(null, null, 0, 0);
        AlertDialog dialog = (AlertDialog) ((ColorPreference) settings.findPreference("background_color")).getDialog();
        List<View> views = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), views);
        List<SeekBar> bars = new ArrayList<>();
        View preview = null;
        for (View view : views) {
            if (view instanceof SeekBar) {
                bars.add((SeekBar) view);
                // The preview is taken as the first child of a bar's parent; the last bar found
                // decides it.
                preview = ((ViewGroup) view.getParent()).getChildAt(0);
            }
        }
        bars.get(0).setProgress(red);
        bars.get(1).setProgress(green);
        bars.get(2).setProgress(blue);
        // Read before the button is pressed, so the result is the preview's colour whichever
        // button is used.
        int shown = ((ColorDrawable) preview.getBackground()).getColor();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void theColourSettingIsStoredOnOkAndPaintedAroundThePicture() {
        WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
        // Bars of 200, 100 and 50 give 0xc8, 0x64 and 0x32, so the preview is 0xffc86432; the
        // stored preference keeps only the RGB part, 0xc86432.
        assertEquals(0xffc86432, chooseColour(settings, DialogInterface.BUTTON_POSITIVE, 200, 100, 50));
        assertEquals(0xc86432, PreferenceManager.getDefaultSharedPreferences(settings).getInt("background_color", 0));
        // Cancel still previews the new colour but leaves the stored value unchanged.
        assertEquals(0xff0000ff, chooseColour(settings, DialogInterface.BUTTON_NEGATIVE, 0, 0, 255));
        assertEquals(0xc86432, PreferenceManager.getDefaultSharedPreferences(settings).getInt("background_color", 0));

        start("", 1);
        // The picture leaves a margin at x = 2, painted in the stored colour with full alpha.
        assertEquals(0xffc86432, screen.getPixel(2, 50));
        assertEquals(picture(R.drawable.i1001), screen.getPixel(50, 50));
    }
}
