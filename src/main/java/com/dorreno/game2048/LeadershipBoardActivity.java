/*
 * Shows a blank gray screen while sign-in runs, then acts on the outcome. On failure it shows a
 * toast and closes. On success it reads the launching intent's extras: with the achievements flag
 * set, it unlocks every achievement and opens the achievements screen; otherwise it submits any
 * non-zero score and opens the leaderboard. Either way the activity finishes right after starting
 * the next screen.
 */
package com.dorreno.game2048;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dorreno.game2048.achieve.Beginner;
import com.dorreno.game2048.achieve.Explorer;
import com.dorreno.game2048.achieve.RateAndShare;
import com.dorreno.game2048.achieve.Score1000;
import com.dorreno.game2048.achieve.Score10000;
import com.dorreno.game2048.achieve.Score20000;
import com.dorreno.game2048.achieve.Score30000;
import com.dorreno.game2048.achieve.Score40000;
import com.dorreno.game2048.achieve.Score5000;
import com.dorreno.game2048.achieve.Win25Game;
import com.dorreno.game2048.achieve.Win50Game;
import com.dorreno.game2048.achieve.Win5Game;
import com.dorreno.game2048.achieve.WinGame;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

public class LeadershipBoardActivity extends BaseGameActivity {

    /**
     * Extras key for the score to submit; read only when the achievements flag is absent or false.
     */
    public static final String EXTRAS_SCORE = "score";
    /**
     * Boolean extras key; when true, the achievements branch runs instead of the leaderboard
     * branch.
     */
    public static final String EXTRAS_ACHIEVEMENTS = "achievements";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A plain view is the only content, since this screen just hands off to another one.
        View view = new View(this);
        view.setBackgroundColor(getResources().getColor(R.color.background_gray));
        setContentView(view);
    }

    @Override
    public void onSignInFailed() {
        Toast.makeText(this, "Sign In Failed. Please try again later.", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onSignInSucceeded() {
        // A missing intent, missing extras or false flag all fall through to the leaderboard
        // branch.
        if(getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().getBoolean(EXTRAS_ACHIEVEMENTS)){
            updateAchievements();
            startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()),2);
            finish();
        } else {
            Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
            int score = extras != null ? extras.getInt(EXTRAS_SCORE) : 0;
            // A score of 0 also covers a missing extra, so the leaderboard opens without
            // submitting.
            if (score != 0) {
                Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_leaderboard), score);
            }
    
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), getString(R.string.leaderboard_leaderboard)), 1);
            finish();
        }
        
    }
    
    /**
     * Calls unlock on all thirteen achievement objects with one shared API client.
     */
    private void updateAchievements(){
        GoogleApiClient gapiClient = getApiClient();
        (new Beginner(this)).unlock(gapiClient);
        (new Explorer(this)).unlock(gapiClient);
        (new RateAndShare(this)).unlock(gapiClient);
        (new Score1000(this)).unlock(gapiClient);
        (new Score10000(this)).unlock(gapiClient);
        (new Score20000(this)).unlock(gapiClient);
        (new Score30000(this)).unlock(gapiClient);
        (new Score40000(this)).unlock(gapiClient);
        (new Score5000(this)).unlock(gapiClient);
        (new Win5Game(this)).unlock(gapiClient);
        (new WinGame(this)).unlock(gapiClient);
        (new Win50Game(this)).unlock(gapiClient);
        (new Win25Game(this)).unlock(gapiClient);
    }
}
