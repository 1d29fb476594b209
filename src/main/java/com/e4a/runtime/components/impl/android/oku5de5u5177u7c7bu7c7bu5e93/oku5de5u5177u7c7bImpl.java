/*
 * Offers non-visual helpers: the SDK level, a hardware-address string from oku7f51u5361, the text
 * between two markers, the package name, immersive mode through Okgongjv, and four
 * SweetAlertDialog popups. Each popup's confirm callback, and also the warning popup's cancel
 * callback, calls a matching method. That method raises a component event carrying the int id the
 * caller passed in, so a script can tell several popups apart.
 */
package com.e4a.runtime.components.impl.android.oku5de5u5177u7c7bu7c7bu5e93;

import cn.pedant.SweetAlert.widget.Oku5f39u51fau8fd4u56de;
import cn.pedant.SweetAlert.widget.SweetAlertDialog;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u6587u672cu64cdu4f5c;

import obfuse.NPStringFog;

/**
 * 工具类 是否为界面设计器可见组件(false) 
 * 组件功能: 工具类
*/
public class oku5de5u5177u7c7bImpl extends ComponentImpl  implements oku5de5u5177u7c7b {
	// 初始化组件时调用
	public oku5de5u5177u7c7bImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	public int 取SDK版本() {
		// A fresh Okgongjv is built on each call; it keeps nothing but the activity.
		Okgongjv okgongjv = new Okgongjv(mainActivity.getContext()) ;
		return okgongjv.取SDK版本() ;
	}

	@Override
	public String 取中间文本(String Nameofstr, String zuo, String you) {
		String NameofSource = Nameofstr ;
		// A null source is replaced before any search, so the lookups below never receive null.
		if( NameofSource == null ) {
			NameofSource = NPStringFog.decode("") ;
		}
		
		// zuo2 is the first position after the left marker. If 寻找文本 returns 1 for zuo and 取文本长度
		// returns 1, zuo2 is 2; if you is then found at 4, 取文本中间 is given a length of 4 - 2 = 2.
		int zuo2 = u6587u672cu64cdu4f5c.寻找文本(NameofSource, zuo, 0) + u6587u672cu64cdu4f5c.取文本长度( zuo );
		int you2;
		String zhong;

		// The fallback string is returned when the left marker is missing, when the right marker
		// is not found after it, or when the positions are out of order.
		if (u6587u672cu64cdu4f5c.寻找文本(NameofSource, zuo, 0) == -1) {
			return NPStringFog.decode("");
		} else {
			you2 = u6587u672cu64cdu4f5c.寻找文本(NameofSource, you, zuo2);

			if (u6587u672cu64cdu4f5c.寻找文本(NameofSource, you, zuo2) == -1) {
				return NPStringFog.decode("");
			} else {

				if (zuo2 > you2) {
					return NPStringFog.decode("");
				} else {

					zhong = u6587u672cu64cdu4f5c.取文本中间(NameofSource, zuo2, you2 - zuo2);
				}
			}
		}
		return zhong;
	}

	@Override
	public String 取当前连接网络网卡() {
		return oku7f51u5361.getMac() ;
	}

	@Override
	public String 取自身包名() {
		return mainActivity.getContext().getPackageName() ;
	}

	@Override
	public void 失败信息框(final int Name, String Nameoftext, String Nameofneicong) {
		SweetAlertDialog 弹窗 = new SweetAlertDialog(mainActivity.getContext(),1);
		弹窗.seton弹出返回(new Oku5f39u51fau8fd4u56de(){

				// This callback is left empty, so dismissing by cancel raises no event for this
				// popup.
				@Override
				public void On取消() {
				}

				@Override
				public void On确定() {
					失败信息框确定(Name);
				}
			});
		弹窗.setTitleText(Nameoftext);
		// Content is set only when it is non-empty; length() is called directly, so a null content
		// string throws NullPointerException.
		if(Nameofneicong.length()>0){
			弹窗.setContentText(Nameofneicong);
		}
		弹窗.show();
	}

	@Override
	public void 失败信息框确定(int i) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),i);
	}

	@Override
	public void 开启沉浸模式(String Nameofstr) {
		Okgongjv okgongjv = new Okgongjv(mainActivity.getContext());
		okgongjv.开启沉浸模式(Nameofstr);
	}

	@Override
	public void 成功信息框(final int Name, String Nameoftext, String Nameofneicong) {
		// Follows the same flow as 失败信息框; only the type number given to the constructor differs.
		SweetAlertDialog 弹窗 = new SweetAlertDialog(mainActivity.getContext(),2);
		弹窗.seton弹出返回(new Oku5f39u51fau8fd4u56de(){

				@Override
				public void On取消() {
				}

				@Override
				public void On确定() {
					成功信息框确定(Name);
				}
			});
		弹窗.setTitleText(Nameoftext);
		if(Nameofneicong.length()>0){
			弹窗.setContentText(Nameofneicong);
		}
		弹窗.show();
	}

	@Override
	public void 成功信息框确定(int i) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),i);
	}

	@Override
	public void 简单信息框(final int Name, String Nameoftext, String Nameofneicong) {
		SweetAlertDialog 弹窗 = new SweetAlertDialog(mainActivity.getContext());
		弹窗.seton弹出返回(new Oku5f39u51fau8fd4u56de(){

				@Override
				public void On取消() {
				}

				@Override
				public void On确定() {
					简单信息框确定(Name);
				}
			});
		弹窗.setTitleText(Nameoftext);
		if(Nameofneicong.length()>0){
			弹窗.setContentText(Nameofneicong);
		}
		弹窗.show();
	}

	@Override
	public void 简单信息框确定(int i) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),i);
	}

	@Override
	public void 警告信息框(final int Name, String Nameoftext, String Nameofneicong, String Nameofstartbutton, String Nameofendbutton) {
		SweetAlertDialog 弹窗 = new SweetAlertDialog(mainActivity.getContext(),3);
		弹窗.seton弹出返回(new Oku5f39u51fau8fd4u56de(){

				@Override
				public void On取消() {
					警告信息框取消(Name);
				}

				@Override
				public void On确定() {
					警告信息框确定(Name);
				}
			});
		弹窗.setTitleText(Nameoftext);
		if(Nameofneicong.length()>0){
			弹窗.setContentText(Nameofneicong);
		}
		弹窗.setCancelText(Nameofendbutton);
		弹窗.setConfirmText(Nameofstartbutton);
		弹窗.showCancelButton(true);
		弹窗.show();
	}

	@Override
	public void 警告信息框取消(int i) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),i);
	}

	@Override
	public void 警告信息框确定(int i) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),i);
	}
}
