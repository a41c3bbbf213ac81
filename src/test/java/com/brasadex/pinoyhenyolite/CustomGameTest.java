/*
 * Drives CustomGame through Robolectric on virtual time. setUp prepares media and an
 * accelerometer, then launches Splash so the word database is copied. Each test opens the screen,
 * fills and submits the setup dialog dlg2 through play, and advances time with Host.run; it then
 * reads the game's fields, views, toasts, dialogs and the vibrator. play needs open first, and the
 * word and clock appear only after Host.run covers the countdown.
 */
package com.brasadex.pinoyhenyolite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.ArrayList;

/** Rounds of the custom game, as Main's Custom Game button opens it. */
@RunWith(RobolectricTestRunner.class)
public class CustomGameTest {
	private DatabaseHelper db;
	private ActivityController<CustomGame> screen;
	private CustomGame game;
	private TextView clock;
	private long sensorTime;

	@Before
	public void setUp() {
		// Every media source reports a 60000 ms duration with no preparation delay, so any sound
		// the game loads has info for the shadow player to use.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Without this sensor, getDefaultSensor in shake() would find no accelerometer, and the
		// game would have nothing to register its shake listener on.
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// The helper returned here reads and deletes rows in the same database copy that the game
		// then reads.
		db = Host.launch();
	}

