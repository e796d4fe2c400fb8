package com.selradex.playfish.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * Utility:AudioUtil
 * <p>
 * You can Use this to play Music/SoundPool
 * */
public class AudioUtil {

	/**
	 * play Music OnceTime
	 * @param context
	 * @param musicid
	 * 
	 **/
	public static void playMusic(Context context, int musicid) {
		// 装载资源
		MediaPlayer mediaplay = MediaPlayer.create(context, musicid);
		// 设置非循环播放
		mediaplay.setLooping(false);
		// 播放
		mediaplay.start();
	}

	/**
	 * play Music LoopTime
	 * 
	 * @param context
	 * @param musicid
	 * */
	public static void playMusicLoop(Context context, int musicid) {
		// 装载资源
		MediaPlayer mediaplay = MediaPlayer.create(context, musicid);
		// 设置循环播放
		mediaplay.setLooping(true);
		// 播放
		mediaplay.start();
	}

	/**
	 * play Sound 
	 * Like Sound... 
	 * @param context
	 * @param musicid
	 * */
	public static void playSoundPool(Context context, int musicid) {
		// 初始化声音
		AudioManager mgr = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
		// 最大音量
		float streamVolumeCurrent = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// 最大音量
		float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// load sound
		SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		// Each call builds its own SoundPool (up to 4 streams on the music stream) and loads the
		// sound. The play arguments are priority 1, loop 0 (play once) and rate 1f (normal speed).
		soundPool.play(soundPool.load(context, musicid, 1), streamVolumeCurrent, streamVolumeMax, 1, 0, 1f);
	}
	
}
