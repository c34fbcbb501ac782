/*
 * Category name sent unchanged, via name(), with every analytics event.
 */
package com.dorvovex.pro;

public enum EventCategory {
    Play
}
