/*
 * Selects which of three game-services screens openLeaderboard in PlayActivity launches.
 */
package com.dorvovex.pro.ui;

enum LeaderboardType {
    RICHEST,

    FASTEST,

    ACHIEVEMENTS
}
