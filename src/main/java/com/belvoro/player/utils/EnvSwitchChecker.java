package com.belvoro.player.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇切换环境：检测到摇动时回调
 */
public class EnvSwitchChecker implements SensorEventListener {

    /**
     * Acceleration, in m/s^2 beyond gravity, that counts as a shake.
     */
    private static final float SHAKE_THRESHOLD = 15f;
    /**
     * Shakes closer together than this are one shake.
     */
    private static final long SHAKE_INTERVAL_MS = 1000;

    public interface EnvSwitchCallback {
        void showSwitchDialog();
    }

    private EnvSwitchCallback callback;
    /**
     * Starts at 0, so the first shake always passes the interval check.
     */
    private long lastShakeTime;

    /**
     * Listens to the accelerometer from now on; every shake calls showSwitchDialog. Does nothing
     * on a device without an accelerometer.
     */
    public void check(Context context, EnvSwitchCallback callback) {
        this.callback = callback;
        SensorManager sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Magnitude minus gravity, so a phone at rest reads near 0 and a shake needs a magnitude
        // above about 24.8 m/s^2.
        double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // The time only moves on when a shake is reported; weaker readings never reset the
        // interval.
        if (acceleration > SHAKE_THRESHOLD && now - lastShakeTime > SHAKE_INTERVAL_MS) {
            lastShakeTime = now;
            // callback is assigned in check before the listener registers, so it is set before the
            // first event.
            callback.showSwitchDialog();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
