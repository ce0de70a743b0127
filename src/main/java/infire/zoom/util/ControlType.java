/*
 * ZoomTouchListener handles touches only when set to NAV.
 */
package infire.zoom.util;

/**
 * What a touch on the zoom view does. NAV: one finger pans, two fingers pinch to zoom.
 */
public enum ControlType {
    NAV
}
