/*
 * Motion whose step applies friction inside the bounds and, outside them, a damped spring pulling
 * toward the nearest bound. Both forces stay zero until applyDefaultFriction and
 * applyDefaultSpring are called.
 */
package infire.motion;

public final class SpringMotion extends Motion {
    private float criticalDamping;
    private float friction;
    private float stiffness;

    protected final void step(int elapsedMs) {
        float time = elapsedMs / 1000.0f;
        float boundsOffset = getBoundsOffset();
        float force = boundsOffset != 0.0f ? (this.stiffness * boundsOffset) - (this.criticalDamping * this.velocity) : -this.friction * this.velocity;
        // Constant-force step: with friction 2, velocity 100 and a 50 ms tick, force is -200,
        // position moves 4.75 and velocity becomes 90.
        this.position += this.velocity * time + 0.5f * force * time * time;
        this.velocity = (force * time) + this.velocity;
    }

    public final void applyDefaultFriction() {
        this.friction = 2.0f;
    }

    public final void applyDefaultSpring() {
        this.stiffness = 50.0f;
        // 2·sqrt(50) is critical damping for stiffness 50 at unit mass, so the return to a bound
        // does not oscillate.
        this.criticalDamping = ((float) Math.sqrt(50.0d)) * 2.0f;
    }
}
