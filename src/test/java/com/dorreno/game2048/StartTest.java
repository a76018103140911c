/*
 * Checks a first start on empty preferences: MainActivity comes up with exactly two tiles, each a
 * 2 or a 4, a score of 0, and the cue-tips overlay showing, because nothing marks the cue tip as
 * seen.
 */
package com.dorreno.game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Android builds MainActivity and sets it going. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartShowsTwoTilesScoreZeroAndTheCueTips() {
		// No board or score is seeded, so setup() starts from a store with no saved game.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		int tiles = 0;
		for (int i = 0; i < 16; i++) {
			CustomButton button = activity.findViewById(R.id.button1 + i);
			String text = button.getText().toString();
			if (!text.isEmpty()) {
				tiles++;
				assertTrue(text, text.equals("2") || text.equals("4"));
			}
		}
		// Each tile counted is a 2 or a 4; exactly two must be present.
		assertEquals(2, tiles);
		assertEquals("0", ((android.widget.TextView) activity.findViewById(R.id.score)).getText().toString());
		assertNotNull(((ViewGroup) activity.getWindow().getDecorView()).findViewWithTag("cue_tips_overlay"));
	}
}
