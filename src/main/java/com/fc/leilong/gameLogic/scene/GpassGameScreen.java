/*
 * Shows only its background after a won game, with no screen id of its own.
 */
package com.fc.leilong.gameLogic.scene;

/** The screen after the game is won: the background. */
public class GpassGameScreen extends GBackgroundScreen {
    public GpassGameScreen() {
        super(-1);
    }
}
