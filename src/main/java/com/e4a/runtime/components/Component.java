package com.e4a.runtime.components;

import com.e4a.runtime.annotations.SimpleObject;

/**
 * A component an app creates on its form: it calls its functions and gets its events.
 */
@SimpleObject
public interface Component {
}
