/*
 * Shows boss selection with one start button that goes to plane selection, where the boss mode set
 * on the menu stays in force.
 */
package com.fc.leilong.gameLogic.scene;

import com.fc.leilong.GMain;
import com.fc.leilong.core.util.GLayer;
import com.fc.leilong.core.util.GStage;
import com.fc.leilong.gameLogic.game.GUITools;

/** Boss selection: on to plane selection. */
public class GSelectBoss extends GBackgroundScreen {
    /**
     * Holds the last constructed instance, set in the constructor.
     */
    public static GSelectBoss me;

    public GSelectBoss() {
        super(GMain.SELECT_BOSS_ID);
        me = this;
    }

    @Override
    public void init() {
        super.init();
        // Tapped by the tests at (240, 630).
        GUITools.addButton(GStage.getLayer(GLayer.ui), "start", 128, 600, new Runnable() {
            public void run() {
                setScreen(GMain.selectPlaneScreen());
            }
        });
    }
}
