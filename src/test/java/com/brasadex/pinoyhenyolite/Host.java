package com.brasadex.pinoyhenyolite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** What the tests share: the app's preferences, its database and the host's clock. */
final class Host {
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.brasadex.pinoyhenyolite", Context.MODE_PRIVATE);
	}

	/** Launches the app as the launcher does, so the shipped database is copied and opened. */
	static DatabaseHelper launch() {
		return new DatabaseHelper(Robolectric.buildActivity(Splash.class).setup().get());
	}

	/**
	 * Lets ms of time pass a millisecond at a time, running the tasks due at each step. The
	 * ascending clock reposts itself with no delay, so the main looper never becomes idle: each
	 * step ends at a marker posted behind the tasks already due.
	 */
	static void run(long ms) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		Handler handler = new Handler(Looper.getMainLooper());
		boolean[] reached = new boolean[1];
		for (long end = SystemClock.uptimeMillis() + ms; SystemClock.uptimeMillis() < end;) {
			reached[0] = false;
			handler.post(() -> reached[0] = true);
			while (!reached[0]) {
				looper.runOneTask();
			}
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		}
	}
}
