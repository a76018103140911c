/*
 * Drives MainActivity the way a player would, through the Play helpers. Each test seeds a board
 * and score in the default preferences with start(), swipes or taps menu items, and reads the
 * tiles back as a comma-joined string of 16 numbers. A move that changes the board also drops in a
 * random 2 or 4. Because of that, exact board checks go through assertMovedTo, or are made only
 * where no move happened since the board was captured, as after an undo. The tests also cover the
 * end-of-game dialogs, the undo limit, keeping state across the activity lifecycle, and taking
 * over values from the OLD_PREFERENCES store.
 */
package com.dorreno.game2048;

import static com.dorreno.game2048.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
	/** A swipe left fills the last row; the new tile cannot merge with 8 or 64. */
	static final String LAST_MOVE = "2,4,2,4,4,2,4,2,2,4,2,8,0,16,32,64";

	@Test
	public void swipeSlidesAndMergesInEachDirection() {
		// Trace for the first row 2,2,4,0 swiped left: the pair of 2s merges into a 4 and the
		// existing 4 slides beside it, giving 4,4. The score goes 10 + 4 = 14. The 8 at index 15
		// slides to the start of its row, index 12.
		MainActivity activity = start("2,2,4,0,0,0,0,0,0,0,0,0,0,0,0,8", 10).get();
		swipe(activity, LEFT);
		assertMovedTo(activity, "4,4,0,0,0,0,0,0,0,0,0,0,8,0,0,0");
		assertEquals("14", text(activity, R.id.score));

		// Swiped right, the row 2,2,4,0 becomes 0,0,4,4. The 4 reaches the wall first, then the
		// two 2s merge into a 4 behind it, adding 4 to a score of 0.
		activity = start("2,2,4,0,0,0,0,0,0,0,0,0,8,0,0,0", 0).get();
		swipe(activity, RIGHT);
		assertMovedTo(activity, "0,0,4,4,0,0,0,0,0,0,0,0,0,0,0,8");
		assertEquals("4", text(activity, R.id.score));

		// Column 0 holds 2,2,4 from the top; swiped up it becomes 4,4. The 8 at index 15 moves up
		// to index 3.
		activity = start("2,0,0,0,2,0,0,0,4,0,0,0,0,0,0,8", 0).get();
		swipe(activity, UP);
		assertMovedTo(activity, "4,0,0,8,4,0,0,0,0,0,0,0,0,0,0,0");

		// Column 0 reads 8,4,2,2 from the top. Swiped down, only the bottom pair merges, giving
		// 0,8,4,4: merging starts at the wall the tiles move toward.
		activity = start("8,0,0,0,4,0,0,0,2,0,0,0,2,0,0,0", 0).get();
		swipe(activity, DOWN);
		assertMovedTo(activity, "0,0,0,0,8,0,0,0,4,0,0,0,4,0,0,0");
	}

	@Test
	public void eachTileMergesOnceInASwipe() {
		// Row 2,2,2,2 gives 4,4 and not 8, because a merged tile takes no part in a second merge
		// in the same swipe. Row 4,2,2 gives 4,4, and row 4,4,8 gives 8,8. The score is 4 + 4 + 4
		// + 8 = 20.
		MainActivity activity = start("2,2,2,2,4,2,2,0,4,4,8,0,0,0,0,0", 0).get();
		swipe(activity, LEFT);
		assertMovedTo(activity, "4,4,0,0,4,4,0,0,8,8,0,0,0,0,0,0");
		assertEquals("20", text(activity, R.id.score));
	}

	@Test
	public void shortSwipeOrSwipeThatMovesNothingChangesNothing() {
		// The 40 px drag is shorter than the 200 px that swipe() uses. In this board every tile
		// already sits at the left and top, so swiping left or up moves nothing. Since no move
		// happens, no tile is added and the score stays 6.
		String packed = "2,4,0,0,8,0,0,0,0,0,0,0,0,0,0,0";
		MainActivity activity = start(packed, 6).get();
		drag(activity, -40, 0);
		swipe(activity, LEFT);
		swipe(activity, UP);
		assertEquals(packed, join(board(activity)));
		assertEquals("6", text(activity, R.id.score));
	}

	@Test
	public void mergingTheEndTileWinsAndTryAgainStartsANewBoard() {
		prefs().edit().putString(MyPreferenceManager.GAME_ENDS, "2048").putBoolean(MyPreferenceManager.GAME_ENDS_UPDATED, true).commit();
		// With the end tile at 2048, merging the two 1024s in one swipe reaches it.
		MainActivity activity = start("1024,1024,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 0).get();
		swipe(activity, LEFT);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.game_won), shadowOf(dialog).getTitle());
		// Buttons are pressed on the same dialog in this order: positive opens the share chooser,
		// neutral opens the leaderboard, and negative goes last because it replaces the board with
		// two new tiles and a score of 0.
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		press(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(LeadershipBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, tiles(activity));
		assertEquals("0", text(activity, R.id.score));
	}

	@Test
	public void fullBoardWithNoMergeIsGameOverWithCongratulationsForTheHighScore() {
		// On LAST_MOVE, the bottom row 0,16,32,64 slides left without a merge, so the score stays
		// 100. That beats the stored high score of 0, so congratulations are shown. With the high
		// score raised to 500, the same ending no longer beats it.
		swipe(start(LAST_MOVE, 100).get(), LEFT);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.game_over), shadowOf(dialog).getTitle());
		String congratulations = RuntimeEnvironment.getApplication().getString(R.string.congratulations);
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith(congratulations));

		prefs().edit().putInt(MyPreferenceManager.HIGH_SCORE, 500).commit();
		swipe(start(LAST_MOVE, 100).get(), LEFT);
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertFalse(message, message.startsWith(congratulations));
	}

	@Test
	public void undoTakesBackAtMostFiveMoves() {
		MainActivity activity = start("2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 0).get();
		List<String> before = new ArrayList<String>();
		// before.get(k) is the board just before move k, so six moves leave entries 0 to 5.
		for (int move = 0; move < 6; move++) {
			before.add(join(board(activity)));
			move(activity);
		}
		MenuItem undo = optionsMenu(activity).findItem(R.id.action_undo);
		// Six moves were made, but the title shows only five undos, the most that are kept.
		assertEquals("Undo(5)", undo.getTitle());
		for (int undone = 1; undone <= 5; undone++) {
			menu(activity, R.id.action_undo);
			// Undo number n restores the board from before move 6 - n; the first undo gives
			// before.get(5) and the fifth gives before.get(1).
			assertEquals(before.get(6 - undone), join(board(activity)));
			assertEquals("Undo(" + (5 - undone) + ")", undo.getTitle());
		}
		assertFalse(undo.isEnabled());
		// With no undos left the item is disabled, and a further tap leaves the board at
		// before.get(1).
		menu(activity, R.id.action_undo);
		assertEquals(before.get(1), join(board(activity)));
	}

	@Test
	public void resetAsksFirstDuringAGameAndNotAfterIt() {
		String board = "2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,8";
		// The board has moves left and a score of 50, so reset asks for confirmation and the board
		// stays unchanged until that is confirmed.
		MainActivity activity = start(board, 50).get();
		menu(activity, R.id.action_reset);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.reset_confirm), shadowOf(confirm).getMessage());
		assertEquals(board, join(board(activity)));
		press(confirm, AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, tiles(activity));
		assertEquals("0", text(activity, R.id.score));

		activity = start(LAST_MOVE, 50).get();
		swipe(activity, LEFT);
		AlertDialog gameOver = ShadowAlertDialog.getLatestAlertDialog();
		// Once the game is over, reset shows no dialog of its own, since the latest dialog is
		// still the game-over one, and it starts a fresh two-tile board at once.
		menu(activity, R.id.action_reset);
		assertSame(gameOver, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(2, tiles(activity));
	}

	@Test
	public void helpShowsTheCueTipsUntilTapped() {
		// start() marks the cue tip as seen, so the overlay appears only when help is chosen.
		MainActivity activity = start("2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2", 0).get();
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		assertNull(decor.findViewWithTag("cue_tips_overlay"));
		menu(activity, R.id.action_help);
		View cueTips = decor.findViewWithTag("cue_tips_overlay");
		assertTrue(cueTips.isShown());
		cueTips.performClick();
		assertNull(decor.findViewWithTag("cue_tips_overlay"));
	}

	@Test
	public void gameIsKeptOverPauseAndANewActivity() {
		ActivityController<MainActivity> controller = start("2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 0);
		MainActivity activity = controller.get();
		List<String> before = new ArrayList<String>();
		// Boards: B0, then a move to B1, a move to B2, an undo back to B1, and a move to B3. That
		// leaves B0 and B1 available to undo, with 4 undos left.
		for (int move = 0; move < 2; move++) {
			before.add(join(board(activity)));
			move(activity);
		}
		menu(activity, R.id.action_undo);
		move(activity);
		String board = join(board(activity));
		String score = text(activity, R.id.score);
		// A pause and resume must not reload or alter the board in view.
		controller.pause().resume();
		assertEquals(board, join(board(activity)));
		controller.pause().stop();

		// Built with nothing seeded, this activity can only show what the first one saved when it
		// paused.
		ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
		activity = second.get();
		assertEquals(board, join(board(activity)));
		assertEquals(score, text(activity, R.id.score));
		assertEquals(score, text(activity, R.id.highScore));
		assertEquals("Undo(4)", optionsMenu(activity).findItem(R.id.action_undo).getTitle());
		menu(activity, R.id.action_undo);
		menu(activity, R.id.action_undo);
		assertEquals(before.get(0), join(board(activity)));
		// Both kept boards are spent, so this third tap changes nothing.
		menu(activity, R.id.action_undo);
		assertEquals(before.get(0), join(board(activity)));

		// back in the first one, its undo item shows the undos left that it loads again
		second.pause();
		// Restarting the first activity makes it load the saved game again. "Undo(2)" is 4 minus
		// the two undos that changed the board; the third, with no board to restore, used none.
		controller.restart().start().resume();
		assertEquals(before.get(0), join(board(controller.get())));
		assertEquals("Undo(2)", optionsMenu(controller.get()).findItem(R.id.action_undo).getTitle());
	}

	@Test
	public void gameOverIsKept() {
		// The game-over state must survive destroying the activity: the new one shows the final
		// board and ignores swipes.
		ActivityController<MainActivity> controller = start(LAST_MOVE, 0);
		swipe(controller.get(), LEFT);
		String board = join(board(controller.get()));
		controller.pause().stop().destroy();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(board, join(board(activity)));
		// over: a swipe is not taken
		swipe(activity, RIGHT);
		assertEquals(board, join(board(activity)));
	}

	@Test
	public void earlierVersionsGameIsTakenOver() {
		String board = "4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,16";
		// The old store keeps GAME_ENDS as an int, while the default store keeps it as a String,
		// as the check on the next assertions shows.
		RuntimeEnvironment.getApplication().getSharedPreferences(MyPreferenceManager.OLD_PREFERENCES, Context.MODE_PRIVATE).edit()
				.putInt(MyPreferenceManager.HIGH_SCORE, 900).putInt(MyPreferenceManager.SCORE, 300)
				.putString(MyPreferenceManager.GRID, board).putInt(MyPreferenceManager.GAME_ENDS, 4096).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(board, join(board(activity)));
		assertEquals("300", text(activity, R.id.score));
		assertEquals("900", text(activity, R.id.highScore));
		// The int 4096 taken from the old store is now held as the String "4096".
		assertEquals("4096", prefs().getString(MyPreferenceManager.GAME_ENDS, null));

		// taken once: the end tile chosen in the settings afterwards stays
		prefs().edit().putString(MyPreferenceManager.GAME_ENDS, "2048").commit();
		// This second start must not put 4096 back, because getOldGameEnds removed the old key the
		// first time.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("2048", prefs().getString(MyPreferenceManager.GAME_ENDS, null));
	}

	/** Swipes the first way that moves a tile. */
	private static void move(MainActivity activity) {
		// Directions are tried in a fixed order until the board string changes; fail() is reached
		// only when no direction moves a tile.
		String board = join(board(activity));
		for (int direction : new int[] { LEFT, RIGHT, UP, DOWN }) {
			swipe(activity, direction);
			if (!board.equals(join(board(activity)))) {
				return;
			}
		}
		fail("no move left on " + board);
	}

	private static int tiles(MainActivity activity) {
		int tiles = 0;
		for (int cell : board(activity)) {
			// Counts the cells that are not 0; after a reset or a new game this is expected to be
			// 2.
			tiles += cell == 0 ? 0 : 1;
		}
		return tiles;
	}

	private static String join(int[] cells) {
		// Arrays.toString gives "[2, 0, 8]". Stripping the brackets and spaces gives "2,0,8", the
		// same format start() takes.
		return Arrays.toString(cells).replaceAll("[\\[\\] ]", "");
	}
}
