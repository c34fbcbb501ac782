/*
 * Called with the poll view once its bars have been updated.
 */
package com.dorvovex.pro.ui;

public interface OnLoadedListener {
    void onLoaded(AudiencePollView pollView);
}
