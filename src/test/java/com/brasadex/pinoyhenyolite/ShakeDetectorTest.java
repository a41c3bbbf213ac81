/*
 * Feeds ShakeDetector readings with millisecond timestamps converted to nanoseconds, and records
 * each count it reports. The readings in g are: 1 and sqrt(5) ≈ 2.24, both ignored; 3 at 1000 ms,
 * count 1; 3 at 1200 ms, inside the 500 ms slop; sqrt(10) ≈ 3.16 at 1600 ms, count 2; and sqrt(11)
 * ≈ 3.32 at 5000 ms, 3400 ms after the last shake, so the count resets to 1.
 */
package com.brasadex.pinoyhenyolite;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What counts as a shake, and how shakes are counted. */
@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
	private final ShakeDetector detector = new ShakeDetector();
	private final List<Integer> counts = new ArrayList<Integer>();

	private void reading(long millis, float x, float y, float z) {
		detector.onSensorChanged(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, y, z }).setTimestamp(millis * 1000000L).build());
	}

	@Test
	public void firmShakesCountUpAndRestartAfterAPause() {
		// counts::add records every count the detector reports, in order.
		detector.setOnShakeListener(counts::add);
		float g = SensorManager.GRAVITY_EARTH;
		reading(100, 0, 0, g);
		reading(200, 2 * g, 0, g);
		reading(1000, 3 * g, 0, 0);
		reading(1200, 0, 3 * g, 0);
		reading(1600, 0, 3 * g, g);
		reading(5000, 3 * g, g, g);
		assertEquals(Arrays.asList(1, 2, 1), counts);
	}
}
