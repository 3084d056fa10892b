/*
 * Drives loading between screens. A dimmed overlay with a loading image goes on the top layer, the
 * atlases the next screen needs are queued, and an action on the overlay polls GAssetsManager each
 * frame until all of them are loaded. It then removes the overlay and switches screen. The
 * no-argument initLoadingGroup loads over me, so a GLoad must be constructed first.
 */
package com.fc.leilong.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fc.leilong.GMain;
import com.fc.leilong.core.action.exAction.GSimpleAction;
import com.fc.leilong.core.exSprite.GShapeSprite;
import com.fc.leilong.core.util.GAssetsManager;
import com.fc.leilong.core.util.GLayer;
import com.fc.leilong.core.util.GRecord;
import com.fc.leilong.core.util.GScreen;
import com.fc.leilong.core.util.GStage;
import com.fc.leilong.gameLogic.scene.mainScene.GScene;

/** The loading screen at start, and the loading group that hands on from one screen to the next. */
public class GLoad extends GBackgroundScreen {
    /**
     * Set by the constructor, for use by the start-up overload.
     */
    static GLoad me;
    /** What each loading type needs: 0 the game, 1 the menu, 2 rank selection. */
    static final String[][] ATLASES = {{"game/plane.pack", "ui/ui_public.pack"},
            {"ui/menu_bg.pack", "ui/ui_public.pack"}, {"ui/menu_bg.pack", "ui/ui_public.pack"}};

    public GLoad() {
        super(-1);
        me = this;
    }

    /** At start: reads the saved record and builds the game's scene, then loads on to the menu. */
    public static void initLoadingGroup() {
        // The record is read before GScene.init, so the player's data is already in GPlayData when
        // the scene is built.
        GRecord.readRecord(0, null);
        GScene.init();
        initLoadingGroup(1, me);
    }

    /**
     * Shows the loading group over screen, loads what the next screen needs, then hands on: type 2
     * to rank selection, 0 to the game, 1 to the menu.
     */
    public static void initLoadingGroup(final int type, final GScreen screen) {
        final Group group = new Group();
        GShapeSprite mask = new GShapeSprite();
        mask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.screenHeight);
        // 60% black over the whole game area dims the old screen while loading runs.
        mask.setColor(0, 0, 0, 0.6f);
        group.addActor(mask);
        Image loading = new Image(GAssetsManager.getTextureAtlas("ui/ui_public.pack").findRegion("loading"));
        // Centred on x 240, 400 down the y-down stage.
        loading.setPosition(240 - loading.getWidth() / 2, 400);
        group.addActor(loading);
        // The top layer survives screen changes, because GBackgroundScreen.dispose clears only the
        // map and ui layers, so the group has to be removed explicitly below.
        GStage.addToLayer(GLayer.top, group);
        // ui_public.pack was finished by getTextureAtlas just above, so loadTextureAtlas skips it;
        // for type 0 only game/plane.pack can be new.
        for (String atlas : ATLASES[type]) {
            GAssetsManager.loadTextureAtlas(atlas);
        }
        group.addAction(GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
            @Override
            public boolean act(float delta, Actor actor) {
                if (!GAssetsManager.update()) {
                    // False keeps the action running, so loading is checked again next frame.
                    return false;
                }
                // Removed before the switch, so the overlay is already gone when the new screen
                // runs init.
                group.remove();
                screen.setScreen(type == 2 ? GMain.selectRankScreen() : type == 0 ? GMain.gameScreen() : GMain.menuScreen());
                return true;
            }
        }));
    }
}
