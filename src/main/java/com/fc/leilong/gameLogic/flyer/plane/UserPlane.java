/*
 * Shows the plane as the region p plus the plane id from game/plane.pack, sized to that region.
 * act counts down a timer while shooting is on, shooting is allowed and GScene is not paused, and
 * fires a volley each time the timer runs out. Each bullet is an Image from GScene.obtainBullet,
 * given the bullet look and placed just above the plane.
 */
package com.fc.leilong.gameLogic.flyer.plane;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.fc.leilong.core.util.GAssetsManager;
import com.fc.leilong.gameLogic.game.GPlayData;
import com.fc.leilong.gameLogic.scene.mainScene.GScene;

/**
 * The player's plane. While shooting it fires into GScene's bullets: one from the nose for each
 * fire level and one from each wing.
 */
public class UserPlane extends Image {
    /** Seconds between two shots. */
    static final float SHOOT_TIME = 0.15f;
    /**
     * Loaded when the plane is constructed, blocking if the atlas isn't ready yet.
     */
    final TextureAtlas atlas = GAssetsManager.getTextureAtlas("game/plane.pack");
    final Image fireEffect = new Image(atlas.findRegion("fire"));
    final TextureRegionDrawable bulletDrawable = new TextureRegionDrawable(atlas.findRegion("bullet"));
    boolean canShoot;
    boolean shooting;
    float shootTime;

    public UserPlane() {
        changeModel(GPlayData.getCurPlane());
        fireEffect.setVisible(false);
    }

    /** Shows plane planeId. */
    public void changeModel(int planeId) {
        setDrawable(new TextureRegionDrawable(atlas.findRegion("p" + planeId)));
        // Resized to the new region's own size.
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void setCanShoot(boolean canShoot) {
        this.canShoot = canShoot;
    }

    public void startShoot() {
        shooting = true;
        fireEffect.setVisible(true);
    }

    public void stopShoot() {
        shooting = false;
        fireEffect.setVisible(false);
    }

    /** The muzzle flash, kept at the plane by the screen that shows it. */
    public Actor getFireEffect() {
        return fireEffect;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!shooting || !canShoot || GScene.isPaused()) {
            return;
        }
        // Stopped or paused frames leave the timer alone, so it carries on from where it was.
        shootTime -= delta;
        if (shootTime > 0) {
            return;
        }
        // The timer is reset rather than added to, so any overshoot past zero is dropped;
        // shootTime starts at 0, so the first volley fires on the first allowed frame.
        shootTime = SHOOT_TIME;
        int level = GPlayData.getLevel();
        for (int i = 0; i < level; i++) {
            // Nose bullets are spaced 10 apart around the centre: level 3 gives offsets -10, 0 and
            // 10, and level 2 gives -5 and 5.
            shoot(getWidth() / 2 + (i - (level - 1) / 2f) * 10);
        }
        for (int i = 0; i < GPlayData.getWingNum(); i++) {
            // Even-numbered wings fire from the left edge and odd ones from the right, so wingNum
            // 2 gives one bullet at each side.
            shoot(i % 2 == 0 ? 0 : getWidth());
        }
    }

    void shoot(float x) {
        Image bullet = GScene.obtainBullet();
        bullet.setDrawable(bulletDrawable);
        bullet.setSize(bullet.getPrefWidth(), bullet.getPrefHeight());
        // Centred on x, with its bottom edge at the plane's top on the y-down stage.
        bullet.setPosition(getX() + x - bullet.getWidth() / 2, getY() - bullet.getHeight());
    }
}
