/*
 * The model shared by ZoomControl, which writes it, and ImageZoomView, which observes it and
 * supplies the aspect.
 */
package infire.zoom.util;

import java.util.Observable;

/**
 * Pan and zoom of the shown photo. Pan is the photo point, as a fraction of its width and height,
 * that sits at the view's centre (0.5 = centred); zoom 1 shows the whole photo. The aspect is the
 * photo's aspect ratio against the view's, kept here by the view that shows it. Setters only mark
 * the state changed: observers hear of it on notifyObservers().
 */
public final class ZoomState extends Observable {
    private float panX = 0.5f;
    private float panY = 0.5f;
    private float zoom = 1f;
    private float aspect = 1f;

    public float getPanX() {
        return panX;
    }

    public float getPanY() {
        return panY;
    }

    public float getZoom() {
        return zoom;
    }

    public void setPanX(float panX) {
        // An equal value leaves the changed flag alone, so the next notifyObservers does nothing.
        if (this.panX != panX) {
            this.panX = panX;
            setChanged();
        }
    }

    public void setPanY(float panY) {
        if (this.panY != panY) {
            this.panY = panY;
            setChanged();
        }
    }

    public void setZoom(float zoom) {
        if (this.zoom != zoom) {
            this.zoom = zoom;
            setChanged();
        }
    }

    /**
     * Sets no change mark, so an aspect update alone doesn't notify observers.
     */
    void setAspect(float aspect) {
        this.aspect = aspect;
    }

    /** How many view widths the photo spans. */
    float getZoomX() {
        // With aspect 3.16 the photo is wider than the view. zoomX is zoom and zoomY is zoom *
        // 0.316, so at zoom 1 the photo fills the width and about a third of the height.
        return zoom * Math.min(1f, aspect);
    }

    /** How many view heights the photo spans. */
    float getZoomY() {
        return zoom * Math.min(1f, 1f / aspect);
    }
}
