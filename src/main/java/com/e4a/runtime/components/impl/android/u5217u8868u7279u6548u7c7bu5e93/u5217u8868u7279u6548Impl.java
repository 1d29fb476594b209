/*
 * Adds an entry animation to a list held by a u9ad8u7ea7u5217u8868u6846 component. 初始化 stores that
 * component. 开启特效 must come after it: it wraps the component's adapter in one of six animation
 * adapters chosen by number, links the wrapper to the list view and installs it as the list's
 * adapter.
 */
package com.e4a.runtime.components.impl.android.u5217u8868u7279u6548u7c7bu5e93;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.components.impl.android.advancedlist.u9ad8u7ea7u5217u8868u6846;
import com.sanping.draglistview.AlphaInAnimationAdapter;
import com.sanping.draglistview.AnimationAdapter;
import com.sanping.draglistview.ScaleInAnimationAdapter;
import com.sanping.draglistview.SwingBottomInAnimationAdapter;
import com.sanping.draglistview.SwingLeftInAnimationAdapter;
import com.sanping.draglistview.SwingRightInAnimationAdapter;

/**
 * 这个类是组件接口的实现类
 *
 */


public class u5217u8868u7279u6548Impl extends ComponentImpl 
                                                                                                                        implements u5217u8868u7279u6548 {

	
	/**
	 * Null until 初始化 runs, so calling 开启特效 before that throws a NullPointerException on its first
	 * line.
	 */
	private u9ad8u7ea7u5217u8868u6846 mlist;
	public u5217u8868u7279u6548Impl(ComponentContainer container) {
		super(container);
		
	}
	/**
	 * 方法 初始化 被调用时执行的动作
	 */
	@Override
	public void 初始化(u9ad8u7ea7u5217u8868u6846 列表框名称) {
		this.mlist=列表框名称;
	}

	/**
	 * 方法 开启特效 被调用时执行的动作
	 */
	@Override
	public void 开启特效(int 特效类型) {
		BaseAdapter listAdapter=mlist.getAdapter();
		ListView listView=mlist.getListView();
		AnimationAdapter animAdapter;
		switch (特效类型) {
		   case 1://渐入动画
			   animAdapter=new AlphaInAnimationAdapter(listAdapter);
			   // Each case links the wrapper to the ListView it animates before setting it as that
			   // view's adapter.
			   animAdapter.setAbsListView(listView);
			   listView.setAdapter(animAdapter);
			    break;
			case 2://左摆入场
				animAdapter=new SwingLeftInAnimationAdapter(listAdapter);
			    animAdapter.setAbsListView(listView);
			    listView.setAdapter(animAdapter);
				break;
			case 3://右摆入场
				animAdapter=new SwingRightInAnimationAdapter(listAdapter);
			    animAdapter.setAbsListView(listView);
			    listView.setAdapter(animAdapter);
				break;
			case 4://下摆入场
				animAdapter=new SwingBottomInAnimationAdapter(listAdapter);
			    animAdapter.setAbsListView(listView);
			    listView.setAdapter(animAdapter);
				break;
			case 5://下摆及右摆
				// Type 5 nests wrappers: swing-right wraps the original adapter and swing-bottom
				// wraps that, and only the outer one is linked and installed.
				AnimationAdapter swingRightAdapter=new SwingRightInAnimationAdapter(listAdapter); 
				animAdapter=new SwingBottomInAnimationAdapter(swingRightAdapter);
			    animAdapter.setAbsListView(listView);
			    listView.setAdapter(animAdapter);
				break;
			case 6://缩放动画
				animAdapter=new ScaleInAnimationAdapter(listAdapter);
			    animAdapter.setAbsListView(listView);
			    listView.setAdapter(animAdapter);
			    break;
			// Any other number, e.g. 0 or 7, leaves the list's adapter unchanged.
			default:
				break;
		}
		
		
	}

}
