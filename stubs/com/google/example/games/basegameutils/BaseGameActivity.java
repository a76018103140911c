/*
 * Stand-in for Google's BaseGameUtils BaseGameActivity, which no registry here
 * serves: signs in to the GoogleApiClient stand-in when the activity starts,
 * then calls onSignInSucceeded() or onSignInFailed().
 */
package com.google.example.games.basegameutils;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends FragmentActivity {
    private GoogleApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiClient = new GoogleApiClient();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calls back within onStart, unlike the real asynchronous sign-in.
        if (apiClient.connect()) {
            onSignInSucceeded();
        } else {
            onSignInFailed();
        }
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
