/*
 * Declares the face recognition component that scripts call. 初始化 supplies the key pair, 识别人脸 and
 * 对比人脸 send images to the remote service, the 取 getters read values from the most recent
 * detection, and 捕捉人脸 outlines faces that the FaceDetecter finds. The INTERNET permission is
 * declared because the detection and compare calls go over the network.
 */
package com.e4a.runtime.components.impl.android.n70;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@SimpleComponent
@UsesPermissions(permissionNames = "android.permission.INTERNET")
@SimpleObject
public interface FaceRecognizer extends Component {
@SimpleFunction public void 初始化(String APIKey, String APISecret);
/**
 * Must follow 初始化, and must succeed before any 取 getter can return real data.
 */
@SimpleFunction public boolean 识别人脸(byte[] 人脸图片);
@SimpleFunction public String 取年龄();
@SimpleFunction public String 取性别();
@SimpleFunction public String 取鼻子坐标();
@SimpleFunction public String 取右眼坐标();
@SimpleFunction public String 取左眼坐标();
@SimpleFunction public String 取右嘴角坐标();
@SimpleFunction public String 取左嘴角坐标();
@SimpleFunction public String 取种族();
@SimpleFunction public String 取微笑度();
@SimpleFunction public String 取人脸信息();
@SimpleFunction public String 取人脸中心坐标();
@SimpleFunction public String 取人脸id();
@SimpleFunction public String 取人脸宽度();
@SimpleFunction public String 取人脸高度();
@SimpleFunction public String 对比人脸(byte[] 人脸图片1, byte[] 人脸图片2);
/**
 * Returns the image re-encoded with each detected face outlined in 颜色值.
 */
@SimpleFunction public byte[] 捕捉人脸(byte[] 人脸图片, int 颜色值);
}
