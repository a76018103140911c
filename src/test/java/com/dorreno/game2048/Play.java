package com.dorreno.game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/** What a player does to the app in the tests: start it, swipe, tap the menu, read the screen. */
final class Play {
	/**
	 * Directions for these tests only, read by swipe() alone.
	 */
	static final int LEFT = 1, RIGHT = 2, UP = 3, DOWN = 4;

	/**
	 * Weak keys, so a kept menu does not hold a finished activity.
	 */
	private static final Map<MainActivity, Menu> menus = new WeakHashMap<MainActivity, Menu>();

	private Play() {
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Starts MainActivity on a saved board (16 numbers, row by row) and score, cue tips seen. */
	static ActivityController<MainActivity> start(String grid, int score) {
		// CUE_TIP_SHOWN keeps the cue tips overlay from showing at start.
		prefs().edit().putString(MyPreferenceManager.GRID, grid).putInt(MyPreferenceManager.SCORE, score)
				.putBoolean(MyPreferenceManager.CUE_TIP_SHOWN, true).commit();
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	static void swipe(MainActivity activity, int direction) {
		int dx = direction == LEFT ? -200 : direction == RIGHT ? 200 : 0;
		int dy = direction == UP ? -200 : direction == DOWN ? 200 : 0;
		drag(activity, dx, dy);
		// One second lets the delayed slide steps run before the board is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static void drag(MainActivity activity, int dx, int dy) {
		View overlay = activity.findViewById(R.id.overlay);
		// Only a down and an up, 10 ms apart, with no move events between, both sent to the
		// overlay.
		overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
		overlay.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
	}

	/** The 16 tiles as the player sees them, 0 for an empty one. */
	static int[] board(MainActivity activity) {
		int[] cells = new int[16];
		for (int i = 0; i < 16; i++) {
			// Assumes the 16 tile ids run consecutively from button1, row by row.
			String text = ((TextView) activity.findViewById(R.id.button1 + i)).getText().toString();
			cells[i] = text.isEmpty() ? 0 : Integer.parseInt(text);
		}
		return cells;
	}

	/** The board is the expected one plus one new 2 or 4 in a cell that was empty. */
	static void assertMovedTo(MainActivity activity, String expected) {
		int[] cells = board(activity);
		String[] want = expected.split(",");
		int added = 0;
		for (int i = 0; i < 16; i++) {
			int value = Integer.parseInt(want[i]);
			if (cells[i] != value) {
				// Every difference must be a new 2 or 4 on a cell expected empty, and there must
				// be exactly one.
				assertTrue(Arrays.toString(cells), value == 0 && (cells[i] == 2 || cells[i] == 4));
				added++;
			}
		}
		assertEquals(Arrays.toString(cells), 1, added);
	}

	static void press(android.app.AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The options menu that the framework builds for an activity, once. */
	static Menu optionsMenu(MainActivity activity) {
		Menu menu = menus.get(activity);
		if (menu == null) {
			menu = new RoboMenu(activity);
			// The same Menu is handed back each time, so a MenuItem a test keeps shows later title
			// and enabled changes.
			activity.onCreateOptionsMenu(menu);
			menus.put(activity, menu);
		}
		return menu;
	}

	/** Taps a menu item as the framework hands it over. */
	static void menu(MainActivity activity, int id) {
		// Goes through onMenuItemSelected as an options menu tap does; idle() then runs what the
		// tap posted.
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, optionsMenu(activity).findItem(id));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
