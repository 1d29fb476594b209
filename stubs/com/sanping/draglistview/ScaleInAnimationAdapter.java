// Small working replacement (see AnimationAdapter): a row grows from nothing to its size.
package com.sanping.draglistview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class ScaleInAnimationAdapter extends AnimationAdapter {

    public ScaleInAnimationAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    protected Animator[] getAnimators(ViewGroup parent, View view) {
        return new Animator[] { ObjectAnimator.ofFloat(view, "scaleX", 0, 1), ObjectAnimator.ofFloat(view, "scaleY", 0, 1) };
    }
}
