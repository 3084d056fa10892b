/*
 * Prints the screen id and every layer's children after 3 s of frames from launch, with no
 * assertions, as a look at what the game shows.
 */
package com.fc.leilong;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fc.leilong.core.util.GLayer;
import com.fc.leilong.core.util.GStage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the game on a 720x1280 screen, runs 3 s of frames and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayGame {
    @Test
    public void play() {
        // There is no wait for the menu, so the output shows wherever 3 s of frames leave the
        // game.
        Game game = new Game().frames(3);
        System.out.println("screen id: " + GMain.screenId);
        for (GLayer layer : GLayer.values()) {
            System.out.println(layer + ":");
            for (Actor actor : GStage.getLayer(layer).getChildren()) {
                System.out.println("  " + actor);
            }
        }
        // Finished in the test itself, as there is no @After method.
        game.finish();
    }
}
