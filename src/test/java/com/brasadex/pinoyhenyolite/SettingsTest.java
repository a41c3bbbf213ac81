/*
 * Opening Settings stores default values, and each control writes its own preference as soon as it
 * changes, with no need for OK. open waits 100 ms because spinner selections reach their listeners
 * through the main looper. Each check then reads the stored preferences, or the controls of a
 * reopened screen.
 */
package com.brasadex.pinoyhenyolite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen stores each control's value and restores it on reopening. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private Settings open() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		Host.run(100);
		return settings;
	}

	@Test
	public void defaultsAreStoredAndShown() {
		Settings settings = open();
		assertTrue(settings.switch_vibrate.isChecked());
		assertEquals(30, Host.prefs().getInt("time", 0));
		assertEquals("Clubland.ttf", Host.prefs().getString("font", ""));
		assertEquals(1, Host.prefs().getInt("timer", 0));
		// The default font Clubland.ttf is at spinner position 7.
		assertEquals(7, settings.font.getSelectedItemPosition());
	}

	@Test
	public void eachControlStoresItsValueAndIsRestored() {
		Settings settings = open();
		settings.switch_vibrate.performClick();
		// Time position 3 stores 120, font position 23 stores "default", and timer position 0
		// stores 0.
		settings.time.setSelection(3);
		settings.font.setSelection(23);
		settings.timer_settings.setSelection(0);
		Host.run(100);
		assertEquals(0, Host.prefs().getInt("vibrate", 1));
		assertEquals(120, Host.prefs().getInt("time", 0));
		assertEquals("default", Host.prefs().getString("font", ""));
		assertEquals(0, Host.prefs().getInt("timer", 1));
		settings.findViewById(R.id.ok).performClick();
		assertTrue(settings.isFinishing());

		// Reopening must restore each control from the stored values.
		settings = open();
		assertFalse(settings.switch_vibrate.isChecked());
		assertEquals(3, settings.time.getSelectedItemPosition());
		assertEquals(23, settings.font.getSelectedItemPosition());
		assertEquals(0, settings.timer_settings.getSelectedItemPosition());
		settings.switch_vibrate.performClick();
		// Switching vibration back on stores 1 at once, without pressing OK.
		assertEquals(1, Host.prefs().getInt("vibrate", 0));
	}

	@Test
	public void fontRowsDrawInTheFontTheyStore() {
		Settings settings = open();
		SpinnerAdapter fonts = settings.font.getAdapter();
		for (int i = 0; i < fonts.getCount(); i++) {
			settings.font.setSelection(i);
			// 20 ms gives each selection time to reach its listener and be stored.
			Host.run(20);
			String stored = Host.prefs().getString("font", "");
			Typeface shown = ((TextView) fonts.getDropDownView(i, null, settings.font)).getTypeface();
			Typeface closed = ((TextView) fonts.getView(i, null, settings.font)).getTypeface();
			// Positions 0 to 22 store a font file name and draw both the open and the closed row
			// in fonts/ plus that name. Position 23 stores "default" and draws its list row in
			// sans serif.
			if (i < 23) {
				assertEquals("fonts/" + stored, shadowOf(shown).getFontDescription().getFamilyName());
				assertEquals("fonts/" + stored, shadowOf(closed).getFontDescription().getFamilyName());
			} else {
				assertEquals("default", stored);
				assertEquals(Typeface.SANS_SERIF, shown);
			}
		}
	}
}
