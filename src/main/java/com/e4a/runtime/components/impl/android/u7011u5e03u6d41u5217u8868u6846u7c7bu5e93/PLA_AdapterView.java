/*
 * Abstract adapter view that keeps one item-click listener and one item-long-click listener and
 * attaches them to item views through 绑定项目. Subclasses supply the adapter and call 绑定项目 for each
 * item view they create.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 显示适配器项目的视图, 报告项目的单击和长按
 */
public abstract class PLA_AdapterView<T extends Adapter> extends ViewGroup {

	public interface OnItemClickListener {
		void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}

	public interface OnItemLongClickListener {
		boolean onItemLongClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}

	private OnItemClickListener mOnItemClickListener;
	private OnItemLongClickListener mOnItemLongClickListener;

	public PLA_AdapterView(Context context) {
		super(context);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		mOnItemLongClickListener = listener;
	}

	/** 项目视图被单击或长按时调用 */
	protected void 绑定项目(final View view, final int position) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is fixed when the view is bound, but the id comes from whatever
				// adapter is current at click time. With no listener, a click does nothing.
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(PLA_AdapterView.this, v, position, getAdapter().getItemId(position));
				}
			}
		});
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// With no listener the long click returns false, so it is reported as not handled.
				return mOnItemLongClickListener != null
						&& mOnItemLongClickListener.onItemLongClick(PLA_AdapterView.this, v, position, getAdapter().getItemId(position));
			}
		});
	}
}
