package io.torravex.framework.widget.chart;

/**
 * A damped spring that moves one chart value from its position to its target as update is called
 * with the frame time. stiffness is the spring's pull per unit of distance (1/s^2); damping is the
 * damping ratio, below 1 overshooting a little. Neither depends on the size of the values.
 */
public class Dynamics {
    private static final float TOLERANCE = 0.001f;

    private final float stiffness;
    private final float damping;
    private float position;
    private float velocity;
    private float targetPosition;
    private long lastTime;

    public Dynamics(float stiffness, float damping) {
        this.stiffness = stiffness;
        this.damping = damping;
    }

    public void setPosition(float position, long now) {
        this.position = position;
        this.lastTime = now;
    }

    public void setTargetPosition(float targetPosition, long now) {
        this.targetPosition = targetPosition;
        this.lastTime = now;
    }

    public float getPosition() {
        return position;
    }

    public void update(long now) {
        // A long gap between frames is taken as one short step, which keeps the spring stable.
        float dt = Math.min(now - lastTime, 50) / 1000f;
        lastTime = now;
        float acceleration = stiffness * (targetPosition - position)
                - 2 * damping * (float) Math.sqrt(stiffness) * velocity;
        velocity += acceleration * dt;
        position += velocity * dt;
        if (isAtRest()) {
            position = targetPosition;
            velocity = 0;
        }
    }

    /**
     * True once distance and speed are below a thousandth of the target's size (or of 1).
     */
    public boolean isAtRest() {
        float scale = Math.max(1f, Math.abs(targetPosition));
        return Math.abs(targetPosition - position) < TOLERANCE * scale
                && Math.abs(velocity) < TOLERANCE * scale;
    }
}
