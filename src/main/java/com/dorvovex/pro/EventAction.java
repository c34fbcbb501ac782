/*
 * Action names sent with analytics events; renaming a constant changes the reported string.
 */
package com.dorvovex.pro;

public enum EventAction {
    Start,
    Click,
    Reach
}
