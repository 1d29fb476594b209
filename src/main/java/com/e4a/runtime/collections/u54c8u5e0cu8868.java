package com.e4a.runtime.collections;

import com.e4a.runtime.annotations.SimpleObject;

import java.util.HashMap;

/**
 * 哈希表: a map of names to texts, such as the form fields a request posts.
 */
@SimpleObject
public class u54c8u5e0cu8868 extends HashMap<String, String> {
}
