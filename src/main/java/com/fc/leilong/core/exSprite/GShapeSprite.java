/*
 * Puts a plain rectangle on the stage as an actor, so its colour, bounds and actions come from
 * scene2d while GShapeTools does the drawing.
 */
package com.fc.leilong.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fc.leilong.core.util.GShapeTools;

/** An actor that draws a rectangle in its colour. */
public class GShapeSprite extends Actor {
    boolean filled;
    final Color drawColor = new Color();

    public void createRectangle(boolean filled, float x, float y, float width, float height) {
        this.filled = filled;
        setBounds(x, y, width, height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Copying into drawColor first leaves the actor's own colour untouched, so multiplying by
        // parentAlpha every frame never fades it step by step.
        drawColor.set(getColor()).a *= parentAlpha;
        GShapeTools.drawRectangle(batch, drawColor, getX(), getY(), getWidth(), getHeight(), filled);
    }
}
