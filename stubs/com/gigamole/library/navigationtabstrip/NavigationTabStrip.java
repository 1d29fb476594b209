// Small working replacement of the tab-strip library: a row of titles with a strip (a line or a
// point) under the selected one. Selecting a tab, by touch or setTabIndex, moves the strip over
// the animation time and tells the listener at the start and at the end.
package com.gigamole.library.navigationtabstrip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class NavigationTabStrip extends View {

    public enum StripType {
        LINE, POINT
    }

    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }

    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG), strip = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] titles = new String[0];
    private OnTabStripSelectedIndexListener listener;
    private int activeColor = Color.WHITE, inactiveColor = Color.GRAY;
    private float stripWeight = 10, stripFactor = 2.5f, position;
    private int duration = 350, index = -1;
    private StripType stripType = StripType.LINE;
    private ValueAnimator animator;

    /**
     * This is the only constructor, so the view can be built in code but not inflated from a
     * layout file, which needs a (Context, AttributeSet) constructor; the library's view has one
     * and reads its settings from XML attributes.
     */
    public NavigationTabStrip(Context context) {
        super(context);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        strip.setColor(Color.RED);
    }

    public void setTitles(String... titles) {
        this.titles = titles;
        index = titles.length > 0 ? 0 : -1;
        position = 0;
        invalidate();
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        this.listener = listener;
    }

    public void setActiveColor(int color) {
        activeColor = color;
        invalidate();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        invalidate();
    }

    public void setStripColor(int color) {
        strip.setColor(color);
        invalidate();
    }

    public void setStripWeight(float weight) {
        stripWeight = weight;
        invalidate();
    }

    /** How much the strip slows as it arrives. */
    public void setStripFactor(float factor) {
        stripFactor = factor;
    }

    public void setStripType(StripType type) {
        stripType = type;
        invalidate();
    }

    public void setAnimationDuration(int duration) {
        this.duration = duration;
    }

    /** Selects the tab; force selects it again even when it is the selected one. */
    public void setTabIndex(final int tab, boolean force) {
        if (tab < 0 || tab >= titles.length || tab == index && !force) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        index = tab;
        if (listener != null) {
            listener.onStartTabSelected(titles[tab], tab);
        }
        animator = ValueAnimator.ofFloat(position, tab);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator(stripFactor));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                position = (float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                if (!cancelled && listener != null) {
                    listener.onEndTabSelected(titles[tab], tab);
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && titles.length > 0 && getWidth() > 0) {
            setTabIndex((int) (event.getX() / getWidth() * titles.length), false);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.length == 0) {
            return;
        }
        float tab = getWidth() / (float) titles.length;
        for (int i = 0; i < titles.length; i++) {
            text.setColor(i == index ? activeColor : inactiveColor);
            canvas.drawText(titles[i], tab * (i + 0.5f), getHeight() / 2f - (text.ascent() + text.descent()) / 2, text);
        }
        if (stripType == StripType.LINE) {
            canvas.drawRect(tab * position, getHeight() - stripWeight, tab * (position + 1), getHeight(), strip);
        } else {
            canvas.drawCircle(tab * (position + 0.5f), getHeight() - stripWeight, stripWeight / 2, strip);
        }
    }
}
