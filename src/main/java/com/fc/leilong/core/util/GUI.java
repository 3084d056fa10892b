/*
 * One helper that builds a scene2d button whose only drawable is its up state, so pressing it
 * doesn't change its look.
 */
package com.fc.leilong.core.util;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class GUI {
    /** A button the size of its region, which it shows. */
    public static Button creatButton(TextureRegion region) {
        return new Button(new TextureRegionDrawable(region));
    }
}
