/*
 * Wraps an Android SoundPool. The init function must run first: it creates the pool, registers
 * this object for load-complete callbacks and registers it as a destroy listener of the main
 * activity. Every other method uses the pool without a null check. Loading returns the pool's
 * sample id or -1, and the load callback raises the load event with that id.
 */
package com.e4a.runtime.components.impl.android.soundpool;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.io.IOException;

import obfuse.NPStringFog;

public class u97f3u6548u64adu653eu5668Impl extends ComponentImpl implements
	u97f3u6548u64adu653eu5668, SoundPool.OnLoadCompleteListener,
	mainActivity.OnDestroyListener
{
	private SoundPool sp;

	public u97f3u6548u64adu653eu5668Impl(ComponentContainer container)
	{
		super(container);
	}

	@Override
	public void onDestroy()
	{
		// release all streams of the sound pool
		sp.release();
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
	{
		// The status is not checked, so the event is raised for failed loads as well.
		载入完毕(sampleId);
	}

	@Override
	public void 停止播放(int StreamID)
	{
		sp.stop(StreamID);
	}

	@Override
	public void 初始化播放器(int MaxStreams)
	{
		// Music stream type, and a source quality of 0.
		sp = new SoundPool(MaxStreams, AudioManager.STREAM_MUSIC, 0);
		sp.setOnLoadCompleteListener(this);
		mainActivity.getContext().addOnDestroyListener(this);
	}

	@Override
	public void 播放音效(int SoundID, int LoopCount)
	{
		// Both volumes and the rate are 1 (normal speed), with priority 1. A loop count of 0 plays
		// once and -1 loops forever.
		sp.play(SoundID, 1, 1, 1, LoopCount, 1f);
	}

	@Override
	public void 暂停播放(int StreamID)
	{
		sp.pause(StreamID);
	}

	@Override
	public void 载入完毕(int soundID)
	{
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), soundID);
	}

	@Override
	public int 载入音效(String path)
	{
		// Stays -1 for an empty path or when opening the asset throws IOException.
		int sound = -1;
		if (path.length() > 0)
		{
			// Paths with this fixed prefix are loaded as file paths; all others are opened as
			// asset file descriptors.
			if (path.startsWith(NPStringFog.decode("")))
			{
				sound = sp.load(path, 1);
			} else
			{
				try
				{
					AssetFileDescriptor descriptor = mainActivity.getContext()
							.getResources().getAssets().openFd(path);
					sound = sp.load(descriptor, 1);
					descriptor.close();
				} catch (IOException ex)
				{
				}
			}
		}
		return sound;
	}

}
