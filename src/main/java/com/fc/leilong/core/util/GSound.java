/*
 * Caches each sound file by name on its first play, so later plays reuse it. dispose frees them
 * all and empties the cache, so a later play loads the sound again.
 */
package com.fc.leilong.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

/** Plays the sounds in assets/sound, each loaded once. */
public class GSound {
    static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();

    public static void playSound(String name) {
        Sound sound = sounds.get(name);
        if (sound == null) {
            sound = Gdx.audio.newSound(Gdx.files.internal("sound/" + name));
            sounds.put(name, sound);
        }
        // Each call starts a new instance, so quick repeats overlap.
        sound.play();
    }

    static void dispose() {
        for (Sound sound : sounds.values()) {
            sound.dispose();
        }
        sounds.clear();
    }
}
