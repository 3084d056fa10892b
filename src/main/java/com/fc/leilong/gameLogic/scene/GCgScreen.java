package com.fc.leilong.gameLogic.scene;

import com.fc.leilong.core.util.GScreen;
import com.fc.leilong.gameLogic.game.GUITools;

/** The story pictures: its background. */
public class GCgScreen extends GScreen {
    @Override
    public void init() {
        GUITools.initScreen(-1);
    }

    @Override
    public void dispose() {
        GUITools.disposeScreen();
    }
}
