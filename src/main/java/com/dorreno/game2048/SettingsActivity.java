package com.dorreno.game2048;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen: writes the default preferences that
 * MyPreferenceManager reads.
 */
public class SettingsActivity extends PreferenceActivity {

	/**
	 * addPreferencesFromResource is deprecated on PreferenceActivity; this keeps the warning
	 * quiet.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
