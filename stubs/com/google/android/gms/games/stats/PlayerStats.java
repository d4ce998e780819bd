package com.google.android.gms.games.stats;

/**
 * Stand-in for Play Games' PlayerStats.
 */
public interface PlayerStats {
    int getDaysSinceLastPlayed();

    int getNumberOfSessions();

    float getChurnProbability();
}
