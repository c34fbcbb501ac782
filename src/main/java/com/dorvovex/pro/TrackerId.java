package com.dorvovex.pro;

/**
 * Keys the tracker cache in Application; both ids currently share one configuration.
 */
public enum TrackerId {
    APP_TRACKER,
    GLOBAL_TRACKER
}
