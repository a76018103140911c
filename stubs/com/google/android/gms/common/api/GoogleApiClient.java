/*
 * Stand-in for Google Play services' GoogleApiClient, which no registry here
 * serves: a signed-in player's games account, kept in memory. Sign-in succeeds
 * unless refuseSignIn() was called first, which only tests do.
 */
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class GoogleApiClient {
    /** The best score submitted to each leaderboard id. */
    public final Map<String, Long> bestScores = new HashMap<String, Long>();
    /** The ids of the unlocked achievements. */
    public final Set<String> unlockedAchievements = new TreeSet<String>();
    private boolean signInRefused;

    public void refuseSignIn() {
        signInRefused = true;
    }

    /** Signs the player in; false when the sign-in failed. */
    public boolean connect() {
        return !signInRefused;
    }
}
