package com.fc.leilong.gameLogic.scene;

import com.fc.leilong.GMain;
import com.fc.leilong.core.util.GScreen;
import com.fc.leilong.gameLogic.game.GUITools;

/** The evaluation after a game: its background. */
public class GEvaluation extends GScreen {
    @Override
    public void init() {
        GUITools.initScreen(GMain.EVALUATION_ID);
    }

    @Override
    public void dispose() {
        GUITools.disposeScreen();
    }
}
