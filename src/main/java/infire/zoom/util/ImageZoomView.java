/*
 * The view observes a ZoomState and writes the photo-to-view aspect into it whenever the photo or
 * the view size changes. It paints the bitmap in the rectangle that the state's pan and zoom give.
 */
package infire.zoom.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Shows the part of a photo that its ZoomState selects, scaled to the view, and redraws whenever
 * that state notifies a change.
 */
public class ImageZoomView extends View implements Observer {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();
    private Bitmap bitmap;
    private ZoomState state;

    public ImageZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateAspect();
        invalidate();
    }

    public void setZoomState(ZoomState state) {
        if (this.state != null) {
            // Detaching from the old state stops its changes from redrawing this view.
            this.state.deleteObserver(this);
        }
        this.state = state;
        state.addObserver(this);
        updateAspect();
        invalidate();
    }

    /** The photo's aspect ratio against the view's; 1 until both are known. */
    public float getAspect() {
        // Before layout the size is 0, hence the default; onSizeChanged sends the real value
        // later.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        // A 1600x900 photo in a 1080x1920 view gives 1.78 / 0.5625 = 3.16.
        return ((float) bitmap.getWidth() / bitmap.getHeight()) / ((float) getWidth() / getHeight());
    }

    private void updateAspect() {
        if (state != null) {
            state.setAspect(getAspect());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateAspect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || state == null) {
            return;
        }
        float width = getWidth() * state.getZoomX();
        float height = getHeight() * state.getZoomY();
        // Places photo point panX at the view centre. With zoomX 1 and panX 0.5 in a 1080 px view,
        // left is 540 - 0.5 * 1080 = 0.
        dst.left = getWidth() / 2f - state.getPanX() * width;
        dst.top = getHeight() / 2f - state.getPanY() * height;
        dst.right = dst.left + width;
        dst.bottom = dst.top + height;
        canvas.drawBitmap(bitmap, null, dst, paint);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Called on the state's notifyObservers; it only schedules a redraw.
        invalidate();
    }
}
