/*
 * Receives the type key of a lifeline as it is used.
 */
package com.dorvovex.pro.ui;

public interface OnLifelineUsedListener {
    public void onLifelineUsed(String lifelineName);
}
