/*
 * Checks the Play Games, share and rate features reached from MainActivity. runLeadershipBoard
 * follows the intent MainActivity started, runs LeadershipBoardActivity from it, checks that the
 * activity finishes at once, and returns the intent that activity started for a result.
 * Achievement progress sits in the private "achievements" store, keyed by each achievement's id
 * string, where bit 128 marks an achievement as posted and the lower bits carry a count.
 * Notifications are read back from the shadow NotificationManager, and menu actions from the
 * activity's next started intent.
 */
package com.dorreno.game2048;

import static com.dorreno.game2048.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.games.Games;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
	/**
	 * Two tiles with moves left, so menu actions run without a game ending.
	 */
	static final String BOARD = "2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2";

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	private static SharedPreferences achievements() {
		return app().getSharedPreferences("achievements", Context.MODE_PRIVATE);
	}

	private static boolean posted(int id) {
		// 129 has bit 128 set and reads as posted; 1 does not and reads as not posted.
		return (achievements().getInt(app().getString(id), 0) & 128) != 0;
	}

	private static List<Notification> notifications() {
		return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Runs LeadershipBoardActivity from the intent that MainActivity started; answers what it showed. */
	private static Intent runLeadershipBoard(MainActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LeadershipBoardActivity.class.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume; by then it must already be
		// finishing, after starting the Games screen for a result.
		LeadershipBoardActivity board = Robolectric.buildActivity(LeadershipBoardActivity.class, intent).setup().get();
		assertTrue(board.isFinishing());
		return shadowOf(board).getNextStartedActivityForResult().intent;
	}

	@Test
	public void leaderboardSubmitsTheHighScoreAndShowsTheBoard() {
		// The stored high score of 1234 must reach the leaderboard screen as the long extra
		// EXTRA_BEST_SCORE.
		prefs().edit().putInt(MyPreferenceManager.HIGH_SCORE, 1234).commit();
		MainActivity activity = start(BOARD, 0).get();
		menu(activity, R.id.action_leaderboard);
		Intent shown = runLeadershipBoard(activity);
		assertEquals(Games.ACTION_SHOW_LEADERBOARD, shown.getAction());
		assertEquals(app().getString(R.string.leaderboard_leaderboard), shown.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
		assertEquals(1234L, shown.getLongExtra(Games.EXTRA_BEST_SCORE, 0));
	}

	@Test
	public void leaderboardFromTheDialogWithNoHighScoreSubmitsNothing() {
		// The game ends with a score of 0 and no stored high score, so the leaderboard opened from
		// the dialog's neutral button carries no best-score extra.
		MainActivity activity = start(GameScreenTest.LAST_MOVE, 0).get();
		swipe(activity, LEFT);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
		Intent shown = runLeadershipBoard(activity);
		assertEquals(Games.ACTION_SHOW_LEADERBOARD, shown.getAction());
		assertFalse(shown.hasExtra(Games.EXTRA_BEST_SCORE));
	}

	@Test
	public void failedSignInShowsTheToastAndFinishes() {
		ActivityController<LeadershipBoardActivity> controller = Robolectric.buildActivity(LeadershipBoardActivity.class,
				new Intent(app(), LeadershipBoardActivity.class).putExtra(LeadershipBoardActivity.EXTRAS_SCORE, 10)).create();
		// Sign-in is refused before start(), so the activity shows the failure toast and finishes
		// without starting any Games screen.
		controller.get().getApiClient().refuseSignIn();
		controller.start();
		assertEquals("Sign In Failed. Please try again later.", ShadowToast.getTextOfLatestToast());
		assertTrue(controller.get().isFinishing());
		assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
	}

	@Test
	public void achievementsUnlocksThePostedOnesAndShowsThem() {
		// newbie is 129, so it is posted; novice is 1, so it is not. Only newbie is expected among
		// the unlocked ids.
		achievements().edit().putInt(app().getString(R.string.achievement_newbie), 129)
				.putInt(app().getString(R.string.achievement_novice), 1).commit();
		MainActivity activity = start(BOARD, 0).get();
		menu(activity, R.id.action_achievements);
		Intent shown = runLeadershipBoard(activity);
		assertEquals(Games.ACTION_SHOW_ACHIEVEMENTS, shown.getAction());
		assertArrayEquals(new String[] { app().getString(R.string.achievement_newbie) },
				shown.getStringArrayExtra(Games.EXTRA_UNLOCKED));
	}

	@Test
	public void endOfAGamePostsBeginnerAndScoreAchievementsOnce() {
		// Ending a game at a score of 1000 posts newbie and novice but not rookie. A single
		// notification is expected, and it opens LeadershipBoardActivity with the achievements
		// extra set.
		swipe(start(GameScreenTest.LAST_MOVE, 1000).get(), LEFT);
		assertTrue(posted(R.string.achievement_newbie));
		assertTrue(posted(R.string.achievement_novice));
		assertFalse(posted(R.string.achievement_rookie));
		assertEquals(1, notifications().size());
		Intent opens = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
		assertEquals(LeadershipBoardActivity.class.getName(), opens.getComponent().getClassName());
		assertTrue(opens.getBooleanExtra(LeadershipBoardActivity.EXTRAS_ACHIEVEMENTS, false));

		((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// After the notifications are cleared, an identical ending finds both achievements already
		// posted, so no new notification appears.
		swipe(start(GameScreenTest.LAST_MOVE, 1000).get(), LEFT);
		assertEquals(0, notifications().size());
	}

	@Test
	public void winsAreCounted() {
		// champion has a count of 4 before the win, and that win posts it. legend starts with no
		// count, reaches 1, and stays unposted.
		achievements().edit().putInt(app().getString(R.string.achievement_champion), 4).commit();
		prefs().edit().putString(MyPreferenceManager.GAME_ENDS, "2048").putBoolean(MyPreferenceManager.GAME_ENDS_UPDATED, true).commit();
		swipe(start("1024,1024,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 0).get(), LEFT);
		assertTrue(posted(R.string.achievement_winner));
		assertTrue(posted(R.string.achievement_champion));
		assertFalse(posted(R.string.achievement_legend));
		assertEquals(1, achievements().getInt(app().getString(R.string.achievement_legend), 0));
	}

	@Test
	public void exploringTheMenuEarnsPromoterAndExplorer() {
		MainActivity activity = start(BOARD, 0).get();
		// Share and rate together post promoter; explorer needs leaderboard, settings and a
		// confirmed reset as well.
		menu(activity, R.id.action_share);
		menu(activity, R.id.action_rate);
		assertTrue(posted(R.string.achievement_promoter));
		menu(activity, R.id.action_leaderboard);
		menu(activity, R.id.action_settings);
		assertFalse(posted(R.string.achievement_explorer));
		menu(activity, R.id.action_reset);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(posted(R.string.achievement_explorer));
	}

	@Test
	public void shareSendsTheScoreWithTheBoardsPictureElseAsText() {
		// The score 36 and the app URL are formatted into the share text, and the board picture
		// must be a non-empty file.
		MainActivity activity = start(BOARD, 36).get();
		menu(activity, R.id.action_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(String.format(app().getString(R.string.share_message), 36, app().getString(R.string.app_url)),
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("image/*", send.getType());
		Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(picture.getPath()).length() > 0);

		// not yet drawn: no picture to save
		activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
		activity.share(true);
		send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertFalse(send.hasExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void rateOpensTheMarketElseTheWebPageElseSaysSo() {
		MainActivity activity = start(BOARD, 0).get();
		menu(activity, R.id.action_rate);
		// The first attempt is the market URI for the app's package.
		assertEquals("market://details?id=com.dorreno.game2048", shadowOf(activity).getNextStartedActivity().getDataString());

		// With checkActivities(true), an intent that no registered activity resolves is not
		// started. The market intent then fails and the rate action falls back to the web page,
		// which the fake browser resolves. With that browser removed, nothing starts and a toast
		// is shown.
		shadowOf(app()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(app().getString(R.string.app_url)));
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
		menu(activity, R.id.action_rate);
		assertEquals(app().getString(R.string.app_url), shadowOf(activity).getNextStartedActivity().getDataString());

		shadowOf(app().getPackageManager()).removeResolveInfosForIntent(web, "browser");
		menu(activity, R.id.action_rate);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
	}
}
