/*
 * Base for effects that GDirectedGame starts right after the new screen's init.
 */
package com.fc.leilong.core.transitions;

/** Plays over a screen that has just been set. */
public abstract class GTransition {
    public abstract void start();
}
