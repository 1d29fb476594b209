// Small working replacement for the list-animation adapters: wraps a BaseAdapter, hands the
// rows and the data-set observers on to it, and animates each row the first time it is shown.
package com.sanping.draglistview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.database.DataSetObserver;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public abstract class AnimationAdapter extends BaseAdapter {

    private final BaseAdapter mDecoratedBaseAdapter;
    private final SparseBooleanArray mShown = new SparseBooleanArray();
    private AbsListView mAbsListView;

    public AnimationAdapter(BaseAdapter baseAdapter) {
        mDecoratedBaseAdapter = baseAdapter;
    }

    public void setAbsListView(AbsListView listView) {
        mAbsListView = listView;
        if (mDecoratedBaseAdapter instanceof AnimationAdapter) {
            ((AnimationAdapter) mDecoratedBaseAdapter).setAbsListView(listView);
        }
    }

    /** The animators that bring a row into the given list. */
    protected abstract Animator[] getAnimators(ViewGroup parent, View view);

    @Override
    public int getCount() {
        return mDecoratedBaseAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mDecoratedBaseAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mDecoratedBaseAdapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mDecoratedBaseAdapter.getView(position, convertView, parent);
        if (!mShown.get(position)) {
            mShown.put(position, true);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(getAnimators(mAbsListView != null ? mAbsListView : parent, view));
            set.setDuration(300);
            set.start();
        }
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDecoratedBaseAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDecoratedBaseAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        mDecoratedBaseAdapter.notifyDataSetChanged();
    }
}