	private SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	private Vibrator vibrator() {
		return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * setup runs the activity through create, start and resume, after which dlg2 is already built
	 * and showing.
	 */
	private void open() {
		screen = Robolectric.buildActivity(CustomGame.class).setup();
		game = screen.get();
		clock = (TextView) game.findViewById(R.id.timer);
	}

	/** Fills the setup dialog and presses Play; category -1 types the word instead. */
	private void play(String word, int category) {
		// When category is 0 or more, ticking random disables the typed field, so the spinner
		// position picks the word. For example, play("", 4) selects TAO.
		Dialog setup = game.dlg2;
		((EditText) setup.findViewById(R.id.text_word)).setText(word);
		if (category >= 0) {
			((CheckBox) setup.findViewById(R.id.random)).setChecked(true);
			((Spinner) setup.findViewById(R.id.custom_cat)).setSelection(category);
		}
		setup.findViewById(R.id.play).performClick();
	}

	/** Plays a typed word through the 3-2-1-start countdown into a running round. */
	private void startRound(String word) {
		open();
		play(word, -1);
		// 5000 ms covers the countdown: 3 at the click, 2 after 1700 ms, 1 after 2900 ms, start
		// after 4000 ms, and the running round after 5000 ms.
		Host.run(5000);
		assertTrue(game.running);
	}

	private void shake() {
		// Each shake is stamped one second after the previous one, well past the detector's 500 ms
		// slop. The values give sqrt(30² + 30² + 9.8²) / 9.8 ≈ 4.4 g, above the 2.7 g threshold.
		sensorTime += 1000000000L;
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { 30f, 30f, 9.8f }).setTimestamp(sensorTime).build());
	}

	private boolean buttonsShown() {
		return game.linearbuttons.getVisibility() == View.VISIBLE;
	}

	private String nextActivity() {
		// Reads the class of the most recent intent the game started.
		return shadowOf(game).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void typedWordCountsDownThenShowsItUpperCased() {
		open();
		((Spinner) game.dlg2.findViewById(R.id.time)).setSelection(1);
		play("bahay kubo", -1);
		// Cumulative times: 3 at 0 ms, 2 at 1700 ms, 1 at 2900 ms, start at 4000 ms and a running
		// round at 5000 ms.
		assertEquals(R.drawable.number3, shadowOf(game.num.getDrawable()).getCreatedFromResId());
		Host.run(1700);
		assertEquals(R.drawable.number2, shadowOf(game.num.getDrawable()).getCreatedFromResId());
		Host.run(1200);
		assertEquals(R.drawable.number1, shadowOf(game.num.getDrawable()).getCreatedFromResId());
		Host.run(1100);
		assertEquals(R.drawable.start, shadowOf(game.num.getDrawable()).getCreatedFromResId());
		assertFalse(game.running);
		Host.run(1000);
		assertTrue(game.running);
		assertEquals("BAHAY KUBO", game.text.getText().toString());
		assertEquals("BAHAY KUBO", game.text2.getText().toString());
		String shown = clock.getText().toString();
		// The clock reads minutes:seconds:milliseconds and is already counting down, hence 44
		// seconds and some milliseconds.
		assertTrue(shown, shown.startsWith("00:44:"));
		Host.run(500);
		assertNotEquals(shown, clock.getText().toString());
	}

	@Test
	public void emptyWordKeepsSetupOpen() {
		open();
		play("", -1);
		// An empty typed word with random unticked is refused, and the same setup dialog stays up.
		assertEquals("Please enter a word.", ShadowToast.getTextOfLatestToast());
		assertTrue(game.dlg2.isShowing());
	}

	@Test
	public void randomWordComesFromChosenCategoryOrAny() {
		open();
		play("", 4);
		// Ticking random swaps which control is live: the word field is disabled and the category
		// spinner enabled.
		assertFalse(game.dlg2.findViewById(R.id.text_word).isEnabled());
		assertTrue(game.dlg2.findViewById(R.id.custom_cat).isEnabled());
		Host.run(5000);
		assertEquals("TAO", category(game.text.getText().toString()));
		// Tapping the clock ends the round, and play_again brings back the setup dialog for a
		// second draw.
		clock.performClick();
		game.findViewById(R.id.play_again).performClick();
		// Position 0 draws from any category, so the check only needs the shown word to exist in
		// the database.
		play("", 0);
		Host.run(5000);
		assertTrue(game.running);
		assertFalse(category(game.text.getText().toString()).isEmpty());
	}

	/**
	 * Scans all rows of [id, category, word] for the word and returns "" when it is absent, which
	 * the caller treats as a failure.
	 */
	private String category(String word) {
		for (ArrayList<Object> row : db.getAllWords()) {
			if (row.get(2).equals(word)) {
				return (String) row.get(1);
			}
		}
		return "";
	}

	@Test
	public void emptyCategoryToastsAndReopensSetup() {
		// Empties LUGAR, which setup spinner position 3 selects, so the random draw there finds
		// nothing.
		for (ArrayList<Object> row : db.getWordsCat("LUGAR")) {
			db.remove_word((Integer) row.get(0));
		}
		// Both timer modes are covered: 1 counts down and 0 counts up.
		for (int timer : new int[] { 1, 0 }) {
			Host.prefs().edit().putInt("timer", timer).commit();
			open();
			Dialog first = game.dlg2;
			play("", 3);
			Host.run(5000);
			assertEquals("There are no words in this category.", ShadowToast.getTextOfLatestToast());
			// A fresh setup dialog replaces the first instead of the first being shown again.
			assertNotSame(first, game.dlg2);
			assertTrue(game.dlg2.isShowing());
			assertFalse(game.isFinishing());
			assertFalse(game.running);
			String shown = clock.getText().toString();
			Host.run(500);
			// An unchanged clock over 500 ms proves no round timer was started.
			assertEquals(shown, clock.getText().toString());
		}
	}

	@Test
	public void countdownTurnsRedUnderElevenSecondsAndEndsWithButtons() {
		startRound("aso");
		// With the 30 s round, 18 s elapsed leaves 12 s and a white clock. After 2000 ms more, 10
		// s remain, so the clock is red and the vibrator is on. After 11000 ms more, 31 s have
		// passed and the round is over.
		Host.run(18000);
		assertEquals(Color.WHITE, clock.getCurrentTextColor());
		assertFalse(buttonsShown());
		Host.run(2000);
		assertEquals(Color.RED, clock.getCurrentTextColor());
		assertTrue(shadowOf(vibrator()).isVibrating());
		Host.run(11000);
		assertFalse(game.running);
		assertTrue(buttonsShown());
		game.findViewById(R.id.play_again).performClick();
		assertTrue(game.dlg2.isShowing());
	}

	@Test
	public void ascendingClockCountsUpAndStopsAtTheLimit() {
		// Timer mode 0 counts up from zero instead of down.
		Host.prefs().edit().putInt("timer", 0).commit();
		startRound("aso");
		assertTrue(clock.getText().toString().startsWith("00:0"));
		// At 27 s the round still runs. At 30 s the clock holds exactly at 00:30:000 and the end
		// buttons appear.
		Host.run(27000);
		assertTrue(game.running);
		assertFalse(buttonsShown());
		Host.run(3000);
		assertEquals("00:30:000", clock.getText().toString());
		assertTrue(buttonsShown());
	}

	/**
	 * Tapping the word hides it and opens dlg, whose buttons the callers press.
	 */
	private Dialog tapWord() {
		game.text.performClick();
		assertEquals(View.INVISIBLE, game.text.getVisibility());
		return game.dlg;
	}

	@Test
	public void tappingTheWordOffersContinueCorrectAndPass() {
		startRound("aso");
		// Continue shows the word again and the clock resumes ticking.
		tapWord().findViewById(R.id.continue_btn).performClick();
		assertEquals(View.VISIBLE, game.text.getVisibility());
		String shown = clock.getText().toString();
		Host.run(500);
		assertNotEquals(shown, clock.getText().toString());

		// Correct ends the round with a frozen clock and the end buttons.
		tapWord().findViewById(R.id.correct).performClick();
		assertTrue(buttonsShown());
		shown = clock.getText().toString();
		Host.run(500);
		assertEquals(shown, clock.getText().toString());

		game.findViewById(R.id.play_again).performClick();
		play("pusa", -1);
		Host.run(5000);
		Dialog setup = game.dlg2;
		// Pass skips the end buttons and goes straight to a new setup dialog.
		tapWord().findViewById(R.id.pass).performClick();
		assertNotSame(setup, game.dlg2);
		assertTrue(game.dlg2.isShowing());
	}

	@Test
	public void tappingTheClockStopsTheRound() {
		startRound("aso");
		// Tapping the clock ends the round, and the end screen's back button returns to Main.
		clock.performClick();
		assertTrue(buttonsShown());
		String shown = clock.getText().toString();
		Host.run(500);
		assertEquals(shown, clock.getText().toString());
		game.findViewById(R.id.back).performClick();
		assertEquals(Main.class.getName(), nextActivity());
	}

	@Test
	public void shakeWinsOnlyDuringARound() {
		open();
		// A shake during setup opens nothing: the latest dialog is still dlg2.
		shake();
		assertSame(game.dlg2, ShadowDialog.getLatestDialog());
		play("aso", -1);
		// 6000 ms passes the 5000 ms countdown, so the round is running. The vibrator is checked
		// as off first so that the later vibration can only come from the shake.
		Host.run(6000);
		assertFalse(shadowOf(vibrator()).isVibrating());
		// A shake during a round counts as a win: the clock stops, the phone vibrates, and a
		// dialog shows the word.
		shake();
		assertFalse(game.running);
		assertTrue(buttonsShown());
		assertTrue(shadowOf(vibrator()).isVibrating());
		Dialog panalo = ShadowDialog.getLatestDialog();
		assertEquals("ASO", ((TextView) panalo.findViewById(R.id.word)).getText().toString());
		String shown = clock.getText().toString();
		Host.run(500);
		assertEquals(shown, clock.getText().toString());
		panalo.findViewById(R.id.play_again).performClick();
		assertTrue(game.dlg2.isShowing());
		play("baka", -1);
		Host.run(5000);
		// After a pass, a shake changes nothing: the new setup dialog stays latest, no buttons
		// show, and the clock is hidden.
		tapWord().findViewById(R.id.pass).performClick();
		Dialog setup = game.dlg2;
		shake();
		assertSame(setup, ShadowDialog.getLatestDialog());
		assertFalse(buttonsShown());
		assertEquals(View.INVISIBLE, clock.getVisibility());
		play("pusa", -1);
		Host.run(5000);
		// After a correct answer, a shake opens no new dialog, so dlg stays latest.
		tapWord().findViewById(R.id.correct).performClick();
		shake();
		assertSame(game.dlg, ShadowDialog.getLatestDialog());
		game.findViewById(R.id.play_again).performClick();
		play("kabayo", -1);
		Host.run(5000);
		// After the clock is tapped, a shake opens no dialog; the latest is still the setup dialog
		// from play("kabayo").
		clock.performClick();
		shake();
		assertSame(game.dlg2, ShadowDialog.getLatestDialog());
		game.findViewById(R.id.play_again).performClick();
		play("pusa", -1);
		Host.run(5000);
		shake();
		// The win dialog's exit button goes back to Main.
		ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
		assertEquals(Main.class.getName(), nextActivity());
	}

	@Test
	public void leavingMidRoundHoldsTheClockAndTheShakeSensorUntilReturn() {
		// Runs once per timer mode on a new activity each time.
		for (int timer : new int[] { 1, 0 }) {
			Host.prefs().edit().putInt("timer", timer).commit();
			startRound("aso");
			Host.run(10000);
			// Pausing must unregister the shake listener.
			screen.pause();
			assertTrue(shadowOf(sensors()).getListeners().isEmpty());
			// 30 s while paused would end a 30 s round if the clock kept running. Instead, after
			// resume, 10 + 19 = 29 s shows no end, and 31 s does.
			Host.run(30000);
			screen.resume();
			// Exactly one listener after resume, so resuming does not register the listener twice.
			assertEquals(1, shadowOf(sensors()).getListeners().size());
			Host.run(19000);
			assertFalse(buttonsShown());
			Host.run(2000);
			assertTrue(buttonsShown());
			// Pausing here releases this activity's listener, so the next pass's empty-listener
			// check sees only the new activity.
			screen.pause();
		}
	}

	@Test
	public void backAsksDuringARoundAndLeavesFromSetup() {
		startRound("aso");
		// During a round, Back opens dlg. There, back resumes play with the word visible, and
		// play_again leaves for Main.
		game.onBackPressed();
		game.dlg.findViewById(R.id.back).performClick();
		assertTrue(game.running);
		assertEquals(View.VISIBLE, game.text.getVisibility());
		game.onBackPressed();
		game.dlg.findViewById(R.id.play_again).performClick();
		assertTrue(game.isFinishing());
		assertEquals(Main.class.getName(), nextActivity());

		open();
		// Back on the setup dialog leaves for Main without a round.
		game.dlg2.findViewById(R.id.back).performClick();
		assertTrue(game.isFinishing());
		assertEquals(Main.class.getName(), nextActivity());
	}

	@Test
	public void settingsReachTheGame() {
		// These change the stored settings the game then reads: vibration off, font position 22
		// and timer mode 0.
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		settings.switch_vibrate.performClick();
		settings.font.setSelection(22);
		settings.timer_settings.setSelection(0);
		// The spinners report their selections through the main looper, so time must pass before
		// the values are stored.
		Host.run(100);
		startRound("aso");
		// Font position 22 is Wargames.ttf, loaded from the fonts asset folder.
		assertEquals("fonts/Wargames.ttf", shadowOf(game.text.getTypeface()).getFontDescription().getFamilyName());
		assertFalse(shadowOf(vibrator()).isVibrating());
		// Even a winning shake gives no vibration once vibration is off.
		shake();
		assertFalse(shadowOf(vibrator()).isVibrating());
		Host.run(500);
		// The ascending mode chosen in Settings shows near zero after 500 ms.
		assertTrue(clock.getText().toString().startsWith("00:0"));
	}
}
