// Small working replacement of the sliding side-menu library: a layout whose side bars (the
// SideBars inside it, the one on the right edge being the end one) slide in when opened and
// out again on a touch beside them.
package com.github.mzule.fantasyslide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class FantasyDrawerLayout extends FrameLayout {

    private SideBar open;

    public FantasyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides in the side bar at Gravity.START or Gravity.END. */
    public void openDrawer(int gravity) {
        SideBar bar = find(this, gravity == Gravity.END);
        // With no side bar at that gravity nothing happens here; DrawerLayout, which the library's
        // layout extends, throws IllegalArgumentException.
        if (bar != null) {
            close();
            open = bar;
            int width = bar.getWidth() > 0 ? bar.getWidth() : getWidth();
            bar.setVisibility(VISIBLE);
            bar.setTranslationX(gravity == Gravity.END ? width : -width);
            bar.animate().translationX(0).setDuration(250).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (open != null && event.getAction() == MotionEvent.ACTION_DOWN
                && (event.getX() < open.getLeft() || event.getX() >= open.getRight())) {
            close();
            return true;
        }
        return false;
    }

    private void close() {
        if (open != null) {
            open.setVisibility(GONE);
            open = null;
        }
    }

    private SideBar find(ViewGroup group, boolean end) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SideBar) {
                ViewGroup.LayoutParams p = child.getLayoutParams();
                boolean right = p instanceof LayoutParams ? ((LayoutParams) p).gravity == Gravity.END
                        : p instanceof RelativeLayout.LayoutParams
                                && ((RelativeLayout.LayoutParams) p).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] != 0;
                if (right == end) {
                    return (SideBar) child;
                }
            } else if (child instanceof ViewGroup) {
                SideBar bar = find((ViewGroup) child, end);
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }
}
