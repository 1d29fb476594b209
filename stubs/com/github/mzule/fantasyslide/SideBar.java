// Small working replacement of the sliding side-menu library: a side bar of menu items. As a
// finger moves, the item under it is hovered (pressed, unless the listener handles onHover);
// lifting the finger on an item selects it, anywhere else cancels.
package com.github.mzule.fantasyslide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class SideBar extends LinearLayout {

    private FantasyListener listener;
    private View hovered;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setFantasyListener(FantasyListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View item = itemAt(event.getX(), event.getY());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            hover(null);
            if (listener != null) {
                if (item != null && event.getAction() == MotionEvent.ACTION_UP) {
                    listener.onSelect(item);
                } else {
                    listener.onCancel();
                }
            }
        } else {
            hover(item);
        }
        return true;
    }

    private void hover(View item) {
        if (item == hovered) {
            return;
        }
        if (hovered != null) {
            hovered.setPressed(false);
        }
        hovered = item;
        if (item != null && (listener == null || !listener.onHover(item))) {
            item.setPressed(true);
        }
    }

    private View itemAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (y >= child.getTop() && y < child.getBottom() && x >= child.getLeft() && x < child.getRight()) {
                return child;
            }
        }
        return null;
    }
}
