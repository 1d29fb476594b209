/*
 * Implements the face component in two paths. The HTTP path stores the text of each detection
 * response in quanju, and every 取 getter cuts its value out of that text by marker extraction
 * rather than JSON parsing. The local path decodes an image, runs FaceDetecter on it and draws
 * stroke rectangles over the faces it finds. 初始化 must run first, because both face and detecter
 * are null until it does. Every failure is caught and turned into a fallback result instead of
 * being thrown to the script.
 */
package com.e4a.runtime.components.impl.android.n70;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.faceplusplus.api.FaceDetecter;
import com.facepp.http.HttpRequests;
import com.facepp.http.PostParameters;

import java.io.ByteArrayOutputStream;

import obfuse.NPStringFog;

import org.json.JSONObject;

public class FaceRecognizerImpl extends ComponentImpl implements FaceRecognizer {
	/**
	 * Created in 初始化. It is null before that call, so any request made earlier throws and takes
	 * its method's fallback.
	 */
	private HttpRequests face;
	// Raw response text of the last detection request
	private String quanju;
	private JSONObject facedat;
	/**
	 * If its init fails, the exception is swallowed, and 捕捉人脸 then returns an empty array once
	 * findFaces throws.
	 */
	private FaceDetecter detecter;
	public FaceRecognizerImpl(final ComponentContainer container) {
		super(container);
	}

	private byte[] Bitmap2Bytes(final Bitmap bitmap) {
		try {
			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value of 100 has no effect; the output is always PNG
			// whatever the input format was.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			return baos.toByteArray();
		} catch (Exception err) {
			return new byte[0];
		}
	}

	private Bitmap Bytes2Bitmap(final byte[] b) {
		Bitmap re = null;
		try {
			// decodeByteArray returns null for data it cannot decode, and a null array throws
			// here, so callers can receive null.
			re = BitmapFactory.decodeByteArray(b, 0, b.length);
		} catch (Exception e) {
		}
		return re;
	}

	private byte[] getFaceInfoBitmap(final FaceDetecter.Face[] faces, final Bitmap image, int color) {
		try {
			// Decoded bitmaps may be immutable, so a mutable ARGB_8888 copy is needed before a
			// Canvas can draw on it.
			final Bitmap alteredBitmap = image.copy(Bitmap.Config.ARGB_8888, true);
			final Canvas canvas = new Canvas(alteredBitmap);
			final Paint paint = new Paint();
			paint.setColor(color);
			paint.setStyle(Paint.Style.STROKE);
			for (final FaceDetecter.Face face : faces) {
				// The face bounds are fractions of the image size. For example, on a 400×300
				// image, left 0.25 and bottom 0.5 become x 100 and y 150.
				final RectF faceRect = new RectF((image.getWidth() * face.left),
						(image.getHeight() * face.top), (image.getWidth() * face.right),
						(image.getHeight() * face.bottom));
				canvas.drawRect(faceRect, paint);
			}
			return Bitmap2Bytes(alteredBitmap);
		} catch (Exception e) {
			return new byte[0];
		}
	}

	@Override
	public void 初始化(final String APIKey, final String APISecret) {
		// The HTTP client is built outside the try, so a failure here reaches the caller, while
		// detector failures are ignored.
		this.face = new HttpRequests(APIKey, APISecret, true, true);
		try {
			this.detecter = new FaceDetecter();
			this.detecter.init(
					mainActivity.getContext(),
					APIKey);
		} catch (Exception e) {

		}
	}

