/*
 * Shows only the shared background, under GMain.ACHIVEMENT_ID; me holds the newest instance.
 */
package com.fc.leilong.gameLogic.scene;

import com.fc.leilong.GMain;

/** Achievements: the background. */
public class GAchievement extends GBackgroundScreen {
    public static GAchievement me;

    public GAchievement() {
        super(GMain.ACHIVEMENT_ID);
        me = this;
    }
}
