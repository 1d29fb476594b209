/*
 * Declares a component with functions to create a player for a maximum number of streams, load a
 * sound from a path returning an int id, play an id with a loop count, pause and stop by id, and
 * an event carrying a loaded sound's id.
 */
package com.e4a.runtime.components.impl.android.soundpool;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
public interface u97f3u6548u64adu653eu5668 extends Component {
	@SimpleFunction
	public void 停止播放(int id);
	@SimpleFunction
	public void 初始化播放器(int MaxStreams);
	@SimpleFunction
	public void 播放音效(int SoundID, int LoopCount);
	@SimpleFunction
	public void 暂停播放(int id);
	@SimpleFunction
	public int 载入音效(String path);
	@SimpleEvent
	public void 载入完毕(int SoundID);

}
