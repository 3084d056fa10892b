/*
 * Routes the device's back and menu keys to one static listener. setDeviceKeyListener stores the
 * listener and tells the platform which keys to catch. GStage places a GDevice ahead of the stage
 * in its input multiplexer, so keyDown sees each key first.
 */
package com.fc.leilong.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

/** Hands the device's back and menu keys to the game's key listener, for the keys it catches. */
public class GDevice extends InputAdapter {
    public abstract static class GDeviceKeyListener {
        final boolean catchMenu;
        final boolean catchBack;

        public GDeviceKeyListener(boolean catchMenu, boolean catchBack) {
            this.catchMenu = catchMenu;
            this.catchBack = catchBack;
        }

        public abstract void runMenuKey();

        public abstract void runBackKey();
    }

    static GDeviceKeyListener listener;

    public static void setDeviceKeyListener(GDeviceKeyListener keyListener) {
        listener = keyListener;
        // Catching a key stops the system's default handling of it, such as leaving the app on
        // back.
        Gdx.input.setCatchKey(Input.Keys.MENU, keyListener.catchMenu);
        Gdx.input.setCatchKey(Input.Keys.BACK, keyListener.catchBack);
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK && listener.catchBack) {
            listener.runBackKey();
            // Returning true ends the key here, so the stage behind it in the multiplexer never
            // sees it.
            return true;
        }
        if (keycode == Input.Keys.MENU && listener.catchMenu) {
            listener.runMenuKey();
            return true;
        }
        return false;
    }
}
