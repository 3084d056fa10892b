/*
 * Wraps one lazily created AssetManager for texture atlases. loadTextureAtlas queues, update loads
 * in steps for a loading screen to poll, and getTextureAtlas blocks until one atlas is ready.
 * dispose drops the manager, so a later call builds a new one.
 */
package com.fc.leilong.core.util;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/** Loads the texture atlases from assets, flipped for the stage's y-down camera. */
public class GAssetsManager {
    static AssetManager manager;

    /** Queues an atlas for update() to load. */
    public static void loadTextureAtlas(String path) {
        if (manager == null) {
            manager = new AssetManager();
        }
        if (!manager.isLoaded(path)) {
            // The true parameter flips the atlas regions for the y-down camera.
            manager.load(path, TextureAtlas.class, new TextureAtlasLoader.TextureAtlasParameter(true));
        }
    }

    /** Loads a step of what is queued; true once all of it is loaded. */
    public static boolean update() {
        return manager.update();
    }

    public static TextureAtlas getTextureAtlas(String path) {
        loadTextureAtlas(path);
        // Blocks until this one asset is loaded, even in the middle of a queue.
        manager.finishLoadingAsset(path);
        return manager.get(path, TextureAtlas.class);
    }

    public static void unloadTextureAtlas(String path) {
        if (manager.isLoaded(path)) {
            manager.unload(path);
        }
    }

    static void dispose() {
        if (manager != null) {
            manager.dispose();
            // Nulled so that loadTextureAtlas creates a fresh manager on its next use.
            manager = null;
        }
    }
}
