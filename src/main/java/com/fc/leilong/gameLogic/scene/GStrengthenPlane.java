package com.fc.leilong.gameLogic.scene;

import com.fc.leilong.GMain;
import com.fc.leilong.core.util.GScreen;
import com.fc.leilong.gameLogic.game.GUITools;

/** Upgrade: its background. */
public class GStrengthenPlane extends GScreen {
    public static GStrengthenPlane me;

    public GStrengthenPlane() {
        me = this;
    }

    @Override
    public void init() {
        GUITools.initScreen(GMain.STRENGHTEN_PLANE_ID);
    }

    @Override
    public void dispose() {
        GUITools.disposeScreen();
        me = null;
    }
}
