/*
 * Gives a view a drop shadow by swapping its background for a drawable. That drawable fills an
 * inset rectangle with the old solid colour, or with white for any other kind of background, and
 * draws the paint's shadow layer around it. The view's padding grows by the same insets, so its
 * content stays on the rectangle.
 */
package com.e4a.runtime.components.impl.android.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 给组件加阴影: 背景画出阴影和原背景色, 内边距为阴影留出位置
 */
public class ShadowViewHelper {

	public static void bindShadowHelper(ShadowProperty property, View view) {
		Drawable old = view.getBackground();
		int color = old instanceof ColorDrawable ? ((ColorDrawable) old).getColor() : Color.WHITE;
		int r = property.getShadowRadius(), dy = property.getShadowDy();
		// Older Android versions do not draw paint shadow layers on shapes under hardware
		// acceleration, so the view is switched to a software layer.
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		view.setBackground(new ShadowDrawable(property, color));
		view.setPadding(view.getPaddingLeft() + r, view.getPaddingTop() + Math.max(0, r - dy),
				view.getPaddingRight() + r, view.getPaddingBottom() + r + dy);
	}

	private static class ShadowDrawable extends Drawable {
		private final ShadowProperty property;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		ShadowDrawable(ShadowProperty property, int color) {
			this.property = property;
			paint.setColor(color);
			paint.setShadowLayer(property.getShadowRadius(), 0, property.getShadowDy(), property.getShadowColor());
		}

		@Override
		public void draw(Canvas canvas) {
			Rect b = getBounds();
			int r = property.getShadowRadius(), dy = property.getShadowDy();
			// With radius 8 and dy 4, the rectangle sits 8 in from each side, 4 from the top and
			// 12 from the bottom. This leaves room for the blur shifted down by the offset.
			canvas.drawRect(b.left + r, b.top + Math.max(0, r - dy), b.right - r, b.bottom - r - dy, paint);
		}

		@Override
		public void setAlpha(int alpha) {
			paint.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(ColorFilter filter) {
			paint.setColorFilter(filter);
		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}
	}
}
