// Small working replacement of the UI kit's size helper: density-independent pixels to pixels.
package net.lemonsoft.lemonkit.util;

import android.content.Context;

public class SizeUtil {

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
