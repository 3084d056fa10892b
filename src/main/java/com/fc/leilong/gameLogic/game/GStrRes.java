/*
 * Each value carries its unlock rank, and get builds the unlock text around that number, for
 * example 6 for rank6.
 */
package com.fc.leilong.gameLogic.game;

/** The ranks that unlock the planes, with the text that tells them. */
public enum GStrRes {
    rank1(1), rank2(2), rank6(6), rank10(10), rank20(20), rank30(30);

    public final int rank;

    GStrRes(int rank) {
        this.rank = rank;
    }

    public String get() {
        return "到达第" + rank + "关解锁";
    }
}
