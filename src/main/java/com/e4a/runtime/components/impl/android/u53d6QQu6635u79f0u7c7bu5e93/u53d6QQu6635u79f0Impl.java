/*
 * 开始取昵称 fetches a page from an address made of a decoded prefix plus the given number. It cuts the
 * text twice with 取指定文本2 and hands the result to 取昵称完毕, which dispatches the event. The caller
 * waits for the fetch, since its result is used directly.
 */
package com.e4a.runtime.components.impl.android.u53d6QQu6635u79f0u7c7bu5e93;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;

import obfuse.NPStringFog;

//这个类是接口的实现类
public class u53d6QQu6635u79f0Impl extends ComponentImpl implements u53d6QQu6635u79f0{
    
	public u53d6QQu6635u79f0Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void 取昵称完毕(String 昵称) {
		//触发的事件
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 昵称) ;
	}
	@Override
	public void 开始取昵称(String QQ号码) {
		String pageSourceCode = u7f51u7edcu64cdu4f5c.取网页源码(NPStringFog.decode("") + QQ号码,NPStringFog.decode(""),5000);
        pageSourceCode = u6587u672cu64cdu4f5c.取指定文本2(pageSourceCode,NPStringFog.decode(""),"");
       this.取昵称完毕(u6587u672cu64cdu4f5c.取指定文本2(pageSourceCode,NPStringFog.decode(""),""));
	}

}
