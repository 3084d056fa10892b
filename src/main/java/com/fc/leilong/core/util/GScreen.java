/*
 * Base for the screens GDirectedGame runs; setScreen passes to GMain.me, so a screen can switch to
 * another from its own code.
 */
package com.fc.leilong.core.util;

import com.fc.leilong.GMain;
import com.fc.leilong.core.transitions.GTransition;

/** One screen of the game: init builds it on the stage, run is called every frame, dispose clears it. */
public abstract class GScreen {
    public abstract void init();

    /**
     * Empty by default, for screens with no per-frame work.
     */
    public void run() {
    }

    public abstract void dispose();

    public void setScreen(GScreen screen) {
        GMain.me.setScreen(screen);
    }

    public void setScreen(GScreen screen, GTransition transition) {
        GMain.me.setScreen(screen, transition);
    }
}
