/*
 * ZoomTouchListener drives this class, and ImageZoomView observes the ZoomState it owns. Pan
 * values are photo fractions at the view centre, so moves given as view fractions are divided by
 * zoomX or zoomY. A fling runs as a chain of 16 ms frames on the main looper; each frame copies
 * the two SpringMotion positions into the state.
 */
package infire.zoom.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import infire.motion.SpringMotion;

/**
 * Zooms and pans a ZoomState. Zooming keeps the photo in view; a drag may pull the photo past its
 * edges, and the fling that follows springs it back inside them.
 */
public final class ZoomControl {
    private static final float MAX_ZOOM = 8f;
    private static final long FRAME_MS = 16;

    private final ZoomState state = new ZoomState();
    private final SpringMotion motionX = new SpringMotion();
    private final SpringMotion motionY = new SpringMotion();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            stepFling();
        }
    };

    public ZoomControl() {
        motionX.applyDefaultFriction();
        motionX.applyDefaultSpring();
        motionY.applyDefaultFriction();
        motionY.applyDefaultSpring();
    }

    /** The manifest meta-data value of that name, "" when there is none. */
    public static String getMetaValue(Context context, String name) {
        // Returns an empty string when the package, its meta-data bundle or the key is missing;
        // any other value comes back through toString.
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(name);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public ZoomState getZoomState() {
        return state;
    }

    public void setAspect(float aspect) {
        state.setAspect(aspect);
    }

    /** Zooms by factor about the point (x, y), given as fractions of the view. */
    public void zoom(float factor, float x, float y) {
        float oldZoomX = state.getZoomX();
        float oldZoomY = state.getZoomY();
        // Clamped to 1..8, so the photo never shrinks below its fitted size.
        state.setZoom(Math.max(1f, Math.min(MAX_ZOOM, state.getZoom() * factor)));
        // Keeps the photo point under (x, y) fixed. Zooming from 1 to 2 at the right edge (x 1,
        // zoomX 1 to 2) adds 0.5 * (1 - 0.5) = 0.25 to the pan, taking it from 0.5 to 0.75.
        state.setPanX(state.getPanX() + (x - 0.5f) * (1f / oldZoomX - 1f / state.getZoomX()));
        state.setPanY(state.getPanY() + (y - 0.5f) * (1f / oldZoomY - 1f / state.getZoomY()));
        limitPan();
        // Reaches observers only if a setter marked a change.
        state.notifyObservers();
    }

    /** Moves the photo by dx and dy, given as fractions of the view. */
    public void pan(float dx, float dy) {
        // The minus sign is needed because dragging right brings points further left to the
        // centre. Nothing limits the pan here, so a drag can overshoot the edges.
        state.setPanX(state.getPanX() - dx / state.getZoomX());
        state.setPanY(state.getPanY() - dy / state.getZoomY());
        state.notifyObservers();
    }

    /** Lets the pan glide on at vx and vy (fractions of the view a second) and settle in bounds. */
    public void startFling(float vx, float vy) {
        long now = SystemClock.uptimeMillis();
        // The velocity is converted to pan units the same way pan converts a drag.
        motionX.reset(state.getPanX(), -vx / state.getZoomX(), now);
        motionY.reset(state.getPanY(), -vy / state.getZoomY(), now);
        setBounds(motionX, state.getZoomX());
        setBounds(motionY, state.getZoomY());
        // Removing any queued step first keeps a single frame chain running.
        handler.removeCallbacks(flingStep);
        handler.post(flingStep);
    }

    public void stopFling() {
        handler.removeCallbacks(flingStep);
    }

    private void stepFling() {
        long now = SystemClock.uptimeMillis();
        motionX.update(now);
        motionY.update(now);
        state.setPanX(motionX.getPosition());
        state.setPanY(motionY.getPosition());
        // Once both axes settle, a final clamp puts the pan exactly in bounds; otherwise the next
        // frame is queued.
        if (motionX.isSettled() && motionY.isSettled()) {
            limitPan();
        } else {
            handler.postDelayed(flingStep, FRAME_MS);
        }
        state.notifyObservers();
    }

    /** The lowest pan on an axis that the photo spans zoom views of; the highest is 1 minus it. */
    private static float minPan(float zoom) {
        // Zoom 1 gives 0.5, which pins the pan at the centre. Zoom 4 gives 0.125, so the pan
        // ranges from 0.125 to 0.875. A span below 1 also pins the pan at the centre.
        return Math.min(0.5f, 0.5f / zoom);
    }

    private static void setBounds(SpringMotion motion, float zoom) {
        motion.setMin(minPan(zoom));
        motion.setMax(1f - minPan(zoom));
    }

    private static float limit(float pan, float zoom) {
        return Math.max(minPan(zoom), Math.min(1f - minPan(zoom), pan));
    }

    /** Brings the pan inside its bounds on both axes. */
    private void limitPan() {
        state.setPanX(limit(state.getPanX(), state.getZoomX()));
        state.setPanY(limit(state.getPanY(), state.getZoomY()));
    }
}
