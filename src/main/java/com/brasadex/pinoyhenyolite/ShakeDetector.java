package com.brasadex.pinoyhenyolite;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns accelerometer readings into shakes. A reading counts when its g-force passes the threshold;
 * readings within SHAKE_SLOP_TIME_MS of the last shake belong to it, and after a pause of
 * SHAKE_COUNT_RESET_TIME_MS the count starts again.
 */
public class ShakeDetector implements SensorEventListener {
	// Gravity alone gives 1 g, so only a firm shake passes this.
	private static final float SHAKE_THRESHOLD_GRAVITY = 2.7F;
	private static final int SHAKE_SLOP_TIME_MS = 500;
	private static final int SHAKE_COUNT_RESET_TIME_MS = 3000;

	private OnShakeListener mListener;
	private long mShakeTimestamp;
	private int mShakeCount;

	public interface OnShakeListener {
		void onShake(int count);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mListener = listener;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
		float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
		float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
		double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
		if (mListener == null || gForce <= SHAKE_THRESHOLD_GRAVITY) {
			return;
		}
		// Event timestamps are in nanoseconds.
		long now = event.timestamp / 1000000L;
		if (mShakeCount > 0 && now - mShakeTimestamp < SHAKE_SLOP_TIME_MS) {
			return;
		}
		if (now - mShakeTimestamp > SHAKE_COUNT_RESET_TIME_MS) {
			mShakeCount = 0;
		}
		mShakeTimestamp = now;
		mShakeCount++;
		mListener.onShake(mShakeCount);
	}
}
