package com.fc.leilong.gameLogic.scene;

import com.fc.leilong.GMain;
import com.fc.leilong.core.util.GScreen;
import com.fc.leilong.gameLogic.game.GUITools;

/** Achievements: its background. */
public class GAchievement extends GScreen {
    public static GAchievement me;

    public GAchievement() {
        me = this;
    }

    @Override
    public void init() {
        GUITools.initScreen(GMain.ACHIVEMENT_ID);
    }

    @Override
    public void dispose() {
        GUITools.disposeScreen();
        me = null;
    }
}
