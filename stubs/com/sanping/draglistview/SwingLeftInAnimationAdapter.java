// Small working replacement (see AnimationAdapter): a row swings in from the left.
package com.sanping.draglistview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class SwingLeftInAnimationAdapter extends AnimationAdapter {

    public SwingLeftInAnimationAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    protected Animator[] getAnimators(ViewGroup parent, View view) {
        return new Animator[] { ObjectAnimator.ofFloat(view, "translationX", -parent.getWidth(), 0) };
    }
}
