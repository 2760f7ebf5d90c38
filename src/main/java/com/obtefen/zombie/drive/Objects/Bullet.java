/*
 * Projectile that flies upward at a fixed 30 units per second; each update moves its centre and
 * then recentres the bounding box on it.
 */
package com.obtefen.zombie.drive.Objects;

public class Bullet extends DynamicGameObject {

    public static float BULLET_WIDTH = 0.675f;
    public static float BULLET_HEIGHT = 0.525f;

    public int state;
    public final int FIRE = 1;
    float bulletVelocity;
    

    public Bullet(float x, float y) {
            super(x, y, BULLET_WIDTH, BULLET_HEIGHT);
            bulletVelocity=30.0f;

    }

    public void update(float deltaTime) {

        
        // Reset on every frame, so an outside change to velocity.y lasts only until the next
        // update; for example, a 0.02 s frame moves the bullet 0.6 units up.
        this.velocity.y = this.bulletVelocity;
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
            bounds.x = position.x - bounds.width / 2;
            bounds.y = position.y - bounds.height / 2;

    }

}
