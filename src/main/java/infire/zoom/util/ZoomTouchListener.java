/*
 * Gesture state lives in lastX, lastY and lastDistance between events. ACTION_DOWN starts a
 * VelocityTracker, which the release turns into a fling.
 */
package infire.zoom.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns touches on the zoom view into ZoomControl calls. In NAV a one-finger drag pans and its
 * release flings; two fingers pinch to zoom about their midpoint.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    private final int minFlingVelocity;
    private ZoomControl control;
    private ControlType type;
    private VelocityTracker tracker;
    private float lastX;
    private float lastY;
    private float lastDistance;

    public ZoomTouchListener(Context context) {
        // The minimum fling speed in pixels per second, scaled for screen density.
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setZoomControl(ZoomControl control) {
        this.control = control;
    }

    public void setControlType(Context context, ControlType type) {
        this.type = type;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unhandled while no control is set or the type isn't
        // NAV, which includes the time before setControlType is called.
        if (control == null || type != ControlType.NAV) {
            return false;
        }
        float width = v.getWidth();
        float height = v.getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch catches a gliding photo where it is.
                control.stopFling();
                tracker = VelocityTracker.obtain();
                tracker.addMovement(event);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Sets the baseline for the pinch ratio on the next move.
                lastDistance = distance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracker != null) {
                    tracker.addMovement(event);
                }
                if (event.getPointerCount() > 1) {
                    float distance = distance(event);
                    // Skips a zero baseline or a zero distance, which would give an infinite or
                    // zero factor.
                    if (lastDistance > 0 && distance > 0) {
                        // Fingers 200 px apart that move to 220 px zoom by 1.1 about their
                        // midpoint, given as view fractions.
                        control.zoom(distance / lastDistance, (event.getX(0) + event.getX(1)) / 2 / width,
                                (event.getY(0) + event.getY(1)) / 2 / height);
                    }
                    lastDistance = distance;
                } else {
                    // The pixel movement since the last event, as a fraction of the view.
                    control.pan((event.getX() - lastX) / width, (event.getY() - lastY) / height);
                }
                // Updated after pinches too, so the move that follows a lifted finger doesn't
                // jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays goes on panning from where it is, and flings only with
                // what it does from here
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                if (tracker != null) {
                    tracker.clear();
                }
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float vx = 0;
                float vy = 0;
                if (tracker != null) {
                    tracker.addMovement(event);
                    tracker.computeCurrentVelocity(1000);
                    // Below the minimum fling speed the velocity stays zero, yet startFling still
                    // runs, so an overdragged photo springs back inside.
                    if (Math.hypot(tracker.getXVelocity(), tracker.getYVelocity()) >= minFlingVelocity) {
                        vx = tracker.getXVelocity();
                        vy = tracker.getYVelocity();
                    }
                    tracker.recycle();
                    tracker = null;
                }
                // The velocity is passed in view fractions per second, matching startFling.
                control.startFling(vx / width, vy / height);
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        // Uses only the first two pointers.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
