/*
 * Holds the current GScreen and drives each frame: the screen runs, then GStage acts and draws.
 * setScreen swaps screens, and dispose releases the screen, the stage, the atlases and the sounds
 * in turn.
 */
package com.fc.leilong.core.util;

import com.badlogic.gdx.ApplicationListener;
import com.fc.leilong.core.transitions.GTransition;

/** Runs one GScreen at a time: each frame the screen runs, then the stage acts and draws. */
public abstract class GDirectedGame implements ApplicationListener {
    private GScreen screen;

    public void setScreen(GScreen screen) {
        setScreen(screen, null);
    }

    /** The old screen is disposed before the new one's init; the transition then plays over the new one. */
    public void setScreen(GScreen screen, GTransition transition) {
        if (this.screen != null) {
            // Disposing first matters: GBackgroundScreen.dispose clears the map and ui layers, so
            // running it after init would wipe the new screen.
            this.screen.dispose();
        }
        this.screen = screen;
        screen.init();
        if (transition != null) {
            // Started after init so its strips sit on the top layer above the new screen.
            transition.start();
        }
    }

    @Override
    public void render() {
        if (screen != null) {
            screen.run();
        }
        GStage.render();
    }

    @Override
    public void resize(int width, int height) {
        GStage.resize(width, height);
    }

    /** The player's data is saved whenever the game is paused or left. */
    @Override
    public void pause() {
        GRecord.writeRecord(0, null);
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        if (screen != null) {
            screen.dispose();
            screen = null;
        }
        GStage.dispose();
        GAssetsManager.dispose();
        GSound.dispose();
    }
}
