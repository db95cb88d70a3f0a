/*
 * Turns raw sensor readings into screen-aligned tilt. SIActivity.screenRotation selects which raw
 * axis feeds x and y and their signs; the results go into the activity's tiltValues, and tiltSpeed
 * is derived from x. GameUtils.activity must hold an SIActivity before events arrive.
 */
package app.render;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import cz.komurka.space.wars.SIActivity;

public final class TiltSensorListener implements SensorEventListener {
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i10) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        SensorTarget target = GameUtils.activity;
        float[] values = sensorEvent.values;
        SIActivity sIActivity = (SIActivity)target;
        sIActivity.getClass();
        // sign and source axis of x and y for each screen rotation
        int[] axes = (new int[][]{{1, -1, 0, 1}, {-1, -1, 1, 0}, {-1, 1, 0, 1}, {1, 1, 1, 0}})[SIActivity.screenRotation];
        // E.g. with screenRotation 1, x = -values[1] and y = -values[0]; values[1] = 6 gives tiltX
        // -6 and tiltSpeed 2.
        float tiltX = axes[0] * values[axes[2]];
        float[] tiltValues = sIActivity.tiltValues;
        tiltValues[0] = tiltX;
        tiltValues[1] = axes[1] * values[axes[3]];
        tiltValues[2] = values[2];
        SIActivity.tiltSpeed = tiltX / -3.0f;
    }
}
