/*
 * A ListView with a hidden pull-down header and a load-more footer. When the list is at its top,
 * onTouchEvent moves the header into view by half the finger's travel, and a release past the
 * header's full height switches to 刷新中 and calls onRefresh. When scrolling comes to rest with the
 * last row showing, it calls onLoadMore. The host ends those states with onRefreshComplete and
 * onLoadMoreComplete; while 刷新中 holds, pulls and loads are ignored.
 */
package com.e4a.runtime.components.impl.android.n84;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 带下拉刷新表头和加载更多表尾的列表框
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onRefresh();

		void onLoadMore();
	}

	// 各语言的标签: 下拉刷新, 松开刷新, 正在刷新, 最后更新, 加载更多, 正在加载
	private static final String[][] 标签 = {
			{ "下拉刷新", "松开刷新", "正在刷新...", "最后更新: ", "加载更多", "正在加载..." },
			{ "下拉刷新", "鬆開刷新", "正在刷新...", "最後更新: ", "加載更多", "正在加載..." },
			{ "Pull to refresh", "Release to refresh", "Refreshing...", "Last updated: ", "Load more", "Loading..." } };

	/**
	 * The states double as column indexes into each label row, so 更新标签 can show 当前标签[状态] directly.
	 */
	private static final int 下拉 = 0, 松开 = 1, 刷新中 = 2;

	private final LinearLayout header;
	private final TextView 刷新标签, 时间标签, 加载标签;
	private final int headerHeight;
	private OnRefreshListener listener;
	private String[] 当前标签 = 标签[0];
	private int 状态 = 下拉;
	private boolean 加载中 = false;
	private boolean 显示表头 = true, 显示表尾 = true;
	private float 按下位置 = -1;
	private String 更新时间 = "";

	public PullToRefreshListView(Context context) {
		super(context);
		// 50 dp in pixels, truncated, e.g. 100 at density 2.0. It serves as the header's hidden
		// offset, its release threshold and the footer's height.
		headerHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
		header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setGravity(Gravity.CENTER);
		header.setMinimumHeight(headerHeight);
		刷新标签 = new TextView(context);
		时间标签 = new TextView(context);
		header.addView(刷新标签);
		header.addView(时间标签);
		header.setPadding(0, -headerHeight, 0, 0);
		addHeaderView(header, null, false);
		加载标签 = new TextView(context);
		加载标签.setGravity(Gravity.CENTER);
		加载标签.setMinHeight(headerHeight);
		addFooterView(加载标签, null, false);
		setOnScrollListener(this);
		更新标签();
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (显示表头 && 状态 != 刷新中) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A drag is tracked only if it starts with the first row visible. Otherwise MOVE
				// can pick it up later, once the list reaches the top.
				按下位置 = getFirstVisiblePosition() == 0 ? event.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (按下位置 < 0 && getFirstVisiblePosition() == 0) {
					按下位置 = event.getY();
				}
				if (按下位置 >= 0) {
					// With headerHeight 100, a 240 px drag gives 拉开 120, padding +20 and 松开. A 150
					// px drag gives 75, padding -25, and stays 下拉.
					int 拉开 = (int) (event.getY() - 按下位置) / 2;
					header.setPadding(0, Math.max(拉开, 0) - headerHeight, 0, 0);
					置状态(拉开 > headerHeight ? 松开 : 下拉);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				按下位置 = -1;
				if (状态 == 松开) {
					header.setPadding(0, 0, 0, 0);
					置状态(刷新中);
					if (listener != null) {
						listener.onRefresh();
					}
				} else {
					header.setPadding(0, -headerHeight, 0, 0);
				}
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer views, so this is true once the last row,
		// normally the footer, is on screen.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			开始加载();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	private void 开始加载() {
		// Blocks a second load while one is pending, and blocks any load during a refresh.
		if (显示表尾 && !加载中 && 状态 != 刷新中) {
			加载中 = true;
			更新标签();
			if (listener != null) {
				listener.onLoadMore();
			}
		}
	}

	public void onRefreshComplete() {
		更新时间 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		header.setPadding(0, -headerHeight, 0, 0);
		置状态(下拉);
	}

	public void onLoadMoreComplete() {
		加载中 = false;
		更新标签();
	}

	public void 设置下拉刷新可见性(boolean 可见) {
		// The flags record whether each view is attached, so repeated calls with the same value
		// neither add it twice nor remove it when it is absent.
		if (可见 && !显示表头) {
			addHeaderView(header, null, false);
		} else if (!可见 && 显示表头) {
			removeHeaderView(header);
		}
		显示表头 = 可见;
	}

	public void 设置加载更多可见性(boolean 可见) {
		if (可见 && !显示表尾) {
			addFooterView(加载标签, null, false);
		} else if (!可见 && 显示表尾) {
			removeFooterView(加载标签);
		}
		显示表尾 = 可见;
	}

	public void 设置下拉刷新标签字体颜色(int 颜色) {
		刷新标签.setTextColor(颜色);
	}

	public void 设置刷新时间标签字体颜色(int 颜色) {
		时间标签.setTextColor(颜色);
	}

	public void 设置加载更多标签字体颜色(int 颜色) {
		加载标签.setTextColor(颜色);
	}

	/** 1 简体中文, 2 繁体中文, 3 英文 */
	public void 设置语言类型(int 语言类型) {
		// Out-of-range values fall back to row 0: 2 picks row 1, while 0 or 4 pick row 0.
		当前标签 = 标签[语言类型 >= 1 && 语言类型 <= 标签.length ? 语言类型 - 1 : 0];
		更新标签();
	}

	private void 置状态(int 新状态) {
		状态 = 新状态;
		更新标签();
	}

	private void 更新标签() {
		刷新标签.setText(当前标签[状态]);
		// The time line stays blank until the first refresh completes.
		时间标签.setText(更新时间.isEmpty() ? "" : 当前标签[3] + 更新时间);
		加载标签.setText(当前标签[加载中 ? 5 : 4]);
	}
}
