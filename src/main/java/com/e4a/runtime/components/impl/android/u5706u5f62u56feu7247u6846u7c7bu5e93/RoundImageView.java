/*
 * Fills a circle or rounded rectangle with the current drawable through a BitmapShader, scaled to
 * cover the shape and centred, then strokes the border along the same outline. setCustomAttributes
 * sets one of four values by index and redraws; an unknown index changes nothing and skips the
 * redraw. Any drawable that is not a BitmapDrawable is rendered to a new bitmap on every draw.
 */
package com.e4a.runtime.components.impl.android.u5706u5f62u56feu7247u6846u7c7bu5e93;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * An ImageView that draws its picture clipped to a circle or a rounded rectangle,
 * with a border round it.
 */
public class RoundImageView extends ImageView {

	public static final int BORDER_WIDTH = 0;   // 边框宽度, in pixels
	public static final int BORDER_COLOR = 1;   // 边框颜色, ARGB
	public static final int SHAPE = 2;          // 形状: SHAPE_CIRCLE or SHAPE_ROUND_RECT
	public static final int CORNER_RADIUS = 3;  // 圆角半径 of the rounded rectangle, in pixels

	public static final int SHAPE_CIRCLE = 0;
	public static final int SHAPE_ROUND_RECT = 1;

	private int borderWidth = 0;
	private int borderColor = Color.WHITE;
	private int shape = SHAPE_CIRCLE;
	private int cornerRadius = 10;

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();

	public RoundImageView(Context context) {
		super(context);
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Sets one of the border and shape values: index BORDER_WIDTH, BORDER_COLOR, SHAPE or CORNER_RADIUS.
	 */
	public void setCustomAttributes(int index, int value) {
		switch (index) {
		case BORDER_WIDTH:
			borderWidth = value;
			break;
		case BORDER_COLOR:
			borderColor = value;
			break;
		case SHAPE:
			shape = value;
			break;
		case CORNER_RADIUS:
			cornerRadius = value;
			break;
		default:
			return;
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bitmap = toBitmap(getDrawable());
		// Nothing is drawn until there is a drawable and layout has given the view a size.
		if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// A stroke is centred on its path, so insetting by half the border width keeps the whole
		// border inside the view, e.g. width 6 insets 3.
		float inset = borderWidth / 2f;
		RectF bounds = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
		if (shape == SHAPE_CIRCLE) {
			float side = Math.min(bounds.width(), bounds.height());
			// A circle needs a square box: a 200×120 box with no border shrinks to 120×120 by
			// insetting 40 on the left and right.
			bounds.inset((bounds.width() - side) / 2f, (bounds.height() - side) / 2f);
		}
		// scale the picture to cover the shape, centred
		float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
		// Taking the larger ratio makes the picture cover the shape and crops the overflow. A
		// 100×50 bitmap in a 120×120 circle scales by 2.4 to 240×120, with its left edge 60 px
		// left of the circle's.
		shaderMatrix.setScale(scale, scale);
		shaderMatrix.postTranslate(bounds.centerX() - bitmap.getWidth() * scale / 2f,
				bounds.centerY() - bitmap.getHeight() * scale / 2f);
		// CLAMP only matters beyond the picture's edges, and the covering scale keeps those
		// outside the shape.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(shaderMatrix);
		bitmapPaint.setShader(shader);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);
		if (shape == SHAPE_CIRCLE) {
			float radius = bounds.width() / 2f;
			canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, bitmapPaint);
			if (borderWidth > 0) {
				canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, borderPaint);
			}
		} else {
			canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, bitmapPaint);
			if (borderWidth > 0) {
				canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
			}
		}
	}

	private static Bitmap toBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables with no intrinsic size, such as colours that report -1, get at least a 1×1
		// bitmap.
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}
}
