/*
 * Applies both face maps to the text, animated faces first and static ones second, so where codes
 * overlap the earlier ImageSpan stays.
 */
package com.e4a.runtime.components.impl.android.n33.QQTextView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示带表情的消息: 文本中的表情代码换成表情图片 (动态表情显示其第一帧)
 */
public class MyTextView extends TextView {

	public MyTextView(Context context) {
		super(context);
	}

	public void setSpanText(Handler handler, HashMap<String, String> gifFaces,
			HashMap<String, String> staticFaces, String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		替换表情(builder, gifFaces);
		替换表情(builder, staticFaces);
		setText(builder);
	}

	private void 替换表情(SpannableStringBuilder builder, Map<String, String> faces) {
		String text = builder.toString();
		// Faces are 1.5 times the text size in pixels; for example, 20 px text gives 30 px square
		// pictures.
		int size = (int) (getTextSize() * 1.5f);
		for (Map.Entry<String, String> face : faces.entrySet()) {
			// An empty code would match at every index.
			if (face.getKey().isEmpty()) {
				continue;
			}
			Drawable picture = Drawable.createFromPath(face.getValue());
			// A path that Drawable cannot load from is skipped.
			if (picture == null) {
				continue;
			}
			picture.setBounds(0, 0, size, size);
			for (int at = text.indexOf(face.getKey()); at >= 0; at = text.indexOf(face.getKey(), at + 1)) {
				int end = at + face.getKey().length();
				// Searching from at + 1 also finds overlapping matches, and this check keeps them
				// from stacking a second span.
				if (builder.getSpans(at, end, ImageSpan.class).length == 0) {
					builder.setSpan(new ImageSpan(picture), at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
	}
}
