/*
 * Holds the player's progress in static fields, which the game reads and changes through the
 * getters and setters; RECORD moves these fields to and from preferences for GRecord. Taught steps
 * and bought planes are bit sets, one bit for each index.
 */
package com.fc.leilong.gameLogic.game;

import com.badlogic.gdx.Preferences;
import com.fc.leilong.core.util.GRecord;
import com.fc.leilong.gameLogic.scene.GMagicalPlane;

/** The player's data, saved as record 0. */
public class GPlayData {
    static int curPlane, rank, level, wingNum, teached, gem, bomb, shield, boughtPlanes;

    public static final GRecord.RecordData RECORD = new GRecord.RecordData() {
        @Override
        public void write(Preferences record) {
            // Each putInteger returns the preferences, so the puts chain.
            record.putInteger("curPlane", curPlane).putInteger("rank", rank).putInteger("level", level)
                    .putInteger("wingNum", wingNum).putInteger("teached", teached).putInteger("gem", gem)
                    .putInteger("bomb", bomb).putInteger("shield", shield).putInteger("boughtPlanes", boughtPlanes);
        }

        @Override
        public void read(Preferences record) {
            // Missing keys take these defaults, so a first run starts at rank 1 and fire level 1
            // with nothing bought.
            curPlane = record.getInteger("curPlane", 0);
            rank = record.getInteger("rank", 1);
            level = record.getInteger("level", 1);
            wingNum = record.getInteger("wingNum", 0);
            teached = record.getInteger("teached", 0);
            gem = record.getInteger("gem", 0);
            bomb = record.getInteger("bomb", 0);
            shield = record.getInteger("shield", 0);
            boughtPlanes = record.getInteger("boughtPlanes", 0);
            // Runs after every field is read, so GMagicalPlane.updateLocks sees the loaded values.
            GMagicalPlane.updateLocks();
        }
    };

    public static int getCurPlane() {
        return curPlane;
    }

    public static void setCurPlane(int plane) {
        curPlane = plane;
    }

    public static int getRank() {
        return rank;
    }

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int fireLevel) {
        level = fireLevel;
    }

    public static int getWingNum() {
        return wingNum;
    }

    public static void setWingNum(int wings) {
        wingNum = wings;
    }

    /** Whether teaching step i has been shown. */
    public static boolean getIsTeached(int step) {
        // Step 3 tests the bit worth 8; Java masks the shift to five bits, so step 32 would test
        // the same bit as step 0.
        return (teached & 1 << step) != 0;
    }

    public static int getGem() {
        return gem;
    }

    public static int getBomb() {
        return bomb;
    }

    public static int getShield() {
        return shield;
    }

    /**
     * Only adds; saving is left to the caller, as GMessage.sendSuccess does with writeRecord.
     */
    public static void addItems(int gems, int bombs, int shields) {
        gem += gems;
        bomb += bombs;
        shield += shields;
    }

    public static boolean isPlaneBought(int plane) {
        return (boughtPlanes & 1 << plane) != 0;
    }

    public static void buyPlane(int plane) {
        // Plane 3 sets the bit worth 8; buying it again changes nothing.
        boughtPlanes |= 1 << plane;
        // Called so the locks follow the purchase at once, without reading the record again.
        GMagicalPlane.updateLocks();
    }
}
