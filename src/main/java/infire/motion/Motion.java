/*
 * Base class for one-dimensional motion that holds position, velocity, the time of the last update
 * and optional bounds, and leaves the per-tick physics to step. Callers reset with a start state
 * and timestamp. They then call update with each new timestamp and read getPosition until
 * isSettled is true.
 */
package infire.motion;

public abstract class Motion {
    protected float max = Float.MAX_VALUE;
    protected float min = -Float.MAX_VALUE;
    protected float position;
    protected long time = 0;
    protected float velocity;

    public final float getPosition() {
        return position;
    }

    public final void setMax(float max) {
        this.max = max;
    }

    public final void reset(float position, float velocity, long time) {
        this.velocity = velocity;
        this.position = position;
        this.time = time;
    }

    protected abstract void step(int elapsedMs);

    public final void update(long time) {
        int elapsedMs = (int) (time - this.time);
        // Caps a tick at 50 ms, so a 400 ms gap advances the simulation only 50 ms instead of
        // making one large jump.
        if (elapsedMs > 50) {
            elapsedMs = 50;
        }
        step(elapsedMs);
        this.time = time;
    }

    public final void setMin(float min) {
        this.min = min;
    }

    public final boolean isSettled() {
        return Math.abs(this.velocity) < 0.004f && this.position - 0.01f < this.max && this.position + 0.01f > this.min;
    }

    protected final float getBoundsOffset() {
        // Signed distance back into range: max 100 and position 120 give -20, and the result is
        // zero inside the bounds.
        if (this.position > this.max) {
            return this.max - this.position;
        }
        if (this.position < this.min) {
            return this.min - this.position;
        }
        return 0;
    }
}
