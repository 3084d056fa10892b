/*
 * Runs a game round on the objects GScene already built. init puts GScene's groups on the sprite
 * layer and starts the user's plane firing, run advances the bullets each frame, and dispose stops
 * firing, returns the bullets to their pool and unpauses. GScene.init must have run before this
 * screen's init.
 */
package com.fc.leilong.gameLogic.scene;

import com.fc.leilong.core.util.GLayer;
import com.fc.leilong.core.util.GStage;
import com.fc.leilong.gameLogic.flyer.plane.UserPlane;
import com.fc.leilong.gameLogic.game.GPlayData;
import com.fc.leilong.gameLogic.scene.mainScene.GPlayUI;
import com.fc.leilong.gameLogic.scene.mainScene.GScene;

/** The game: the current plane firing at the bottom, with the play UI. */
public class GMainScene extends GBackgroundScreen {
    public GMainScene() {
        // Passes -1; the screen id becomes PLAYUI_ID only when GPlayUI.init runs at the end of
        // init.
        super(-1);
    }

    @Override
    public void init() {
        super.init();
        GStage.addToLayer(GLayer.sprite, GScene.getUserBullets());
        GStage.addToLayer(GLayer.sprite, GScene.getEffectBG());
        GStage.addToLayer(GLayer.sprite, GScene.getPEffectBG());
        GStage.addToLayer(GLayer.sprite, GScene.getRolePlanes());
        UserPlane user = GScene.getUserPlane();
        // The model comes from the saved current plane, so the plane turned to on plane selection
        // is the one flown.
        user.changeModel(GPlayData.getCurPlane());
        // Centres the plane on x 240, half the 480 game width; a plane 100 wide sits at x 190, y
        // 650.
        user.setPosition(240 - user.getWidth() / 2, 650);
        user.setCanShoot(true);
        user.startShoot();
        GPlayUI.init();
    }

    @Override
    public void run() {
        // Does nothing while GScene is paused, which freezes the bullets behind the pause panel.
        GScene.runBullets();
        UserPlane user = GScene.getUserPlane();
        // The fire effect lives in pEffectBG, not in the plane, so it is moved onto the plane's
        // position every frame.
        user.getFireEffect().setPosition(user.getX(), user.getY());
    }

    @Override
    public void dispose() {
        GScene.getUserPlane().stopShoot();
        GScene.clearUserBullet();
        // Cleared here so a round left from the pause panel does not start the next preview or
        // game frozen.
        GScene.pauseGame(false);
        // Takes the four groups off the layer; GScene still holds them in its static fields.
        GStage.clearLayer(GLayer.sprite);
        super.dispose();
    }
}
