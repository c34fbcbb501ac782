/*
 * Chooses whether answers move the prize progress; only NORMAL does.
 */
package com.dorvovex.pro.components;

public enum GameMode {
    NORMAL,
    GBJJ
}
