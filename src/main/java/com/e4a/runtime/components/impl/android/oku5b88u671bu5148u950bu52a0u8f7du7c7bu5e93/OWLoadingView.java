/*
 * Draws seven hexagons, one centred and six in a ring, and pulses their sizes in a wave while an
 * animator runs. startAnim replaces any running animator with one that sweeps 进度 from 0 to 1 every
 * 1400 ms without end, redrawing each frame. stopAnim cancels it and redraws every hexagon at full
 * size. chushi becomes true once the view has a non-zero size.
 */
package com.e4a.runtime.components.impl.android.oku5b88u671bu5148u950bu52a0u8f7du7c7bu5e93;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * 加载动画视图: 中间一个六边形, 周围一圈六个, 依次缩放
 */
public class OWLoadingView extends View {

	/** 控件有了尺寸后为 true, 此后才能开始动画 */
	public boolean chushi = false;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path 六边形 = new Path();
	private ValueAnimator animator;
	private float 进度 = 0;

	public OWLoadingView(Context context) {
		super(context);
		paint.setColor(0xffff9c00);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		chushi = w > 0 && h > 0;
	}

	public void setColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void startAnim() {
		stopAnim();
		animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(1400);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator a) {
				进度 = (float) a.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	public void stopAnim() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		进度 = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = Math.min(getWidth(), getHeight()) / 6.5f;
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		for (int i = 0; i < 7; i++) {
			// 0 在中间, 1..6 绕中间一圈
			double 角度 = Math.PI / 3 * i;
			// Ring centres lie r·√3 out, at 60° steps. That is twice the apothem, so neighbouring
			// hexagons would touch edge to edge; drawing them at 0.95 r leaves a small gap.
			float x = i == 0 ? cx : cx + (float) (Math.cos(角度) * r * Math.sqrt(3));
			float y = i == 0 ? cy : cy + (float) (Math.sin(角度) * r * Math.sqrt(3));
			// Each hexagon's cosine is shifted by i/7 of a cycle, so the peak moves from the
			// centre through hexagons 1 to 6 in order. At 进度 0 the centre's scale is 1 and
			// hexagons 1 and 6 are about 0.81.
			float 缩放 = animator == null ? 1 : (float) (0.5 + 0.5 * Math.cos(2 * Math.PI * (进度 - i / 7.0)));
			六边形.reset();
			for (int k = 0; k < 6; k++) {
				double a = Math.PI / 3 * k + Math.PI / 6;
				float px = x + (float) Math.cos(a) * r * 0.95f * 缩放, py = y + (float) Math.sin(a) * r * 0.95f * 缩放;
				if (k == 0) {
					六边形.moveTo(px, py);
				} else {
					六边形.lineTo(px, py);
				}
			}
			六边形.close();
			canvas.drawPath(六边形, paint);
		}
	}
}
