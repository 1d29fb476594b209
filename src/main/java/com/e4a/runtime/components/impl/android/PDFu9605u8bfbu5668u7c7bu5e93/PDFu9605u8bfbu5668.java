/*
 * Declares the scriptable PDF viewer component. Its functions open a document, read the current
 * page and page count, and jump to a page. Its events report when opening finishes and when the
 * page changes, with page indexes counted from 0.
 */
package com.e4a.runtime.components.impl.android.PDFu9605u8bfbu5668u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.VisibleComponent;

@SimpleComponent @SimpleObject public interface PDFu9605u8bfbu5668 extends VisibleComponent
{
	//如果没有调用打开文档或打开文档失败，该函数始终返回0
	@SimpleFunction int 取当前页面索引();


	//如果没有调用打开文档或打开文档失败，该函数始终返回0
	@SimpleFunction int 取页面总数();




	//打开完毕
	@SimpleEvent void 打开完毕(
			boolean 是否成功
	);


	//打开文档，可加载文件或assets目录中的文件
	@SimpleFunction
	void 打开文档(
			String 文档路径
	);


	//跳转到指定页面，页面编号从0开始
	@SimpleFunction
	void 跳转到指定页面(
			int 页面索引
	);


	//页面被改变
	@SimpleEvent void 页面被改变(
			int 页面索引,
			int 页面总数
	);


}
