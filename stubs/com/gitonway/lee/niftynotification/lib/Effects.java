// Small working replacement of the notification-banner library (see NiftyNotificationView):
// the entry effects, each bringing a banner in its own way.
package com.gitonway.lee.niftynotification.lib;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public enum Effects {
    standard, slideOnTop, flip, slideIn, jelly, thumbSlider, scale;

    /** The animation that brings the banner in. */
    Animator in(View banner, int width, int height) {
        switch (this) {
        case slideOnTop:
            return ObjectAnimator.ofFloat(banner, "translationY", -height, 0);
        case flip:
            return ObjectAnimator.ofFloat(banner, "rotationX", 90, 0);
        case slideIn:
            return ObjectAnimator.ofFloat(banner, "translationX", -width, 0);
        case jelly:
            ObjectAnimator jelly = ObjectAnimator.ofPropertyValuesHolder(banner,
                    PropertyValuesHolder.ofFloat("scaleX", 0.3f, 1), PropertyValuesHolder.ofFloat("scaleY", 0.3f, 1));
            jelly.setInterpolator(new OvershootInterpolator(3));
            return jelly;
        case thumbSlider:
            return ObjectAnimator.ofFloat(banner, "scaleX", 0, 1);
        case scale:
            return ObjectAnimator.ofPropertyValuesHolder(banner,
                    PropertyValuesHolder.ofFloat("scaleX", 0, 1), PropertyValuesHolder.ofFloat("scaleY", 0, 1));
        default:
            return ObjectAnimator.ofFloat(banner, "alpha", 0, 1);
        }
    }
}
