/*
 * Exercises the photo viewer end to end: launch, stepping and wrapping through 25 photos, caching,
 * slideshow, menus, the exit dialog, saved position, locale-dependent ads and online parameters.
 * Each test starts from a fresh Main built by Launch and waits for the shown photo after every
 * navigation. Helpers wrap the next and previous buttons, menu clicks by index, the caption text
 * and pressing a button on the newest AlertDialog.
 */
package infire.sexygirl.amy.kubo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.ads.AdView;
import com.mobclick.android.MobclickAgent;

import java.io.File;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    private Main main;

    @Before
    public void start() throws Exception {
        main = Launch.main();
    }

    @After
    public void restoreLocale() {
        // The default Locale is JVM-wide, so a test that switches it would otherwise change what
        // later tests see.
        Locale.setDefault(Locale.US);
    }

    private void next() throws InterruptedException {
        main.findViewById(R.id.buttonNext).performClick();
        Launch.shown(main);
    }

    private void previous() throws InterruptedException {
        main.findViewById(R.id.buttonPrev).performClick();
        Launch.shown(main);
    }

    private String caption() {
        return main.infoText.getText().toString();
    }

    private void menu(int item) {
        shadowOf(main).clickMenuItem(item);
    }

    private void clickLatestDialog(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // The click can post work to the main looper; idling runs it before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startShowsTheFirstPhotoWithControlsAndBanner() {
        // currentIndex is 1-based: the first photo reads 1/25.
        assertEquals("1/25", caption());
        assertEquals(View.VISIBLE, main.controlLayout.getVisibility());
        assertEquals(View.VISIBLE, main.zoomView.getVisibility());
        assertTrue(main.adLayout.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, main.adLayout.getVisibility());
    }

    @Test
    public void nextAndPreviousStepWrapAndRotateTheCaption() throws Exception {
        next();
        assertEquals("2/25", caption());
        next();
        next();
        // Three steps from photo 1 reach index 4, where the caption shows the album hint instead
        // of a count.
        assertEquals(main.getString(R.string.str_more_album), caption());
        previous();
        assertEquals("3/25", caption());
        // Stepping on from 25 wraps to photo 1.
        main.currentIndex = 25;
        next();
        assertEquals("1/25", caption());
    }

    @Test
    public void downloadedPhotoIsCachedAndShownFromTheCache() throws Exception {
        next();
        assertTrue(new File(Main.photoDir, "2.png").isFile());
        // The list entry at 0-based index 1 is the second photo; pointing it at a missing file and
        // showing 2/25 again proves the photo came from 2.png on disk, not the network.
        main.imageUrls.set(1, "https://lh3.googleusercontent.com/kubo/missing.png");
        previous();
        next();
        assertEquals("2/25", caption());
    }

    @Test
    public void failedDownloadRestartsFromTheFirstPhoto() throws Exception {
        // Stepping back from photo 1 wraps to 25; its download fails, so the viewer falls back to
        // photo 1 and shows a toast.
        previous(); // photo 25 is past the list
        assertEquals(1, main.currentIndex);
        assertEquals("1/25", caption());
        assertEquals(main.getString(R.string.str_cs_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slideshowAdvancesUntilNextIsPressed() throws Exception {
        // Set before the menu click so the slideshow it starts uses this delay.
        main.slideDelay = 1;
        menu(2);
        Launch.shown(main);
        assertEquals(2, main.currentIndex);
        Launch.waitFor(() -> main.currentIndex == 3 && main.progressBar.getVisibility() == View.GONE);
        next();
        // After next is pressed, 1.5 seconds pass without a further step, so the index stays at 4.
        Thread.sleep(1500);
        Launch.shown(main);
        assertEquals(4, main.currentIndex);
    }

    @Test
    public void recreatingStopsTheSlideshow() throws Exception {
        main.slideDelay = 1;
        menu(2);
        main.recreate();
        ShadowLooper.idleMainLooper();
        Thread.sleep(1500);
        // Checks the handler of the instance that was recreated: nothing with what 265 remains
        // queued there.
        assertFalse(main.handler.hasMessages(265));
    }

    @Test
    public void jumpShowsARandomPhoto() throws Exception {
        menu(1);
        Launch.shown(main);
        // Jumping lands on an index from 1 to 25; the exact one is random, so only the range is
        // checked.
        assertTrue(main.currentIndex >= 1 && main.currentIndex <= 25);
    }

    @Test
    public void clearCacheAsksFirst() throws Exception {
        next();
        File cached = new File(Main.photoDir, "2.png");
        menu(4);
        // Menu item 4 asks first; the negative button leaves the cached file in place and the
        // positive one empties photoDir.
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cached.exists());
        menu(4);
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, new File(Main.photoDir).list().length);
        assertEquals(main.getString(R.string.str_cacheok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperAndRateMenus() {
        menu(0);
        assertEquals(main.getString(R.string.live_wallpaper_nf), ShadowToast.getTextOfLatestToast());
        menu(5);
        // The rate item opens the market search for the publisher.
        assertEquals("market://search?q=pub:samplepub", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void captionTapOpensTheMarketOnlyOnTheAlbumHint() throws Exception {
        // On a numbered caption a tap starts nothing; only after stepping from 3 to 4, where the
        // album hint shows, does it start an ACTION_VIEW intent.
        main.infoText.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        main.currentIndex = 3;
        next();
        main.infoText.performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
    }

    @Test
    public void backAsksThenSavesThePositionAndTheNextLaunchResumesThere() throws Exception {
        next();
        // The first back press is answered with the negative button, which keeps the activity
        // running; the second, answered positively, finishes it and saves the position, so the
        // next launch opens at 2/25.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());

        main = Launch.main();
        assertEquals("2/25", caption());
        // With "epic" set to 10, the exit dialog's negative button becomes the exit button and
        // finishing goes through it instead.
        main.prefs.edit().putInt("epic", 10).commit();
        main = Launch.main();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(main.getString(R.string.btn_exit), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void inChinaTheAirAdReportsNoAdAndTheCaptionShowsTheOtherHint() throws Exception {
        Locale.setDefault(Locale.CHINA);
        main = Launch.main();
        // Under the China locale the air ad view is hidden while the banner layout stays, and the
        // second photo's caption shows str_waps instead of 2/25.
        assertEquals(View.GONE, main.airAd.getVisibility());
        assertEquals(View.VISIBLE, main.adLayout.getVisibility());
        next();
        assertEquals(main.getString(R.string.str_waps), caption());
    }

    @Test
    public void onlineParameterHidesTheBanner() throws Exception {
        // MobclickAgent here reads online parameters from its own SharedPreferences file, so
        // writing "admob" as "off" there before a relaunch is enough to hide the banner.
        main.getSharedPreferences(MobclickAgent.PREFS, 0).edit().putString("admob", "off").commit();
        main = Launch.main();
        assertEquals(View.GONE, main.adLayout.getVisibility());
    }

    @Test
    public void bootBroadcastReachesTheBootReceiver() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        // The com.airpush.android.a constructor logs under the "Airpush" tag, so any such log
        // shows the boot receiver created it.
        assertFalse(ShadowLog.getLogsForTag("Airpush").isEmpty());
    }
}
