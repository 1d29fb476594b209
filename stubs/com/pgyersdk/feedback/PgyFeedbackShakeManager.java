// Plain stand-in for the feedback service's shake trigger: once registered, a shake faster
// than the threshold (the change of x+y+z per millisecond, times 10000) opens the feedback
// dialog or activity.
package com.pgyersdk.feedback;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class PgyFeedbackShakeManager {

    private static int threshold = 950;
    private static SensorEventListener listener;

    public static void setShakingThreshold(int value) {
        threshold = value;
    }

    public static void register(Context context) {
        register(context, true);
    }

    public static void register(final Context context, final boolean dialog) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (listener != null) {
            manager.unregisterListener(listener);
        }
        listener = new SensorEventListener() {
            private float last;
            private long lastTime;

            @Override
            public void onSensorChanged(SensorEvent event) {
                float sum = event.values[0] + event.values[1] + event.values[2];
                long time = event.timestamp / 1000000;
                boolean shaken = lastTime > 0 && time > lastTime
                        && Math.abs(sum - last) / (time - lastTime) * 10000 > threshold;
                last = sum;
                lastTime = time;
                if (shaken) {
                    if (dialog) {
                        PgyFeedback.getInstance().showDialog(context);
                    } else {
                        PgyFeedback.getInstance().showActivity(context);
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }
}
