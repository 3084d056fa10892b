/*
 * Drives a real MainActivity under Robolectric for the tests. It advances the main looper to run
 * frames, turns stage coordinates into screen pixels for touches, and sends back keys to the view.
 * Each test builds one Game, chains calls that return it, and must call finish so the next test
 * starts from a new activity.
 */
package com.fc.leilong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: MainActivity as Robolectric builds it, its frames, and touches and keys on its view. */
public class Game {
    /**
     * setup takes the activity through create, start and resume, so the game is already running.
     */
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final View view = ((AndroidGraphics) controller.get().getGraphics()).getView();

    /** Runs frames until the condition holds, for at most 20 s of game time. */
    public Game until(BooleanSupplier condition) {
        // 1250 frames of 0.016 s make the 20 s limit; the condition is tested before every frame.
        for (int i = 0; i < 1250 && !condition.getAsBoolean(); i++) {
            frames(0.016f);
        }
        // Tested again because the loop can also stop by running out of frames.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
        return this;
    }

    public Game frames(float seconds) {
        // The cast drops any fraction of a millisecond: 0.016 s idles for 16 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        return this;
    }

    public Game atMenu() {
        return until(() -> GMain.screenId == GMain.MENU_ID);
    }

    float scale() {
        // Pixels per stage unit: a screen 720 px wide over a game width of 480 gives 1.5.
        return Gdx.graphics.getWidth() / (float) GMain.GAME_WIDTH;
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // At scale 1.5, stage (240, 330) is sent as pixel (360, 495).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * scale(), y * scale(), 0));
        // 32 ms lets the frame loop take in the event before the next one.
        frames(0.032f);
    }

    /** A tap at x, y on the stage. */
    public Game tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        return this;
    }

    /** A drag on the stage in steps of 10 px along x and y, then a release. */
    public Game drag(float x, float y, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The cast binds before the division, so this is integer division. A drag of -80 makes 8
        // moves of 10, one of 15 makes 1, and one under 10 makes none, just a press and a release.
        int steps = (int) Math.max(Math.abs(dx), Math.abs(dy)) / 10;
        for (int i = 1; i <= steps; i++) {
            // Move i lands i/steps of the way along, so the last move already reaches the end
            // point.
            touch(MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
        }
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
        return this;
    }

    public Game back() {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return frames(0.032f);
    }

    /** Ends the activity as Gdx.app.exit does, so the game is disposed. */
    public void finish() {
        // The billing result is static and tests set it to PAID or 3, so it is put back to UNPAID
        // for the next test.
        GameInterface.setResult(GameInterface.UNPAID);
        controller.get().finish();
        // Drives the remaining lifecycle steps so the game's dispose runs, which is where
        // PlatformTest expects the pool counts to be saved.
        controller.pause().stop().destroy();
    }
}
