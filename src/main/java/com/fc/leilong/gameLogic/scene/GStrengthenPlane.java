/*
 * Shows the upgrade background; me holds the last constructed instance, set in the constructor.
 */
package com.fc.leilong.gameLogic.scene;

import com.fc.leilong.GMain;

/** Upgrade: the background. */
public class GStrengthenPlane extends GBackgroundScreen {
    public static GStrengthenPlane me;

    public GStrengthenPlane() {
        super(GMain.STRENGHTEN_PLANE_ID);
        me = this;
    }
}
