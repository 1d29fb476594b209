/*
 * Shows another component's view as a full-screen modal popup over the current activity. 初始化
 * detaches the content view, wraps it at the requested size in a centered, dimmed LinearLayout and
 * builds one PopupWindow, kept in mPopupWindow; 弹出对话框 and 关闭对话框 do nothing until that succeeds.
 * Dismissal by a backdrop click, by 关闭对话框 or by the window itself goes through onDismiss, which
 * raises the 对话框被关闭 event.
 */
package com.e4a.runtime.components.impl.android.高级对话框类库;

import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import obfuse.NPStringFog;

public class 高级对话框Impl extends ComponentImpl implements 高级对话框 , PopupWindow.OnDismissListener , View.OnClickListener {

    /**
     * Null until 初始化 succeeds and never cleared afterwards, so the same popup is reused for every
     * show.
     */
    private PopupWindow mPopupWindow = null;

    public 高级对话框Impl( ComponentContainer container) {
        super(container);
    }

    private View getRootView() {
        return ((ViewGroup)mainActivity.getContext().findViewById(android.R.id.content)).getChildAt(0);
    }

    private int 取相对像素(int px) {
        DisplayMetrics dm = mainActivity.getContext().getResources().getDisplayMetrics();
        return (int) ((px * dm.density) + 0.5F);
    }

    @Override
    public void onClick(View v) {
        // Fires for clicks on the backdrop layout registered in 初始化; dismissing here reaches
        // onDismiss, which raises the close event.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        对话框被关闭();
    }

    @Override
    public void 关闭对话框() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public boolean 初始化(Object 内容, int 宽度, int 高度) {
        // A second call returns false and leaves the existing popup as it is, so the content and
        // size from the first successful call stay fixed.
        if (mPopupWindow != null) {
            return false;
        }
        // A failure here, such as the reflective call failing or the content's root view not being
        // an AbsoluteLayout, is caught and reported as false.
        try {
            // The content component exposes its view through a reflectively called getter
            View childView = (View) 内容.getClass().getMethod(NPStringFog.decode("")).invoke(内容);
            ((AbsoluteLayout) childView.getRootView()).removeView(childView);
            LinearLayout layout = new LinearLayout(mainActivity.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // Alpha 0x64 (100 of 255) over black dims everything around the content.
            layout.setBackgroundColor(0x64000000);
            // The width and height are passed as raw pixel values, not scaled by 取相对像素.
            layout.addView(childView, 宽度, 高度);
            layout.setOnClickListener(this);
            mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x96000000));
            // Lets the soft keyboard appear for editable content and resizes the popup to make
            // room for it.
            mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopupWindow.setOnDismissListener(this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void 对话框被关闭() {
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
    }

    @Override
    public void 弹出对话框() {
        // After a dismissal the same popup can be shown again without calling 初始化.
        if (mPopupWindow != null) {
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.update();
            // Anchored on the first child of the activity's content view and centered with no
            // offset.
            mPopupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

}
