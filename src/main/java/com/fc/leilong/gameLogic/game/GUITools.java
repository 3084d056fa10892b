/*
 * Static helpers the screens share: a lazily made flipped font for labels, buttons from the shared
 * ui atlas that play a sound when clicked, a leave dialog on the ui layer, toasts sent to the
 * platform, and one group for achievement notices that screens put back on the top layer.
 */
package com.fc.leilong.gameLogic.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fc.leilong.GMain;
import com.fc.leilong.core.action.exAction.GSimpleAction;
import com.fc.leilong.core.util.GAssetsManager;
import com.fc.leilong.core.util.GLayer;
import com.fc.leilong.core.util.GSound;
import com.fc.leilong.core.util.GStage;
import com.fc.leilong.core.util.GUI;

/** Pieces of UI that the screens share. */
public class GUITools {
    static BitmapFont font;
    /** Where achievement notices show, above each screen. */
    static final Group achGroup = new Group();

    public static void addAchtolayer() {
        GStage.addToLayer(GLayer.top, achGroup);
    }

    /** An action that plays the sound once. */
    public static Action addMusicAction(final String sound) {
        return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
            @Override
            public boolean act(float delta, Actor actor) {
                GSound.playSound(sound);
                // Returns true at once, so the sound plays on the actor's next act and the action
                // then ends.
                return true;
            }
        });
    }

    public static void drawToast(String text) {
        // Passes 0 as the time argument to the platform.
        GMain.dialog.getToast(text, 0);
    }

    /** A label in the game font, flipped for the y-down stage. */
    public static Label getText(String text, Color color, float scale) {
        if (font == null) {
            // Made once, flipped for the y-down stage, and shared by every label; each label gets
            // its own style, so their colours can differ.
            font = new BitmapFont(true);
        }
        Label label = new Label(text, new Label.LabelStyle(font, color));
        label.setFontScale(scale);
        return label;
    }

    /** A button of ui/ui_public.pack at x, y in parent that plays the button sound and runs onClick. */
    public static Button addButton(Group parent, String region, float x, float y, final Runnable onClick) {
        // The atlas is loaded on demand, blocking if it isn't ready yet.
        Button button = GUI.creatButton(GAssetsManager.getTextureAtlas("ui/ui_public.pack").findRegion(region));
        button.setPosition(x, y);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The sound plays before onClick, so it is heard even when onClick switches
                // screens.
                GSound.playSound("button.ogg");
                onClick.run();
            }
        });
        parent.addActor(button);
        return button;
    }

    /** A panel asking to leave; for type 1, yes goes to the menu. No closes it. */
    public static void exitDialog(final int type) {
        final Group panel = new Group();
        panel.addActor(new Image(GAssetsManager.getTextureAtlas("ui/ui_public.pack").findRegion("panel")));
        // Placed in stage coordinates on the ui layer, so it sits over the screen but under
        // anything on the top layer, such as the loading overlay and transitions.
        panel.setPosition(60, 280);
        addButton(panel, "yes", 20, 200, new Runnable() {
            public void run() {
                if (type == 1) {
                    // When the current screen is a GBackgroundScreen, its dispose clears the ui
                    // layer and this panel with it.
                    GMain.me.setScreen(GMain.menuScreen());
                }
            }
        });
        addButton(panel, "no", 200, 200, new Runnable() {
            public void run() {
                // Removing the panel takes its buttons with it.
                panel.remove();
            }
        });
        GStage.addToLayer(GLayer.ui, panel);
    }
}
