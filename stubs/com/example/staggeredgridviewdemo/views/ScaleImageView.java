// Small working replacement for the staggered-grid demo's image view: an ImageView whose
// height follows its picture's aspect ratio at the width it is given.
package com.example.staggeredgridviewdemo.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable picture = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (picture == null || picture.getIntrinsicWidth() <= 0 || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(width, width * picture.getIntrinsicHeight() / picture.getIntrinsicWidth());
    }
}
