/*
 * Base for screens built on the menu background: init records the screen id with GMain and adds
 * the background to the map layer, and dispose clears the map and ui layers and sets the id back
 * to -1. The sprite and top layers are left as they are.
 */
package com.fc.leilong.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fc.leilong.GMain;
import com.fc.leilong.core.util.GAssetsManager;
import com.fc.leilong.core.util.GLayer;
import com.fc.leilong.core.util.GScreen;
import com.fc.leilong.core.util.GStage;

/** A screen with its id and the shared background; dispose clears what it and its screen showed. */
public class GBackgroundScreen extends GScreen {
    final int screenId;

    public GBackgroundScreen(int screenId) {
        this.screenId = screenId;
    }

    @Override
    public void init() {
        GMain.setScreenId(screenId);
        // Overriding init without calling this leaves out both the screen id and the background.
        GStage.addToLayer(GLayer.map, new Image(GAssetsManager.getTextureAtlas("ui/menu_bg.pack").findRegion("beijing")));
    }

    @Override
    public void dispose() {
        GStage.clearLayer(GLayer.map);
        GStage.clearLayer(GLayer.ui);
        GMain.setScreenId(-1);
    }
}