	@Override
	public boolean 识别人脸(final byte[] 人脸图片) {
		try {
			// When the request throws, the assignment is skipped and quanju keeps the previous
			// response, so the getters keep reading that older result.
			quanju = face.detectionDetect(new PostParameters().setImg(人脸图片))
					.toString();
			// Success is decided by comparing only the last 20 characters of the response text
			// with a fixed marker.
			return u6587u672cu64cdu4f5c.取文本右边(quanju, 20).equals(NPStringFog.decode(""));
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public String 取年龄() {
		try {
			String[] a = u6587u672cu64cdu4f5c.取指定文本(quanju,
					NPStringFog.decode(""), "");
			// The second extraction starts from the first value plus a marker, so it reads the
			// text that follows the first value; both parts are joined in the result.
			String[] b = u6587u672cu64cdu4f5c.取指定文本(quanju,
					a[0] + NPStringFog.decode(""), NPStringFog.decode(""));
			return a[0] + NPStringFog.decode("") + b[0];
		} catch (Exception err) {
			return NPStringFog.decode("");
		}
	}

	@Override
	public String 取性别() {
		final String re = NPStringFog.decode("");
		try {
			String[] male = u6587u672cu64cdu4f5c.取指定文本(quanju,
					NPStringFog.decode(""), "");
			// Only two recognised values are mapped; anything else, including a missing match,
			// returns the default re.
			if (male[0].equals(NPStringFog.decode("")))
				return NPStringFog.decode("");
			else if (male[0].equals(NPStringFog.decode("")))
				return NPStringFog.decode("");
			else
				return re;
		} catch (Exception err) {
			return re;
		}
	}

	@Override
	public String 取种族() {
		final String re = NPStringFog.decode("");
		try {
			String[] a = u6587u672cu64cdu4f5c.取指定文本(quanju,
					NPStringFog.decode(""), "");
			// Three values are mapped and everything else falls back to re, in the same way as
			// 取性别.
			if (a[0].equals(NPStringFog.decode("")))
				return NPStringFog.decode("");
			else if (a[0].equals(NPStringFog.decode("")))
				return NPStringFog.decode("");
			else if (a[0].equals(NPStringFog.decode("")))
				return NPStringFog.decode("");
			else
				return re;
		} catch (Exception err) {
			return re;
		}
	}

	@Override
	public String 取鼻子坐标() {
		try {
			// Takes the first match, removes two marker substrings from it, then splits it into
			// parts.
			String[] a = u6587u672cu64cdu4f5c.分割文本(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.取指定文本(
					quanju, NPStringFog.decode(""), "")[0], NPStringFog.decode(""), ""), NPStringFog.decode(""), ""), NPStringFog.decode(""));
			// The order of the parts is swapped. For example, if the split yields ["12", "34"],
			// the result is "34", then the separator, then "12". Fewer than two parts throws and
			// returns the fallback.
			return a[1] + NPStringFog.decode("") + a[0];
		} catch (Exception err) {
			return NPStringFog.decode("");
		}
	}

