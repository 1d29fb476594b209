/*
 * Holds an Activity so it can report the device SDK level and tint the activity's system bars.
 * 开启沉浸模式 sets the translucent-status window flag on KitKat and later, then enables status and
 * navigation bar tinting through SystemBarTintManager with one colour parsed from a string.
 */
package com.e4a.runtime.components.impl.android.oku5de5u5177u7c7bu7c7bu5e93;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.e4a.runtime.SystemBarTintManager;

/**
 * 组件功能: This class is to set the system bar translucent style in Android
*/
public class Okgongjv {
	Activity activity ;
	
        public Okgongjv(Activity activity) {
		this.activity = activity ;
        }
   
   /**
	 * 设置状态栏透明
	 *
	 * @param on true为开启，否则为不开启
	 */
	private void setTranslucentStatus(boolean on) {
		Window win = activity.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		// The flags were changed on the attributes object, and setAttributes is what applies them
		// to the window.
		win.setAttributes(winParams);
	}

	public int 取SDK版本() {
		return android.os.Build.VERSION.SDK_INT;
	}
	

	/**
	 * 开启沉浸式状态栏
	 * @param Nameofstr 色彩值
	 */
	public void 开启沉浸模式(String Nameofstr) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(activity);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setNavigationBarTintEnabled(true);
		// Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException on
		// a string it cannot parse, after tinting has already been enabled.
		tintManager.setTintColor(Color.parseColor(Nameofstr));

	}
}
