/*
 * Declares a non-visible utility component. Besides a few queries that return an int or strings,
 * it has four message-box functions that each take an int first. Each box has events that pass an
 * int back: one event each for 简单信息框, 成功信息框 and 失败信息框, and two for 警告信息框, which also takes two
 * button texts.
 */
package com.e4a.runtime.components.impl.android.oku5de5u5177u7c7bu7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
public interface oku5de5u5177u7c7b extends Component {

	@SimpleFunction
	int 取SDK版本();

	@SimpleFunction
	String 取中间文本(String Nameofstr, String zuo, String you);

	@SimpleFunction
	String 取当前连接网络网卡();

	@SimpleFunction
	String 取自身包名();

	@SimpleFunction
	void 失败信息框(int Name, String Nameoftext, String Nameofneicong);

	@SimpleEvent
	void 失败信息框确定(int i);

	@SimpleFunction
	void 开启沉浸模式(String Nameofstr);

	@SimpleFunction
	void 成功信息框(int Name, String Nameoftext, String Nameofneicong);

	@SimpleEvent
	void 成功信息框确定(int i);

	@SimpleFunction
	void 简单信息框(int Name, String Nameoftext, String Nameofneicong);

	@SimpleEvent
	void 简单信息框确定(int i);

	@SimpleFunction
	void 警告信息框(int Name, String Nameoftext, String Nameofneicong, String Nameofstartbutton, String Nameofendbutton);

	@SimpleEvent
	void 警告信息框取消(int i);

	@SimpleEvent
	void 警告信息框确定(int i);
}
