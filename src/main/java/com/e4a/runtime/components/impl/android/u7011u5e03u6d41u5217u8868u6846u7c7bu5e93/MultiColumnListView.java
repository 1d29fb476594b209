/*
 * Lays adapter items out in a masonry grid. Whenever the adapter is set or reports a change, every
 * item view is rebuilt and bound for clicks. onMeasure gives each child the column width and drops
 * it into the shortest column. It records each child's column and top in two arrays that onLayout,
 * setSelection and scrollTo read. Vertical drags past the touch slop are taken from the children
 * and turned into scrolling that is clamped to the content height.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;

/**
 * 瀑布流列表: 项目按列排放, 每个项目放进当前最短的一列, 可上下拖动
 */
public class MultiColumnListView extends PLA_AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	/**
	 * init clamps both column counts to at least 1, so the division in onMeasure never divides by
	 * zero.
	 */
	private int mColumns = 2, mLandscapeColumns = 2, mLeftPadding, mRightPadding;
	/**
	 * These arrays are rebuilt by every onMeasure and are empty before the first one, so until
	 * then onLayout and setSelection do nothing.
	 */
	private int[] mItemColumn = new int[0], mItemTop = new int[0];
	/**
	 * Height of the tallest column, used by scrollTo as the scrolling limit.
	 */
	private int mContentHeight;
	private float mLastY;
	private boolean mDragging;
	private final int mTouchSlop;

	/**
	 * Both notifications rebuild all item views from scratch, so no view is recycled across
	 * changes.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			重建项目();
		}

		@Override
		public void onInvalidated() {
			重建项目();
		}
	};

	public MultiColumnListView(Context context) {
		super(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void init(int columns, int landscapeColumns, int leftPadding, int rightPadding) {
		mColumns = Math.max(1, columns);
		mLandscapeColumns = Math.max(1, landscapeColumns);
		mLeftPadding = leftPadding;
		mRightPadding = rightPadding;
		requestLayout();
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered first so that it stops triggering rebuilds; a null
		// adapter leaves the list empty.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(mObserver);
		}
		重建项目();
	}

	private void 重建项目() {
		removeAllViewsInLayout();
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		for (int i = 0; i < count; i++) {
			// Each view is created fresh (convertView is null) and bound with its position, and
			// the single requestLayout below measures all of them at once.
			View item = mAdapter.getView(i, null, this);
			绑定项目(item, i);
			addViewInLayout(item, -1, generateDefaultLayoutParams(), true);
		}
		requestLayout();
		invalidate();
	}

	/** 当前屏幕方向下的列数 */
	private int getColumnCount() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? mLandscapeColumns : mColumns;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int columns = getColumnCount();
		// For example, width 500 with paddings 10 and 10 over 2 columns gives 240; a negative room
		// is clamped to 0.
		int columnWidth = Math.max(0, (width - mLeftPadding - mRightPadding) / columns);
		int[] heights = new int[columns];
		int count = getChildCount();
		mItemColumn = new int[count];
		mItemTop = new int[count];
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// Ties go to the lowest index: heights {0,0} put item 0 in column 0, {120,0} put item
			// 1 in column 1, and {120,80} put item 2 in column 1 at top 80.
			int shortest = 0;
			for (int c = 1; c < columns; c++) {
				if (heights[c] < heights[shortest]) {
					shortest = c;
				}
			}
			mItemColumn[i] = shortest;
			mItemTop[i] = heights[shortest];
			heights[shortest] += child.getMeasuredHeight();
		}
		mContentHeight = 0;
		for (int h : heights) {
			mContentHeight = Math.max(mContentHeight, h);
		}
		setMeasuredDimension(width, resolveSize(mContentHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The length check skips children added since the last measure.
		for (int i = 0; i < getChildCount() && i < mItemColumn.length; i++) {
			View child = getChildAt(i);
			// The measured width equals the column width, so it also serves as the column stride.
			int left = mLeftPadding + mItemColumn[i] * child.getMeasuredWidth();
			child.layout(left, mItemTop[i], left + child.getMeasuredWidth(), mItemTop[i] + child.getMeasuredHeight());
		}
		// Re-clamps the current scroll, since the content height may have shrunk.
		scrollTo(0, getScrollY());
	}

	public void setSelection(int position) {
		if (position >= 0 && position < mItemTop.length) {
			scrollTo(0, mItemTop[position]);
		}
	}

	@Override
	public void scrollTo(int x, int y) {
		// The range is [0, contentHeight - height]; when the content is shorter than the view, the
		// lower bound wins and y becomes 0.
		super.scrollTo(x, Math.max(0, Math.min(y, mContentHeight - getHeight())));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returns true only after a move beyond the slop, so taps still reach the item views'
		// click listeners.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mLastY = event.getY();
			mDragging = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - mLastY) > mTouchSlop) {
			mDragging = true;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Moving the finger up scrolls the content down by the same distance; mLastY is
			// updated on every action so that the next delta starts here.
			scrollBy(0, (int) (mLastY - event.getY()));
		}
		mLastY = event.getY();
		return true;
	}
}
