/*
 * Bridges purchases to the platform through GMain.dialog; the platform reports back through the
 * static sendSuccess or sendFail, which act on payIndex.
 */
package com.fc.leilong.core.util;

import com.fc.leilong.GMain;
import com.fc.leilong.gameLogic.game.GPlayData;
import com.fc.leilong.gameLogic.game.GUITools;

/** Purchases: send asks the platform's billing, which answers with sendSuccess or sendFail. */
public class GMessage {
    /** The purchase the billing is working on. */
    public static int payIndex;
    /** Gems, bombs and shields of purchases 0 to 5. */
    static final int[][] ITEMS = {{60000, 10, 10}, {150000, 15, 15}, {5000, 2, 2}, {15000, 0, 0}, {0, 5, 0}, {0, 0, 5}};

    public static void send(int index) {
        GMain.dialog.sendMessage(index);
    }

    /** Gives what purchase payIndex is, purchases 7 to 9 being planes 3 to 5, and saves it. */
    public static void sendSuccess() {
        if (payIndex >= 0 && payIndex < ITEMS.length) {
            // Index 2, for example, adds 5000 gems, 2 bombs and 2 shields.
            GPlayData.addItems(ITEMS[payIndex][0], ITEMS[payIndex][1], ITEMS[payIndex][2]);
        } else if (payIndex >= 7 && payIndex <= 9) {
            // Index 8 buys plane 4, which sets bit 4 of the bought planes.
            GPlayData.buyPlane(payIndex - 4);
        }
        // Written at once, so the purchase is kept even if the game ends before its next pause.
        GRecord.writeRecord(0, null);
    }

    public static void sendFail() {
        GUITools.drawToast("购买失败");
    }
}
