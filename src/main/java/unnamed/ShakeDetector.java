/*
 * Registers this listener for accelerometer readings only after start has run, and turns each
 * reading stronger than 1.8 g into one shake call on the animator, with shakes spaced at least a
 * second apart. onStop unregisters; onStep registers again, but only if start was called earlier.
 * The last shake's time is kept between readings.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Listens to the accelerometer and tells the animator of each shake: more than 1.8 g. */
public final class ShakeDetector implements SensorEventListener {
	private final SensorManager sensors;
	private final ShakeAnimator animator;
	private boolean started;
	/**
	 * Sensor timestamp of the last counted shake, in nanoseconds; starts at 0.
	 */
	private long last;

	public ShakeDetector(Context context, ShakeAnimator animator) {
		this.sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.animator = animator;
	}

	public void start() {
		started = true;
		onStep();
	}

	/** Listens again, as the screen shows again. */
	public void onStep() {
		if (started) {
			sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void onStop() {
		sensors.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// Length of the acceleration vector in units of standard gravity: x=0, y=0, z=19.6 gives
		// about 2.0, which passes the 1.8 test.
		double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		// 1000000000 ns is one second, so readings less than a second after a counted shake are
		// dropped.
		if (g > 1.8 && event.timestamp - last > 1000000000L) {
			last = event.timestamp;
			animator.shake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
