/*
 * Mutable holder for the values that ShadowViewHelper reads. Each setter returns this, so calls
 * chain, e.g. new ShadowProperty().setShadowColor(c).setShadowDy(4).setShadowRadius(8). Any value
 * left unset stays 0.
 */
package com.e4a.runtime.components.impl.android.shadow;

/**
 * 阴影参数: 颜色, 向下偏移, 模糊半径 (像素)
 */
public class ShadowProperty {

	private int shadowColor;
	private int shadowDy;
	private int shadowRadius;

	public ShadowProperty setShadowColor(int color) {
		shadowColor = color;
		return this;
	}

	public ShadowProperty setShadowDy(int dy) {
		shadowDy = dy;
		return this;
	}

	public ShadowProperty setShadowRadius(int radius) {
		shadowRadius = radius;
		return this;
	}

	public int getShadowColor() {
		return shadowColor;
	}

	public int getShadowDy() {
		return shadowDy;
	}

	public int getShadowRadius() {
		return shadowRadius;
	}
}