	@Override
	public String 取右眼坐标() {
		try {
			String[] a = u6587u672cu64cdu4f5c.分割文本(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.取指定文本(
					quanju, NPStringFog.decode(""), "")[0], NPStringFog.decode(""), ""), NPStringFog.decode(""), ""), NPStringFog.decode(""));
			return a[1] + NPStringFog.decode("") + a[0];
		} catch (Exception err) {
			return NPStringFog.decode("");
		}
	}

	@Override
	public String 取左眼坐标() {
		try {
			String[] a = u6587u672cu64cdu4f5c.分割文本(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.取指定文本(
					quanju, NPStringFog.decode(""), "")[0], NPStringFog.decode(""), ""), NPStringFog.decode(""), ""), NPStringFog.decode(""));
			return a[1] + NPStringFog.decode("") + a[0];
		} catch (Exception err) {
			return NPStringFog.decode("");
		}
	}

	@Override
	public String 取右嘴角坐标() {
		try {
			String[] a = u6587u672cu64cdu4f5c.分割文本(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.取指定文本(
					quanju, NPStringFog.decode(""), "")[0], NPStringFog.decode(""), ""), NPStringFog.decode(""), ""), NPStringFog.decode(""));
			return a[1] + NPStringFog.decode("") + a[0];
		} catch (Exception err) {
			return NPStringFog.decode("");
		}
	}

	@Override
	public String 取左嘴角坐标() {
		try {
			String[] a=u6587u672cu64cdu4f5c.分割文本(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.取指定文本(
					quanju, NPStringFog.decode(""), "")[0], NPStringFog.decode(""), ""), NPStringFog.decode(""), ""), NPStringFog.decode(""));
			return a[1] + NPStringFog.decode("") + a[0];
		} catch (Exception err) {
			return NPStringFog.decode("");
		}
	}

	@Override
	public String 取微笑度() {
		try {
			// Returns the first extracted match as is. With quanju null or no match, the exception
			// path returns the fallback.
			return u6587u672cu64cdu4f5c.取指定文本(quanju,
					NPStringFog.decode(""), "")[0];
		} catch (Exception err) {
			return NPStringFog.decode("");
		}
	}

	@Override
	public String 取人脸信息() {
		// Returns null until a detection request has completed.
		return quanju;
	}

	@Override
	public String 取人脸中心坐标() {
		try {
			// Uses the same strip, split and swap steps as the landmark getters above.
			String[] fcenter = u6587u672cu64cdu4f5c.分割文本(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.取指定文本(
					quanju, NPStringFog.decode(""), "")[0], NPStringFog.decode(""), ""), NPStringFog.decode(""), ""), NPStringFog.decode(""));
			return fcenter[1] + NPStringFog.decode("") + fcenter[0];
		} catch (Exception err) {
			return NPStringFog.decode("");
		}
	}

	@Override
	public String 取人脸高度() {
		try {
			return u6587u672cu64cdu4f5c.取指定文本(quanju,
					NPStringFog.decode(""), "")[0];
		} catch (Exception err) {
			return NPStringFog.decode("");
		}
	}

	@Override
	public String 取人脸id() {
		try {
			// Only the first match is returned, so with several faces this is the first face in
			// the response text.
			String[] a = u6587u672cu64cdu4f5c.取指定文本(quanju, NPStringFog.decode(""), "");
			return a[0];
		} catch (Exception err) {
			return NPStringFog.decode("");
		}
	}

	@Override
	public String 取人脸宽度() {
		try {
			return u6587u672cu64cdu4f5c.取指定文本(quanju,
					NPStringFog.decode(""), "")[0];
		} catch (Exception err) {
			return NPStringFog.decode("");
		}
	}

	@Override
	public String 对比人脸(final byte[] 人脸图片1, final byte[] 人脸图片2) {
		try {
			// Each image is sent as its own detection request; quanju is left unchanged.
			JSONObject rst = face.detectionDetect(new PostParameters().setImg(人脸图片1));

			JSONObject rst2 = face.detectionDetect(new PostParameters().setImg(人脸图片2));

			// Only the first face in each response is used, and an image with no faces throws at
			// index 0.
			String Faceid1 = rst.getJSONArray(NPStringFog.decode("")).getJSONObject(0)
					.getString(NPStringFog.decode(""));

			String Faceid2 = rst2.getJSONArray(NPStringFog.decode("")).getJSONObject(0)
					.getString(NPStringFog.decode(""));
			// The compare request takes the two face ids taken from the detection responses.
			rst = face.recognitionCompare(new PostParameters()
					.setFaceId1(Faceid1).setFaceId2(Faceid2));
			String result = rst.get(NPStringFog.decode("")).toString();
			return (result != null) ? result : NPStringFog.decode("");
		} catch (Exception e) {
			return NPStringFog.decode("");
		}
	}

	@Override
	public byte[] 捕捉人脸(byte[] 人脸图片, int 颜色值) {
		try {
			final Bitmap bitmap = Bytes2Bitmap(人脸图片);
			// A null bitmap, from data that could not be decoded, is passed straight to the
			// detector; any exception gives the empty array.
			FaceDetecter.Face[] faces=detecter.findFaces(bitmap);
			return getFaceInfoBitmap(faces,bitmap, 颜色值);
		} catch (Exception e) {
			return new byte[0];
		}
	}
}
