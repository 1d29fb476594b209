/*
 * Reports storage sizes through StatFs. The card methods query the path returned by 取存储卡路径, and
 * the phone methods query Environment.getDataDirectory(). Each multiplies block size by the total
 * or available block count and formats the byte total with Formatter.formatFileSize, using
 * mainActivity's context. 取存储卡状态 compares the external storage state with a decoded string, and
 * 示例事件 dispatches an int.
 */
package com.e4a.runtime.components.impl.android.u5185u5b58u64cdu4f5cu7c7bu5e93;

import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.io.File;

import obfuse.NPStringFog;

/**
 * 这个类是组件接口的实现类
 *
 */

public class u5185u5b58u64cdu4f5cImpl extends ComponentImpl implements u5185u5b58u64cdu4f5c {

	public u5185u5b58u64cdu4f5cImpl(ComponentContainer container) {
		super(container);
	}

	
	/**
	 * 方法 获取存储卡总量 被调用时执行的动作
	 */
	@Override
	public String 获取存储卡总量() {
		         /**获得存储卡总容量*/
		         String path=this.取存储卡路径();
		          StatFs stat =new StatFs(path);
		           // getBlockSize returns an int, and holding it in a long makes the product long:
		           // 4096-byte blocks times 1,000,000 blocks is 4,096,000,000 bytes, which int
		           // arithmetic would overflow.
		           long blocksize = stat.getBlockSize();
		           long blockcount = stat.getBlockCount();
	              return Formatter.formatFileSize(mainActivity.getContext(), blocksize*blockcount); 
	}

	/**
	 * 方法 取存储卡剩余总量 被调用时执行的动作
	 */
	@Override
	public String 取存储卡剩余总量() {
		         /**获得存储卡剩余容量*/
		         String path=this.取存储卡路径();
		          StatFs stat =new StatFs(path);
		           long blocksize = stat.getBlockSize();
		           // Available blocks are those usable by an ordinary app, which can be fewer than
		           // the free blocks.
		           long availableblocks = stat.getAvailableBlocks();
	              return Formatter.formatFileSize(mainActivity.getContext(), blocksize*availableblocks); 
	}
	
	
	/**
	 * 
	 * 方法 取存储卡状态 被调用时执行的动作
	 */
	@Override
	public boolean 取存储卡状态() {
				// True only on an exact match with the decoded string.
				return Environment.getExternalStorageState().equals(NPStringFog.decode(""));
	}


	
	/**
	 * 
	 * 方法 取存储卡路径 被调用时执行的动作
	 */
	@Override
	public String 取存储卡路径() {
		return Environment.getExternalStorageDirectory().getPath();
	}
	
	
	/**
	 * 方法 取手机剩余内存 被调用时执行的动作
	 */
	@Override
	public String 取手机剩余内存() {
		      /**获得机身内存剩余容量*/
		         File path=Environment.getDataDirectory();
		         // Same calculation as the card methods, but on the data directory's file system.
		         StatFs stat =new StatFs(path.getPath());
		           long blocksize = stat.getBlockSize();
		           long availableblocks = stat.getAvailableBlocks();
	              return Formatter.formatFileSize(mainActivity.getContext(), blocksize*availableblocks); 
	}

	/**
	 * 方法 取手机总内存 被调用时执行的动作
	 */
	@Override
	public String 取手机总内存() {
		      /**获得机身内存总容量*/
		         File path = Environment.getDataDirectory();
		          StatFs stat = new StatFs(path.getPath());
		           long blocksize = stat.getBlockSize();
		           long blockcount = stat.getBlockCount();
	              return Formatter.formatFileSize(mainActivity.getContext(), blocksize * blockcount); 		
	}
	
	/**
	 * 事件 示例事件 被触发时执行的动作
	 */
    @Override
		public void 示例事件(int i) {
		EventDispatcher.dispatchEvent(this,NPStringFog.decode(""),i);
	}

}
