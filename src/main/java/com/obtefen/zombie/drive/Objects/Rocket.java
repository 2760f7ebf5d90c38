/*
 * Projectile in a box 0.875 by 1.65 that climbs at a fixed 30 units per second. HIT equals 0, the
 * value state holds before anything assigns it.
 */
package com.obtefen.zombie.drive.Objects;

public class Rocket extends DynamicGameObject {

    public static float ROCKET_WIDTH = 0.875f;
    public static float ROCKET_HEIGHT = 1.65f;

    public int state;
    public final int FIRE = 1;
    public final int HIT = 0;
    float rocketVelocity;

    public Rocket(float x, float y) {
            super(x, y, ROCKET_WIDTH, ROCKET_HEIGHT);
            rocketVelocity=30.0f;
    }

    public void update(float deltaTime) {

        
        // Forced to 30 on each update, so the climb speed cannot be changed from outside between
        // frames.
        this.velocity.y = this.rocketVelocity;
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
            bounds.x = position.x - bounds.width / 2;
            bounds.y = position.y - bounds.height / 2;

    }

}
