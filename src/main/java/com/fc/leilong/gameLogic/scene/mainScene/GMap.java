/*
 * Holds the game mode in one static field, written by the menu and read by later screens; it stays
 * 0 until first set.
 */
package com.fc.leilong.gameLogic.scene.mainScene;

/** The game mode: 0 plays the ranks, 1 the bosses. */
public class GMap {
    static int gameMode;

    public static int getGameMode() {
        return gameMode;
    }

    public static void setGameMode(int mode) {
        gameMode = mode;
    }
}
