/*
 * Checks pinch zoom, edge spring-back, fling and reset on Main's zoom view by sending synthetic
 * multi-touch events and advancing the main looper's clock. touch() builds each event from pointer
 * coordinates with a rising event time; pinch() and drag() compose gestures from it. Assertions
 * read zoom and pan from the ZoomState that Main's zoom control owns, where a pan of 0.5 is
 * centred.
 */
package infire.sexygirl.amy.kubo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import infire.zoom.util.ZoomState;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {
    private Main main;
    private ZoomState state;
    private View view;
    /**
     * Event time in ms, raised 10 per event so velocity and fling code see time passing between
     * moves.
     */
    private long time;

    @Before
    public void start() throws Exception {
        main = Launch.main();
        state = main.zoomControl.getZoomState();
        view = main.zoomView;
    }

    /** Sends one touch event, 10 ms after the last, with a pointer at each x, y pair. */
    private void touch(int action, float... xy) {
        // Pointers get ids 0 up to count - 1, in the order their x, y pairs are given.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 10;
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /** Two fingers about (x, y), from gap apart to newGap apart. */
    private void pinch(float x, float y, float gap, float newGap) {
        touch(MotionEvent.ACTION_DOWN, x - gap / 2, y);
        // The second finger, pointer index 1, goes down at the original gap.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                x - gap / 2, y, x + gap / 2, y);
        touch(MotionEvent.ACTION_MOVE, x - newGap / 2, y, x + newGap / 2, y);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                x - newGap / 2, y, x + newGap / 2, y);
        touch(MotionEvent.ACTION_UP, x - newGap / 2, y);
        // Lets any zoom or pan animation started by the release settle.
        idle(3000);
    }

    /**
     * Moves right from the view's centre by dx in equal steps; with dx as the width and 4 steps
     * the pointer visits a quarter, half, three quarters and all of it.
     */
    private void drag(float dx, int steps) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= steps; i++) {
            touch(MotionEvent.ACTION_MOVE, x + dx * i / steps, y);
        }
        touch(MotionEvent.ACTION_UP, x + dx, y);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The pan at which the photo's left edge meets the view's. */
    private float leftBound() {
        // With zoom 2 and an aspect of 1 or more this is 0.5 / 2 = 0.25.
        return 0.5f / (state.getZoom() * Math.min(1f, main.zoomView.getAspect()));
    }

    @Test
    public void pinchZoomsAboutTheFingers() {
        pinch(view.getWidth() / 4f, view.getHeight() / 2f, 50, 150);
        // Fingers spreading from 50 to 150 apart triple the zoom; pinching left of centre moves
        // the pan left and leaves the vertical pan centred.
        assertEquals(3f, state.getZoom(), 0.01f);
        assertTrue(state.getPanX() < 0.5f);
        assertEquals(0.5f, state.getPanY(), 0.001f);
        // Shrinking the gap from 150 to 10 would go below 1, so zoom stops at 1 and the pan comes
        // back to the centre.
        pinch(view.getWidth() / 2f, view.getHeight() / 2f, 150, 10);
        assertEquals(1f, state.getZoom(), 0.001f);
        assertEquals(0.5f, state.getPanX(), 0.001f);
    }

    @Test
    public void dragPastTheEdgeSpringsBackInside() {
        pinch(view.getWidth() / 2f, view.getHeight() / 2f, 50, 100);
        // A full-width drag at zoom 2 carries the pan past the left bound; after 5 seconds it has
        // sprung back to that bound.
        drag(view.getWidth(), 4);
        assertTrue(state.getPanX() < leftBound());
        idle(5000);
        assertEquals(leftBound(), state.getPanX(), 0.0001f);
    }

    @Test
    public void flingGlidesOnAfterRelease() {
        pinch(view.getWidth() / 2f, view.getHeight() / 2f, 50, 200);
        // At zoom 4 a short leftward drag is released while moving, and 200 ms later the pan has
        // glided on by more than 0.01.
        drag(-view.getWidth() / 10f, 5);
        float released = state.getPanX();
        idle(200);
        assertTrue(state.getPanX() > released + 0.01f);
    }

    @Test
    public void nextPhotoComesUpWholeAndCentred() throws Exception {
        pinch(view.getWidth() / 4f, view.getHeight() / 4f, 50, 150);
        main.findViewById(R.id.buttonNext).performClick();
        Launch.shown(main);
        // Exact comparisons: the next photo resets zoom and pan outright rather than animating
        // back.
        assertEquals(1f, state.getZoom(), 0f);
        assertEquals(0.5f, state.getPanX(), 0f);
        assertEquals(0.5f, state.getPanY(), 0f);
    }
}
