/*
 * Implemented for each platform and reached through GMain.dialog; GMessage calls sendMessage for
 * purchases, and GUITools calls getToast for toasts.
 */
package com.fc.leilong.gameLogic.scene;

/** What the game asks of the platform: dialogs, billing, toasts, vibration and analytics. */
public interface DialogIntereface {
    boolean isMusicEnable();

    void about();

    void help();

    void exit();

    void sendMessage(int i);

    void getToast(String s, int time);

    void vibrator(long[] pattern, int repeat);

    void getEventCount(String s);
}
