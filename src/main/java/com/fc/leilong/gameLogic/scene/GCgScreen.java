/*
 * Shows only the background, with screen id -1.
 */
package com.fc.leilong.gameLogic.scene;

/** The story pictures: the background. */
public class GCgScreen extends GBackgroundScreen {
    public GCgScreen() {
        super(-1);
    }
}
