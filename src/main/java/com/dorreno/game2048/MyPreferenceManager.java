/*
 * Keeps settings and the saved game in the default preferences store, and reads a second private
 * store named by OLD_PREFERENCES only through the getOld* methods. Values written by preference
 * widgets arrive as Strings, so getIntString parses them and falls back to the given default when
 * a value is absent or not a number. Each save uses commit(), so the value is on disk before the
 * call returns. getOldGameEnds removes its key as it reads, so only the first call after the key
 * is written sees the value.
 */
package com.dorreno.game2048;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;

/**
 * Keeps the saved game and the settings in the default preferences, the
 * store that SettingsActivity writes. The earlier version kept its values in
 * a store of its own, OLD_PREFERENCES, which MainActivity.migrate() moves over.
 */
public class MyPreferenceManager {
	/**
	 * Name of the private store behind oldPreferences. Only getOldGameEnds writes to it, and then
	 * only to remove a key.
	 */
	static final String OLD_PREFERENCES = "game2048";

	// Keys of res/xml/settings.xml; a ListPreference or an EditTextPreference keeps a String
	static final String GAME_ENDS = "game_ends";
	static final String ORIENTATION = "game_orientation";
	static final String ANIMATION = "animation";
	static final String ANIMATION_SPEED = "animation_speed";
	static final String SOUND = "sound";

	// Keys of the saved game, in both stores where the earlier version had them
	static final String HIGH_SCORE = "high_score";
	static final String SCORE = "score";
	static final String GRID = "grid";
	static final String GAME_OVER = "game_over";
	static final String WON = "won";
	static final String UNDO_GRIDS = "undo_grids";
	static final String UNDOS_LEFT = "undos_left";
	static final String GAME_ENDS_UPDATED = "game_ends_updated";
	static final String CUE_TIP_SHOWN = "cue_tip_shown";

	/**
	 * Holds both the values the settings screen edits and every saved-game value.
	 */
	private final SharedPreferences preferences;
	/**
	 * Read by the getOld* methods and never written, apart from the key removal in getOldGameEnds.
	 */
	private final SharedPreferences oldPreferences;

	public MyPreferenceManager(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		oldPreferences = context.getSharedPreferences(OLD_PREFERENCES,
				Context.MODE_PRIVATE);
	}

	/**
	 * A missing key yields the default through the string "" + defaultValue. Text that does not
	 * parse, such as "" or "fast", also gives defaultValue instead of throwing.
	 */
	private int getIntString(String key, int defaultValue) {
		try {
			return Integer.parseInt(preferences.getString(key, "" + defaultValue));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public int getGameEnds() {
		// 1024 * 32 is 32768, the value SettingsTest expects the end-tile list to show before
		// anything is chosen.
		return getIntString(GAME_ENDS, 1024 * 32);
	}

	public void saveGameEnds(int gameEnds) {
		// Stored as a String, such as "4096", so the ListPreference on the settings screen can
		// match it against its entries.
		preferences.edit().putString(GAME_ENDS, "" + gameEnds).commit();
	}

	public boolean isGameEndsUpdated() {
		return preferences.getBoolean(GAME_ENDS_UPDATED, false);
	}

	public void saveGameEndsUpdated() {
		preferences.edit().putBoolean(GAME_ENDS_UPDATED, true).commit();
	}

	/** The earlier version's end tile, taken once: migrate() saves it on each start it finds one. */
	public int getOldGameEnds() {
		int oldGameEnds = oldPreferences.getInt(GAME_ENDS, 0);
		// Removing the key right after reading it makes the value one-shot. A second call finds
		// nothing and returns 0, so a caller can treat 0 as nothing to take over.
		oldPreferences.edit().remove(GAME_ENDS).commit();
		return oldGameEnds;
	}

	public int getHighScore() {
		return preferences.getInt(HIGH_SCORE, 0);
	}

	public void saveHighScore(int highScore) {
		preferences.edit().putInt(HIGH_SCORE, highScore).commit();
	}

	public int getOldHighScore() {
		return oldPreferences.getInt(HIGH_SCORE, 0);
	}

	public int getScore() {
		return preferences.getInt(SCORE, 0);
	}

	public void saveScore(int score) {
		preferences.edit().putInt(SCORE, score).commit();
	}

	public int getOldScore() {
		return oldPreferences.getInt(SCORE, 0);
	}

	public String getGrid() {
		// An empty String, not null, means no board has been saved.
		return preferences.getString(GRID, "");
	}

	public void saveGrid(String grid) {
		preferences.edit().putString(GRID, grid).commit();
	}

	public String getOldGrid() {
		return oldPreferences.getString(GRID, "");
	}

	public boolean isGameOver() {
		return preferences.getBoolean(GAME_OVER, false);
	}

	public void saveGameOver(boolean gameOver) {
		preferences.edit().putBoolean(GAME_OVER, gameOver).commit();
	}

	public boolean isWon() {
		return preferences.getBoolean(WON, false);
	}

	public void saveWon(boolean won) {
		preferences.edit().putBoolean(WON, won).commit();
	}

	public String getUndoGrids() {
		return preferences.getString(UNDO_GRIDS, "");
	}

	public void saveUndoGrids(String undoGrids) {
		preferences.edit().putString(UNDO_GRIDS, undoGrids).commit();
	}

	public int getUndosLeft() {
		// With no saved count, the player has the full UndoManager.MAX_UNDO_COUNT.
		return preferences.getInt(UNDOS_LEFT, UndoManager.MAX_UNDO_COUNT);
	}

	public void saveUndosLeft(int undosLeft) {
		preferences.edit().putInt(UNDOS_LEFT, undosLeft).commit();
	}

	/** 0 (slow) to 100 (fast) */
	public int getAnimationSpeed() {
		// Math.min caps large values, so "250" reads as 100. Negative text such as "-5" passes
		// through unchanged, and text that is not a number gives 60.
		return Math.min(100, getIntString(ANIMATION_SPEED, 60));
	}

	public boolean isAnimationEnabled() {
		return preferences.getBoolean(ANIMATION, true);
	}

	public boolean isSoundEnabled() {
		return preferences.getBoolean(SOUND, true);
	}

	/** One of ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, _LANDSCAPE or _PORTRAIT */
	public int getOrientation() {
		// The list stores the constant as text; the default is SCREEN_ORIENTATION_PORTRAIT, which
		// is the "1" that SettingsTest reads from the list.
		return getIntString(ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public boolean isCueTipShown() {
		return preferences.getBoolean(CUE_TIP_SHOWN, false);
	}

	public void saveCueTipShown() {
		preferences.edit().putBoolean(CUE_TIP_SHOWN, true).commit();
	}
}
