package com.e4a.runtime;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

// Colours the window's status bar and navigation bar once their tint is enabled

public class SystemBarTintManager {

    private final Window window;
    private boolean statusBarTintEnabled;
    private boolean navigationBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarTintEnabled = enabled;
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (statusBarTintEnabled) {
            window.setStatusBarColor(color);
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
