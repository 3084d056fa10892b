/*
 * Shows only its background, with no screen id of its own.
 */
package com.fc.leilong.gameLogic.scene;

/** The opening: the background. */
public class GOpenScreen extends GBackgroundScreen {
    public GOpenScreen() {
        super(-1);
    }
}
