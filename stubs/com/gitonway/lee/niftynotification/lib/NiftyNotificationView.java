// Small working replacement of the notification-banner library: a banner with the text (and an
// icon) shown at the top of the given ViewGroup with the chosen entry effect, and taken away
// after a moment.
package com.gitonway.lee.niftynotification.lib;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NiftyNotificationView {

    static final long DURATION = 700, SHOWN = 1500;

    private final LinearLayout banner;
    private final Effects effect;
    private final ViewGroup parent;

    private NiftyNotificationView(Context context, String text, Effects effect, ViewGroup parent) {
        this.effect = effect;
        this.parent = parent;
        banner = new LinearLayout(context);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(24, 16, 24, 16);
        banner.setBackgroundColor(0xee3f51b5);
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        banner.addView(label);
    }

    public static NiftyNotificationView build(Context context, String text, Effects effect, ViewGroup parent) {
        return new NiftyNotificationView(context, text, effect, parent);
    }

    public NiftyNotificationView setIcon(int resId) {
        ImageView icon = new ImageView(banner.getContext());
        icon.setImageResource(resId);
        icon.setPadding(0, 0, 16, 0);
        banner.addView(icon, 0);
        return this;
    }

    public void show() {
        parent.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Animator in = effect.in(banner, Math.max(parent.getWidth(), 1), Math.max(banner.getHeight(), 100));
        in.setDuration(DURATION);
        in.start();
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(banner);
            }
        }, DURATION + SHOWN);
    }
}
