/*
 * The constructor adds a hidden view to the decor view. The two enable setters must run before the
 * colour setters, because each colour setter does nothing while its bar's tint is off.
 * setTintColor sends one colour to both bars, and each bar takes it only if its tint is enabled.
 */
package com.e4a.runtime;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

// Colours the status bar, with a view of its height at the top of the window's decor view that shows
// over a translucent status bar, and the window's navigation bar, once their tint is enabled

public class SystemBarTintManager {

    private final Window window;
    private final View statusBarTintView;
    private boolean statusBarTintEnabled;
    private boolean navigationBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        window = activity.getWindow();
        // If the platform has no such dimen, the id is 0 and getDimensionPixelSize below throws.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarTintView = new View(activity);
        // Hidden at first, so nothing covers the status bar until its tint is enabled.
        statusBarTintView.setVisibility(View.GONE);
        ((ViewGroup) window.getDecorView()).addView(statusBarTintView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(id), Gravity.TOP));
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarTintEnabled = enabled;
        if (enabled) {
            // Without this flag the window ignores setNavigationBarColor; turning the tint off
            // leaves the flag set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setStatusBarTintColor(int color) {
        // A colour set while the tint is off is dropped, not saved for later.
        if (statusBarTintEnabled) {
            statusBarTintView.setBackgroundColor(color);
        }
    }

    public void setNavigationBarTintColor(int color) {
        if (navigationBarTintEnabled) {
            window.setNavigationBarColor(color);
        }
    }

    public void setTintColor(int color) {
        setStatusBarTintColor(color);
        setNavigationBarTintColor(color);
    }
}
