/*
 * Checks that the settings screen shows the default values, and that changes made while
 * MainActivity is paused take effect when it resumes. openSettings taps the settings menu item,
 * checks the intent it starts, and runs SettingsActivity from that intent. Preferences are then
 * changed through the preference objects' own setters, which write the default store that the
 * resumed activity reads.
 */
package com.dorreno.game2048;

import static com.dorreno.game2048.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@SuppressWarnings("deprecation")
	private static SettingsActivity openSettings(MainActivity activity) {
		menu(activity, R.id.action_settings);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
		// setup() runs onCreate, which loads R.xml.settings, so findPreference can locate each
		// key.
		return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
	}

	@SuppressWarnings("deprecation")
	@Test
	public void settingsMenuOpensThePreferences() {
		SettingsActivity settings = openSettings(start("2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2", 0).get());
		ListPreference gameEnds = (ListPreference) settings.findPreference(MyPreferenceManager.GAME_ENDS);
		// With an empty store, the list shows 32768 and its last entry is the endless option.
		// Orientation reads "1", animation and sound are on, and speed is "60", matching
		// MyPreferenceManager's defaults.
		assertEquals("32768", gameEnds.getValue());
		assertEquals(settings.getString(R.string.endless), gameEnds.getEntries()[gameEnds.getEntries().length - 1]);
		assertEquals("1", ((ListPreference) settings.findPreference(MyPreferenceManager.ORIENTATION)).getValue());
		assertTrue(((CheckBoxPreference) settings.findPreference(MyPreferenceManager.ANIMATION)).isChecked());
		assertEquals("60", ((EditTextPreference) settings.findPreference(MyPreferenceManager.ANIMATION_SPEED)).getText());
		assertTrue(((CheckBoxPreference) settings.findPreference(MyPreferenceManager.SOUND)).isChecked());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void changedSettingsAreInForceOnResume() {
		ActivityController<MainActivity> controller = start("1024,1024,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 0);
		MainActivity activity = controller.get();
		// The activity's SoundPool is taken by reflection before the pause so its shadow can later
		// say whether the swipe sound was played.
		SoundPool sounds = ReflectionHelpers.getField(activity, "soundPool");
		// The activity is paused before the settings change, as it would be when leaving for the
		// settings screen, so only the resume can pick up the new values.
		controller.pause();
		SettingsActivity settings = openSettings(activity);
		((ListPreference) settings.findPreference(MyPreferenceManager.ORIENTATION)).setValue("0");
		((ListPreference) settings.findPreference(MyPreferenceManager.GAME_ENDS)).setValue("2048");
		((EditTextPreference) settings.findPreference(MyPreferenceManager.ANIMATION_SPEED)).setText("0");
		((CheckBoxPreference) settings.findPreference(MyPreferenceManager.SOUND)).setChecked(false);
		controller.resume();
		// The list value "0" maps to landscape.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

		// speed 0: the three slide steps come 50 ms apart
		drag(activity, -200, 0);
		// At 120 ms the third step, due at 150 ms, has not run. After 30 ms more, the 1024s merge
		// into 2048, the new end tile, so the win dialog shows. Sound is off, so no swipe sound is
		// played.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
		assertEquals(activity.getString(R.string.game_won), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.swipe));
	}
}
