/*
 * Turns proximity sensor readings into component events. The constructor looks up the default
 * proximity sensor and enables listening. 可用 registers or unregisters only when the flag actually
 * changes, and registers nothing when the device has no such sensor. Each reading is stored,
 * passed to 距离改变, and compared with 最小距离 to raise 物体靠近 or 物体离开, but only when the reading crosses
 * that value.
 */
package com.e4a.runtime.components.impl.android.n52;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

/**
 * 距离传感器: 可用时监听距离传感器, 报告每次读数, 以及读数越过最小距离时物体靠近或离开
 */
public class u8dddu79bbu4f20u611fu5668Impl extends ComponentImpl implements u8dddu79bbu4f20u611fu5668, SensorEventListener {

	private final SensorManager sensorManager;
	private final Sensor sensor;
	private boolean 可用;
	private int 最小距离 = 1;
	private float 距离;
	private boolean 靠近 = false;

	public u8dddu79bbu4f20u611fu5668Impl(ComponentContainer container) {
		super(container);
		sensorManager = (SensorManager) mainActivity.getContext().getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		可用(true);
	}

	@Override
	public void 可用(boolean b) {
		if (b && !可用 && sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		} else if (!b && 可用) {
			sensorManager.unregisterListener(this);
		}
		可用 = b;
	}

	@Override
	public boolean 可用() {
		return 可用;
	}

	@Override
	public int 最小距离() {
		return 最小距离;
	}

	@Override
	public void 最小距离(int i) {
		最小距离 = i;
	}

	@Override
	public float 距离() {
		return 距离;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		距离 = event.values[0];
		距离改变(距离);
		// 靠近 remembers which side of 最小距离 the last reading fell on, and starts on the far side.
		// With 最小距离 1, readings 5, 0, 0, 5 raise 物体靠近 at the first 0 and 物体离开 at the last 5, and
		// nothing else.
		if (距离 < 最小距离 != 靠近) {
			靠近 = !靠近;
			if (靠近) {
				物体靠近();
			} else {
				物体离开();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void 物体离开() {
		EventDispatcher.dispatchEvent(this, "物体离开");
	}

	@Override
	public void 物体靠近() {
		EventDispatcher.dispatchEvent(this, "物体靠近");
	}

	@Override
	public void 距离改变(float distance) {
		EventDispatcher.dispatchEvent(this, "距离改变", distance);
	}
}
