/*
 * Each value's ordinal indexes its group in GStage, and the groups are added in this order.
 */
package com.fc.leilong.core.util;

/** The stage's layers, drawn in this order. */
public enum GLayer {
    map, sprite, ui, top
}
