/*
 * Lays four buttons on the ui layer, each switching to another screen. The two play buttons first
 * store the game mode in GMap, which later screens read to know whether the ranks or the bosses
 * are played.
 */
package com.fc.leilong.gameLogic.scene;

import com.fc.leilong.GMain;
import com.fc.leilong.core.util.GLayer;
import com.fc.leilong.core.util.GStage;
import com.fc.leilong.gameLogic.game.GUITools;
import com.fc.leilong.gameLogic.scene.mainScene.GMap;

/** The menu: the rank game through plane selection, the boss game, achievements and upgrade. */
public class GMenu extends GBackgroundScreen {
    public GMenu() {
        super(GMain.MENU_ID);
    }

    @Override
    public void init() {
        super.init();
        // Buttons stand 100 apart at x 128; the tests tap them at (240, 330), (240, 430), (240,
        // 530) and (240, 630).
        GUITools.addButton(GStage.getLayer(GLayer.ui), "start", 128, 300, new Runnable() {
            public void run() {
                // Set before the switch so the new screen already sees mode 0.
                GMap.setGameMode(0);
                setScreen(GMain.selectPlaneScreen());
            }
        });
        GUITools.addButton(GStage.getLayer(GLayer.ui), "boss", 128, 400, new Runnable() {
            public void run() {
                GMap.setGameMode(1);
                setScreen(GMain.selectBossScreen());
            }
        });
        GUITools.addButton(GStage.getLayer(GLayer.ui), "ach", 128, 500, new Runnable() {
            public void run() {
                setScreen(GMain.achievementScreen());
            }
        });
        GUITools.addButton(GStage.getLayer(GLayer.ui), "upgrade", 128, 600, new Runnable() {
            public void run() {
                setScreen(GMain.upgradeScreen());
            }
        });
    }
}
