// Small working replacement of the shimmer-text library: sweeps a light band across a
// ShimmerTextView, over and over, until cancelled.
package com.ok.textview.shandong;

import android.animation.ValueAnimator;

public class Shimmer {

    private long duration = 1000;
    private ValueAnimator animator;
    private ShimmerTextView view;

    public Shimmer setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start(final ShimmerTextView target) {
        cancel();
        view = target;
        target.setShimmering(true);
        animator = ValueAnimator.ofFloat(0, 2);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                target.setBandX((float) a.getAnimatedValue() * target.getWidth());
            }
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            view.setShimmering(false);
        }
    }
}
