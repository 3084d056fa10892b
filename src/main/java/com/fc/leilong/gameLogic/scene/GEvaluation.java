/*
 * Shows only the shared background, using GMain.EVALUATION_ID as its screen id.
 */
package com.fc.leilong.gameLogic.scene;

import com.fc.leilong.GMain;

/** The evaluation after a game: the background. */
public class GEvaluation extends GBackgroundScreen {
    public GEvaluation() {
        super(GMain.EVALUATION_ID);
    }
}
