/*
 * Calls GMain.dialog's platform methods and checks their effects through Robolectric's shadows:
 * dialogs, toasts, the vibrator and the log. It also checks that a failed purchase is reported on
 * resume only when MainActivity.isClickBlack is false, and that the bullet pool count survives a
 * restart through shared preferences. A last test checks the screen id each screen factory gives.
 */
package com.fc.leilong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.widget.Toast;

import com.fc.leilong.core.util.GScreen;
import com.fc.leilong.gameLogic.scene.GMainScene;
import com.fc.leilong.gameLogic.scene.GSelectPlane;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlatformTest {
    Game game;

    @After
    public void finish() {
        // isClickBlack is static and one test sets it false, so it is restored before the activity
        // is finished.
        MainActivity.isClickBlack = true;
        game.finish();
    }

    @Test
    public void platformCallsReachTheDevice() {
        game = new Game().atMenu();
        GMain.dialog.help();
        game.frames(0.02f);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        // The help dialog's title is checked against the text the game sets.
        assertEquals("关于", shadowOf(about).getTitle());
        about.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        game.frames(0.02f);
        assertFalse(about.isShowing());
        GMain.dialog.getToast("one", 0);
        game.frames(0.02f);
        Toast first = ShadowToast.getLatestToast();
        GMain.dialog.getToast("two", 0);
        game.frames(0.02f);
        // A second toast cancels the one still shown, so only the latest is up.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("two", ShadowToast.getTextOfLatestToast());
        GMain.dialog.vibrator(new long[]{0, 100}, -1);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Index 1 of the pattern is the 100 ms on-time given; -1 asks for no repeat.
        assertEquals(100, shadowOf(vibrator).getPattern()[1]);
        GMain.dialog.getEventCount("start");
        // The test expects the event line as the third entry under that tag, index 2.
        assertEquals("onEvent start", ShadowLog.getLogsForTag("MobclickAgent").get(2).msg);
    }

    @Test
    public void resumingReportsAFailedPurchaseOnlyWhenAsked() {
        game = new Game().atMenu();
        // With isClickBlack still true, a pause and resume shows no toast.
        game.controller.pause().resume();
        game.frames(0.02f);
        assertNull(ShadowToast.getLatestToast());
        // Once it is false, the next resume shows the purchase-failure text.
        MainActivity.isClickBlack = false;
        game.controller.pause().resume();
        game.frames(0.02f);
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void poolCountsAreSavedAtDisposeAndReadBack() {
        // Two seconds of plane selection's preview fire bullets, so the pool has a count above 0
        // to save at dispose.
        game = new Game().atMenu().tap(240, 330).frames(2);
        game.finish();
        int bullets = RuntimeEnvironment.getApplication().getSharedPreferences("pools", 0).getInt("bullet", 0);
        assertTrue(bullets > 0);
        // A run that only reaches the menu fires nothing yet saves the same count, which shows the
        // count is read back at start and written again.
        game = new Game().atMenu();
        game.finish();
        assertEquals(bullets, RuntimeEnvironment.getApplication().getSharedPreferences("pools", 0).getInt("bullet", 0));
        // Left running so the @After method has a game to finish.
        game = new Game().atMenu();
    }

    @Test
    public void screenFactoriesOpenNewScreens() {
        game = new Game().atMenu();
        // Each factory call gives a new screen, so planeScreen and selectPlaneScreen are not the
        // same object.
        assertNotSame(GMain.planeScreen(), GMain.selectPlaneScreen());
        // The order of this array is the order of the ids, achievements 0 through evaluation 8.
        GScreen[] screens = {GMain.achievementScreen(), GMain.menuScreen(), GMain.selectPlaneScreen(),
                GMain.selectRankScreen(), GMain.selectBossScreen(), GMain.magicalPlaneScreen(), GMain.upgradeScreen(),
                GMain.gameScreen(), GMain.evaluationScreen()};
        for (int id = 0; id < screens.length; id++) {
            GMain.me.setScreen(screens[id]);
            assertEquals(id, GMain.screenId);
        }
        // These four give -1 as the screen id.
        for (GScreen screen : new GScreen[]{GMain.cgScreen(), GMain.openScreen(), GMain.winScreen(), GMain.loadScreen()}) {
            GMain.me.setScreen(screen);
            assertEquals(-1, GMain.screenId);
        }
        // planeScreen is a GSelectPlane and gameScreen is a GMainScene.
        assertTrue(GMain.planeScreen() instanceof GSelectPlane && GMain.gameScreen() instanceof GMainScene);
    }
}
