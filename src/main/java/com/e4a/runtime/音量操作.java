/*
 * Reads and sets Android stream volumes through the AudioManager obtained from the main activity's
 * context. The stream codes 1 to 5 map to system, voice call, ring, music and alarm, and any other
 * code falls back to the system stream. The code-to-stream mapping is the same in all three volume
 * methods, so a code means the same stream in each.
 */
package com.e4a.runtime;

import android.media.AudioManager;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

import obfuse.NPStringFog;

@SimpleObject
public final class 音量操作
{

	private 音量操作()
	{
	};

	/**
	 * Passes volume through unchanged. The valid range for a code runs from 0 up to what 取最大音量
	 * returns for the same code. Flags 0 means no volume UI is shown and no sound is played.
	 */
	@SimpleFunction
	public static void 置音量(int stream, int volume)
	{
		AudioManager am = (AudioManager) mainActivity.getContext().getSystemService(NPStringFog.decode(""));
		switch (stream)
		{
		case 1:
			am.setStreamVolume(AudioManager.STREAM_SYSTEM, volume, 0);
			break;
		case 2:
			am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
			break;
		case 3:
			am.setStreamVolume(AudioManager.STREAM_RING, volume, 0);
			break;
		case 4:
			am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
			break;
		case 5:
			am.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0);
			break;
		default:
			am.setStreamVolume(AudioManager.STREAM_SYSTEM, volume, 0);
			break;
		}
	}

	/**
	 * Returns the current volume index of the mapped stream on the same scale that 置音量 takes.
	 */
	@SimpleFunction
	public static int 取音量(int stream)
	{
		int result = 0;
		AudioManager am = (AudioManager) mainActivity.getContext().getSystemService(NPStringFog.decode(""));
		switch (stream)
		{
		case 1:
			result = am.getStreamVolume(AudioManager.STREAM_SYSTEM);
			break;
		case 2:
			result = am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			break;
		case 3:
			result = am.getStreamVolume(AudioManager.STREAM_RING);
			break;
		case 4:
			result = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			break;
		case 5:
			result = am.getStreamVolume(AudioManager.STREAM_ALARM);
			break;
		default:
			result = am.getStreamVolume(AudioManager.STREAM_SYSTEM);
			break;
		}
		return result;
	}

	/**
	 * Returns the highest index 置音量 accepts for the mapped stream.
	 */
	@SimpleFunction
	public static int 取最大音量(int stream)
	{
		int result = 0;
		AudioManager am = (AudioManager) mainActivity.getContext().getSystemService(NPStringFog.decode(""));
		switch (stream)
		{
		case 1:
			result = am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
			break;
		case 2:
			result = am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
			break;
		case 3:
			result = am.getStreamMaxVolume(AudioManager.STREAM_RING);
			break;
		case 4:
			result = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			break;
		case 5:
			result = am.getStreamMaxVolume(AudioManager.STREAM_ALARM);
			break;
		default:
			result = am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
			break;
		}
		return result;
	}

	/**
	 * Returns true when the AudioManager reports a wired headset connected.
	 */
	@SimpleFunction
	public static boolean 耳机是否插入()
	{
		AudioManager am = (AudioManager) mainActivity.getContext().getSystemService(NPStringFog.decode(""));
		return am.isWiredHeadsetOn();
	}

}
