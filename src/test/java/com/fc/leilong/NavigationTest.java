/*
 * Walks the screens through taps at stage coordinates and back keys, checking the screen id GMain
 * holds after each step. It also checks the pause panel's state, the bullets' motion and the ui
 * layer's child count. Waits of 1.6 s let plane selection finish fading in before it takes input.
 */
package com.fc.leilong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fc.leilong.core.util.GLayer;
import com.fc.leilong.core.util.GStage;
import com.fc.leilong.gameLogic.game.GPlayData;
import com.fc.leilong.gameLogic.scene.mainScene.GPlayUI;
import com.fc.leilong.gameLogic.scene.mainScene.GScene;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NavigationTest {
    Game game;

    @After
    public void finish() {
        game.finish();
    }

    void is(int screenId) {
        assertEquals(screenId, GMain.screenId);
    }

    float firstBulletY() {
        // Throws if no bullet is live, so it is read only once the plane has fired.
        return GScene.getUserBullets().getChild(0).getY();
    }

    @Test
    public void walksTheScreensByButtonsAndBackKeys() {
        // (240, 430) is the menu's boss button.
        game = new Game().atMenu().tap(240, 430);
        is(GMain.SELECT_BOSS_ID);
        // Start on boss selection leads to plane selection, whose button at (410, 806) goes back
        // to boss selection in boss mode.
        game.tap(240, 630).frames(1.6f).tap(410, 806);
        is(GMain.SELECT_BOSS_ID);
        game.back();
        is(GMain.MENU_ID);
        // Start on the menu, then start at (240, 734) on plane selection, opens rank selection.
        game.tap(240, 330).frames(1.6f).tap(240, 734).frames(0.1f);
        is(GMain.SELECT_RANK_ID);
        // Back from rank selection returns to plane selection, which fades in again.
        game.back().frames(1.6f);
        is(GMain.SELECT_PLANE_ID);
        // Rank selection's start at (240, 630) reaches the game through the loading group.
        game.tap(240, 734).frames(0.1f).tap(240, 630).frames(0.5f);
        is(GMain.PLAYUI_ID);
        // Back in the game shows the pause panel: scaled to 1, with the mask shown.
        game.back().frames(0.5f);
        assertEquals(1, GPlayUI.pauseGroup.getScaleX(), 0);
        assertTrue(GPlayUI.gShapeMask.isVisible());
        float y = firstBulletY();
        game.frames(0.1f);
        // While paused, runBullets returns early, so the bullet has not moved.
        assertEquals(y, firstBulletY(), 0);
        // (150, 510) hits resume, so the bullets move again and the panel goes back to scale 0.
        game.tap(150, 510).frames(0.1f);
        assertTrue(firstBulletY() < y);
        assertFalse(GPlayUI.gShapeMask.isVisible());
        assertEquals(0, GPlayUI.pauseGroup.getScaleX(), 0);
        // (330, 510) hits the panel's menu button.
        game.back().frames(0.5f).tap(330, 510);
        is(GMain.MENU_ID);
        // (240, 530) opens achievements, and back from there returns to the menu.
        game.tap(240, 530).back();
        is(GMain.MENU_ID);
        // Back on the menu opens the exit dialog; its negative button closes it and the game stays
        // at the menu.
        game.back();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        game.frames(0.1f);
        assertFalse(exit.isShowing());
        is(GMain.MENU_ID);
    }

    @Test
    public void leavingPlaneSelectionResetsThePlaneAndSlices() {
        // A drag of -80 turns to plane 1 before the button at (410, 806) goes to the menu in rank
        // mode.
        game = new Game().atMenu().tap(240, 330).frames(1.6f).drag(240, 490, -80, 0).frames(0.5f).tap(410, 806);
        is(GMain.MENU_ID);
        // Leaving resets the current plane to 0.
        assertEquals(0, GPlayData.getCurPlane());
        // Right after leaving, the top layer holds two children beyond its first; 0.5 s later none
        // remain.
        assertEquals(2, GStage.getLayer(GLayer.top).getChildren().size - 1);
        game.frames(0.5f);
        assertEquals(0, GStage.getLayer(GLayer.top).getChildren().size - 1);
    }

    @Test
    public void upgradeAndEvaluationIgnoreBackUntilStepSevenIsTaught() {
        // Back on the upgrade screen is ignored while the tutorial bit is unset.
        game = new Game().atMenu().tap(240, 630).back();
        is(GMain.STRENGHTEN_PLANE_ID);
        GMain.me.setScreen(GMain.evaluationScreen());
        // The count is taken once and reused after the restart, so both runs must build the same
        // ui.
        int children = GStage.getLayer(GLayer.ui).getChildren().size;
        game.back();
        assertEquals(children, GStage.getLayer(GLayer.ui).getChildren().size);
        game.finish();
        // 1 << 7 is 128, bit 7 of "teached" in the "record0" preferences; the next Game starts
        // with it set.
        RuntimeEnvironment.getApplication().getSharedPreferences("record0", 0).edit().putInt("teached", 1 << 7).commit();
        game = new Game().atMenu().tap(240, 630).back();
        is(GMain.MENU_ID);
        GMain.me.setScreen(GMain.evaluationScreen());
        // Back then (330, 510) keeps the evaluation screen and leaves the ui layer as it was,
        // while back then (150, 510) goes to the menu.
        game.back().tap(330, 510);
        is(GMain.EVALUATION_ID);
        assertEquals(children, GStage.getLayer(GLayer.ui).getChildren().size);
        game.back().tap(150, 510);
        is(GMain.MENU_ID);
    }

    @Test
    public void backDoesNothingOnAScreenWithoutACase() {
        game = new Game().atMenu();
        // The plane screen has no back case, so back leaves the id unchanged.
        GMain.me.setScreen(GMain.magicalPlaneScreen());
        game.back();
        is(GMain.MAGIC_PALNE_ID);
    }
}
