/*
 * Plays copies of one particle effect as actors. Each copy comes from a GPool and is wrapped in an
 * actor that moves it to the actor's position, updates and draws it each frame, and removes itself
 * once the effect completes, which frees the copy. made tracks the live actors so clear can take
 * them all down. The static pools map is kept apart from GPool's own, so saveAllFreeMin here
 * stores only effect pools.
 */
package com.fc.leilong.core.exSprite.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.fc.leilong.core.util.GPool;

/** A particle effect from assets/particle, played as actors from a pool of its copies. */
public class GParticleSystem {
    /**
     * Keyed by effect name; a second system with the same name replaces the first one's entry.
     */
    static final ObjectMap<String, GPool> pools = new ObjectMap<String, GPool>();
    final GPool<ParticleEffect> pool;
    final Array<Actor> made = new Array<Actor>();

    public GParticleSystem(String name) {
        final ParticleEffect template = new ParticleEffect();
        template.load(Gdx.files.internal("particle/" + name + ".p"), Gdx.files.internal("particle"));
        template.flipY();
        pool = new GPool<ParticleEffect>(name, pools) {
            @Override
            protected ParticleEffect newObject() {
                return new ParticleEffect(template);
            }
        };
    }

    /** Adds a playing effect at x, y to parent; it removes itself when done. */
    public void create(Group parent, float x, float y) {
        final ParticleEffect effect = pool.obtain();
        // Restarts the effect, since a pooled copy may still hold the finished state from its last
        // use.
        effect.reset();
        Actor actor = new Actor() {
            @Override
            public void act(float delta) {
                super.act(delta);
                effect.setPosition(getX(), getY());
                effect.update(delta);
                if (effect.isComplete()) {
                    remove();
                }
            }

            @Override
            public void draw(Batch batch, float parentAlpha) {
                effect.draw(batch);
            }

            @Override
            public boolean remove() {
                // The removeValue check frees the effect only once, even if remove runs again, say
                // from clear after the effect has completed.
                if (made.removeValue(this, true)) {
                    pool.free(effect);
                }
                return super.remove();
            }
        };
        actor.setPosition(x, y);
        made.add(actor);
        parent.addActor(actor);
    }

    /** Removes the effects this system made. */
    public void clear() {
        while (made.size > 0) {
            made.peek().remove();
        }
    }

    public static void saveAllFreeMin() {
        GPool.save(pools);
    }
}
