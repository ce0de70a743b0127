/*
 * Starts Main as a cold launch would, then pumps the main looper until background photo downloads
 * land, so tests assert on a settled screen. main() resets Main's static count, starts the local
 * HTTPS photo host and marks storage mounted before the activity is built; shown() and waitFor()
 * then alternate idling the looper with short sleeps until a condition holds.
 */
package infire.sexygirl.amy.kubo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import photohost.PhotoHost;

/** Test helper: starts Main as the app starts and lets its downloads run. */
final class Launch {
    /** A launch in a fresh process: the built-ins counted again, storage mounted, the photo host up. */
    static Main main() throws Exception {
        Main.builtinCount = 20;
        PhotoHost.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return shown(Robolectric.buildActivity(Main.class).setup().get());
    }

    /** Runs the main looper, with time for downloads, until a photo is shown. */
    static Main shown(Main main) throws InterruptedException {
        waitFor(() -> main.progressBar.getVisibility() == View.GONE);
        return main;
    }

    /**
     * Polls at most 500 times with a 20 ms sleep, giving real threads about 10 seconds before an
     * AssertionError ends the wait.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
