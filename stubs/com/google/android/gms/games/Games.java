/*
 * Stand-in for Google Play Games services' Games API, which no registry here
 * serves: the leaderboards and achievements keep what they are given in the
 * client's account, and the intents that they return carry it.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
    public static final String EXTRA_BEST_SCORE = "best_score";
    public static final String EXTRA_UNLOCKED = "unlocked_achievements";

    private Games() {
    }

    public static final class Leaderboards {
        private Leaderboards() {
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long best = client.bestScores.get(leaderboardId);
            // This stub keeps only the highest score per leaderboard, whereas real Play Games
            // leaderboards can be configured so that a lower score ranks better.
            if (best == null || score > best) {
                client.bestScores.put(leaderboardId, score);
            }
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            Intent intent = new Intent(ACTION_SHOW_LEADERBOARD);
            intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
            Long best = client.bestScores.get(leaderboardId);
            if (best != null) {
                intent.putExtra(EXTRA_BEST_SCORE, best.longValue());
            }
            return intent;
        }
    }

    public static final class Achievements {
        private Achievements() {
        }

        public static void unlockImmediate(GoogleApiClient client, String achievementId) {
            client.unlockedAchievements.add(achievementId);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            Intent intent = new Intent(ACTION_SHOW_ACHIEVEMENTS);
            intent.putExtra(EXTRA_UNLOCKED, client.unlockedAchievements.toArray(new String[0]));
            return intent;
        }
    }
}
