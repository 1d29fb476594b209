/*
 * Shows an image in a RoundImageView and turns taps on it into a component event. createView
 * builds the view and sends its clicks to 被单击, which dispatches the event. The setters cast
 * getView() to RoundImageView, so they rely on it returning the view built here. An image can come
 * from a file, an asset or a byte array, and the last non-empty path given is kept in ImagePath
 * for the getter.
 */
package com.e4a.runtime.components.impl.android.u5706u5f62u56feu7247u6846u7c7bu5e93;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import obfuse.NPStringFog;

public class u5706u5f62u56feu7247u6846Impl extends ViewComponent implements u5706u5f62u56feu7247u6846
{

	/**
	 * 当前图片路径
	 */
	private String ImagePath= NPStringFog.decode("");

	/**
	 * 构造
	 */  
    public u5706u5f62u56feu7247u6846Impl(ComponentContainer container) {
		super(container);

    }
    
    /**
	 * 重载创建视图函数
	 */
	@Override
	protected View createView() {
		RoundImageView view = new RoundImageView(mainActivity.getContext());
    	
    	// 单击监听器
    	view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 单击触发
				u5706u5f62u56feu7247u6846Impl.this.被单击();
			}
		});
    	return view;
    	
	}

	@Override
	public String 图像()
	{
		return ImagePath;
	}

	@Override
	public void 图像( final String 路径 )
	{
		RoundImageView view = (RoundImageView) getView();
		// An empty path clears the picture; the path must not be null, because length() is called
		// on it first.
		if(路径.length()>0) {
			// The path is stored before anything loads, so 图像() returns it even when the file is
			// missing or the asset cannot be opened and the old picture stays shown.
			ImagePath = 路径;
			Bitmap bitmap;
			// Paths that start with the decoded prefix are read as filesystem files; every other
			// path is looked up in the app's assets.
			if (路径.startsWith(NPStringFog.decode(""))) {
				// A missing file leaves the current picture in place.
				if (new File(路径).exists()) {
					bitmap = BitmapFactory.decodeFile(路径);
					view.setImageBitmap(bitmap);
				}
			}else{
				// 取系统asset管理器
				AssetManager m = mainActivity.getContext().getResources().getAssets();
				try {
					// If opening the asset throws IOException, the empty catch below leaves the
					// view as it was.
					InputStream in = m.open(路径);
					Drawable drawable =Drawable.createFromStream(in,路径);
					in.close();
					view.setImageDrawable(drawable);
				} catch (IOException e) {

				}
			}
		}else{
			// 路径为空时清空图片
			view.setImageDrawable(null);
		}
	}

	/**
	 * 设置组件的边框样式
	 * @param 属性 属性
	 * @param 值 值
	 */
	@Override
	public void 置边框样式( int 属性,int 值 )
	{
		RoundImageView view = (RoundImageView) getView();
		// Both values go to setCustomAttributes unchanged, and no range check is made here.
		view.setCustomAttributes(属性,值);
	}

	/**
	 * 被单击事件
	 */
	@Override
	public void 被单击()
	{
		//发出事件
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}

	/**
	 * 载入字节图片方法
	 * @param array 内容
	 */
	@Override
	public void 载入字节图片( byte[] array )
	{
		// BitmapFactory returns null for bytes it cannot decode, and that null is passed to the
		// view; the array must not be null, because its length is read.
		Bitmap bmp = BitmapFactory.decodeByteArray(array, 0 , array.length);
		RoundImageView view = (RoundImageView) getView();
		view.setImageBitmap(bmp);
	}

}
