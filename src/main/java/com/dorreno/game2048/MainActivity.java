/*
 * Hosts a 4x4 sliding-tile game: it binds sixteen tile views to a GameGrid, turns swipes from an
 * overlay into staged grid moves, and redraws the board after short delays. Each swipe runs up to
 * three move steps through handleMove. The last step that moved triggers postHandleEvent, which
 * updates the score, fills a new tile and decides between the win and game-over dialogs. Game
 * state is saved to MyPreferenceManager in onPause and reloaded in onResume. The menu routes to
 * reset, undo, sharing a screenshot, the leaderboard, rating, settings and help, and records
 * Explorer and RateAndShare achievements along the way.
 */
package com.dorreno.game2048;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class MainActivity extends FragmentActivity implements
		HandlerInterface {

	/**
	 * Tile views in row-major order: index row*4+col, so displayGrid and grid.lastfilled index
	 * into the same layout.
	 */
	private CustomButton[] buttons = new CustomButton[16];
	private GameGrid grid;
	private TextView scoreView, highScoreView;
	private MyPreferenceManager preferenceManager;
	/**
	 * Base delay in milliseconds for one move step; recomputed from the animation speed setting on
	 * every resume.
	 */
	private static int ANIMATION_DELAY = 20;
	private Animation popanimate = null;
	private Handler mHandler;
	private AlertDialog dialog;
	private MenuItem undoMenu;
	/**
	 * Transparent layer that receives the touches the swipe detector turns into handleEvent calls.
	 */
	private ViewGroup overlay;

	private SoundPool soundPool = null;
	private int soundID;
	private boolean soundenabled = true;
	private AudioManager audioManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferenceManager = new MyPreferenceManager(this);
		// Orientation is requested before the layout is inflated, so the first layout uses the
		// saved orientation.
		setOrientation();
		setContentView(R.layout.maintable);

		PreferenceManager.setDefaultValues(this, R.xml.settings, false);

		mHandler = new Handler();
		popanimate = AnimationUtils.loadAnimation(this, R.anim.buttonanim);

		// Runs before the GameGrid is built, so the grid reads the migrated game-end value.
		migrate();

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Up to ten overlapping swipe sounds can play on the music stream; the volume keys are
		// tied to the same stream above.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundID = soundPool.load(this, R.raw.swipe, 1);

		// Initialize grid buttons
		buttons[0] = (CustomButton) findViewById(R.id.button1);
		buttons[1] = (CustomButton) findViewById(R.id.button2);
		buttons[2] = (CustomButton) findViewById(R.id.button3);
		buttons[3] = (CustomButton) findViewById(R.id.button4);
		buttons[4] = (CustomButton) findViewById(R.id.button5);
		buttons[5] = (CustomButton) findViewById(R.id.button6);
		buttons[6] = (CustomButton) findViewById(R.id.button7);
		buttons[7] = (CustomButton) findViewById(R.id.button8);
		buttons[8] = (CustomButton) findViewById(R.id.button9);
		buttons[9] = (CustomButton) findViewById(R.id.button10);
		buttons[10] = (CustomButton) findViewById(R.id.button11);
		buttons[11] = (CustomButton) findViewById(R.id.button12);
		buttons[12] = (CustomButton) findViewById(R.id.button13);
		buttons[13] = (CustomButton) findViewById(R.id.button14);
		buttons[14] = (CustomButton) findViewById(R.id.button15);
		buttons[15] = (CustomButton) findViewById(R.id.button16);

		// Initiate swipe detector
		ActivitySwipeDetector activitySwipeDetector = new ActivitySwipeDetector(
				this);
		overlay = (ViewGroup) findViewById(R.id.overlay);
		overlay.setOnTouchListener(activitySwipeDetector);

		scoreView = (TextView) findViewById(R.id.score);
		highScoreView = (TextView) findViewById(R.id.highScore);

		// Built with the saved game-end value; onResume then loads the saved board into it.
		grid = new GameGrid(preferenceManager.getGameEnds());
		showCueTips(false);
		initializeDialog();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving here pairs with resumeState in onResume, so the board survives leaving the
		// screen.
		grid.saveState(preferenceManager);
	}

	@Override
	protected void onResume() {
		super.onResume();
		setOrientation();
		// Higher speed gives a shorter delay: a speed of 60 gives (100-60)*50/100 = 20 ms, and a
		// speed of 100 gives 0.
		ANIMATION_DELAY = (100 - preferenceManager.getAnimationSpeed()) * 50 / 100;
		grid.resumeState(preferenceManager);
		soundenabled = preferenceManager.isSoundEnabled();
		setScore(grid.score);
		setHighScore(preferenceManager.getHighScore());
		displayGrid(grid.copyGrid());
		// undoMenu is still null if the menu has not been created yet; updateMenuItem skips it in
		// that case.
		updateMenuItem(undoMenu);
		grid.gameEndsAt = preferenceManager.getGameEnds();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (soundPool != null)
			soundPool.release();
	}

	/**
	 * Shows the tips overlay only the first time, or every time when opened from Help. The flag is
	 * saved before the overlay is shown.
	 */
	private void showCueTips(boolean fromHelp) {
		if (!preferenceManager.isCueTipShown() || fromHelp) {
			preferenceManager.saveCueTipShown();
			// The activity
			final Activity activity = this;

			// Cue Tips Overlay layout
			LayoutInflater li = (LayoutInflater) getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final FrameLayout overLay = (FrameLayout) li.inflate(
					R.layout.main_overlay_layout, null);
			// The tag lets the click handler find this exact view in the decor view and remove it,
			// instead of only hiding it.
			overLay.setTag("cue_tips_overlay");
			((ViewGroup) getWindow().getDecorView()).addView(overLay);
			overLay.setVisibility(View.VISIBLE);

			overLay.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					overLay.setVisibility(View.GONE);
					if (activity != null
							&& ((ViewGroup) activity.getWindow().getDecorView())
									.findViewWithTag("cue_tips_overlay") != null) {
						((ViewGroup) activity.getWindow().getDecorView())
								.removeView(((ViewGroup) activity.getWindow()
										.getDecorView())
										.findViewWithTag("cue_tips_overlay"));
					}
				}
			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		undoMenu = menu.findItem(R.id.action_undo);
		updateMenuItem(undoMenu);
		return true;
	}

	/**
	 * Shows the count of undos left in the title, e.g. "Undo(2)", and disables the item at zero.
	 */
	private void updateMenuItem(MenuItem undoMenu) {
		if (undoMenu != null) {
			int numberOfUndosLeft = grid.numberOfUndosLeft();
			boolean isMenuEnabled = numberOfUndosLeft > 0;

			undoMenu.setTitle(getString(R.string.action_undo) + "("
					+ numberOfUndosLeft + ")");
			undoMenu.setEnabled(isMenuEnabled);
		}
	}

	// Handle swipe event
	@Override
	public void handleEvent(int swipeDirection) {
		// check if win or game over dialog is shown
		if (grid.won || grid.gameOver)
			return;
		// Start slide animations

		// reset the animation of the last moved button
		buttons[grid.lastfilled].clearAnimation();
		// The three steps run in order; each later step returns early if the step before it moved
		// nothing.
		handleMove(swipeDirection, GameGrid.MOVE_1);
		handleMove(swipeDirection, GameGrid.MOVE_2);
		handleMove(swipeDirection, GameGrid.MOVE_3);

		if (grid.didMoveHappenInLastSwipe)
			playSwipeSound();
	}

	/**
	 * Applies one move step to the grid and schedules a redraw of a snapshot. The snapshot is
	 * needed because later steps change the grid before the delayed redraw runs. Step n waits the
	 * base delay times (n+1), so the steps appear one after another; with animation off, all
	 * redraws post with no delay.
	 */
	private void handleMove(final int swipeDirection, final int move) {
		if (move != GameGrid.MOVE_1) {
			// If no move happened in previous move don't perform the next one
			if (grid.didMoveHappenInLastSwipe == false)
				return;
		}
		// send the slide direction to grid
		grid.handleSwipe(swipeDirection, move);

		if (grid.didMoveHappenInLastSwipe) {
			final int[][] gridcopy = grid.copyGrid();
			int delay = preferenceManager.isAnimationEnabled() ? ANIMATION_DELAY
					* (move + 1) : 0;
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// After the move display the grid to the window

					displayGrid(gridcopy);

					// Only the third step, and only if it moved, finishes the swipe. A swipe whose
					// first step moved nothing gets no new tile.
					if (move == GameGrid.MOVE_3 && grid.didMoveHappenInLastSwipe == true) {
						postHandleEvent();
					}
				}
			}, delay);

		}
	}

	/**
	 * Runs once per effective swipe, after the final redraw. On a win it records the win
	 * achievements and shows the dialog. Otherwise fill() adds a tile, returns whether the game is
	 * over, and the new tile pops in.
	 */
	private void postHandleEvent() {
		setScore(grid.score);
		// MAIN GAME LOGIC
		if (grid.won) {
			new WinGame(this).saveCompleted(this, 0);
			new Win5Game(this).saveCompleted(this, 0);
			new Win50Game(this).saveCompleted(this, 0);
			new Win25Game(this).saveCompleted(this, 0);
			showGameCompleteDialog(R.string.game_won);

		} else {// check game over condition
				// Fill
			boolean isGameOver = grid.fill();
			displayLastFilledElement();
			buttons[grid.lastfilled].startAnimation(popanimate);

			if (isGameOver)
				showGameCompleteDialog(R.string.game_over);

		}
	}

	// initialize the dialog with share and reset buttons
	private void initializeDialog() {

		// Built once and reused; showGameCompleteDialog sets the title and message before each
		// show.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setPositiveButton(R.string.action_share,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialog != null) {
							dialog.dismiss();
							dialog.cancel();
						}
						share(true);
					}
				}).setNeutralButton(R.string.action_leaderboard,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialog != null)
							dialog.dismiss();
						leaderboardClicked();
					}
				}).setNegativeButton(R.string.try_again,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialog != null) {
							dialog.cancel();
							dialog.dismiss();
						}
						// Try again starts a new game without asking, because the current game has
						// already ended.
						reset();
					}
				});

		dialog = builder.create();
	}

	private void playSwipeSound() {
		if (soundenabled) {
			float actualVolume = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			float maxVolume = audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Scales the sound to the current music volume: stream volume 5 of 15 plays at about
			// 0.33.
			float volume = actualVolume / maxVolume;

			try {
				// Playback errors are ignored so that a swipe always completes.
				soundPool.play(soundID, volume, volume, 1, 0, 1f);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Records the Beginner and score achievements, then fills the shared dialog. setScore has
	 * already raised the stored high score, so a score equal to it means this game matched or set
	 * the record and gets the congratulations line.
	 */
	private void showGameCompleteDialog(int title) {
		new Beginner(this).saveCompleted(this, 0);
		handlescoreAchievements(grid.score);
		// Append message to add higher score prefix
		StringBuilder stringBuilder = new StringBuilder();
		if (grid.score == preferenceManager.getHighScore()) {
			stringBuilder.append(getString(R.string.congratulations));
			stringBuilder.append("\n");
		}

		stringBuilder.append(getString(R.string.dialog_score)).append(
				grid.score);
		stringBuilder.append("\n");
		stringBuilder.append(getString(R.string.high_score));
		stringBuilder.append(" : ");
		stringBuilder.append(preferenceManager.getHighScore());

		dialog.setTitle(title);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMessage(stringBuilder.toString());

		dialog.show();
	}

	public void displayLastFilledElement() {
		int lastfilled = grid.lastfilled;
		// Redraws only the newly filled tile; the rest of the board was drawn by the last move
		// step.
		buttons[lastfilled].setValue(grid.getValueAtIndex(lastfilled));
	}

	public void displayGrid(int[][] gridToDisplay) {
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				// Row 2, column 1 maps to button 9.
				buttons[i * 4 + j].setValue(gridToDisplay[i][j]);
			}
		}
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_reset:
			resetWithConfirm();
			break;
		case R.id.action_share:
			// Each menu action that counts toward Explorer saves its own level before doing its
			// work.
			new Explorer(this).saveCompleted(this, Explorer.LEVEL_SHARE);
			share(true);
			break;
		case R.id.action_leaderboard:
			new Explorer(this).saveCompleted(this, Explorer.LEVEL_LEADER);
			leaderboardClicked();
			break;
		case R.id.action_rate:
			new Explorer(this).saveCompleted(this, Explorer.LEVEL_RATE);
			rateAppClick();
			break;
		case R.id.action_achievements:
			achievements();
			break;
		case R.id.action_settings:
			new Explorer(this).saveCompleted(this, Explorer.LEVEL_SETTINGS);
			showSettings();
			break;
		case R.id.action_undo:
			undoGame(item);
			break;
		case R.id.action_help:
			showCueTips(true);
			break;
		default:
			break;
		}

		return true;
	}

	private void showSettings() {
		startActivity(new Intent(this, SettingsActivity.class));
	}

	public void reset() {
		// Replaces the whole grid object, then refreshes the score, high score, tiles and undo
		// count from it.
		grid = new GameGrid(preferenceManager.getGameEnds());
		new Explorer(this).saveCompleted(this, Explorer.LEVEL_REFRESHED);
		setScore(grid.score);
		setHighScore(preferenceManager.getHighScore());
		displayGrid(grid.copyGrid());
		updateMenuItem(undoMenu);
	}

	public void resetWithConfirm() {
		// Asks for confirmation only while a game is still in progress; after a win or game over
		// it resets straight away.
		if (!grid.won && !grid.gameOver) {

			new AlertDialog.Builder(this)
					.setTitle(R.string.action_reset)
					.setMessage(R.string.reset_confirm)
					.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									reset();
								}
							}).setNegativeButton(android.R.string.cancel, null)
					.show();
		} else
			reset();
	}

	private void setScore(int score) {
		scoreView.setText("" + score);
		// Keeps the stored high score at least the shown score, so the high-score view updates as
		// soon as it is passed.
		if (preferenceManager.getHighScore() < score) {
			preferenceManager.saveHighScore(score);
			setHighScore(score);
		}
	}

	private void handlescoreAchievements(int score) {
		// Each threshold is checked on its own, so a score of 12000 saves Score1000, Score5000 and
		// Score10000.
		if (score > 999)
			new Score1000(this).saveCompleted(this, 0);
		if (score > 4999)
			new Score5000(this).saveCompleted(this, 0);
		if (score > 9999)
			new Score10000(this).saveCompleted(this, 0);
		if (score > 19999)
			new Score20000(this).saveCompleted(this, 0);
		if (score > 29999)
			new Score30000(this).saveCompleted(this, 0);
		if (score > 39999)
			new Score40000(this).saveCompleted(this, 0);
	}

	private void setHighScore(int score) {
		highScoreView.setText("" + score);
	}

	// Launch image sharing dialog
	public void share(boolean image) {
		new RateAndShare(this).saveCompleted(this, RateAndShare.LEVEL_SHARE);
		// The text always carries the score and app link. The screenshot is attached only when
		// image is true and it was saved.
		Intent intent = new Intent(Intent.ACTION_SEND);

		intent.putExtra(Intent.EXTRA_TEXT, String.format(
				getString(R.string.share_message), grid.score,
				getString(R.string.app_url)));
		Uri bitmapuri = getBitmap();
		if (bitmapuri != null && image) {
			intent.putExtra(Intent.EXTRA_STREAM, bitmapuri);
			intent.setType("image/*");
		} else {
			intent.setType("text/plain");
		}
		startActivity(Intent.createChooser(intent, getString(R.string.action_share)));
	}

	// Get a screenshot of current game to share
	private Uri getBitmap() {
		// Captures the view's drawing cache as a JPEG at quality 90 and returns a file Uri, or
		// null if any step threw. If the app's external files directory cannot be opened, the file
		// goes to internal storage instead.
		View view = findViewById(R.id.viewscreen);
		boolean saved = false;
		view.setDrawingCacheEnabled(true);

		view.buildDrawingCache();
		Bitmap bm = view.getDrawingCache();
		File mFile = null;
		FileOutputStream out = null;
		try {
			String filename = "2048_" + Calendar.getInstance().get(Calendar.SECOND)
					+ Calendar.getInstance().get(Calendar.MINUTE)
					+ Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
					+ Calendar.getInstance().get(Calendar.DAY_OF_YEAR) + ".jpg";
			try {
				mFile = new File(getExternalFilesDir(null), filename);
				out = new FileOutputStream(mFile);
			} catch (FileNotFoundException e) {
				// Try getting a normal file stream
				mFile = new File(getFilesDir(), "temp.jpg");
				out = new FileOutputStream(mFile);
			}
			// The file is made readable by all, so the app receiving the file Uri can open it.
			mFile.setReadable(true, false);
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);

			saved = true;
		} catch (Exception e) {
		} finally {
			// The cache is freed and the stream closed whether or not the write worked.
			if (view != null)
				view.destroyDrawingCache();
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}

		if (saved)
			return Uri.fromFile(mFile);
		else
			return null;
	}

	// Open a social game leaderboard.
	public void leaderboardClicked() {

		Intent intent = new Intent(getApplicationContext(),
				LeadershipBoardActivity.class);
		intent.putExtra(LeadershipBoardActivity.EXTRAS_SCORE, preferenceManager.getHighScore());
		startActivity(intent);
	}

	// Open the play marketplace link
	public void rateAppClick() {
		new RateAndShare(this).saveCompleted(this, RateAndShare.LEVEL_RATE);
		// launch android marketplace
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Tries the market scheme first, then the web link, and shows a toast only if neither can
		// be opened.
		intent.setData(Uri.parse("market://details?id="
				+ getString(R.string.app_package)));
		if (!MyStartActivity(intent)) {
			// if market app is not installed load the url
			intent.setData(Uri.parse(getString(R.string.app_url)));
			if (!MyStartActivity(intent)) {
				// if both market app and url are not available notify the user
				Toast.makeText(this,
						"Could not open Android market, please install the market app.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	public boolean undoGame(MenuItem undoMenu) {
		boolean performed = false;
		// The screen and undo count change only when the grid reports that an undo happened; the
		// return value says whether it did.
		if (grid.undo()) {
			setScore(grid.score);
			setHighScore(preferenceManager.getHighScore());
			displayGrid(grid.copyGrid());
			updateMenuItem(undoMenu);
			performed = true;
		} else {
			performed = false;
		}
		return performed;
	}

	/**
	 * Turns a missing handler into a false result instead of an exception.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	/**
	 * Copies values from old preference keys into new ones. Score, high score and grid are copied
	 * only when the new value is unset and the old one is in range; scores of 50000 and above are
	 * not copied. A positive old game-end value always overrides the 32768 written on the first
	 * run.
	 */
	private void migrate() {
		if (!preferenceManager.isGameEndsUpdated()) {
			preferenceManager.saveGameEndsUpdated();
			preferenceManager.saveGameEnds(1024 * 32);
		}

		// Migrate scores to new preference screen
		int oldhigh = preferenceManager.getOldHighScore();
		if (oldhigh > 0) {
			int oldScore = preferenceManager.getOldScore();
			String oldGrid = preferenceManager.getOldGrid();
			int newhigh = preferenceManager.getHighScore();
			int newScore = preferenceManager.getScore();
			String newGrid = preferenceManager.getGrid();

			if (newhigh == 0 && oldhigh > 0 && oldhigh < 50000)
				preferenceManager.saveHighScore(oldhigh);
			if (newScore == 0 && oldScore > 0 && oldScore < 50000)
				preferenceManager.saveScore(oldScore);
			// newGrid must not be null here, or isEmpty throws.
			if (newGrid.isEmpty() && oldGrid != null && !oldGrid.isEmpty())
				preferenceManager.saveGrid(oldGrid);
		}
		int oldGameEnds = preferenceManager.getOldGameEnds();

		if (oldGameEnds > 0) {
			preferenceManager.saveGameEnds(oldGameEnds);
		}
	}

	// Get the version code of the current program
	public int getVersion(Context context) {
		int version = 0;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			version = pInfo.versionCode;
			return version;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// Returns 0 when the package cannot be found.
		return version;
	}

	public void achievements() {
		Intent intent = new Intent(getApplicationContext(),
				LeadershipBoardActivity.class);
		intent.putExtra(LeadershipBoardActivity.EXTRAS_ACHIEVEMENTS, true);
		startActivity(intent);
	}

	@SuppressLint("InlinedApi")
	private void setOrientation() {
		int orientation = preferenceManager.getOrientation();
		// Nothing is requested if the activity already has this orientation. Unsupported saved
		// values fall back to portrait.
		if (getRequestedOrientation() != orientation)
			switch (orientation) {
			case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
			case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
			case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: {
				setRequestedOrientation(orientation);
				break;
			}
			default: {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			}
			}
	}

}
