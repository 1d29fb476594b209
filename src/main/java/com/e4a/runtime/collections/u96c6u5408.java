package com.e4a.runtime.collections;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

import java.util.ArrayList;

/**
 * 集合: a list of values, such as the rows a component hands back; an app reads it as a List.
 */
@SimpleObject
public class u96c6u5408 extends ArrayList<Object> {

    /**
     * Appends at the end; null and duplicates are kept, as ArrayList allows.
     */
    @SimpleFunction
    public void 加入项目(Object 项目) {
        add(项目);
    }
}
