// Small working replacement of the shimmer-text library (see Shimmer): a TextView that, while
// shimmering, paints its text through a light band at the position Shimmer moves.
package com.ok.textview.shandong;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.widget.TextView;

public class ShimmerTextView extends TextView {

    private final Matrix matrix = new Matrix();
    private LinearGradient band;
    private boolean shimmering;
    private float bandX;

    public ShimmerTextView(Context context) {
        super(context);
    }

    void setShimmering(boolean on) {
        shimmering = on;
        invalidate();
    }

    void setBandX(float x) {
        bandX = x;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shimmering && getWidth() > 0) {
            if (band == null) {
                int color = getCurrentTextColor();
                band = new LinearGradient(-getWidth(), 0, 0, 0, new int[] {color, 0xffffffff, color},
                        new float[] {0, 0.5f, 1}, Shader.TileMode.CLAMP);
            }
            matrix.setTranslate(bandX, 0);
            band.setLocalMatrix(matrix);
            getPaint().setShader(band);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
