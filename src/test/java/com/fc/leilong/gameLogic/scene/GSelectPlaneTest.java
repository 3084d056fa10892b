/*
 * Tests plane selection through drags on its turning display: which plane it lands on, the toast
 * with that plane's unlock rank, the lock overlay, the firing preview and the stored current
 * plane. It also checks the angle gap helper and that input is ignored during the fade-in.
 */
package com.fc.leilong.gameLogic.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.fc.leilong.GMain;
import com.fc.leilong.Game;
import com.fc.leilong.gameLogic.game.GPlayData;
import com.fc.leilong.gameLogic.game.GStrRes;
import com.fc.leilong.gameLogic.scene.mainScene.GScene;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GSelectPlaneTest {
    Game game;

    @After
    public void finish() {
        // Null when a test, like the angle one, never starts a game.
        if (game != null) {
            game.finish();
        }
    }

    Game openPlaneSelection() {
        // 1.6 s lets the screen finish fading in so that drags are taken.
        game = new Game().atMenu().tap(240, 330).frames(1.6f);
        assertEquals(GMain.SELECT_PLANE_ID, GMain.screenId);
        return game;
    }

    @Test
    public void turnsToAPlaneAndShowsItFiring() {
        // A drag of 80 to the left turns to plane 1.
        openPlaneSelection().drag(240, 490, -80, 0).frames(0.5f);
        GSelectPlane screen = GSelectPlane.me;
        assertEquals(1, GPlayData.getCurPlane());
        assertEquals(1, GSelectPlane.planeId);
        // The toast names UNLOCK_RANKS[1], the rank that unlocks plane 1.
        assertEquals(GStrRes.rank2.get(), ShadowToast.getTextOfLatestToast());
        // Plane 1 is locked at the start, so its lock overlay is not transparent.
        assertTrue(screen.lockPlane.getColor().a > 0);
        assertEquals(screen.selectAtlas.findRegion("011"), ((TextureRegionDrawable) screen.planeNameImage.getDrawable()).getRegion());
        assertEquals(2, screen.selectextGroup.getChildren().size);
        // The preview fires: the first bullet's y shrinks over 0.1 s.
        float y = GScene.getUserBullets().getChild(0).getY();
        game.frames(0.1f);
        assertTrue(GScene.getUserBullets().getChild(0).getY() < y);
        game.finish();
        // The chosen plane is kept across a restart.
        game = new Game().atMenu();
        assertEquals(1, GPlayData.getCurPlane());
    }

    @Test
    public void snapsToTheNearestPlaneAndHidesTheLockOfAnUnlockedOne() {
        // A drag of 120 to the right lands on plane 4, whose unlock rank is rank20.
        openPlaneSelection().drag(240, 490, 120, 0).frames(0.5f);
        assertEquals(4, GSelectPlane.planeId);
        assertEquals(GStrRes.rank20.get(), ShadowToast.getTextOfLatestToast());
        game.drag(240, 490, -120, 0).frames(0.5f);
        assertEquals(0, GSelectPlane.planeId);
        // Plane 0 is not locked, so its lock overlay is fully transparent.
        assertEquals(0, GSelectPlane.me.lockPlane.getColor().a, 0);
    }

    @Test
    public void ignoresDragsWhileFadingIn() {
        // Without the wait, the drag comes during the fade-in and is ignored, so the plane does
        // not change and no particle is made.
        game = new Game().atMenu().tap(240, 330).drag(240, 490, -80, 0).frames(0.5f);
        assertEquals(0, GPlayData.getCurPlane());
        assertNull(GSelectPlane.me.textChangeParticle);
    }

    @Test
    public void foldsTheAngleGapAcrossZero() {
        // The signed shortest gap from the first angle to the second: 350 to 10 is +20 across 0,
        // 10 to 350 is -20, and a half turn gives +180.
        assertEquals(20, GSelectPlane.getDegreeCha(350, 10), 0);
        assertEquals(-20, GSelectPlane.getDegreeCha(10, 350), 0);
        assertEquals(180, GSelectPlane.getDegreeCha(0, 180), 0);
    }

    @Test
    public void freesBulletsThatLeaveThePreview() {
        // After 3 s the group is still on the stage and holds fewer than 30 bullets, so bullets
        // past the top are being freed.
        openPlaneSelection().frames(3);
        assertNotNull(GScene.getUserBullets().getStage());
        assertTrue(GScene.getUserBullets().getChildren().size < 30);
    }
}
