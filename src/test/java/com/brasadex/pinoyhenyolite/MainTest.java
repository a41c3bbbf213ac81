/*
 * Builds a fresh Main for each check and watches what it starts, whether it finishes, and the tip
 * dialog it shows on opening. The tip comes back on each opening until its box is ticked before
 * OK; that stores alam_mo_ba as 1 in the app's preferences.
 */
package com.brasadex.pinoyhenyolite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main menu: its buttons, Back and the "alam mo ba" tip. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Main open() {
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/**
	 * mainFinishes records whether Main closes behind the screen it opens: Custom Game and Words
	 * close it, but Settings does not.
	 */
	private void assertOpens(int button, Class<?> screen, boolean mainFinishes) {
		Main main = open();
		main.findViewById(button).performClick();
		assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(mainFinishes, main.isFinishing());
	}

	@Test
	public void buttonsOpenTheirScreens() {
		assertOpens(R.id.custom, CustomGame.class, true);
		assertOpens(R.id.settings, Settings.class, false);
		assertOpens(R.id.words, Words.class, true);
	}

	@Test
	public void backFinishes() {
		Main main = open();
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void tipShowsUntilTickedAndConfirmed() {
		open();
		Dialog tip = ShadowDialog.getLatestDialog();
		assertTrue(tip.isShowing());
		tip.findViewById(R.id.ok).performClick();
		assertFalse(tip.isShowing());
		// OK without the tick hides the tip but stores nothing, so it returns next time.
		assertFalse(Host.prefs().contains("alam_mo_ba"));

		open();
		Dialog again = ShadowDialog.getLatestDialog();
		assertNotSame(tip, again);
		((CheckBox) again.findViewById(R.id.check)).setChecked(true);
		again.findViewById(R.id.ok).performClick();
		assertEquals(1, Host.prefs().getInt("alam_mo_ba", 0));

		open();
		// The third opening creates no dialog, so the latest is still the one from the second
		// opening.
		assertSame(again, ShadowDialog.getLatestDialog());
	}
}
