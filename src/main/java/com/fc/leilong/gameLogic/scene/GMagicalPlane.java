/*
 * Keeps one static lock flag per plane and shows the plane screen's background. updateLocks
 * recomputes every flag from the player's rank and purchases, so the flags stay all false until it
 * is first called.
 */
package com.fc.leilong.gameLogic.scene;

import com.fc.leilong.GMain;
import com.fc.leilong.gameLogic.game.GPlayData;
import com.fc.leilong.gameLogic.game.GStrRes;

/** The planes: which are locked. As a screen, its background. */
public class GMagicalPlane extends GBackgroundScreen {
    /** The rank that unlocks each plane. */
    static final GStrRes[] UNLOCK_RANKS = {GStrRes.rank1, GStrRes.rank2, GStrRes.rank6, GStrRes.rank10, GStrRes.rank20, GStrRes.rank30};
    /**
     * Indexed like UNLOCK_RANKS, index i being the plane index passed to isPlaneBought; ShopTest
     * reads index 3.
     */
    public static boolean[] isLocked = new boolean[UNLOCK_RANKS.length];

    /** A plane is locked until the player reaches its rank or buys it. */
    public static void updateLocks() {
        for (int i = 0; i < isLocked.length; i++) {
            // Both parts must hold to lock: a rank below UNLOCK_RANKS[i].rank and plane i not
            // bought. Reaching the rank or a purchase alone unlocks it.
            isLocked[i] = GPlayData.getRank() < UNLOCK_RANKS[i].rank && !GPlayData.isPlaneBought(i);
        }
    }

    public GMagicalPlane() {
        super(GMain.MAGIC_PALNE_ID);
    }
}
