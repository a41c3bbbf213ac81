package com.brasadex.pinoyhenyolite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: Splash copies and opens the word database, then hands over to Main. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void launchCopiesDatabaseAndOpensMain() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertTrue(splash.getDatabasePath("words.db").exists());
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Main.class.getName(), next.getComponent().getClassName());

		Main main = Robolectric.buildActivity(Main.class, next).setup().get();
		for (int id : new int[] { R.id.adView, R.id.custom, R.id.settings, R.id.words }) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}

		// A later start keeps the player's words rather than copying the shipped ones again.
		new DatabaseHelper(main).add_word("TINIKLING", "SUPER");
		Host.launch();
		assertEquals(6, new DatabaseHelper(main).getWordsCat("SUPER").size());
	}
}
