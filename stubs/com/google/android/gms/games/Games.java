/*
 * Each call here throws IllegalStateException without checking its client, which Play Games does
 * only for a client that is not connected.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/**
 * Stand-in for Play Games' entry point. The GoogleApiClient stand-in never connects, so every call
 * that needs a connected client fails as the real one does without a connection.
 */
public final class Games {
    public static final Object API = new Object();
    public static final Object SCOPE_GAMES = new Object();
    public static final LeaderboardsClient Leaderboards = new LeaderboardsClient();
    public static final com.google.android.gms.games.stats.Stats Stats = new com.google.android.gms.games.stats.Stats() {
        @Override
        public PendingResult<LoadPlayerStatsResult> loadPlayerStats(GoogleApiClient client, boolean forceReload) {
            throw notConnected();
        }
    };

    private Games() {
    }

    public static void signOut(GoogleApiClient client) {
        throw notConnected();
    }

    private static IllegalStateException notConnected() {
        return new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    public static final class LeaderboardsClient {
        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            throw notConnected();
        }

        public void submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score) {
            throw notConnected();
        }

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            throw notConnected();
        }
    }
}
