/*
 * Shows animated in-app notifications with NiftyNotificationView, anchored in a RelativeLayout
 * that the component creates as its own view. Both entry points turn an animation number into an
 * Effects value in the same way, then build and show a notification with the given text. The
 * second entry point also sets an icon resource ID. The layout field is set only in createView, so
 * the view must exist before a notification is built.
 */
package com.e4a.runtime.components.impl.android.oku7279u6548u901au77e5u7c7bu5e93;

import android.view.View;
import android.widget.RelativeLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.gitonway.lee.niftynotification.lib.Effects;
import com.gitonway.lee.niftynotification.lib.NiftyNotificationView;

public class oku7279u6548u901au77e5Impl extends ViewComponent implements oku7279u6548u901au77e5 {

    /**
     * Parent that every notification is built into; it stays null until createView runs.
     */
    RelativeLayout layout;
    /**
     * Overwritten on each call, so it only holds the effect of the latest notification.
     */
    private Effects effect;

    public oku7279u6548u901au77e5Impl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
        layout = new RelativeLayout(mainActivity.getContext());
        return layout;

    }

    @Override
    public void 创建通知(String 通知内容, int 动画类型) {

        // Numbers 0 to 6 map to the seven effects in order; any other number, such as -1 or 7,
        // falls back to Effects.standard, the same as 0.
        switch (动画类型) {
            case 0:
                effect = Effects.standard;
                break;
            case 1:
                effect = Effects.slideOnTop;
                break;
            case 2:
                effect = Effects.flip;
                break;
            case 3:
                effect = Effects.slideIn;
                break;
            case 4:
                effect = Effects.jelly;
                break;
            case 5:
                effect = Effects.thumbSlider;
                break;
            case 6:
                effect = Effects.scale;
                break;
            default:
                effect = Effects.standard;
                break;
        }

        NiftyNotificationView.build(mainActivity.getContext(), 通知内容, effect, layout).show();
    }

    @Override
    public void 创建通知2(int 通知图标ID, String 通知内容, int 动画类型) {
        // Same mapping as in 创建通知, so a change to one switch should be made to both.
        switch (动画类型) {
            case 0:
                effect = Effects.standard;
                break;
            case 1:
                effect = Effects.slideOnTop;
                break;
            case 2:
                effect = Effects.flip;
                break;
            case 3:
                effect = Effects.slideIn;
                break;
            case 4:
                effect = Effects.jelly;
                break;
            case 5:
                effect = Effects.thumbSlider;
                break;
            case 6:
                effect = Effects.scale;
                break;
            default:
                effect = Effects.standard;
                break;
        }

        // Identical to the plain variant except that the icon ID is set on the built view before
        // show().
        NiftyNotificationView.build(mainActivity.getContext(), 通知内容, effect, layout).setIcon(通知图标ID).show();
    }

}
