/*
 * Derives a screen orientation from accelerometer readings and applies it to the play view only
 * once it has held steady. The last orientation and last sensor time are stored on the view and
 * read and written through its static accessors. Readings from any other sensor type are ignored.
 */
package com.talnero.playit;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.talnero.playit.play.base.BasePlayView;

public class OrientationListener implements SensorEventListener{
    final BasePlayView view;

    public OrientationListener(BasePlayView view) {
        this.view = view;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float sensorX = sensorEvent.values[0];
            float sensorY = sensorEvent.values[1];
            // The axis with the larger magnitude wins, and ties go to landscape; the sign of that
            // axis picks normal or reverse.
            if (Math.abs(sensorX) >= Math.abs(sensorY)) {
                orientation = sensorX > 0 ?  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else {
                orientation = sensorY > 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            }
            // A reading that matches the stored candidate is applied once more than 700 ms have
            // passed since the timer was last reset, and the timer then restarts. Example: the
            // candidate is set to portrait at t=100, portrait readings at t=500 do nothing, and
            // one at t=900 applies portrait.
            if (BasePlayView.getLastOrientation(this.view) == orientation
                    && (System.currentTimeMillis() - BasePlayView.getLastSensorTime(this.view)) > 700) {
                this.view.setOrientation(BasePlayView.getLastOrientation(this.view));
                BasePlayView.setLastSensorTime(this.view, System.currentTimeMillis());
            } else if (BasePlayView.getLastOrientation(this.view) != orientation ) {
                // A different orientation only becomes the new candidate and restarts the timer.
                // When no orientation was set yet, it is applied at once.
                if (BasePlayView.getLastOrientation(this.view) == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    this.view.setOrientation(orientation);
                }
                BasePlayView.setLastOrientation(this.view, orientation);
                BasePlayView.setLastSensorTime(this.view, System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Do nothing.
    }
}
