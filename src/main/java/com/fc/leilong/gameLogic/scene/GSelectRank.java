/*
 * Shows rank selection with one start button that hands over to GLoad instead of switching screens
 * itself; in the tests the game is running 0.5 s after the tap.
 */
package com.fc.leilong.gameLogic.scene;

import com.fc.leilong.GMain;
import com.fc.leilong.core.util.GLayer;
import com.fc.leilong.core.util.GStage;
import com.fc.leilong.gameLogic.game.GUITools;

/** Rank selection: starts the game through the loading group. */
public class GSelectRank extends GBackgroundScreen {
    /**
     * Holds the last constructed instance, set in the constructor.
     */
    public static GSelectRank me;

    public GSelectRank() {
        super(GMain.SELECT_RANK_ID);
        me = this;
    }

    @Override
    public void init() {
        super.init();
        GUITools.addButton(GStage.getLayer(GLayer.ui), "start", 128, 600, new Runnable() {
            public void run() {
                // GSelectRank.this is needed because a plain this here is the Runnable.
                GLoad.initLoadingGroup(0, GSelectRank.this);
            }
        });
    }
}
