/*
 * Limits its children's drawing and touch hits to a rectangle given in the group's local
 * coordinates.
 */
package com.fc.leilong.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** A group that draws and takes touches only inside its clip area, in its own coordinates. */
public class GClipGroup extends Group {
    float clipX, clipY, clipWidth, clipHeight;

    public void setClipArea(float x, float y, float width, float height) {
        clipX = x;
        clipY = y;
        clipWidth = width;
        clipHeight = height;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The transform goes on before clipBegin, so the clip rectangle is in local coordinates
        // and moves with the group.
        applyTransform(batch, computeTransform());
        if (clipBegin(clipX, clipY, clipWidth, clipHeight)) {
            drawChildren(batch, parentAlpha);
            // Flushing before clipEnd sends the buffered child draws while the scissor is still
            // on; without it they would be drawn unclipped.
            batch.flush();
            clipEnd();
        }
        resetTransform(batch);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // The right and bottom edges are exclusive: with a clip of 0, 0, 100, 50, x 100 misses
        // while x 99 hits.
        if (x < clipX || y < clipY || x >= clipX + clipWidth || y >= clipY + clipHeight) {
            return null;
        }
        return super.hit(x, y, touchable);
    }
}
