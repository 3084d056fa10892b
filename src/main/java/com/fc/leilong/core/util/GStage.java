/*
 * Builds the one stage with a y-down orthographic camera in a StretchViewport and one group per
 * GLayer, and makes a GDevice and the stage the input processors. Each frame, render acts, clears
 * and draws the stage; if the camera was offset at init, it then draws the border strips through
 * the StageBorder with the stage's camera. The static fields are set by init, so every other
 * method needs init to have run first.
 */
package com.fc.leilong.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The one stage of the game, y pointing down, with a group for each GLayer. The area outside the
 * game, where the stage's offset is not zero, is covered by the StageBorder's strips.
 */
public class GStage {
    /**
     * Paints the margins left by the camera offset.
     */
    public interface StageBorder {
        void drawVerticalBorder(SpriteBatch spriteBatch, float viewportHeight, float viewportX);

        void drawHorizontalBorder(SpriteBatch spriteBatch, float viewportWidth, float viewportY);
    }

    static Stage stage;
    static Group[] layers;
    static StageBorder border;
    /**
     * The game size and camera offset given to init.
     */
    static float width, height, x, y;

    public static void init(float width, float height, float x, float y, StageBorder border) {
        GStage.width = width;
        GStage.height = height;
        GStage.x = x;
        GStage.y = y;
        GStage.border = border;
        OrthographicCamera camera = new OrthographicCamera();
        // True makes y point down, which is why atlases, fonts and particle effects are flipped
        // elsewhere.
        camera.setToOrtho(true, width, height);
        stage = new Stage(new StretchViewport(width, height, camera));
        // Shifting the camera by x, y moves the whole view, which leaves the margins that render's
        // borders cover.
        camera.position.add(x, y, 0);
        layers = new Group[GLayer.values().length];
        for (int i = 0; i < layers.length; i++) {
            layers[i] = new Group();
            stage.addActor(layers[i]);
        }
        // GDevice goes first, so the back and menu keys it catches never reach the stage.
        Gdx.input.setInputProcessor(new InputMultiplexer(new GDevice(), stage));
    }

    public static Group getLayer(GLayer layer) {
        return layers[layer.ordinal()];
    }

    public static void addToLayer(GLayer layer, Actor actor) {
        getLayer(layer).addActor(actor);
    }

    public static void removeActor(GLayer layer, Actor actor) {
        getLayer(layer).removeActor(actor);
    }

    public static void clearLayer(GLayer layer) {
        getLayer(layer).clearChildren();
    }

    static void resize(int screenWidth, int screenHeight) {
        // False leaves the camera where init put it rather than recentring it, so the offset is
        // kept.
        stage.getViewport().update(screenWidth, screenHeight, false);
    }

    static void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        // Only the colour buffer is cleared.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
        if (x != 0 || y != 0) {
            Batch batch = stage.getBatch();
            // The stage's draw has already ended its batch, so the projection is set again and a
            // fresh begin opens the batch for the strips.
            batch.setProjectionMatrix(stage.getCamera().combined);
            batch.begin();
            if (x != 0) {
                // The cast holds because the Stage made its own batch, which is a SpriteBatch.
                border.drawVerticalBorder((SpriteBatch) batch, height, x);
            }
            if (y != 0) {
                border.drawHorizontalBorder((SpriteBatch) batch, width, y);
            }
            batch.end();
        }
    }

    static void dispose() {
        stage.dispose();
    }
}
