// Small working replacement (see AnimationAdapter): a row fades in.
package com.sanping.draglistview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class AlphaInAnimationAdapter extends AnimationAdapter {

    public AlphaInAnimationAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    protected Animator[] getAnimators(ViewGroup parent, View view) {
        return new Animator[] { ObjectAnimator.ofFloat(view, "alpha", 0, 1) };
    }
}
