/*
 * Tests the shop on plane selection and the billing it starts. lastBilling reads the latest
 * billing line from the log, and GameInterface's static result decides whether a purchase pays.
 * The tests check the toasts, the saved stock and the plane locks that follow.
 */
package com.fc.leilong.gameLogic.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.fc.leilong.GMain;
import com.fc.leilong.Game;
import com.fc.leilong.gameLogic.game.GPlayData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopTest {
    Game game;

    @After
    public void finish() {
        game.finish();
    }

    Game openShop() {
        // (70, 806) on plane selection opens the shop.
        game = new Game().atMenu().tap(240, 330).frames(1.6f).tap(70, 806);
        return game;
    }

    String lastBilling() {
        String billing = null;
        // Keeps the last message under the tag; null when none was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameInterface")) {
            billing = item.msg;
        }
        return billing;
    }

    @Test
    public void buyingUnpaidTellsTheFailureAndGivesNothing() {
        // (307, 263) is the pack billed as 003; with the default UNPAID result nothing is given.
        openShop().tap(307, 263);
        assertEquals("doBilling 003", lastBilling());
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, GPlayData.getGem());
    }

    @Test
    public void scrollsEasesBackAndCloses() {
        openShop();
        GSelectPlane screen = GSelectPlane.me;
        // A drag up of 300 scrolls the pack list below -200; a later drag down of 500 brings it
        // back to exactly 0 after easing.
        game.drag(240, 600, 0, -300).frames(0.5f);
        assertTrue(screen.payIconGroup.getY() < -200);
        game.drag(240, 300, 0, 500).frames(0.5f);
        assertEquals(0, screen.payIconGroup.getY(), 0);
        // (240, 773) closes the shop: payGroup has no parent and the mask is hidden.
        game.tap(240, 773);
        assertNull(screen.payGroup.getParent());
        assertFalse(screen.gShapeSprite.isVisible());
    }

    @Test
    public void aPaidPackIsGivenAndKeptAcrossARestart() {
        // Set before the shop opens so the purchase pays; finish sets it back.
        GameInterface.setResult(GameInterface.PAID);
        openShop().tap(307, 263);
        game.finish();
        game = new Game().atMenu();
        // The pack's 5000 gems, 2 bombs and 2 shields are read back after a restart.
        assertEquals(5000, GPlayData.getGem());
        assertEquals(2, GPlayData.getBomb());
        assertEquals(2, GPlayData.getShield());
    }

    @Test
    public void startOnALockedPlaneBuysIt() {
        // A drag of 200 to the right lands on plane 3, still locked.
        game = new Game().atMenu().tap(240, 330).frames(1.6f).drag(240, 490, 200, 0).frames(0.5f);
        assertTrue(GMagicalPlane.isLocked[3]);
        // Start on a locked plane bills it as 008 instead of starting; while unpaid, it stays
        // locked.
        game.tap(240, 734);
        assertEquals("doBilling 008", lastBilling());
        assertTrue(GMagicalPlane.isLocked[3]);
        GameInterface.setResult(GameInterface.PAID);
        // Once paid, the plane unlocks and the screen stays on plane selection.
        game.tap(240, 734);
        assertFalse(GMagicalPlane.isLocked[3]);
        assertEquals(GMain.SELECT_PLANE_ID, GMain.screenId);
    }

    @Test
    public void padsTheIndexAndTakesResultThreeAsFailure() {
        game = new Game().atMenu();
        GameInterface.setResult(3);
        // The message number plus one is billed with three digits: 8 gives 009 and 9 gives 010.
        GMain.dialog.sendMessage(8);
        assertEquals("doBilling 009", lastBilling());
        GMain.dialog.sendMessage(9);
        assertEquals("doBilling 010", lastBilling());
        // A result of 3 shows the failure toast after a frame and does not mark plane 5 bought.
        game.frames(0.02f);
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        assertFalse(GPlayData.isPlaneBought(5));
    }
}
