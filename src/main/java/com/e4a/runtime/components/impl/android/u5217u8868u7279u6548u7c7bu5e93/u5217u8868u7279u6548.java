/*
 * Declares a non-visible component with two functions: 初始化 takes a u9ad8u7ea7u5217u8868u6846 list
 * box, and 开启特效 takes an int 特效类型.
 */
package com.e4a.runtime.components.impl.android.u5217u8868u7279u6548u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;
import com.e4a.runtime.components.impl.android.advancedlist.u9ad8u7ea7u5217u8868u6846;

@SimpleComponent
@SimpleObject
public interface u5217u8868u7279u6548 extends Component {

	@SimpleFunction
	void 初始化(u9ad8u7ea7u5217u8868u6846 列表框名称);

	@SimpleFunction
	void 开启特效(int 特效类型);
}
