/*
 * Draws rectangles with any Batch by stretching one lazily made white 1x1 texture, tinted through
 * the batch colour.
 */
package com.fc.leilong.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

/** Draws plain rectangles with a batch, through one white pixel tinted with the colour. */
public class GShapeTools {
    static Texture pixel;

    public static void drawRectangle(Batch batch, Color color, float x, float y, float width, float height,
                                     boolean filled) {
        if (pixel == null) {
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(Color.WHITE);
            pixmap.fill();
            pixel = new Texture(pixmap);
            // The pixels now live in the texture, so the pixmap can be released.
            pixmap.dispose();
        }
        float old = batch.getPackedColor();
        batch.setColor(color);
        if (filled) {
            batch.draw(pixel, x, y, width, height);
        } else {
            // The outline is four one-pixel strips: for a 10 by 5 box at 0, 0 they are rows at y 0
            // and 4 and columns at x 0 and 9.
            batch.draw(pixel, x, y, width, 1);
            batch.draw(pixel, x, y + height - 1, width, 1);
            batch.draw(pixel, x, y, 1, height);
            batch.draw(pixel, x + width - 1, y, 1, height);
        }
        // Restoring the packed colour keeps this tint from carrying over into later draws on the
        // batch.
        batch.setPackedColor(old);
    }
}
