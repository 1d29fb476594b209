package com.e4a.runtime.components.impl.android.u5706u5f62u56feu7247u6846u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

/**
 * 圆形图片框: shows a picture clipped round, with a border.
 */
@SimpleComponent
@SimpleObject
public interface u5706u5f62u56feu7247u6846 extends VisibleComponent {

	/**
	 * 当前图片路径
	 */
	@SimpleProperty
	String 图像();

	/**
	 * Starts empty. The getter above returns the current path.
	 */
	@SimpleProperty(type="simple.string", initializer="")
	void 图像(String 路径);

	/**
	 * 设置边框样式: 0 边框宽度(像素), 1 边框颜色, 2 形状(0 圆形, 1 圆角矩形), 3 圆角半径(像素)
	 */
	@SimpleFunction
	void 置边框样式(int 属性, int 值);

	/**
	 * Loads the picture from bytes instead of a path set through 图像.
	 */
	@SimpleFunction
	void 载入字节图片(byte[] array);

	@SimpleEvent
	void 被单击();
}
