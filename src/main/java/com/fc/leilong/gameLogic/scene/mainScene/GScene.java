/*
 * Holds the shared play state in static fields: the four display groups, the user's plane, a pool
 * of bullet images, a cache of particle systems by name, and the pause flag. init replaces all of
 * them and must run before any getter is used. Screens then add the groups to their layers, fire
 * through obtainBullet, step the bullets with runBullets and return them with clearUserBullet.
 */
package com.fc.leilong.gameLogic.scene.mainScene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.SnapshotArray;
import com.fc.leilong.core.exSprite.particle.GParticleSystem;
import com.fc.leilong.core.util.GPool;
import com.fc.leilong.gameLogic.flyer.plane.UserPlane;

/** The game's groups, the user's plane and its bullets, shared by the game and the plane preview. */
public class GScene {
    /** How far a bullet moves up in a second. */
    static final float BULLET_SPEED = 600;
    /**
     * The user's plane goes into rolePlanes and its fire effect into pEffectBG; userBullets holds
     * only live bullets.
     */
    static Group userBullets, effectBG, pEffectBG, rolePlanes;
    static UserPlane userPlane;
    /**
     * Named "bullet"; PlatformTest finds this pool's count saved under that name in the "pools"
     * preferences.
     */
    static GPool<Image> bulletPool;
    /**
     * Built fresh in each init, so cached systems do not outlive a new game.
     */
    static ObjectMap<String, GParticleSystem> particleSystems;
    static boolean paused;

    /** Builds the groups and the user's plane for a new game. */
    public static void init() {
        userBullets = new Group();
        effectBG = new Group();
        pEffectBG = new Group();
        rolePlanes = new Group();
        bulletPool = new GPool<Image>("bullet") {
            @Override
            protected Image newObject() {
                // A new image is made only when the pool has none free.
                return new Image();
            }
        };
        particleSystems = new ObjectMap<String, GParticleSystem>();
        userPlane = new UserPlane();
        rolePlanes.addActor(userPlane);
        pEffectBG.addActor(userPlane.getFireEffect());
        paused = false;
    }

    public static Group getUserBullets() {
        return userBullets;
    }

    public static Group getEffectBG() {
        return effectBG;
    }

    public static Group getPEffectBG() {
        return pEffectBG;
    }

    public static Group getRolePlanes() {
        return rolePlanes;
    }

    public static UserPlane getUserPlane() {
        return userPlane;
    }

    public static Image obtainBullet() {
        Image bullet = bulletPool.obtain();
        // A bullet is live exactly while it is a child of userBullets; runBullets and
        // clearUserBullet rely on that.
        userBullets.addActor(bullet);
        return bullet;
    }

    /** Moves the user's bullets up; those that leave the top go back to the pool. */
    public static void runBullets() {
        if (paused) {
            return;
        }
        // At 600 a second, a 0.016 s frame moves each bullet 9.6.
        float move = BULLET_SPEED * Gdx.graphics.getDeltaTime();
        SnapshotArray<Actor> bullets = userBullets.getChildren();
        // The snapshot lets bullets be removed from the group inside the loop.
        for (Actor bullet : bullets.begin()) {
            // The snapshot's backing array can be longer than the child count, with null past the
            // end, so the loop stops at the first null.
            if (bullet == null) {
                break;
            }
            // y falls by move each frame; the tests see a firing plane's bullets as a shrinking y.
            bullet.setY(bullet.getY() - move);
            // A bullet is freed only once its bottom edge, y plus height, is past 0, so it is
            // fully out when returned.
            if (bullet.getY() + bullet.getHeight() < 0) {
                bullet.remove();
                bulletPool.free((Image) bullet);
            }
        }
        // end must pair with begin so the group releases the snapshot.
        bullets.end();
    }

    public static void clearUserBullet() {
        // Removing child 0 shrinks the group each pass, so the loop ends once every bullet is back
        // in the pool; an empty group does nothing.
        while (userBullets.hasChildren()) {
            Actor bullet = userBullets.getChild(0);
            bullet.remove();
            bulletPool.free((Image) bullet);
        }
    }

    public static GParticleSystem getParticleSystem(String name) {
        // Created on the first request for a name and reused after that, so all callers share one
        // system per name.
        GParticleSystem system = particleSystems.get(name);
        if (system == null) {
            system = new GParticleSystem(name);
            particleSystems.put(name, system);
        }
        return system;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void pauseGame(boolean pause) {
        // Only the flag changes; runBullets reads it, and nothing here stops the plane or the
        // particles.
        paused = pause;
    }
}
