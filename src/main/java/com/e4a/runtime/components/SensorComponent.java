package com.e4a.runtime.components;

import com.e4a.runtime.annotations.SimpleObject;

/**
 * A component that reports a sensor's readings.
 */
@SimpleObject
public interface SensorComponent extends Component {
}
