/*
 * Checks that the game scales its 480 game width to the screen width and derives the screen height
 * from that scale.
 */
package com.fc.leilong;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {
    Game game;

    @After
    public void finish() {
        game.finish();
    }

    @Test
    public void startsAtTheMenu() {
        game = new Game().atMenu();
        // 360 dp at xhdpi is 720 by 1280 px; at 480/720 the height is 1280 × 2/3, which is 853.3,
        // kept as 853.
        assertEquals(853, GMain.screenHeight);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void fitsTheWidthOfAnotherScreen() {
        game = new Game().atMenu();
        // 480 dp at mdpi is 480 by 800 px, scale 1, so the height stays 800.
        assertEquals(800, GMain.screenHeight);
    }
}
