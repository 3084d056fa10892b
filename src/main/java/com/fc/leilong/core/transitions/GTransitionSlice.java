/*
 * Covers the fresh screen with black vertical strips on the top layer that shrink away to reveal
 * it. Each strip keeps its width while its height shrinks to zero, and odd strips also slide down
 * by the screen height, so even strips retreat upward and odd ones downward. removeActor drops
 * each strip when its animation ends.
 */
package com.fc.leilong.core.transitions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fc.leilong.GMain;
import com.fc.leilong.core.exSprite.GShapeSprite;
import com.fc.leilong.core.util.GLayer;
import com.fc.leilong.core.util.GStage;

/** Black strips over the new screen that open, up and down in turn, over the duration. */
public class GTransitionSlice extends GTransition {
    float duration;
    int slices;
    int sliceWidth;
    Interpolation interpolation;

    public static GTransition init(float duration, int slices, int sliceWidth, Interpolation interpolation) {
        GTransitionSlice transition = new GTransitionSlice();
        transition.duration = duration;
        transition.slices = slices;
        transition.sliceWidth = sliceWidth;
        transition.interpolation = interpolation;
        return transition;
    }

    @Override
    public void start() {
        for (int i = 0; i < slices; i++) {
            GShapeSprite slice = new GShapeSprite();
            // Strip i starts at x i*sliceWidth: with sliceWidth 80, strip 3 covers x 240 to 320
            // over the full screen height.
            slice.createRectangle(true, i * sliceWidth, 0, sliceWidth, GMain.screenHeight);
            slice.setColor(Color.BLACK);
            slice.addAction(Actions.sequence(Actions.parallel(
                    Actions.sizeTo(sliceWidth, 0, duration, interpolation),
                    Actions.moveBy(0, i % 2 * GMain.screenHeight, duration, interpolation)), Actions.removeActor()));
            GStage.addToLayer(GLayer.top, slice);
        }
    }
}
