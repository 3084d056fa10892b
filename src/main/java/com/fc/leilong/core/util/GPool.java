/*
 * Extends libGDX's Pool with a name, under which it registers in a map, and a high-water mark of
 * the objects out at once. The constructor reads the saved mark and pre-fills that many objects.
 * save writes the marks of a map's pools to the pools preferences.
 */
package com.fc.leilong.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;

/**
 * A named pool that counts the most objects it had out at once: the fewest it must hold free at
 * start never to make one. That count is saved and fills the pool of that name at the next start.
 */
public abstract class GPool<T> extends Pool<T> {
    static final ObjectMap<String, GPool> pools = new ObjectMap<String, GPool>();
    final String name;
    int out;
    int freeMin;

    public GPool(String name) {
        this(name, pools);
    }

    public GPool(String name, ObjectMap<String, GPool> registry) {
        this.name = name;
        registry.put(name, this);
        // Defaults to 0, so a pool with no saved mark starts empty.
        freeMin = record().getInteger(name, 0);
        fill(freeMin);
    }

    static Preferences record() {
        return Gdx.app.getPreferences("pools");
    }

    @Override
    public T obtain() {
        // Obtaining three, freeing one and obtaining again takes out through 1, 2, 3, 2, 3, which
        // leaves freeMin at 3.
        freeMin = Math.max(freeMin, ++out);
        return super.obtain();
    }

    @Override
    public void free(T object) {
        out--;
        super.free(object);
    }

    public static void saveAllFreeMin() {
        save(pools);
    }

    public static void save(ObjectMap<String, GPool> registry) {
        Preferences record = record();
        for (GPool pool : registry.values()) {
            record.putInteger(pool.name, pool.freeMin);
        }
        // The flush is what writes the marks out to storage.
        record.flush();
    }
}
