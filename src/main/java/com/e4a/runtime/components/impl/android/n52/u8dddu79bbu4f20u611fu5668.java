/*
 * Declares a sensor component with a boolean property initialized to True, an integer property
 * initialized to 1, a read-only float property, two events without arguments and one event
 * carrying a float distance.
 */
package com.e4a.runtime.components.impl.android.n52;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.SensorComponent;

@SimpleComponent
@SimpleObject
public interface u8dddu79bbu4f20u611fu5668 extends SensorComponent {

	@SimpleProperty(type="simple.boolean", initializer="True")
	public void 可用(boolean b);
	@SimpleProperty
	public boolean 可用();


	@SimpleProperty
	public int 最小距离();
	@SimpleProperty(type="simple.integer", initializer="1")
	public void 最小距离(int i);


	@SimpleProperty
	public float 距离();
	@SimpleEvent
	public void 物体离开();

	@SimpleEvent
	public void 物体靠近();

	@SimpleEvent
	public void 距离改变(float distance);

}
