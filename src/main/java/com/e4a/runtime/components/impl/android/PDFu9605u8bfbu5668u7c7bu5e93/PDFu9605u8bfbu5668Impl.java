/*
 * Backs the component with a PDFView. 打开文档 starts a load that reports back to this object, and its
 * callbacks set 打开成功 and raise the component events. Page indexes are shifted by one between the
 * view and callers.
 */
package com.e4a.runtime.components.impl.android.PDFu9605u8bfbu5668u7c7bu5e93;

import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;

import obfuse.NPStringFog;

public class PDFu9605u8bfbu5668Impl extends ViewComponent implements PDFu9605u8bfbu5668,OnPageChangeListener,OnLoadCompleteListener
{
	/**
	 * Becomes true only in loadComplete; while it is false, page queries return 0 and jumps are
	 * ignored.
	 */
	private boolean 打开成功=false;
	@Override protected View createView() {
		return new PDFView(mainActivity.getContext(), null);
	}
	public PDFu9605u8bfbu5668Impl(ComponentContainer container) {
		super(container);
	}
	@Override public int 取当前页面索引() {
		return 打开成功 ? ((PDFView)getView()).getCurrentPage() : 0;
	}

	@Override public int 取页面总数() {
		return 打开成功 ? ((PDFView)getView()).getPageCount() : 0;
	}

	@Override public void 打开完毕(boolean 是否成功) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 是否成功);
	}

	@Override public void 打开文档(String 文档路径) {
		// An empty path reports failure at once without touching the view; the path must not be
		// null.
		if (文档路径.length() < 1) {
			打开成功=false;
			打开完毕(false);
		} else if (文档路径.startsWith(NPStringFog.decode(""))) {
			// 文件路径：先确认文件存在
			File PDF文件 = new File(文档路径);
			if (PDF文件.exists()) {

				((PDFView)getView()).fromFile(PDF文件).onLoad(this).onPageChange(this).load();
			} else {
				打开成功=false;
				打开完毕(false);
			}
		} else {
			// 其余路径按assets中的文件加载
			((PDFView)getView()).fromAsset(文档路径).onLoad(this).onPageChange(this).load();
		}
	}

	@Override public void 跳转到指定页面(int 页面索引) {
		// Index 0 becomes jumpTo(1) on the view.
		if (打开成功) ((PDFView)getView()).jumpTo(页面索引+1);
	}
	@Override public void 页面被改变(int 页面索引, int 页面总数) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 页面索引, 页面总数);
	}

	@Override public void loadComplete(int 页面总数) {
		打开成功=true;
		打开完毕(true);
	}

	@Override public void onPageChanged(int 页面索引, int 页面总数) {
		// Undoes that shift: view page 1 is reported as index 0, and the total passes through
		// unchanged.
		页面被改变(页面索引-1,页面总数);
	}

}
