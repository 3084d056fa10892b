/*
 * Owns the in-game pause panel and its mask as static fields. init marks a new game and drops the
 * old panel reference, and initPause builds the panel once per game. The panel's own buttons
 * either hide it or leave for the menu. Showing means scaling the group to 1 and making the mask
 * visible, as NavigationTest checks after the back key.
 */
package com.fc.leilong.gameLogic.scene.mainScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fc.leilong.GMain;
import com.fc.leilong.core.exSprite.GShapeSprite;
import com.fc.leilong.core.util.GAssetsManager;
import com.fc.leilong.core.util.GLayer;
import com.fc.leilong.core.util.GStage;
import com.fc.leilong.gameLogic.game.GUITools;

/** The game's UI: the pause panel, which the back key scales in over a dark mask. */
public class GPlayUI {
    public static Group pauseGroup;
    public static GShapeSprite gShapeMask;

    /** Starts the UI of a new game. */
    public static void init() {
        GMain.setScreenId(GMain.PLAYUI_ID);
        // Without this reset initPause would return early and keep the previous game's panel.
        pauseGroup = null;
    }

    /** Builds the pause panel once a game: scaled to 0 and its mask hidden until shown. */
    public static void initPause() {
        if (pauseGroup != null) {
            return;
        }
        gShapeMask = new GShapeSprite();
        // Covers the whole game area, GAME_WIDTH by the screen height, so the panel sits over a
        // dimmed game.
        gShapeMask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.screenHeight);
        gShapeMask.setColor(0, 0, 0, 0.6f);
        gShapeMask.setVisible(false);
        GStage.addToLayer(GLayer.ui, gShapeMask);
        pauseGroup = new Group();
        pauseGroup.addActor(new Image(GAssetsManager.getTextureAtlas("ui/ui_public.pack").findRegion("panel")));
        // 360 wide from x 60 centres the panel on x 240. Its buttons at (20, 200) and (200, 200)
        // land at stage (80, 480) and (260, 480), which the tests hit with taps at (150, 510) and
        // (330, 510).
        pauseGroup.setBounds(60, 280, 360, 300);
        // The origin is the panel's centre, so scaling grows and shrinks it about the middle.
        pauseGroup.setOrigin(180, 150);
        // Scale 0 keeps the panel invisible while it stays in the layer.
        pauseGroup.setScale(0);
        GUITools.addButton(pauseGroup, "resume", 20, 200, new Runnable() {
            public void run() {
                pauseGroup.setScale(0);
                gShapeMask.setVisible(false);
                // Unpausing lets GScene.runBullets move the bullets again.
                GScene.pauseGame(false);
            }
        });
        GUITools.addButton(pauseGroup, "menu", 200, 200, new Runnable() {
            public void run() {
                // No unpause here; GMainScene.dispose clears the pause when it runs.
                GMain.me.setScreen(GMain.menuScreen());
            }
        });
        GStage.addToLayer(GLayer.ui, pauseGroup);
    }
}
