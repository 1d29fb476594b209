/*
 * Declares a visible camera component for scripts, requesting CAMERA and RECORD_AUDIO through the
 * permission annotation. 开启摄像头 takes a type and a size. 拍摄照片 takes a save path while 拍摄照片2 does
 * not, and the events 拍照完毕 and 拍照完毕2 deliver a string and a byte array. The two size-list events
 * each pass one string.
 */
package com.e4a.runtime.components.impl.android.n63;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.CAMERA,android.permission.RECORD_AUDIO")
public interface u6444u50cfu6846 extends VisibleComponent {

	@SimpleFunction
	void 停止录像();

	@SimpleFunction
	void 关闭摄像头();

	@SimpleFunction
	void 关闭闪光灯();

	@SimpleFunction
	void 开启摄像头(int type, int width, int height);

	@SimpleFunction
	void 开启闪光灯();

	@SimpleFunction
	void 开始对焦();

	@SimpleFunction
	void 开始录像(String savePath, int 类型, int 帧率, boolean 录制声音);

	@SimpleFunction
	void 拍摄照片(String savePath , int 图片格式 , int 压缩率);

	@SimpleFunction
	void 拍摄照片2(int 图片格式 , int 压缩率);

	@SimpleEvent
	void 被单击();

	@SimpleEvent
	void 对焦完毕(boolean 是否成功);

	@SimpleEvent
	void 拍照完毕(String savePath);

	@SimpleEvent
	void 拍照完毕2(byte[] savePath);

	@SimpleEvent
	void 获得照片尺寸列表(String 列表);

	@SimpleEvent
	void 获得预览尺寸列表(String 列表);
}
